/*
 * Result screen for a search, with two ViewPager pages (AllDayFragment at 0,
 * RelatedCompanyFragment at 1) kept in step with a two-button RadioGroup, plus a search box and a
 * city popup. The key, city and optional type come from the intent that SearchActivity builds, and
 * type 1 starts on the company page. Both fragments are refreshed through setDistrict: with
 * "change" when the page is switched, and with an empty flag when a search runs from the keyboard
 * or the popup. The current city and typed text are exposed through public getters.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.adapter.MainViewPagerAdapter;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.base.LazyBaseFragments;
import com.ixvera.treasurydepartment.bean.HotCityBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.pop.OpenCityPop;
import com.ixvera.treasurydepartment.ui.discount.AllDayFragment;
import com.ixvera.treasurydepartment.utils.EditUtils;
import com.ixvera.treasurydepartment.utils.Utils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 搜索结果
 */
public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.rb_related_job)
    RadioButton rb_related_job;
    @BindView(R.id.rb_related_com)
    RadioButton rb_related_com;
    @BindView(R.id.rg_search)
    RadioGroup rg_search;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.lyCity)
    LinearLayout lyCity;
    /**
     * Page order is fixed: index 0 is allDayfragment and index 1 is companyFragment, matching the
     * setCurrentItem calls and onPageSelected.
     */
    private List<LazyBaseFragments> fragments = new ArrayList<>();
    private AllDayFragment allDayfragment;
    private RelatedCompanyFragment companyFragment;
    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Reads the box live and trimmed, so the result can differ from the key field, which holds the
     * untrimmed text.
     */
    public String getKey() {
        return edt_search.getText().toString().trim();
    }

    public void setKey(String key) {
        this.key = key;
    }

    private String key;
    /**
     * 0 unless the intent carries "type"; only 1 selects the company page.
     */
    private int type;

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        cityName = getIntent().getStringExtra("city");
        cityId = getIntent().getStringExtra("city_id");
        tv_area.setText(cityName);
        key = getIntent().getStringExtra("key");
        // The text is set before the watcher is added, so the initial key does not pass through
        // afterTextChanged.
        edt_search.setText(key);
        edt_search.addTextChangedListener(new MyTextWatcher());
        edt_search.setOnEditorActionListener(new MyOnEditorActionListener());
        EditUtils.setProhibitEmoji(edt_search);

        // Deferred with post so it runs after the current setup. Checking a button fires the group
        // listener once it is attached, which moves the pager and calls setDistrict on that page's
        // fragment.
        vp.post(() -> {
        if (type == 1) {
            rb_related_com.setChecked(true);
            rb_related_job.setChecked(false);
        } else {
            rb_related_com.setChecked(false);
            rb_related_job.setChecked(true);
        }
        });
        getOpenCity();
    }

    OpenCityPop openCityPop;

    @OnClick({R.id.tv_cancel, R.id.lyCity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lyCity:
                if (Utils.isEmpty(openCityPop+"")) {
                    return;
                }
                // Closes the keyboard before dropping the city list under lyCity.
                KeyboardUtils.hideSoftInput(lyCity);
                openCityPop.showAsDropDown(lyCity);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initAdapter() {
        // Assigning inside add makes the fields and the pager's list hold the same instances,
        // which search and the radio listener rely on.
        fragments.add(allDayfragment = new AllDayFragment());
        fragments.add(companyFragment = new RelatedCompanyFragment());
        vp.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), fragments));
        // This is checked before the group listener is attached, so the default does not trigger a
        // fragment load.
        rb_related_job.setChecked(true);
        rg_search.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        vp.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    private class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_related_com:
                    // Example: tapping the company button shows page 1 and asks companyFragment to
                    // reload for cityId with the "change" flag.
                    vp.setCurrentItem(1);
                    //搜索
                    companyFragment.setDistrict(cityId, "change");
                    break;
                case R.id.rb_related_job:
                    vp.setCurrentItem(0);
                    allDayfragment.setDistrict(cityId, "change");
                    break;
                default:
                    break;
            }
        }
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // A swipe checks the matching button, which runs the group listener and so also
            // reloads that page's fragment with "change".
            if (position == 0) {
                rb_related_job.setChecked(true);
                rb_related_com.setChecked(false);
            } else if (position == 1) {
                rb_related_job.setChecked(false);
                rb_related_com.setChecked(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps key equal to the raw, untrimmed text after every edit.
            key = s.toString();
        }
    }

    private class MyOnEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    // Hides the keyboard, then refreshes both fragments; the typed text is not
                    // passed here and is only reachable through getKey.
                    KeyboardUtils.hideSoftInput(edt_search);
                    //搜索
                    search();
                    return true;
            }
            return false;
        }
    }

    private void getOpenCity() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOT_CITY)
                .post()
                .json()
                .build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<HotCityBean> list = JSONUtils.jsonString2Beans(data, HotCityBean.class);
                openCityPop = new OpenCityPop(SearchResultActivity.this, list);
                openCityPop.setonClick(new OpenCityPop.OnClickInterFace() {
                    @Override
                    public void chose(HotCityBean bean) {
                        tv_area.setText(bean.getCategoryname());
                        cityId = bean.getId() + "";
                        cityName = bean.getCategoryname();
                        // Unlike SearchActivity, picking a city here reruns the search at once for
                        // both pages.
                        search();
                    }

                });
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Both fragments get the same cityId and an empty flag, whichever page is visible.
     */
    private void search() {
        allDayfragment.setDistrict(cityId, "");
        companyFragment.setDistrict(cityId, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 updates the city fields and label without refreshing the fragments.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            cityName = data.getStringExtra("city");
            tv_area.setText(data.getStringExtra("city"));
            cityId = data.getStringExtra("id");
        }
    }
}
