/*
 * Search entry screen: it shows saved history tags, hot keyword and company tags fetched from the
 * server, and a city picker, and every search path (keyboard search or tapping any tag) ends in
 * toSearchResult. That method opens SearchResultActivity with the key, the current cityId and
 * cityName and, for company tags only, type 1. It then appends a new key to hisTag and writes the
 * whole list back to the search preference as JSON. The city fields start from the launching
 * intent and are replaced when a city is picked in the popup that getOpenCity builds. initData
 * uses hotHisTagsAdapter, so initAdapter must already have run.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.bean.HistoryBean;
import com.ixvera.treasurydepartment.bean.HotCityBean;
import com.ixvera.treasurydepartment.bean.HotWordBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.pop.OpenCityPop;
import com.ixvera.treasurydepartment.utils.EditUtils;
import com.ixvera.treasurydepartment.utils.Util;
import com.ixvera.treasurydepartment.utils.Utils;
import com.ixvera.treasurydepartment.utils.flowlayout.FlowLayout;
import com.ixvera.treasurydepartment.utils.flowlayout.TagAdapter;
import com.ixvera.treasurydepartment.utils.flowlayout.TagFlowLayout;
import com.blankj.utilcode.util.KeyboardUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.tgl)
    TagFlowLayout tgl;
    @BindView(R.id.tag_pos)
    TagFlowLayout tag_pos;
    @BindView(R.id.tfl_company)
    TagFlowLayout tfl_company;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.lyHistory)
    LinearLayout lyHistory;
    @BindView(R.id.lyCity)
    LinearLayout lyCity;
    /**
     * Stays null until the hot-city request succeeds; lyCity clicks show it as a dropdown.
     */
    OpenCityPop openCityPop;

    private HotTagAdapter hotTagsAdapter;
    private HotComTagAdapter hotComTagsAdapter;
    private HotHisTagAdapter hotHisTagsAdapter;

    /**
     * Starts from the "city_id" and "city" extras, is overwritten by the popup or
     * onActivityResult, and is sent with every search.
     */
    private String cityId;
    private String cityName;
    private List<HotWordBean.SearchBean> hotTag = new ArrayList<>();
    private List<HotWordBean.CompanyBean> hotComTag = new ArrayList<>();

    /**
     * Backing list for the history adapter, and also the list toSearchResult serialises into the
     * preference, so its order is the stored order.
     */
    private List<HistoryBean> hisTag = new ArrayList<>();
    /**
     * Read by every tag click and keyboard search; only the company tag click sets it, and that
     * click resets it right after use.
     */
    private boolean isCom = false;

    @Override
    protected void initData() {
        cityId = getIntent().getStringExtra("city_id");
        cityName = getIntent().getStringExtra("city");
        tvCity.setText(cityName);
        // The preference holds the JSON array written by toSearchResult, parsed back into history
        // entries here.
        List<HistoryBean> histories = JSONUtils.jsonString2Beans(MyApplication.mPreferenceProvider.getSearch(), HistoryBean.class);

        if (Util.noEmpty(histories)){
            hisTag.addAll(histories);
            lyHistory.setVisibility(View.VISIBLE);
            tgl.setVisibility(View.VISIBLE);
        }else {
            tgl.setVisibility(View.GONE);
            lyHistory.setVisibility(View.GONE);
        }
        // Hands hisTag to the adapter even when it is empty, so the flow layout shows its current
        // contents.
        hotHisTagsAdapter.setmTagDatas(hisTag);
        hotHisTagsAdapter.notifyDataChanged();
        EditUtils.setProhibitEmoji(edt_search);
        //获取城市列表
        getOpenCity();
        // getData also installs the keyboard search listener, so the search action only works once
        // this has run.
        getData();

        KeyboardUtils.showSoftInput(edt_search);
    }

    private void getData() {
        edt_search.setOnEditorActionListener(new MyOnEditorActionListener());
        RequestUtils.getHotWord(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // If parsing returns null, both hot tag groups are left unchanged.
                HotWordBean hotWordBean = JSONUtils.jsonString2Bean(data, HotWordBean.class);
                if (hotWordBean == null) {
                    return;
                }
                hotTagsAdapter.setmTagDatas(hotWordBean.getSearch());
                hotTagsAdapter.notifyDataChanged();
                hotComTagsAdapter.setmTagDatas(hotWordBean.getCompany());
                hotComTagsAdapter.notifyDataChanged();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            // Network failures are ignored, which leaves the hot tag groups as they were.
            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.iv_del, R.id.lyCity})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.lyCity:
                if (Utils.isEmpty(openCityPop+"")) {
                    return;
                }
                // Closes the keyboard opened in initData before dropping the city list under
                // lyCity.
                KeyboardUtils.hideSoftInput(lyCity);
                openCityPop.showAsDropDown(lyCity);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_del:
                // Both the preference and hisTag are cleared because toSearchResult writes hisTag
                // back in full; clearing only the preference would let the next search restore the
                // old entries.
                MyApplication.mPreferenceProvider.setSearch("");
                hisTag.clear();
                hotHisTagsAdapter.setmTagDatas(hisTag);
                hotHisTagsAdapter.notifyDataChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initAdapter() {
        // Each adapter is built over one of this activity's list fields (hisTag, hotTag,
        // hotComTag) and then attached to its flow layout.
        hotHisTagsAdapter = new HotHisTagAdapter();
        tgl.setAdapter(hotHisTagsAdapter);

        hotTagsAdapter = new HotTagAdapter();
        tag_pos.setAdapter(hotTagsAdapter);

        hotComTagsAdapter = new HotComTagAdapter();
        tfl_company.setAdapter(hotComTagsAdapter);

    }

    /**
     * Hot-word tag. It passes the current isCom, which is true only while a company tag's search
     * is being opened, so this tag opens with type 0.
     */
    private View getTagView(HotWordBean.SearchBean item, int layout) {
        View pview = LayoutInflater.from(this).inflate(layout, null);
        TextView tv = pview.findViewById(R.id.tv_name);
        tv.setText(item.getTitle());
        pview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSearchResult(item.getTitle(), isCom);
            }
        });
        return pview;
    }

    /**
     * Company tag. It sets isCom for its own search only, so the result screen receives type 1 and
     * later searches do not.
     */
    private View getTagView(HotWordBean.CompanyBean item, int layout) {
        View pview = LayoutInflater.from(this).inflate(layout, null);
        TextView tv = pview.findViewById(R.id.tv_name);
        tv.setText(item.getTitle());

        pview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCom = true;
                toSearchResult(item.getTitle(), isCom);
                isCom = false;
            }
        });

        return pview;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    private class HotHisTagAdapter extends TagAdapter<HistoryBean> {

        public HotHisTagAdapter() {
            super(hisTag);
        }

        @Override
        public View getView(FlowLayout parent, int position, HistoryBean item) {
            return getTagView(item, R.layout.hot_search_item);
        }

    }

    private class HotTagAdapter extends TagAdapter<HotWordBean.SearchBean> {

        public HotTagAdapter() {
            super(hotTag);
        }

        @Override
        public View getView(FlowLayout parent, int position, HotWordBean.SearchBean item) {
            return getTagView(item, R.layout.hot_search_item);
        }


    }

    private class HotComTagAdapter extends TagAdapter<HotWordBean.CompanyBean> {

        public HotComTagAdapter() {
            super(hotComTag);
        }

        @Override
        public View getView(FlowLayout parent, int position, HotWordBean.CompanyBean item) {
            return getTagView(item, R.layout.hot_search_item);
        }


    }

    /**
     * Trims the typed text; an empty result still opens the result screen but is kept out of
     * history.
     */
    private void search() {
        String key = edt_search.getText().toString().trim();
        toSearchResult(key, isCom);
    }

    private class MyOnEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                // Only the IME search action is handled; returning false for other actions leaves
                // them to the editor's default handling.
                case EditorInfo.IME_ACTION_SEARCH:
                    search();
                    return true;
            }
            return false;
        }
    }

    /**
     * History tag: reopens the result screen with the saved title. isCom is false outside the
     * company click, so no type extra is sent.
     */
    private View getTagView(HistoryBean item, int layout) {
        View pview = LayoutInflater.from(this).inflate(layout, null);
        TextView tv = pview.findViewById(R.id.tv_name);
        tv.setText(item.getTitle());

        pview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSearchResult(item.getTitle(), isCom);
            }
        });
        return pview;
    }

    /**
     * 获取城市
     */
    private void getOpenCity() {
        // Posts to the hot-city endpoint with a JSON body; the popup exists only after this
        // succeeds.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOT_CITY)
                .post()
                .json()
                .build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<HotCityBean> list = JSONUtils.jsonString2Beans(data, HotCityBean.class);
                // Each successful response builds a new popup over the returned list.
                openCityPop = new OpenCityPop(SearchActivity.this, list);
                openCityPop.setonClick(new OpenCityPop.OnClickInterFace() {
                    @Override
                    public void chose(HotCityBean bean) {
                        // Picking a city only updates the label and the city fields, so it takes
                        // effect on the next search.
                        tvCity.setText(bean.getCategoryname());
                        cityId = bean.getId() + "";
                        cityName = bean.getCategoryname();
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
     * Example: a company tag titled "abc" builds key "abc", the current city id and name, and type
     * 1. A keyword tag sends no "type", and the result screen reads a missing type as 0.
     */
    private void toSearchResult(String key, boolean isCom) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("city_id", cityId);
        bundle.putString("city", cityName);
        if (isCom) {
            bundle.putInt("type", 1);
        }
        // The result screen opens before history is updated, so it receives the key whether or not
        // the entry is new.
        MyApplication.openActivity(ctx, SearchResultActivity.class, bundle);
        String saved = MyApplication.mPreferenceProvider.getSearch();
        HistoryBean historyBean=new HistoryBean();
        historyBean.setTitle(key);
        // The stored JSON is searched for this whole entry, so with "java" already saved, "jav" is
        // still added. An empty key is never added.
        if (!key.isEmpty() && !saved.contains(JSONUtils.toJsonString(historyBean))) {
            hisTag.add(historyBean);
            lyHistory.setVisibility(View.VISIBLE);
            tgl.setVisibility(View.VISIBLE);
        }
        // The list is rewritten to the preference on every call, even when nothing was added.
        hotHisTagsAdapter.setmTagDatas(hisTag);
        hotHisTagsAdapter.notifyDataChanged();
        MyApplication.mPreferenceProvider.setSearch(JSONUtils.toJsonString(hisTag));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 with RESULT_OK carries "city" and "id" extras that replace the current
        // city.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            cityName = data.getStringExtra("city");
            tvCity.setText(data.getStringExtra("city"));
            cityId = data.getStringExtra("id");
        }
    }
}
