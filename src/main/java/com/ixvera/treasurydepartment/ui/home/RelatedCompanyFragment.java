/*
 * Lists companies from a paged server query, filtered by industry, post, scale and district and
 * ordered by recommendation or distance. initData sets the refresh listener and loads the bundled
 * area JSON, which must exist before setZoneData builds the district list for the host's city. It
 * then starts two requests, and only their callbacks create the industry and scale popups. Each
 * filter tab opens a dropdown whose pick writes one filter field, resets page to 1 and calls
 * getList, which sends every field plus the host's search key. The host activity supplies the city
 * id and key, and calls setDistrict to trigger reloads.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.popup.PopOnClick;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.adapter.RelatedCompanyAdapter;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.base.LazyBaseFragments;
import com.ixvera.treasurydepartment.bean.AreaBean;
import com.ixvera.treasurydepartment.bean.CompanyOrder;
import com.ixvera.treasurydepartment.bean.ConfigSelectBean;
import com.ixvera.treasurydepartment.bean.IndustryListBean;
import com.ixvera.treasurydepartment.bean.RecComBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.pop.homefilterpop.FliterIndustryPop;
import com.ixvera.treasurydepartment.pop.homefilterpop.ScalFilterPop;
import com.ixvera.treasurydepartment.pop.homefilterpop.ZoneFilterPop;
import com.ixvera.treasurydepartment.utils.Util;
import com.ixvera.treasurydepartment.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 关联企业
 */
