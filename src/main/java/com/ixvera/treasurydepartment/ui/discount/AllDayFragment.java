/*
 * Shows a paged, filterable list of job postings in a RecyclerView, loaded page by page through
 * RequestUtils.getAllPos. Each filter or sort action writes its own query field, sets page back to
 * 1 and calls getList; a page-1 answer replaces the list and later pages are appended. initData
 * starts the first load, wires pull-to-refresh and load-more, asks for permissions and one
 * location fix, and starts the requests whose answers build the industry and filter popups. It
 * also reads the bundled area JSON so districts can be found for the current city. On every
 * getList the host activity supplies cityId, and for SearchResultActivity also the search key;
 * setDistrict lets the host push a new city or district.
 */
package com.ixvera.treasurydepartment.ui.discount;

import android.graphics.Color;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvera.commoncore.popup.PopOnClick;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.treasurydepartment.HunterHomeActivity;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.adapter.HunterHomeAdapter;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.base.LazyBaseFragments;
import com.ixvera.treasurydepartment.bean.AreaBean;
import com.ixvera.treasurydepartment.bean.CompanyBean;
import com.ixvera.treasurydepartment.bean.ConfigSelectBean;
import com.ixvera.treasurydepartment.bean.IndustryListBean;
import com.ixvera.treasurydepartment.bean.ReleaseTime;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.pop.SelectorPop;
import com.ixvera.treasurydepartment.pop.homefilterpop.FliterIndustryPop;
import com.ixvera.treasurydepartment.pop.homefilterpop.HomeFilterPop;
import com.ixvera.treasurydepartment.pop.homefilterpop.ZoneFilterPop;
import com.ixvera.treasurydepartment.ui.home.CityChooseActivity;
import com.ixvera.treasurydepartment.ui.home.JobDetailActivity;
import com.ixvera.treasurydepartment.ui.home.SearchResultActivity;
import com.ixvera.treasurydepartment.utils.Util;
import com.ixvera.treasurydepartment.utils.Utils;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AllDayFragment extends LazyBaseFragments {

    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.rv_recruit)
    RecyclerView rvRecruit;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Handed to the adapter once in initAdapter while still empty; later rows reach the adapter
     * through clear and appendToList, not through this list.
     */
    private List<CompanyBean> dataList = new ArrayList<>();
    private HunterHomeAdapter myAdapter;
    /**
     * Next page to ask for. 1 means the answer replaces the list; it goes up by one after each
     * successful answer.
     */
    private int page = 1;
    /**
     * Query values passed to getAllPos in the order of its parameters. In the code shown, only
     * key, cityId, district, jobcId, postId, minwage, maxwage, edu, exp, scale and order are ever
     * reassigned.
     */
    private int isRec = 0;
    private String key = "";
    private String age = "";
    private String amount = "";
    private String report = "";
    private String marriage = "";
    private String scale = "";
    private String edu = "";
    private String is_gradute = "";
    private String lang = "";
    private String exp = "";
    private String uid = "";
    private String jobId = "";
    private String jobcId = "";
    private String postId = "";
    private String sex = "";
    private String provid = "";
    private String cityId = "";
    private String district = "";
    private String minwage = "";
    private String maxwage = "";
    private String salary_type = "";
    private String order = "";
    private String areaId = "";
    /**
     * Unlike the other filters, this starts as null and is sent as null until the filter popup
     * first reports a time limit.
     */
    private String timeLimit;

    private List<ReleaseTime> timeList = new ArrayList<>();
    private List<ConfigSelectBean.QSScaleBean.ListBeanXXXXX> scaleList = new ArrayList<>();
    /**
     * Rebuilt by setZoneData: the current city's name entry first, then that city's districts.
     */
    private List<AreaBean.ChildBeanX.ChildBean> districtList = new ArrayList<>();

    private ConfigSelectBean configBean;
    private SelectorPop selectorPop;

    // 定位
    public AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    private String latitude;
    private String longitude;
    private String cityName;
    /**
     * "0" until getList first runs, then "1" for good. setDistrict reads it so that a "change"
     * call starts a refresh only when no list request has been sent yet.
     */
    private String refreshFlag = "0";

    /**
     * Coordinates are stored on AccountManger as strings, and getList reads them from there, not
     * from these fields. A failed fix (no city, 0,0) leaves the stored position as it was.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (TextUtils.isEmpty(aMapLocation.getCity())) {
                return;
            }
            // Concatenating with "" turns the double coordinates into decimal strings, the form
            // AccountManger stores.
            latitude = aMapLocation.getLatitude() + "";
            longitude = aMapLocation.getLongitude() + "";
            cityName = aMapLocation.getCity();
            AccountManger.getInstance().setLat(latitude);
            AccountManger.getInstance().setLnt(longitude);
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.frag_all_day;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Runs before the location fix, so the first request sends whatever coordinates
        // AccountManger already holds.
        getList();
        refreshLayout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
        //申请权限并定位
        Location();
        //过滤条件列表
        filterData();
        filterAllData();
        // Must be loaded before setZoneData, which loops over this list whenever cityId is not
        // empty.
        areaList = JSONUtils.jsonString2Beans(Util.getJson(ctx), AreaBean.class);
        setZoneData();
    }

    @Override
    protected void initAdapter() {
        rvRecruit.setLayoutManager(new LinearLayoutManager(ctx));
        // Adds a 5-unit gray divider between rows.
        Util.addVertical(ctx, rvRecruit, R.color.gray_line, 5);
        myAdapter = new HunterHomeAdapter(ctx, false);
        rvRecruit.setAdapter(myAdapter);
        // Binds the adapter to the empty list so the page-1 response has something to clear.
        myAdapter.refreshList(dataList);
        myAdapter.setOnItemClickListener(new CompanyBeanOnItemClickListener());
    }

    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            //加载
            getList();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            //刷新
            page = 1;
            // Resetting to 1 makes the success handler clear the adapter before adding the fresh
            // rows.
            getList();
        }
    }

    private class CompanyBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<CompanyBean> {

        @Override
        public void onItemClick(View view, int position, CompanyBean bean) {
            Bundle bundle = new Bundle();
            // The detail screen receives the posting id under the "id" key.
            bundle.putString("id", bean.getId());
            MyApplication.openActivity(ctx, JobDetailActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(View view, int position, CompanyBean bean) {

        }
    }

    /**
     * Each filter header highlights itself and opens a popup anchored under lyIndustry, and the
     * popup's dismiss restores the default colours. A callback from a popup changes only its own
     * query fields and reloads from page 1.
     */
    @OnClick({R.id.lyIndustry, R.id.lyPosition, R.id.lySalary, R.id.lyDistance, R.id.lyFilter, R.id.lyZone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyLocation:
                MyApplication.openActivityForResult(getActivity(), CityChooseActivity.class, 10);
                break;
            case R.id.lyIndustry:
                viewChange(tvIndustry, imgIndustry);
                if (!Utils.isEmpty("" + industryListBeans)) {
                    fliterIndustryPop.setType("2");
                    fliterIndustryPop.setData(industryListBeans, jobcId);
                    fliterIndustryPop.setOnClicks(new PopOnClick.OnClicks<String>() {//行业回调
                        @Override
                        public void onClick(View v, String id, String value) {
                            Log.e("选中", value + "," + jobcId + "," + postId);
                            // The popup reports which level was picked: "2" puts an industry id
                            // into jobcId and drops the old industry's post, anything else puts a
                            // post id into postId.
                            if (value.equals("2")) {
                                jobcId = id;
                                postId = "";
                            } else {
                                postId = id;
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
                // A post can only be picked inside an industry, so this popup refuses to open
                // until an industry id is in jobcId.
                if (Utils.isEmpty("" + jobcId)) {
                    toast("请先选择行业");
                } else {
                    viewChange(tvPosition, imgPosition);
                    if (!Utils.isEmpty("" + industryListBeans)) {
                        fliterIndustryPop.setType("3");
                        fliterIndustryPop.setPostionData(postId);
                        fliterIndustryPop.setOnClicks(new PopOnClick.OnClicks<String>() {//职位回调
                            @Override
                            public void onClick(View v, String id, String value) {
                                Log.e("选中", value + "," + jobcId + "," + postId);
                                // Uses the same level rule as the industry callback, but here a
                                // new industry id leaves postId as it was.
                                if (value.equals("2")) {
                                    jobcId = id;
                                } else {
                                    postId = id;
                                }
                                Log.e("数据", value + "," + jobcId + "," + postId);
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
                }
                break;
            case R.id.lyFilter:
                viewChange(tvFilter, imgFilter);
                if (!Utils.isEmpty("" + configSelectBean)) {
                    homeFilterPop.setOnClicks(new PopOnClick.OnClicks<String>() {//筛选回调
                        @Override
                        public void onClick(View v, String t, String minwage, String maxwage, String edu, String exp, String scale , String timelimit) {
                            AllDayFragment.this.minwage = minwage;
                            AllDayFragment.this.maxwage = maxwage;
                            AllDayFragment.this.edu = edu;
                            AllDayFragment.this.exp = exp;
                            AllDayFragment.this.scale = scale;
                            timeLimit = timelimit;
                            page = 1;
                            getList();
                        }
                    }).showAsDropDown(lyIndustry);
                    homeFilterPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            viewDefault();
                        }
                    });
                }
                break;
            case R.id.lySalary:
                // Sorting by salary toggles against the current order: empty becomes "minwage",
                // "minwage" becomes empty, and "distance" switches to "minwage". For example,
                // tapping twice from no order gives minwage sort, then no sort, each time
                // reloading from page 1.
                viewDefault();
                if (Utils.isEmpty(order)) {
                    order = "minwage";
                    tvSalary.setTextColor(Color.parseColor("#fe7e3e"));
                    tvDistance.setTextColor(Color.parseColor("#999999"));
                }else if ("minwage".equals(order)){
                    order = "";
                    tvSalary.setTextColor(Color.parseColor("#999999"));
                    tvDistance.setTextColor(Color.parseColor("#999999"));
                }else{
                    order = "minwage";
                    tvSalary.setTextColor(Color.parseColor("#fe7e3e"));
                    tvDistance.setTextColor(Color.parseColor("#999999"));
                }
                page = 1;
                getList();
                break;
            case R.id.lyDistance:
                viewDefault();
                // Mirrors the salary toggle with "distance", so at most one of the two sorts is
                // active.
                if (Utils.isEmpty(order)) {
                    order = "distance";
                    tvDistance.setTextColor(Color.parseColor("#fe7e3e"));
                    tvSalary.setTextColor(Color.parseColor("#999999"));
                }else if ("distance".equals(order)){
                    order = "";
                    tvSalary.setTextColor(Color.parseColor("#999999"));
                    tvDistance.setTextColor(Color.parseColor("#999999"));
                }else{
                    order = "distance";
                    tvDistance.setTextColor(Color.parseColor("#fe7e3e"));
                    tvSalary.setTextColor(Color.parseColor("#999999"));
                }
                page = 1;
                getList();
                break;
            case R.id.lyZone:
                viewChange(tvZone, imgZone);
                // The zone popup opens only when setZoneData found districts for the current city,
                // rebuilt here as the host may have changed the city since.
                setZoneData();
                if (districtList.size() != 0) {
                    zoneFilterPop.setOnClicks(new PopOnClick.OnClicks<String>() {//区域回调
                        @Override
                        public void onClick(View v, String ids, String value) {
                            district = ids;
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
        }
    }

    private List<AreaBean> areaList;

    /**
     * Scans every province's cities for the one whose id equals cityId. It adds that city's
     * districts and then puts an entry holding only the city's name at index 0. For example, a
     * city with 3 districts yields 4 entries, the city name first.
     */
    private void setZoneData() {
        districtList.clear();
        // With no city, the method returns before building a popup, so districtList stays empty
        // and the zone header opens nothing.
        if (TextUtils.isEmpty(cityId)) {
            return;
        }
        for (AreaBean areaBean : areaList) {
            for (AreaBean.ChildBeanX childBeanX : areaBean.getChild()) {
                if (cityId.equals(childBeanX.getId())) {
                    districtList.addAll(childBeanX.getChild());
                    String name = childBeanX.getCategoryname();
                    AreaBean.ChildBeanX.ChildBean bean = new AreaBean.ChildBeanX.ChildBean();
                    bean.setCategoryname(name);
                    districtList.add(0, bean);
                }
            }
        }
        // A new popup is built on each call, even when no city matched; it gets data only when
        // entries were found, and is given the currently chosen district.
        zoneFilterPop = new ZoneFilterPop(getActivity());
        if (districtList.size() > 0) {
            zoneFilterPop.setData(districtList, district);
        }
    }

    private void Location() {
        // The AMap privacy calls are made before any AMapLocationClient is created.
        AMapLocationClient.updatePrivacyShow(getContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(getContext(), true);
        String[] normalPermissions = new String[]{Permission.READ_EXTERNAL_STORAGE, Permission.ACCESS_FINE_LOCATION};
        XXPermissions.with(this)
                .permission(normalPermissions)
                .request((permissions, allGranted) -> {
                    // If either permission is refused, only a toast is shown, and no location
                    // client is created for this call.
                    if (!allGranted) {
                        ToastUtils.show(getActivity(), "拒绝该权限则功能不可用");
                        return;
                    }
                    try {
                        //初始化定位
                        mLocationClient = new AMapLocationClient(getActivity());
                        //设置定位回调监听
                        mLocationClient.setLocationListener(mLocationListener);
                        mLocationOption = new AMapLocationClientOption();
                        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        //设置是否只定位一次,默认为false
                        mLocationOption.setOnceLocation(true);
                        //设置是否获取最近的高精度定位结果
                        mLocationOption.setOnceLocationLatest(true);
                        //设置是否返回地址信息（默认返回地址信息）
                        mLocationOption.setNeedAddress(true);
                        //设置定位请求超时时间，默认为30秒
                        mLocationOption.setHttpTimeOut(20000);
                        //关闭缓存机制
                        mLocationOption.setLocationCacheEnable(false);
                        //给定位客户端对象设置定位参数
                        mLocationClient.setLocationOption(mLocationOption);
                        mLocationClient.startLocation();
                    } catch (Exception e) {
                        // Any exception while building or starting the client is only printed, so
                        // the list keeps using the previously stored coordinates.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Greys the four dropdown headers and arrows, then turns the given pair orange with an up
     * arrow. It leaves the salary and distance labels as they are.
     */
    private void viewChange(TextView textView, ImageView imageView) {
        tvIndustry.setTextColor(Color.parseColor("#999999"));
        imgIndustry.setImageResource(R.mipmap.img_filter_down);
        tvPosition.setTextColor(Color.parseColor("#999999"));
        imgPosition.setImageResource(R.mipmap.img_filter_down);
        tvFilter.setTextColor(Color.parseColor("#999999"));
        imgFilter.setImageResource(R.mipmap.img_filter_down);
        tvZone.setTextColor(Color.parseColor("#999999"));
        imgZone.setImageResource(R.mipmap.img_filter_down);
        textView.setTextColor(Color.parseColor("#fe7e3e"));
        imageView.setImageResource(R.mipmap.img_orange_top);
    }

    /**
     * Greys every header, the salary and distance labels included, whatever value order holds.
     */
    private void viewDefault() {
        tvIndustry.setTextColor(Color.parseColor("#999999"));
        imgIndustry.setImageResource(R.mipmap.img_filter_down);
        tvPosition.setTextColor(Color.parseColor("#999999"));
        imgPosition.setImageResource(R.mipmap.img_filter_down);
        tvFilter.setTextColor(Color.parseColor("#999999"));
        imgFilter.setImageResource(R.mipmap.img_filter_down);
        tvZone.setTextColor(Color.parseColor("#999999"));
        imgZone.setImageResource(R.mipmap.img_filter_down);
        tvSalary.setTextColor(Color.parseColor("#999999"));
        tvDistance.setTextColor(Color.parseColor("#999999"));
    }

    @BindView(R.id.tvIndustry)
    TextView tvIndustry;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.tvZone)
    TextView tvZone;
    @BindView(R.id.tvSalary)
    TextView tvSalary;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.imgIndustry)
    ImageView imgIndustry;
    @BindView(R.id.imgPosition)
    ImageView imgPosition;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.imgZone)
    ImageView imgZone;
    @BindView(R.id.imgSalary)
    ImageView imgSalary;
    @BindView(R.id.lyDistance)
    LinearLayout lyDistance;
    @BindView(R.id.lyFilter)
    LinearLayout lyFilter;
    @BindView(R.id.lyFliter)
    LinearLayout lyFliter;
    @BindView(R.id.lyIndustry)
    LinearLayout lyIndustry;
    @BindView(R.id.lyPosition)
    LinearLayout lyPosition;
    @BindView(R.id.lySalary)
    LinearLayout lySalary;
    @BindView(R.id.lyZone)
    LinearLayout lyZone;

    private void filterData() {
        // The answer goes to baseCallBack, which stores the industry tree and builds
        // fliterIndustryPop.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INDUSTRY_THIRD_LEVEL).post().json().build()
                .enqueue(ctx, baseCallBack);
    }

    private void filterAllData() {
        RequestUtils.getConfig(ctx, new ConfigBaseCallBack());
    }

    /**
     * key and cityId are read from the host activity on every call, so they replace whatever
     * setDistrict stored before. The coordinates come from AccountManger, not from the fields set
     * by the location listener.
     */
    private void getList() {
        refreshFlag="1";
        if (getActivity() instanceof SearchResultActivity) {
            SearchResultActivity searchResultActivity = (SearchResultActivity) getActivity();
            key = searchResultActivity.getKey();
            cityId = searchResultActivity.getCityId();
        } else if (getActivity() instanceof HunterHomeActivity) {
            HunterHomeActivity hunterHomeActivity = (HunterHomeActivity) getActivity();
            cityId = hunterHomeActivity.getCityId();
        }
        RequestUtils.getAllPos(ctx, page, isRec, key, age, amount, report, marriage, scale,
                edu, is_gradute, lang, exp, uid, jobId, jobcId, postId, sex, provid, cityId, district, minwage, maxwage, salary_type, timeLimit, order
                , AccountManger.getInstance().getLat(), AccountManger.getInstance().getLnt(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        List<CompanyBean> companyBeans = JSONUtils.jsonString2Beans(result, CompanyBean.class);
                        // Only a first-page answer empties the adapter; later pages are appended
                        // below the existing rows.
                        if (page == 1) {
                            myAdapter.clear();
                            myAdapter.notifyDataSetChanged();
                        }
                        // The empty view appears only when the first page is empty. An empty later
                        // page keeps the rows already loaded on screen.
                        if (page == 1 && companyBeans.size() == 0) {
                            tv_nodata.setVisibility(View.VISIBLE);
                            rvRecruit.setVisibility(View.GONE);
                        } else {
                            tv_nodata.setVisibility(View.GONE);
                            rvRecruit.setVisibility(View.VISIBLE);
                        }
                        // A short page is taken as the last one. With a limit of 10, a page of 7
                        // rows turns load-more off and a page of 10 leaves it on.
                        if (companyBeans.size() < BaseAppConfig.PAGE_LIMIT) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        myAdapter.appendToList(companyBeans);
                        // page goes up only here, so a failed load-more asks for the same page
                        // again next time.
                        page++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Failures only stop the refresh and load-more spinners; page, the rows
                        // and the empty view stay as they were.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Takes a new city and district from outside. The value "change" only updates cityId, and drops
     * the district when the city is another one.
     */
    public void setDistrict(String cityId, String district) {
        // Only the search screen supplies a key, so it is refreshed from there before the reload.
        if (getActivity() instanceof SearchResultActivity) {
            SearchResultActivity searchResultActivity = (SearchResultActivity) getActivity();
            key = searchResultActivity.getKey();
        }
        // The check runs before cityId is overwritten, so it compares the old city with the new
        // one.
        if (!TextUtils.equals(this.cityId, cityId)) {
            this.district = "";
        }
        this.cityId = cityId;
        if ("change".equals(district)) {
            if (refreshFlag.equals("0")){
                // Through autoRefresh, the refresh listener sets page to 1 and calls getList,
                // which reads cityId from the host again.
                refreshLayout.autoRefresh();
            }
        } else {
            // Any other value is taken as the chosen district, and the list always reloads from
            // page 1.
            this.district = district;
            refreshLayout.autoRefresh();
        }
    }

    ConfigSelectBean configSelectBean;

    List<IndustryListBean> industryListBeans;

    /**
     * Receives the industry tree requested by filterData. Until this succeeds, fliterIndustryPop
     * is never created.
     */
    private BaseCallBack baseCallBack = new BaseCallBack<String>() {
        @Override
        public void onSuccess(String result, String msg) {
            industryListBeans = JSONUtils.jsonString2Beans(result, IndustryListBean.class);
            // The popup is built only here, after the data it shows has arrived; the click handler
            // gives it the data each time it opens.
            fliterIndustryPop = new FliterIndustryPop(getActivity());
        }

        @Override
        public void onError(int code, String msg) {
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            toast("服务器异常");
        }
    };
    HomeFilterPop homeFilterPop;
    ZoneFilterPop zoneFilterPop;
    FliterIndustryPop fliterIndustryPop;

    private class ConfigBaseCallBack extends BaseCallBack<String> {
        @Override
        public void onSuccess(String result, String msg) {
            // Also stored on the application object, where other screens can reach the same config
            // without asking again.
            configSelectBean = JSONUtils.jsonString2Bean(result, ConfigSelectBean.class);
            ((MyApplication) MyApplication.getContext()).setConfigBean(configSelectBean);
            // The filter popup exists only after this success and is filled once here, not on each
            // open.
            homeFilterPop = new HomeFilterPop(getActivity());
            homeFilterPop.setData(configSelectBean);
        }

        @Override
        public void onError(int code, String msg) {
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            toast("服务器异常");
        }
    }
}
