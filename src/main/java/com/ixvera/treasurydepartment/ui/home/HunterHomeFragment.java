/*
 * Runs the job seeker's home screen: it loads profile flags, gets a one-shot location after asking
 * for permission, fetches the filter sources and shows two paged job lists, full-day and half-day,
 * switched by a tab. The tab index is kept in listType and chooses which list a refresh, a new
 * city, a location fix or a load-more reloads. Filter fields, the city and district ids and the
 * coordinates are shared state: the click handlers and callbacks write them, and setListData or
 * halfJobDataList send them. Each filter popup is built only when its own network callback
 * succeeds, so a header tap before then does nothing. Each list keeps its own page counter, reset
 * to 1 on a new query and raised after each successful page.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.adapter.HalfAdapter;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.base.LazyBaseFragments;
import com.ixvera.treasurydepartment.bean.AreaBean;
import com.ixvera.treasurydepartment.bean.CompanyBean;
import com.ixvera.treasurydepartment.bean.ConfigSelectBean;
import com.ixvera.treasurydepartment.bean.HalfClassesBean;
import com.ixvera.treasurydepartment.bean.HalfDayBean;
import com.ixvera.treasurydepartment.bean.HotCityBean;
import com.ixvera.treasurydepartment.bean.IndustryListBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.pop.OpenCityPop;
import com.ixvera.treasurydepartment.pop.homefilterpop.FliterIndustryPop;
import com.ixvera.treasurydepartment.pop.homefilterpop.HalfIndustryPop;
import com.ixvera.treasurydepartment.pop.homefilterpop.HomeFilterPop;
import com.ixvera.treasurydepartment.pop.homefilterpop.ZoneFilterPop;
import com.ixvera.treasurydepartment.ui.discount.HalfDayDetailActivity;
import com.ixvera.treasurydepartment.ui.discount.adapter.HomeListAdapter;
import com.ixvera.treasurydepartment.ui.discount.adapter.HomeTabAdapter;
import com.ixvera.treasurydepartment.ui.discount.bean.HomeTabBean;
import com.ixvera.treasurydepartment.ui.mine.bean.HunterInfoBean;
import com.ixvera.treasurydepartment.ui.mine.fragment.UserInfoActivity;
import com.ixvera.treasurydepartment.utils.Util;
import com.ixvera.treasurydepartment.utils.Utils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HunterHomeFragment extends LazyBaseFragments {
    /**
     * Filled by ButterKnife from the ids in the layout that bindLayout returns; the code below
     * reads these views only from lifecycle methods and callbacks.
     */
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.rv_halfContent)
    RecyclerView rv_halfContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tvIndustry)
    TextView tvIndustry;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.imgIndustry)
    ImageView imgIndustry;
    @BindView(R.id.imgPosition)
    ImageView imgPosition;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.imgSalary)
    ImageView imgSalary;
    @BindView(R.id.lyIndustry)
    LinearLayout lyIndustry;
    @BindView(R.id.lyDistance)
    LinearLayout lyDistance;
    @BindView(R.id.lySalary)
    LinearLayout lySalary;
    @BindView(R.id.lyPosition)
    LinearLayout lyPosition;
    @BindView(R.id.lyFilter)
    LinearLayout lyFilter;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvSalary)
    TextView tvSalary;
    @BindView(R.id.sml)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lyLocation)
    LinearLayout lyLocation;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.lyFliter)
    LinearLayout lyFliter;
    @BindView(R.id.tvNearBy)
    TextView tvNearBy;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.lyZone)
    LinearLayout lyZone;
    @BindView(R.id.rvTab)
    RecyclerView rvTab;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * These two header bars are swapped by the tab handler in setTabDat, so only the filter bar
     * that matches listType is visible.
     */
    @BindView(R.id.lyAllDayFilter)
    LinearLayout lyAllDayFilter;
    @BindView(R.id.lyHalfDistance)
    LinearLayout lyHalfDistance;
    @BindView(R.id.lyHalfIndustry)
    LinearLayout lyHalfIndustry;
    @BindView(R.id.lyHalfDayFliter)
    LinearLayout lyHalfDayFliter;
    @BindView(R.id.tvHalfDistance)
    TextView tvHalfDistance;
    @BindView(R.id.tvHalfIndustry)
    TextView tvHalfIndustry;
    @BindView(R.id.imgHalfIndustry)
    ImageView imgHalfIndustry;
    /**
     * Holds exactly two tabs, added in setTabDat, and a tab's index doubles as the listType value.
     */
    List<HomeTabBean> tabList = new ArrayList<>();

    /**
     * Both stay null until location permission is granted; onGranted builds a fresh client on each
     * grant.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * Set by ConfigBaseCallBack and also handed to the application; it stays null until the config
     * request succeeds.
     */
    ConfigSelectBean configSelectBean;
    private HomeListAdapter homeListAdapter;
    private HalfAdapter halfAdapter;
    private HomeTabAdapter homeTabAdapter;
    /**
     * Next page of the full-day list to request; any change to the query resets it to 1, and it
     * goes up by one only after a successful response.
     */
    private int page = 1;
    /**
     * Sent unchanged on every full-day request; isRec, key, age, amount, report, marriage,
     * is_gradute, lang, uid, jobId, sex, provid and salary_type are never reassigned in this
     * class.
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
    /**
     * Besides the three values above it can also become "new" from the tvNew tap, or "" when the
     * distance or salary header is toggled off.
     */
    private String order = "rec";//rec-推荐 distance-距离 minwage-薪资
    /**
     * Stays null until the filter popup reports a choice, and is sent as is, null included.
     */
    private String timeLimit; //工作时间
    HomeFilterPop homeFilterPop;
    OpenCityPop openCityPop;
    ZoneFilterPop zoneFilterPop;
    FliterIndustryPop fliterIndustryPop;
    /**
     * Industry tree from INDUSTRY_THIRD_LEVEL, used by both the industry and the position steps of
     * FliterIndustryPop.
     */
    List<IndustryListBean> industryListBeans;
    /**
     * Province, city and district tree read from local JSON in initView; setZoneData and
     * getLocationCity both walk it.
     */
    private List<AreaBean> areaList;
    private String areaId = "";
    /**
     * Half-day category id chosen in HalfIndustryPop; empty means no category filter.
     */
    private String category = "";
    /**
     * Half-day sort: either "" or "distance", flipped by the lyHalfDistance tap.
     */
    private String halfOrder = "";
    /**
     * 兼职类型：0.全天兼职；1.半天兼职
     */
    private String listType = "0";
    /**
     * Page counter for the half-day list, kept apart from page so each tab pages on its own.
     */
    private int halfPage = 1;
    /**
     * Profile flags are requested first, and areaList is parsed here so it exists before any
     * location or city callback calls setZoneData or getLocationCity.
     */
    @Override
    public void initView() {
        getData();
        areaList = JSONUtils.jsonString2Beans(Util.getJson(ctx), AreaBean.class);
    }

    /**
     * Fetches the user profile and stores two flags in AccountManger: ifFillInfo is "1" when a
     * real name is present and "0" otherwise, and realNameStatus gets name_checked in string form.
     * The list item clicks read ifFillInfo, which is why this runs again on refresh and on resume.
     */
    private void getData() {
        RequestUtils.getUserInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String t, String msg) {
                HunterInfoBean bean= JSONUtils.jsonString2Bean(t,HunterInfoBean.class);
                // A body that fails to parse leaves the flags stored earlier untouched.
                if (bean==null){
                    return;
                }
                if (!Utils.isEmpty(bean.getReal_name())){
                    AccountManger.getInstance().setIfFillInfo("1");
                }
                else {
                    AccountManger.getInstance().setIfFillInfo("0");
                }
                if (!Utils.isEmpty(""+bean.getName_checked())){
                    AccountManger.getInstance().setRealNameStatus(""+bean.getName_checked());
                }
                else {
                    AccountManger.getInstance().setRealNameStatus("");
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Only error code 0 clears the flags; other error codes and network failures keep
                // the last stored values.
                if (code==0){
                    AccountManger.getInstance().setIfFillInfo("0");
                    AccountManger.getInstance().setRealNameStatus("");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Sets the AMap privacy flags, then asks for fine and coarse location. On a grant it starts
     * one high-accuracy fix that reports to mLocationListener. On a denial it records the refusal
     * and loads the full-day list without coordinates.
     */
    private void Location() {
        //隐私合规检查需要放在定位前面来处理
        AMapLocationClient.updatePrivacyShow(getContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(getContext(), true);
        //使用xxpermission权限库结合定位
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // "0" lets initData try location again on the next launch, while "1" from
                        // onDenied makes it skip straight to the list.
                        AccountManger.getInstance().setRefuse("0");
                        try {
                            mLocationClient = new AMapLocationClient(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //设置定位回调监听
                        mLocationClient.setLocationListener(mLocationListener);
                        //初始化AMapLocationClientOption对象
                        mLocationOption = new AMapLocationClientOption();
                        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        // Single fix instead of continuous updates, so onLocationChanged runs once
                        // for each Location() call.
                        mLocationOption.setOnceLocation(true);
                        mLocationOption.setOnceLocationLatest(true);

                        // Address lookup must be on, because the listener only accepts a fix whose
                        // getCity() is non-empty.
                        mLocationOption.setNeedAddress(true);
                        // Network timeout in milliseconds: 20000 ms is 20 seconds.
                        mLocationOption.setHttpTimeOut(20000);
                        // With the cache off, each attempt asks for a new position instead of
                        // reusing an earlier one.
                        mLocationOption.setLocationCacheEnable(false);

                        //给定位客户端对象设置定位参数
                        mLocationClient.setLocationOption(mLocationOption);

                        //启动定位
                        mLocationClient.startLocation();

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        //拒绝授予权限就不尝试定位了
                        AccountManger.getInstance().setRefuse("1");
                        // Only the full-day list loads here, whatever listType is, and latitude
                        // and longitude are still null at this point.
                        setListData();

                    }

                });

    }

    /**
     * Null until a fix with a city arrives; both list requests send them as they are, and
     * onLocationChanged also copies them into AccountManger.
     */
    private String longitude;
    private String latitude;
    /**
     * 高德地图定位回调
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            // A failed fix reports no city (and 0,0): tvArea keeps "定位中", so a tap or a refresh
            // locates again, and the list loads without a position.
            if (!TextUtils.isEmpty(location.getCity())) {
                // The doubles become strings by concatenation, so for example 30.5 becomes "30.5".
                latitude = "" + location.getLatitude();
                longitude = "" + location.getLongitude();
                cityName = location.getCity();
                tvArea.setText(cityName);
                AccountManger.getInstance().setLat(latitude);
                AccountManger.getInstance().setLnt(longitude);
                // getLocationCity matches against tvArea's text, so setText above has to run
                // first; if no city matches, the id comes from an empty LocationCity.
                cityId=getLocationCity().getId();
                // Rebuilds districtList and the zone popup for the new cityId; the district chosen
                // before is not cleared here.
                setZoneData();
            }
            // Whether or not the fix succeeded, the active tab's list reloads from its first page.
            if (listType.equals("0")){
                page=1;
                setListData();
            }
            else {
                halfPage=1;
                halfJobDataList();
            }

        }

    };
    private String cityName;
    /**
     * Shared callback for every filterData call. Each success replaces the industry data and
     * builds a new FliterIndustryPop, so the header handlers attach their click and dismiss
     * listeners again each time they open it.
     */
    private BaseCallBack baseCallBack = new BaseCallBack<String>() {
        @Override
        public void onSuccess(String t, String msg) {
            industryListBeans = JSONUtils.jsonString2Beans(t, IndustryListBean.class);
            fliterIndustryPop = new FliterIndustryPop(getActivity());
        }

        @Override
        public void onError(int code, String message) {
            toast(message);
        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    };
    /**
     * Districts of the current cityId, with an entry holding only the city name at index 0; while
     * it is empty the lyZone tap does nothing.
     */
    private List<AreaBean.ChildBeanX.ChildBean> districtList = new ArrayList<>();
    @OnClick({R.id.tvNearBy, R.id.tvNew, R.id.lyIndustry, R.id.lyDistance, R.id.lySalary, R.id.lyPosition, R.id.lyFilter, R.id.lyLocation, R.id.lyZone,R.id.tv_search
    ,R.id.lyHalfIndustry,R.id.lyHalfDistance})
    public void onClick(View view) {
        switch (view.getId()) {
            // order becomes "distance" only when it is non-empty, so after a header toggle has set
            // it to "", it stays "". autoRefresh fires the refresh listener set in initData, which
            // reloads everything.
            case R.id.tvNearBy:
                if (!Utils.isEmpty(order)) {
                    order = "distance";
                }
                tvNearBy.setTextColor(0xFFFE7E3E);
                tvNew.setTextColor(0xFF333333);
                refreshLayout.autoRefresh();
                break;
            case R.id.tvNew:
                // autoRefresh goes through onRefresh, so the "new" order is sent with page reset
                // to 1 there.
                order = "new";
                tvNew.setTextColor(0xFFFE7E3E);
                tvNearBy.setTextColor(0xFF333333);
                refreshLayout.autoRefresh();
                break;
            case R.id.lyIndustry:
                // Highlights the industry header and resets the other two before the popup opens;
                // closing the popup resets all three through viewDefault.
                viewChange(tvIndustry, imgIndustry);
                if (!Utils.isEmpty(""+industryListBeans)) {
                    fliterIndustryPop.setType("2");
                    // 行业
                    fliterIndustryPop.setData(industryListBeans, jobcId);
                    fliterIndustryPop.setOnClicks(new PopOnClick.OnClicks<String>() {
                        @Override
                        public void onClick(View view, String entity,String type) {
                            // Type "2" is an industry choice, which also clears the position
                            // because positions belong to one industry; any other type sets only
                            // the position.
                            if (type.equals("2")){
                                jobcId=entity;
                                postId="";
                            }
                            else {
                                postId=entity;
                            }
                            page=1;
                            setListData();
                        }
                        @Override
                        public void onCanClick() {
                            // Clearing the choice resets both ids without reloading the list, so
                            // the list changes only after the next query.
                            postId="";
                            jobcId="";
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
            case R.id.lyDistance:
                // Three-way toggle: from "" it goes to "distance", from "distance" to "", and from
                // any other order ("rec", "minwage" or "new") to "distance". For example, order
                // "minwage" plus a tap gives "distance", with salary shown grey.
                if (Utils.isEmpty(order)) {
                    order = "distance";
                    tvDistance.setTextColor(0xFFFE7E3E);
                    tvSalary.setTextColor(0xFF333333);
                } else if (order.equals("distance")) {
                    order="";
                    tvDistance.setTextColor(0xFF333333);
                    tvSalary.setTextColor(0xFF333333);
                }
                else {
                    order="distance";
                    tvDistance.setTextColor(0xFFFE7E3E);
                    tvSalary.setTextColor(0xFF333333);
                }
                page=1;
                setListData();
                viewDefault();
                break;
            case R.id.lySalary:
                // Same three-way toggle as distance, using "minwage": for example, order
                // "distance" plus a tap gives "minwage", and a second tap gives "".
                if (Utils.isEmpty(order)) {
                    order = "minwage";
                    tvSalary.setTextColor(0xFFFE7E3E);
                    tvDistance.setTextColor(0xFF333333);
                } else if (order.equals("minwage")) {
                    order="";
                    tvSalary.setTextColor(0xFF333333);
                    tvDistance.setTextColor(0xFF333333);
                }
                else {
                    order="minwage";
                    tvSalary.setTextColor(0xFFFE7E3E);
                    tvDistance.setTextColor(0xFF333333);
                }
                page=1;
                setListData();
                viewDefault();
                break;
            case R.id.lyPosition:
                // Positions are offered only inside a chosen industry, so the tap stops with a
                // hint until jobcId is set.
                if (Utils.isEmpty(""+jobcId)){
                    toast("请先选择行业");
                    return;
                }
                viewChange(tvPosition, imgPosition);
                if (!Utils.isEmpty(""+industryListBeans)) {
                    // Type "3" switches the shared popup to its position step, preselecting the
                    // current postId.
                    fliterIndustryPop.setType("3");
                    // 岗位
                    fliterIndustryPop.setPostionData(postId);
                    fliterIndustryPop.setOnClicks(new PopOnClick.OnClicks<String>() {
                        @Override
                        public void onClick(View view, String entity,String type) {
                            if (type.equals("2")){
                                jobcId=entity;
                            }
                            else {
                                postId=entity;
                            }
                            page=1;
                            setListData();
                        }
                        @Override
                        public void onCanClick() {
                            postId="";
                        }
                    }).showAsDropDown(lyIndustry);
                }
                fliterIndustryPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        viewDefault();
                    }
                });
                break;
            case R.id.lyFilter:
                viewChange(tvFilter, imgFilter);
                // homeFilterPop exists only after ConfigBaseCallBack has run once the config
                // request succeeds.
                if (!Utils.isEmpty(""+configSelectBean)) {
                    homeFilterPop.setOnClicks(new PopOnClick.OnClicks<String>() {
                        @Override
                        public void onClick(View view, String t, String minwage, String maxwage,
                                            String edu, String exp, String scale, String timelimit) {
                            // Each choice overwrites all six fields at once, so a field left empty
                            // in the popup clears that filter.
                            HunterHomeFragment.this.minwage=minwage;
                            HunterHomeFragment.this.maxwage=maxwage;
                            HunterHomeFragment.this.edu=edu;
                            HunterHomeFragment.this.exp=exp;
                            HunterHomeFragment.this.scale=scale;
                            timeLimit=timelimit;
                            page=1;
                            setListData();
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
            case R.id.lyLocation:
                // "定位中" marks that no location fix has succeeded yet. Tapping then resets the
                // refuse flag and retries location. Otherwise the city picker opens, but only once
                // getOpenCity has built it.
                if (tvArea.getText().equals("定位中")) {
                    AccountManger.getInstance().setRefuse("0");
                    Location();
                } else {
                    if (!Utils.isEmpty(""+openCityPop)) {
                        KeyboardUtils.hideSoftInput(lyLocation);
                        openCityPop.showAsDropDown(lyLocation);
                    }
                }
                break;
            case R.id.lyZone:
                // zoneFilterPop is rebuilt by setZoneData, and this check skips the tap while the
                // current city has no districts.
                if (districtList.size()!=0){
                    zoneFilterPop.setOnClicks(new PopOnClick.OnClicks<String>() {
                        @Override
                        public void onClick(View view, String ids,String value) {
                            // The chosen ids become the district filter for the full-day list from
                            // its first page.
                            district=ids;
                            page=1;
                            setListData();
                        }
                    }).showAsDropDown(lyZone);
                }
                break;
            case R.id.tv_search:
                // Passes the current city id and whatever tvArea shows, which may still be the
                // "定位中" placeholder.
                Bundle bundle_search=new Bundle();
                bundle_search.putString("city_id",cityId);
                bundle_search.putString("city",tvArea.getText().toString());
                MyApplication.openActivity(getContext(), SearchActivity.class,bundle_search);
                break;
            case R.id.lyHalfIndustry:
                // 选择半天兼职行业分类
                tvHalfIndustry.setTextColor(0xFFFE7E3E);
                tvHalfDistance.setTextColor(0xFF333333);
                imgHalfIndustry.setImageResource(R.mipmap.img_orange_top);
                if (!Utils.isEmpty(""+halfClassesBean)) {
                    // Shows the categories from the last getHalfClasses response, marking the
                    // current category.
                    halfIndustryPop.setData(halfClassesBean.getJobcat(),category);
                    halfIndustryPop.setOnClicks(new PopOnClick.OnClicks<String>() {
                        @Override
                        public void onClick(View view, String name,String id) {
                            category=id;
                            halfPage=1;
                            halfJobDataList();
                        }

                    }).showAsDropDown(lyHalfIndustry);
                    halfIndustryPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            imgHalfIndustry.setImageResource(R.mipmap.img_filter_down);
                            tvHalfIndustry.setTextColor(0xFF333333);
                        }
                    });
                }
                break;
            case R.id.lyHalfDistance:
                // Two-way toggle between "" and "distance". The industry text goes grey because
                // this tap does not open the category popup.
                if (halfOrder.equals("distance")){
                    halfOrder = "";
                    tvHalfDistance.setTextColor(0xFF333333);
                }
                else {
                    halfOrder = "distance";
                    tvHalfDistance.setTextColor(0xFFFE7E3E);
                }
                tvHalfIndustry.setTextColor(0xFF333333);
                halfPage = 1;
                halfJobDataList();
                break;
            default:
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_recuit;
    }

    /**
     * Picks the first load from the stored refusal flag: empty (never asked) or "0" starts
     * location, and "1" loads the list without coordinates. It then builds the tabs, starts the
     * four filter and city requests, and sets up both lists and the refresh handlers.
     */
    @Override
    public void initData() {
        if (Utils.isEmpty(AccountManger.getInstance().getRefuse())) {
            Location();
        } else if (AccountManger.getInstance().getRefuse().equals("0")) {
            Location();
        } else {
            setListData();
        }
        /**
         * 设置tab
         */
        setTabDat();
        filterData();
        filterAllData();
        getHalfClasses();
        getOpenCity();
        //全天兼职
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        homeListAdapter = new HomeListAdapter();
        rv_content.setAdapter(homeListAdapter);
        //半天兼职
        rv_halfContent.setLayoutManager(new LinearLayoutManager(getContext()));
        halfAdapter=new HalfAdapter(getContext(), 0);
        rv_halfContent.setAdapter(halfAdapter);
        // Opening a job needs ifFillInfo to be "1", which getData sets. Otherwise a dialog offers
        // to open UserInfoActivity, and onFragmentResume then refreshes the flag.
        homeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Utils.isEmpty(""+AccountManger.getInstance().getIfFillInfo())&&AccountManger.getInstance().getIfFillInfo().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", homeListAdapter.getData().get(position).getId());
                    MyApplication.openActivity(ctx, JobDetailActivity.class, bundle);
                } else {
                    final SystemPop pop = new SystemPop(getContext());
                    pop.setPopupGravity(Gravity.CENTER).showPopupWindow();
                    pop.setContent("找工作需要先完善个人信息，是否前去完善？");
                    pop.setPositive("去完善");
                    pop.setOnConfirmListener(new SystemPop.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            MyApplication.openActivity(ctx, UserInfoActivity.class);
                        }
                    });
                }
            }
        });
        // Same profile gate as the full-day list, opening the half-day detail screen with the
        // entry's id.
        halfAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HalfDayBean>() {
            @Override
            public void onItemClick(View view, int position, HalfDayBean entity) {
                if (!Utils.isEmpty(""+AccountManger.getInstance().getIfFillInfo())&&AccountManger.getInstance().getIfFillInfo().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", entity.getId());
                    MyApplication.openActivity(ctx, HalfDayDetailActivity.class, bundle);
                } else {
                    final SystemPop pop = new SystemPop(getContext());
                    pop.setPopupGravity(Gravity.CENTER).showPopupWindow();
                    pop.setContent("找工作需要先完善个人信息，是否前去完善？");
                    pop.setPositive("去完善");
                    pop.setOnConfirmListener(new SystemPop.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            MyApplication.openActivity(ctx, UserInfoActivity.class);
                        }
                    });
                }
            }

            @Override
            public void onItemLongClick(View view, int position, HalfDayBean entity) {

            }
        });
        // Pull-to-refresh reloads the profile flags and retries location while no fix has
        // succeeded. It also fetches every filter source again, which rebuilds the popups, and
        // reloads the active list from page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
                if (tvArea.getText().equals("定位中")) {
                    Location();
                }
                // 再次请求筛选
                filterData();
                // 筛选
                filterAllData();
                getOpenCity();
                getHalfClasses();
                if (listType.equals("0")){
                    page=1;
                    setListData();
                }
                else {
                    halfPage=1;
                    halfJobDataList();
                }
            }
        });
        // Load-more requests the page counter left by the last success; it does not reset
        // anything, and only the active tab's list grows.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (listType.equals("0")){
                    setListData();
                }
                else {
                    halfJobDataList();
                }
            }
        });
    }

    /**
     * The city picker is rebuilt on every fetch. Choosing a city shows its name, stores its id, drops
     * the old city's district and rebuilds the zone choices, and reloads the list for the active tab.
     */
    private void getOpenCity() {
        // Hot-city list posted as JSON; errors and failures are ignored, so openCityPop keeps the
        // last one built, or null, and the location tap then does nothing.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOT_CITY).post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String t, String msg) {
                List<HotCityBean> list = JSONUtils.jsonString2Beans(t, HotCityBean.class);
                openCityPop = new OpenCityPop(getActivity(), list);
                openCityPop.setonClick(new OpenCityPop.OnClickInterFace() {
                    @Override
                    public void chose(HotCityBean bean) {
                        tvArea.setText(bean.getCategoryname());
                        cityId = "" + bean.getId();
                        district = "";
                        setZoneData();
                        page=1;
                        halfPage=1;
                        if (listType.equals("0")){
                            setListData();
                        }
                        else {
                            halfJobDataList();
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Stores the filter config on both the fragment and the application, then builds a new
     * HomeFilterPop filled with it; the lyFilter tap depends on this having run.
     */
    private class ConfigBaseCallBack extends BaseCallBack<String> {
        @Override
        public void onSuccess(String t, String msg) {
            configSelectBean = JSONUtils.jsonString2Bean(t, ConfigSelectBean.class);
            ((MyApplication)MyApplication.getContext()).setConfigBean(configSelectBean);
            homeFilterPop=new HomeFilterPop(getActivity());
            homeFilterPop.setData(configSelectBean);
        }

        @Override
        public void onError(int code, String message) {
        }

        @Override
        public void onFailure(Call call, IOException e) {
        }
    }

    /**
     * Builds the two tabs, with the first one selected, and a click handler that marks only the
     * tapped tab. The tapped index becomes listType, and the handler swaps the header bar and list
     * for that tab before loading it from its first page.
     */
    private void setTabDat() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTab.setLayoutManager(linearLayoutManager);
        homeTabAdapter=new HomeTabAdapter(getContext());
        rvTab.setAdapter(homeTabAdapter);
        HomeTabBean homeTabBean=new HomeTabBean();
        homeTabBean.setName("全职");
        homeTabBean.setIfChose(true);
        tabList.add(homeTabBean);
        homeTabBean=new HomeTabBean();
        homeTabBean.setName("兼职");
        homeTabBean.setIfChose(false);
        tabList.add(homeTabBean);
        homeTabAdapter.refreshList(tabList);
        homeTabAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HomeTabBean>() {
            @Override
            public void onItemClick(View view, int position, HomeTabBean entity) {
                for (int i=0;i<tabList.size();i++){
                    tabList.get(i).setIfChose(false);
                }
                tabList.get(position).setIfChose(true);
                homeTabAdapter.notifyDataSetChanged();
                // Position 0 gives "0" and position 1 gives "1", matching the values that the
                // other handlers compare listType against.
                listType=""+position;
                if (position==0){
                    // Going back to the full-day tab resets the sort to recommended, whatever the
                    // headers showed before.
                    order="rec";
                    // 全天
                    lyHalfDayFliter.setVisibility(View.GONE);
                    lyAllDayFilter.setVisibility(View.VISIBLE);
                    rv_content.setVisibility(View.VISIBLE);
                    rv_halfContent.setVisibility(View.GONE);
                    page=1;
                    setListData();
                }
                else {
                    // 半天
                    lyHalfDayFliter.setVisibility(View.VISIBLE);
                    lyAllDayFilter.setVisibility(View.GONE);
                    rv_content.setVisibility(View.GONE);
                    rv_halfContent.setVisibility(View.VISIBLE);
                    halfPage=1;
                    halfJobDataList();
                }
            }

            @Override
            public void onItemLongClick(View view, int position, HomeTabBean entity) {

            }
        });

    }

    /**
     * 设置县区数据
     */
    private void setZoneData(){
        districtList.clear();
        if(TextUtils.isEmpty(cityId)){
            return;
        }
        for (AreaBean area : areaList) {
            List<AreaBean.ChildBeanX> child = area.getChild();
            for (AreaBean.ChildBeanX childBeanX : child) {
                // Match by city id. A city with 3 districts gives a list of 4, because the
                // city-name entry goes first.
                if (cityId.equals(childBeanX.getId())){
                    districtList.addAll(childBeanX.getChild());
                    String categoryname = childBeanX.getCategoryname();
                    AreaBean.ChildBeanX.ChildBean bean= new AreaBean.ChildBeanX.ChildBean();
                    bean.setCategoryname(categoryname);
                    // The entry at index 0 carries only the city name and no id, standing for the
                    // whole city in the zone popup.
                    districtList.add(0,bean);
                }
            }
        }
        zoneFilterPop= new ZoneFilterPop(getActivity());
        if (districtList.size()>0) {
            zoneFilterPop.setData(districtList, district);
        }
    }
    //拿到当前定位的区域
    AreaBean.LocationCity locationCity;
    /**
     * Finds the first city in areaList whose name contains tvArea's text, so a shorter shown name
     * can match a longer listed name. With no match, or an empty text, it returns a LocationCity
     * with nothing set.
     */
    private AreaBean.LocationCity getLocationCity(){
        locationCity=new AreaBean.LocationCity();
        for (AreaBean area : areaList) {
            List<AreaBean.ChildBeanX> child = area.getChild();
            for (AreaBean.ChildBeanX childBeanX : child) {
                if (!TextUtils.isEmpty(tvArea.getText().toString())&&childBeanX.getCategoryname().contains(tvArea.getText().toString())){
                    locationCity.setId(childBeanX.getId());
                    locationCity.setCity(childBeanX.getCategoryname());
                    return locationCity;
                }
            }
        }
        return locationCity;
    }
    /**
     * Posts to the industry endpoint; the shared baseCallBack stores the result and rebuilds the
     * industry popup.
     */
    private void filterData() {
            BaseOkHttpClient.newBuilder().url(NetUrlUtils.INDUSTRY_THIRD_LEVEL).post().json().build().enqueue(ctx, baseCallBack);
    }

    /**
     * Fetches the filter config through ConfigBaseCallBack, which builds homeFilterPop.
     */
    private void filterAllData() {
            RequestUtils.getConfig(ctx, new ConfigBaseCallBack());
    }

    /**
     * 求职者首页中间数据列表
     */

    private void setListData() {
        // Sends every full-day filter field, the sort and the coordinates for the current page;
        // the callback below handles paging.
        RequestUtils.getAllPos(
                ctx,
                page,
                isRec,//是否精准推荐
                key,
                age,
                amount,
                report,
                marriage,
                scale,
                edu,
                is_gradute,
                lang,
                exp,
                uid,
                jobId,
                jobcId,
                postId,
                sex,
                provid,
                cityId,
                district,
                minwage,
                maxwage,
                salary_type,
                timeLimit,
                order,
                latitude,
                longitude,
                new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String t, String msg) {
                        // Both spinners stop on every outcome, since the same handler serves
                        // refresh and load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        List<CompanyBean> list = JSONUtils.jsonString2Beans(t, CompanyBean.class);
                        if (page==1){
                            // A first-page response replaces the old rows instead of adding to
                            // them.
                            homeListAdapter.getData().clear();
                            homeListAdapter.notifyDataSetChanged();
                        }

                        // The empty message shows only when the first page is empty, so an empty
                        // later page keeps the rows already shown.
                        if (page == 1 && list.size() == 0) {
                            tv_nodata.setVisibility(View.VISIBLE);
                        } else {
                            tv_nodata.setVisibility(View.GONE);
                        }
                        // A page shorter than PAGE_LIMIT is taken as the last one and turns
                        // load-more off; a full page turns it back on.
                        if (list.size() < BaseAppConfig.PAGE_LIMIT) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        homeListAdapter.addData(list);
                        // Raised only on success, so after an error the same page is asked for
                        // again.
                        page++;
                    }

                    @Override
                    public void onError(int code, String message) {
                        toast(message);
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
     * 半日兼职列表
     */
    private void halfJobDataList(){
        // Half-day request for the current halfPage, with fixed values 0 and "" in the third and
        // fourth arguments. It shares tv_nodata and refreshLayout with the full-day list and
        // follows the same paging rules.
        RequestUtils.getHalfPos(ctx, halfPage, 0, "", category, provid, cityId, district, halfOrder,
                latitude, longitude, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String t, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                List<HalfDayBean> list = JSONUtils.jsonString2Beans(t, HalfDayBean.class);
                // As with the full-day list, a first page replaces the rows and a short page turns
                // load-more off.
                if (halfPage==1){
                    halfAdapter.clear();
                    halfAdapter.notifyDataSetChanged();
                }

                if (halfPage == 1 && list.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }
                if (list.size() < BaseAppConfig.PAGE_LIMIT) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                halfAdapter.appendToList(list);
                halfPage++;
            }

            @Override
            public void onError(int code, String message) {
                toast(message);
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
     * 切换UI并复位其他条件
     *
     * @param textView
     * @param imageView
     */
    private void viewChange(TextView textView, ImageView imageView) {
        tvIndustry.setTextColor(0xFF333333);
        imgIndustry.setImageResource(R.mipmap.img_filter_down);
        tvPosition.setTextColor(0xFF333333);
        imgPosition.setImageResource(R.mipmap.img_filter_down);
        tvFilter.setTextColor(0xFF333333);
        imgFilter.setImageResource(R.mipmap.img_filter_down);
        textView.setTextColor(0xFFFE7E3E);
        imageView.setImageResource(R.mipmap.img_orange_top);
    }
    HalfIndustryPop halfIndustryPop;
    HalfClassesBean  halfClassesBean;
    /**
     * 获取半日兼职分类
     */
    private void getHalfClasses(){
        RequestUtils.getHalfClasses(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String t, String msg) {
                halfClassesBean= JSONUtils.jsonString2Bean(t,HalfClassesBean.class);
                halfIndustryPop =new HalfIndustryPop(getActivity());
            }

            @Override
            public void onError(int code, String message) {
                toast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 复位view
     */
    private void viewDefault() {
        tvIndustry.setTextColor(0xFF333333);
        imgIndustry.setImageResource(R.mipmap.img_filter_down);
        tvPosition.setTextColor(0xFF333333);
        imgPosition.setImageResource(R.mipmap.img_filter_down);
        tvFilter.setTextColor(0xFF333333);
        imgFilter.setImageResource(R.mipmap.img_filter_down);
    }

    /**
     * Handles a city picked in another screen; results for other request codes, or cancelled
     * results, change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 returns "city" and "id" extras. The city is shown, its districts replace
        // the old city's (and its chosen district), and it is used for the active tab's list from
        // its first page.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            cityName = data.getStringExtra("city");
            tvArea.setText(data.getStringExtra("city"));
            cityId = data.getStringExtra("id");
            district = "";
            setZoneData();
            if (listType.equals("0")){
                page=1;
                setListData();
            }
            else {
                halfPage=1;
                halfJobDataList();
            }
        }
    }

    @Override
    protected void onFragmentResume() {
        // Reloads the profile flags each time the fragment resumes, so a profile completed in
        // UserInfoActivity opens the job gate on return.
        super.onFragmentResume();
        getData();
    }
}