public class RelatedCompanyFragment extends LazyBaseFragments {
    @BindView(R.id.lyFliter)
    LinearLayout lyFliter;
    @BindView(R.id.lyIndustry)
    LinearLayout lyIndustry;
    @BindView(R.id.tvIndustry)
    TextView tvIndustry;
    @BindView(R.id.imgIndustry)
    ImageView imgIndustry;
    @BindView(R.id.lyPosition)
    LinearLayout lyPosition;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.imgPosition)
    ImageView imgPosition;
    @BindView(R.id.lyScale)
    LinearLayout lyScale;
    @BindView(R.id.tvScale)
    TextView tvScale;
    @BindView(R.id.imgScale)
    ImageView imgScale;
    @BindView(R.id.lyDistance)
    LinearLayout lyDistance;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initAdapter, which must run before any getList result arrives; getList clears it
     * on page 1 and appends every page.
     */
    private RelatedCompanyAdapter myAdapter;
    private List<RecComBean> dataList = new ArrayList<>();
    /**
     * Next page to request: reset to 1 by each filter change and refresh, and raised only after a
     * successful load, so a failed request is retried with the same page.
     */
    private int page = 1;
    /**
     * All filter fields start as empty strings and are sent unchanged to getAllCompany; an empty
     * tradeId also blocks the position tab.
     */
    private String tradeId = "";
    private String compType = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String scale = "";
    private String financing = "";
    /**
     * Toggled between "is_rec" and "distance" by the distance tab only.
     */
    private String order = "is_rec";
    private String jobcId = "";
    private String postId = "";
    private String welfare = "";
    FliterIndustryPop fliterIndustryPop;
    ScalFilterPop scalFilterPop;
    /**
     * Null until the config request succeeds.
     */
    ConfigSelectBean configSelectBean;
    private List<CompanyOrder> companyOrder = new ArrayList<>();
    List<IndustryListBean> industryListBeans;
    private List<AreaBean> areaList;
    /**
     * Rebuilt by setZoneData; its first entry is a synthetic item that carries only the city's
     * name.
     */
    private List<AreaBean.ChildBeanX.ChildBean> districtList = new ArrayList<>();
    /**
     * "0" until the first getList call and "1" from then on; setDistrict with "change" reloads
     * only while it is still "0".
     */
    private String refreshFlag = "0";
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.lyZone)
    LinearLayout lyZone;
    @BindView(R.id.tvZone)
    TextView tvZone;
    @BindView(R.id.imgZone)
    ImageView imgZone;
    @BindView(R.id.rv)
    RecyclerView rv;
    ZoneFilterPop zoneFilterPop;

    @Override
    public int bindLayout() {
        return R.layout.frag_company_related;
    }

    @Override
    public void initView() {
    }


    @Override
    public void initData() {

        refreshLayout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
        areaList = JSONUtils.jsonString2Beans(Util.getJson(ctx), AreaBean.class);
        setZoneData();
        filterData();
        filterAllData();
    }


    /**
     * Every dropdown is anchored under lyIndustry, so all of them open in the same place; each tab
     * is highlighted first and is reset by the popup's dismiss listener.
     */
    @OnClick({R.id.lyIndustry, R.id.lyPosition, R.id.lyScale, R.id.lyDistance, R.id.lyZone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyIndustry:
                viewChange(tvIndustry, imgIndustry);
                // Concatenating with an empty string turns the list into a String for
                // Utils.isEmpty.
                if (!Utils.isEmpty(industryListBeans + "")) {
                    fliterIndustryPop.setType("2");
                    fliterIndustryPop.setData(industryListBeans, tradeId);
                    fliterIndustryPop.setOnClicks(new PopOnClick.OnClicks<String>() {
                        @Override
                        public void onClick(View view, String info, String type) {
                            Log.e("选中", type + "," + info);
                            // The shared popup reports which level was picked. Only type "2"
                            // changes tradeId (dropping the old industry's post), but any
                            // selection reloads from page 1.
                            if (type.equals("2")) {
                                tradeId = info;
                                postId = "";
                            }
                            page = 1;
                            getList();
                        }
                    }).showAsDropDown(lyIndustry);
                    fliterIndustryPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            viewDefault();
                        }
                    });
                }
                break;
            case R.id.lyPosition:
                // The return comes before viewChange, so without an industry no tab is highlighted
                // and no popup opens.
                if (Utils.isEmpty(tradeId + "")) {
                    toast("请先选择行业");
                    return;
                }
                viewChange(tvPosition, imgPosition);
                if (!Utils.isEmpty(industryListBeans + "")) {
                    // The same popup instance as the industry tab, switched to type "3" and given
                    // the current postId; tradeId is not passed again, so it works from the
                    // industry data set earlier.
                    fliterIndustryPop.setType("3");
                    fliterIndustryPop.setPostionData(postId);
                    fliterIndustryPop.setOnClicks(new PopOnClick.OnClicks<String>() {
                        @Override
                        public void onClick(View view, String info, String type) {
                            Log.e("选中", type + "," + info);
                            if (type.equals("3")) {
                                postId = info;
                            }
                            page = 1;
                            getList();
                        }
                    }).showAsDropDown(lyIndustry);
                    fliterIndustryPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            viewDefault();
                        }
                    });
                }
                break;
            case R.id.lyScale:
                viewChange(tvScale, imgScale);
                // The scale popup already got its data in ConfigBaseCallBack, so only the listener
                // is set here.
                if (!Utils.isEmpty(configSelectBean + "")) {


                    scalFilterPop.setOnClicks(new PopOnClick.OnClicks<String>() {
                        @Override
                        public void onClick(View view, String info, String type) {
                            scale = info;
                            page = 1;
                            getList();
                        }
                    }).showAsDropDown(lyIndustry);
                    scalFilterPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            viewDefault();
                        }
                    });
                }
                break;
            case R.id.lyLocation:
                MyApplication.openActivityForResult(getActivity(), CityChooseActivity.class, 10);
                break;
            case R.id.lyZone:
                viewChange(tvZone, imgZone);
                // districtList is empty when the host has no city id. The tab is then highlighted,
                // but no popup opens. It is rebuilt here as the host may have changed the city since.
                setZoneData();
                if (districtList.size() != 0) {
                    zoneFilterPop.setData(districtList, district);
                    zoneFilterPop.setOnClicks(new PopOnClick.OnClicks<String>() {
                        @Override
                        public void onClick(View view, String info, String type) {
                            district = info;
                            page = 1;
                            getList();
                        }
                    }).showAsDropDown(lyIndustry);
                    zoneFilterPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            viewDefault();
                        }
                    });
                }
                break;

            // A toggle instead of a popup: viewDefault greys all tabs, then the distance text is
            // recolored only when ordering by distance. Example: order "is_rec" becomes "distance"
            // and is highlighted, a second click restores "is_rec", and each click reloads from
            // page 1.
            case R.id.lyDistance:
                viewDefault();
                if ("is_rec".equals(order)) {
                    order = "distance";
                    tvDistance.setTextColor(0xFFFE7E3E);
                } else {
                    order = "is_rec";
                    tvDistance.setTextColor(0xFF999999);
                }
                page = 1;
                getList();
                break;

        }
    }

    /**
     * Outside SearchResultActivity, key keeps its earlier value, which starts as null.
     */
    private void getKey() {
        if (getActivity() instanceof SearchResultActivity) {
            key = ((SearchResultActivity) getActivity()).getKey();
        }
    }

    private String key;

    /**
     * Walks province entries, then their city entries, matching the city id. Example: a city with
     * 3 districts yields 4 entries, with the city-name item at index 0.
     */
    private void setZoneData() {
        city = ((SearchResultActivity) getActivity()).getCityId();
        // Cleared before rebuilding, so repeated zone clicks don't pile up entries.
        districtList.clear();
        if (TextUtils.isEmpty(city)) {
            return;
        }
        // Districts of the selected city, with the city itself as the first entry
        for (AreaBean areaBean : areaList) {
            List<AreaBean.ChildBeanX> childBeanX = areaBean.getChild();
            for (AreaBean.ChildBeanX bean : childBeanX) {
                if (city.equals(bean.getId())) {
                    districtList.addAll(bean.getChild());
                    String name = bean.getCategoryname();
                    AreaBean.ChildBeanX.ChildBean childBean = new AreaBean.ChildBeanX.ChildBean();
                    childBean.setCategoryname(name);
                    districtList.add(0, childBean);
                }
            }
        }
        // A fresh popup is made on each call that finds a city id; the early return above skips
        // this.
        zoneFilterPop = new ZoneFilterPop(getActivity());
    }

    private void filterData() {

        // Fetches the industry tree; baseCallBack receives the response.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INDUSTRY_THIRD_LEVEL)
                .post()
                .json()
                .build().enqueue(ctx, baseCallBack);

    }

    /**
     * Errors show a toast and network failures are silent; on success the list is parsed and the
     * industry popup is created.
     */
    private BaseCallBack<String> baseCallBack = new BaseCallBack<String>() {
        @Override
        public void onError(int code, String msg) {
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
        }

        @Override
        public void onSuccess(String data, String msg) {
            industryListBeans = JSONUtils.jsonString2Beans(data, IndustryListBean.class);
            fliterIndustryPop = new FliterIndustryPop(getActivity());
        }
    };

    private void filterAllData() {

        // Config errors and failures are both ignored, so the scale tab shows no popup until this
        // succeeds.
        RequestUtils.getConfig(ctx, new ConfigBaseCallBack());
    }

    private class ConfigBaseCallBack extends BaseCallBack<String> {
        @Override
        public void onError(int code, String msg) {

        }

        @Override
        public void onFailure(Call call, IOException e) {

        }

        @Override
        public void onSuccess(String data, String msg) {
            // Also stored on the application object.
            configSelectBean = JSONUtils.jsonString2Bean(data, ConfigSelectBean.class);
            MyApplication application = (MyApplication) MyApplication.getContext();
            application.setConfigBean(configSelectBean);
            scalFilterPop = new ScalFilterPop(getActivity());
            scalFilterPop.setData(configSelectBean);
        }
    }


    /**
     * Marks refreshFlag before anything else, then reads the key again so search changes in the
     * host take effect.
     */
    private void getList() {
        refreshFlag = "1";
        getKey();
        RequestUtils.getAllCompany(ctx, page, key, tradeId, postId, compType, province, city, district, scale, financing, order, welfare, new BaseCallBack<String>() {

            @Override
            public void onSuccess(String data, String msg) {
                // Both indicators are stopped on every outcome, because the same method serves
                // pull-to-refresh and load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                List<RecComBean> listData = JSONUtils.jsonString2Beans(data, RecComBean.class);
                // Page 1 replaces the rows; later pages append.
                if (page == 1) {
                    myAdapter.clear();
                    myAdapter.notifyDataSetChanged();
                }
                // The no-data text appears only for an empty first page; an empty later page keeps
                // the rows shown.
                if (page == 1 && listData.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                }
                // Load-more stays on only after a full page. Example: with a limit of 10, a
                // response of 7 rows turns it off and a response of 10 keeps it on.
                if (listData.size() < BaseAppConfig.PAGE_LIMIT) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                myAdapter.appendToList(listData);
                // Advanced after appending, so the next load-more asks for the following page.
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }


            @Override
            public void onFailure(Call call, IOException e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Resets the four dropdown tabs, then highlights the given one; the distance text is left
     * alone.
     */
    private void viewChange(TextView tv, ImageView img) {
        tvIndustry.setTextColor(0xFF999999);
        imgIndustry.setImageResource(R.mipmap.img_filter_down);
        tvPosition.setTextColor(0xFF999999);
        imgPosition.setImageResource(R.mipmap.img_filter_down);
        tvScale.setTextColor(0xFF999999);
        imgScale.setImageResource(R.mipmap.img_filter_down);
        tvZone.setTextColor(0xFF999999);
        imgZone.setImageResource(R.mipmap.img_filter_down);
        tv.setTextColor(0xFFFE7E3E);
        img.setImageResource(R.mipmap.img_orange_top);
    }

    /**
     * Unlike viewChange, this also greys the distance text; closing any popup therefore greys it
     * even while order is "distance".
     */
    private void viewDefault() {
        tvIndustry.setTextColor(0xFF999999);
        imgIndustry.setImageResource(R.mipmap.img_filter_down);
        tvPosition.setTextColor(0xFF999999);
        imgPosition.setImageResource(R.mipmap.img_filter_down);
        tvScale.setTextColor(0xFF999999);
        imgScale.setImageResource(R.mipmap.img_filter_down);
        tvZone.setTextColor(0xFF999999);
        imgZone.setImageResource(R.mipmap.img_filter_down);
        tvScale.setTextColor(0xFF999999);
        tvDistance.setTextColor(0xFF999999);
    }

    @Override
    protected void initAdapter() {
        // Rows are stacked vertically with a divider between them.
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rv, R.color.gray_line, 5.0F);
        myAdapter = new RelatedCompanyAdapter(ctx);
        rv.setAdapter(myAdapter);
        // Only needs to be set once, as myAdapter is kept for the fragment's lifetime.
        myAdapter.setOnItemClickListener(new MyOnItemClickListener());
    }

    /**
     * "change" means only the city changed, which drops the district when the city is another one.
     * Any other value is taken as the district id and always triggers a refresh.
     */
    public void setDistrict(String city, String flagOnLy) {
        // Compared before overwriting. Example: moving from city "A" to "B" clears district, while
        // setting "A" again keeps it.
        if (!TextUtils.equals(this.city, city)) {
            this.district = "";
        }
        this.city = city;
        getKey();
        if ("change".equals(flagOnLy)) {
            // Once a list has loaded, a "change" call only updates city and district without
            // reloading.
            if (refreshFlag.equals("0")) {
                refreshLayout.autoRefresh();//自动刷新
            }
        } else {
            this.district = flagOnLy;
            // The autoRefresh call ends in onRefresh below, which resets page before calling
            // getList.
            refreshLayout.autoRefresh();//自动刷新
        }

    }

    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // page was already advanced after the last successful load
            getList();
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // With page 1, getList clears the adapter on success.
            page = 1;
            dataList.clear();
            myAdapter.notifyDataSetChanged();
            getList();
        }
    }

    private class MyOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<RecComBean> {
        @Override
        public void onItemClick(View v, int p, RecComBean bean) {
            Bundle bundle = new Bundle();
            // The detail screen receives the company uid under the key "id"; long clicks do
            // nothing.
            bundle.putString("id", bean.getUid());
            MyApplication.openActivity(ctx, CompanyDetailActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(View v, int p, RecComBean bean) {

        }
    }
}
