/*
 * Shows one company's detail page, identified by the "id" intent extra. initData sizes the map and
 * calls getData, which asks for the first page of comments and the company detail in parallel. The
 * detail callback stores the parsed bean and setUI fills the header, welfare tags, intro, photo
 * strip and banner, website, follow icon, job count and the map marker. The bean field stays null
 * until that first successful parse, so the click handlers that read it return early before then.
 * The comment callback fills the adapter that initAdapter creates, and an event-bus like event
 * reloads everything.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.adapter.ComTagAdapter;
import com.ixvera.treasurydepartment.adapter.CommentAdapter;
import com.ixvera.treasurydepartment.adapter.ImageAdapter;
import com.ixvera.treasurydepartment.adapter.ImgAdapter;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.base.GeneralMessageEvent;
import com.ixvera.treasurydepartment.bean.BannerBean;
import com.ixvera.treasurydepartment.bean.CommentBean;
import com.ixvera.treasurydepartment.config.Constants;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.ui.home.adapter.GaoDeInfoWindowAdapter;
import com.ixvera.treasurydepartment.ui.mine.activity.EnlargePhotoActivity;
import com.ixvera.treasurydepartment.utils.Util;
import com.ixvera.treasurydepartment.utils.Utils;
import com.ixvera.treasurydepartment.utils.flowlayout.TagFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyDetailActivity extends BaseActivity {
	@BindView(R.id.map)
	MapView map;
	@BindView(R.id.img_back)
	ImageView img_back;
	@BindView(R.id.iv_share)
	ImageView iv_share;
	@BindView(R.id.ll_title)
	LinearLayout ll_title;
	@BindView(R.id.center_title)
	TextView center_title;
	@BindView(R.id.rv_img)
	RecyclerView rvImg;
	@BindView(R.id.tv_more_comment)
	TextView tvMoreComment;
	@BindView(R.id.tv_comment_num)
	TextView tvCommentNum;
	@BindView(R.id.rv_comment)
	RecyclerView rvComment;
	@BindView(R.id.ll_comment)
	LinearLayout ll_comment;
	@BindView(R.id.civ_log)
	RoundedImageView civLog;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_content)
	TextView tvContent;

	@BindView(R.id.tv_web)
	TextView tvWeb;
	@BindView(R.id.btn_recruiting)
	Button btnRecruiting;
	@BindView(R.id.nsv)
	NestedScrollView nsv;
	@BindView(R.id.com_tag)
	TagFlowLayout com_tag;
	@BindView(R.id.iv_bg)
	ImageView ivBg;
	@BindView(R.id.iv_more)
	ImageView ivMore;
	@BindView(R.id.tv_intro)
	TextView tvIntro;


	/**
	 * Company id from the intent, reused by the detail, comment, follow and job requests and
	 * passed on to the job and comment screens.
	 */
	private String id;
	/**
	 * Backing list for the comment adapter; each comment response clears it and refills it in
	 * place.
	 */
	private List<CommentBean> dataList = new ArrayList<>();
	private CommentAdapter myAdapter;
	/**
	 * True while the intro is expanded; it starts collapsed and the iv_more tap flips it.
	 */
	private boolean isMore = false;
	/**
	 * Adapter position of the last tapped comment, which agree's success callback reads; a second
	 * tap before the first response arrives moves the update to the new row.
	 */
	private int doPosition;
	/**
	 * Null until a detail response parses; setUI and the follow callback read and change it.
	 */
	private ComDetailBean bean;


	private ImgAdapter myImgAdapter;
	@BindView(R.id.banner)
	Banner banner;
	@BindView(R.id.picCounts)
	TextView picCounts;

	@Override
	protected boolean isUseEventBus() {
		// Opts this screen into event-bus delivery, which toRefresh relies on.
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The MapView receives each lifecycle callback of this activity (create, resume, pause,
		// save, destroy) so it can build, draw and release its map.
		map.onCreate(savedInstanceState);
		// Fades the title bar in as the page scrolls; see MyOnScrollChangeListener.
		nsv.setOnScrollChangeListener(new MyOnScrollChangeListener());
		center_title.setText("");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		map.onDestroy();

	}

	@Override
	protected void onResume() {
		super.onResume();
		map.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		map.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		map.onSaveInstanceState(outState);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_detail_company;
	}

	@Override
	protected int getStatusBarColor() {
		return R.color.transparent;
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {
		// The map fills the screen width less 30dp, at a 2:1 ratio; e.g. a 1080 px screen at
		// density 3 gives 1080 − 90 = 990 px wide and 495 px high.
		int width = ScreenUtils.getScreenWidth(ctx) - ScreenUtils.dip2px(ctx, 30);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) map.getLayoutParams();
		params.width = width;
		params.height = width / 2;
		map.setLayoutParams(params);

		// Unfollowed white icon until the detail says otherwise.
		iv_share.setBackgroundResource(R.mipmap.uncollect_icon_white);

		id = getIntent().getStringExtra("id");
		getData();
	}

	/**
	 * 获取数据
	 */
	private void getData() {
		// Both requests start together, so the comment and detail responses may arrive in either
		// order.
		getComments();
		RequestUtils.getComDetail(ctx, id, new BaseCallBack<String>() {
			@Override
			public void onSuccess(String data, String msg) {
				ComDetailBean parsed = JSONUtils.jsonString2Bean(data, ComDetailBean.class);
				// If parsing fails, the UI and bean keep what they held before.
				if (parsed == null) {
					return;
				}
				bean = parsed;
				setUI(bean);
			}

			@Override
			public void onError(int code, String msg) {
				toast(msg);
			}

			// Network failures are silent, and the screen keeps whatever it showed.
			@Override
			public void onFailure(Call call, IOException e) {

			}
		});
	}

	/**
	 * 设置数据
	 */
	private void setUI(ComDetailBean bean) {
		tvName.setText(bean.getComp_name());

		ImageUtils.getPic(bean.getLogo(), civLog, ctx, R.mipmap.default_head);

		// Each non-empty part gets a " | " suffix, but comptype gets none. A null or empty part is
		// dropped, because TextUtils.isEmpty checks the raw value. E.g. city "Shanghai", empty
		// financing, scale "100-499", trade "IT", comptype "Private" gives "Shanghai | 100-499 |
		// IT | Private".
		String city = bean.getCity() + " | ";
		if (TextUtils.isEmpty(bean.getCity())) {
			city = "";
		}

		String financing = bean.getFinancing() + " | ";
		if (TextUtils.isEmpty(bean.getFinancing())) {
			financing = "";
		}

		String scale = bean.getScale() + " | ";
		if (TextUtils.isEmpty(bean.getScale())) {
			scale = "";
		}

		String trade = bean.getTrade() + " | ";
		if (TextUtils.isEmpty(bean.getTrade())) {
			trade = "";
		}

		String comptype = bean.getComptype();
		if (TextUtils.isEmpty(bean.getComptype())) {
			comptype = "";
		}

		tvContent.setText(city + financing + scale + trade + comptype);


		// Welfare is a comma-separated string, and each piece becomes one tag without trimming. An
		// empty welfare still sets an adapter with no tags, which clears the earlier ones.
		List<String> benefits = new ArrayList<>();
		//福利
		String welfare = bean.getWelfare();
		if (!TextUtils.isEmpty(welfare)) {
			String[] welfareSplit = welfare.split(",");
			if (welfareSplit != null && welfareSplit.length > 0) {
				for (String benefit : welfareSplit) {
					benefits.add(benefit);
				}
			}
		}
		com_tag.setAdapter(new ComTagAdapter(ctx, benefits, false));

		//简介
		String contents = bean.getContents();
		// An empty intro hides both the text and its expand arrow.
		if (!TextUtils.isEmpty(contents)) {
			tvIntro.setText(contents);
			tvIntro.setVisibility(View.VISIBLE);
			ivMore.setVisibility(View.VISIBLE);
		} else {
			tvIntro.setVisibility(View.GONE);
			ivMore.setVisibility(View.GONE);
		}


		//公司环境照片
		if (Util.noEmpty(bean.getPublicity_img())) {
			//设置rvImg
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
			// This block runs only when photos exist, so a later load without photos leaves the
			// earlier strip, banner and count in place.
			linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			rvImg.setLayoutManager(linearLayoutManager);
			myImgAdapter = new ImgAdapter(ctx);
			rvImg.setAdapter(myImgAdapter);

			myImgAdapter.refreshList(bean.getPublicity_img());
			myImgAdapter.setOnItemClickListener(new PublicityImgBeanOnItemClickListener());

			// The first photo also serves as the header background, and the badge shows the photo
			// count.
			ImageUtils.getPic(bean.getPublicity_img().get(0).getPath(), ivBg, ctx, R.mipmap.default_pic);
			picCounts.setText(bean.getPublicity_img().size() + "");

			// The banner gets the same paths wrapped as BannerBean thumbs.
			List<BannerBean> bannerImages = new ArrayList<>();
			for (int i = 0; i < bean.getPublicity_img().size(); i++) {
				BannerBean bannerBean = new BannerBean();
				bannerBean.setThumb(bean.getPublicity_img().get(i).getPath());
				bannerImages.add(bannerBean);
			}
			ImageAdapter imageAdapter = new ImageAdapter(bannerImages, this);
			banner.setAdapter(imageAdapter);
			banner.setOnBannerListener(new OnBannerListener() {
				@Override
				public void OnBannerClick(Object data, int position) {
					// The URL list is rebuilt from the bean passed to setUI at click time, and
					// position selects the starting photo.
					List<String> urls = new ArrayList<>();
					for (ComDetailBean.PublicityImgBean img : bean.getPublicity_img()) {
						urls.add(img.getPath());
					}

					Bundle bundle = new Bundle();
					bundle.putInt(Constants.EXTRA_ENLARGE_INDEX, position);
					// The cast holds because urls was created as an ArrayList.
					bundle.putStringArrayList(Constants.EXTRA_ENLARGE_PHOTO, (ArrayList<String>) urls);
					MyApplication.openActivity(ctx, EnlargePhotoActivity.class, bundle);
				}
			});
		}


		//web
		tvWeb.setText(bean.getWebsite());

		//如果是自己的公司，隐藏收藏图标
		String uid = MyApplication.mPreferenceProvider.getUId();
		// The follow icon is hidden when the company's uid matches the stored user id, so users
		// cannot follow their own company.
		iv_share.setVisibility(bean.getUid().equals(uid) ? View.GONE : View.VISIBLE);
		// is_focuscomp 1 means followed.
		iv_share.setBackgroundResource(bean.getIs_focuscomp() == 1 ? R.mipmap.collect : R.mipmap.uncollect_icon_white);
		btnRecruiting.setText("在招职位(" + bean.getJobs() + ")");

		initMap(bean);
	}

	private void initMap(ComDetailBean bean) {
		AMap map1 = map.getMap();
		map1.setTrafficEnabled(true);
		map1.setMapType(AMap.MAP_TYPE_NORMAL);
		//获取地图上的UI组件
		UiSettings uiSettings = map1.getUiSettings();
		//禁止手势拖动地图
		uiSettings.setScrollGesturesEnabled(false);
		uiSettings.setScaleControlsEnabled(false);
		uiSettings.setZoomControlsEnabled(false);
		uiSettings.setMyLocationButtonEnabled(false);
		//定义 Maker 坐标点
		LatLng point = new LatLng(bean.getMap_x(), bean.getMap_y());
		// map_x is used as latitude and map_y as longitude. The marker's info window opens at once
		// and shows city, district and address joined with no separator.
		map1.setInfoWindowAdapter(new GaoDeInfoWindowAdapter());
		map1.addMarker(new MarkerOptions()
				.anchor(0.5f, 0.5f)
				.position(point)
				.snippet(bean.getCity() + bean.getDistrict() + bean.getAddress())
				.icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_orange_location))).showInfoWindow();
		// A zoom of 0 is treated as unset and replaced by 17.
		map1.moveCamera(CameraUpdateFactory.zoomTo(bean.getMap_zoom() == 0 ? 17 : bean.getMap_zoom()));


		// Zoom and centre are separate camera moves; this one recentres on the marker.
		getMapCenterPoint(map1, bean.getMap_x(), bean.getMap_y());

		map1.setOnMapClickListener(new AMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {

				if (bean == null) {
					return;
				}
				// A tap anywhere on the map opens a popup built from the coordinates and address.
				Util.showThirdPop(ctx, bean.getMap_x(), bean.getMap_y(), bean.getAddress());
			}
		});
	}

	private void getMapCenterPoint(AMap aMap, double map_x, double map_y) {
		// Moves the camera to the point and returns nothing.
		aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(map_x, map_y)));
	}

	private void getComments() {
		// Only page 1 is fetched here; the comments screen shows the rest.
		RequestUtils.getInterviewResume(ctx, id, 1, new BaseCallBack<String>() {
			@Override
			public void onSuccess(String data, String msg) {
				List<CommentBean> list = JSONUtils.jsonString2Beans(data, CommentBean.class);
				// Clearing first means an empty or unparsable response leaves no comments shown.
				// The refresh needs myAdapter, which initAdapter creates.
				dataList.clear();
				if (Util.noEmpty(list)) {
					dataList.addAll(list);
				}
				myAdapter.refreshList(dataList);
			}

			@Override
			public void onError(int code, String msg) {
				toast(msg);
			}

			@Override
			public void onFailure(Call call, IOException e) {

			}
		});
	}

	@Override
	protected void initAdapter() {
		rvComment.setLayoutManager(new LinearLayoutManager(ctx));
		// Adds 5-unit gray dividers between comment rows.
		Util.addVertical(ctx, rvComment, R.color.gray_line, 5);
		myAdapter = new CommentAdapter(ctx);
		rvComment.setAdapter(myAdapter);
		myAdapter.setOnItemClickListener(new CommentBeanOnItemClickListener());
	}

	@OnClick({R.id.iv_more, R.id.tv_more_comment, R.id.iv_share, R.id.btn_recruiting})
	public void setClick(View view) {
		// One bundle serves every case; only the navigating cases fill it.
		Bundle bundle = new Bundle();
		switch (view.getId()) {

			// Toggles the intro between 3 lines and unlimited lines, with the arrow matching the
			// next action.
			case R.id.iv_more:
				if (isMore) {
					tvIntro.setMaxLines(3);
					ivMore.setImageResource(R.mipmap.arrow_down);
				} else {
					tvIntro.setMaxLines(Integer.MAX_VALUE);
					ivMore.setImageResource(R.mipmap.arrow_top);
				}
				isMore = !isMore;
				break;

			case R.id.btn_recruiting:
				// The job list screen receives the company id.
				bundle.putString("id", id);
				MyApplication.openActivity(ctx, HiringActivity.class, bundle);
				break;

			case R.id.tv_more_comment:
				// The score comes from the detail, so the tap does nothing until it has loaded.
				if (bean == null) {
					return;
				}
				bundle.putString("id", id);
				bundle.putFloat("score", bean.getAvg_score());
				MyApplication.openActivity(ctx, CommentsActivity.class, bundle);
				break;
			case R.id.iv_share:
				collect();
				break;
		}
	}

	/**
	 * 收藏
	 */
	private void collect() {
		// The success callback flips bean's follow flag, so the tap does nothing until the detail
		// has loaded.
		if (bean == null) {
			return;
		}
		RequestUtils.collectCom(ctx, id, new BaseCallBack<String>() {
			@Override
			public void onSuccess(String data, String msg) {
				// The server response is not read; the local flag and icon simply flip on success.
				// E.g. 1 becomes 0, with the unfollowed icon and a cancel toast. The event then
				// lets other screens refresh their followed-company lists.
				if (bean.getIs_focuscomp() == 1) {
					bean.setIs_focuscomp(0);
					iv_share.setBackgroundResource(R.mipmap.uncollect_icon_white);
					ToastUtils.show(CompanyDetailActivity.this, "已取消关注");
				} else {
					bean.setIs_focuscomp(1);
					iv_share.setBackgroundResource(R.mipmap.collect);
					ToastUtils.show(CompanyDetailActivity.this, "关注成功");
				}
				EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.REFRESH_COLLECTION_COMPANY));
			}

			@Override
			public void onError(int code, String msg) {
				toast(msg);
			}

			@Override
			public void onFailure(Call call, IOException e) {

			}
		});
	}

	private class PublicityImgBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<ComDetailBean.PublicityImgBean> {
		@Override
		public void onItemClick(View v, int position, ComDetailBean.PublicityImgBean myBean) {
			// Photo taps do nothing until the detail is loaded.
			if (bean == null) {
				return;
			}

			List<String> urls = new ArrayList<>();
			for (ComDetailBean.PublicityImgBean img : bean.getPublicity_img()) {
				urls.add(img.getPath());
			}

			Bundle bundle = new Bundle();
			// Opens the enlarger at the tapped index over all photo paths.
			bundle.putInt(Constants.EXTRA_ENLARGE_INDEX, position);
			bundle.putStringArrayList(Constants.EXTRA_ENLARGE_PHOTO, (ArrayList<String>) urls);
			MyApplication.openActivity(ctx, EnlargePhotoActivity.class, bundle);

		}

		@Override
		public void onItemLongClick(View v, int position, ComDetailBean.PublicityImgBean myBean) {

		}
	}

	/**
	 * 点赞或取消点赞
	 */
	private void agree(String cid) {
		RequestUtils.commentAgree(ctx, cid, new BaseCallBack<String>() {
			@Override
			public void onSuccess(String data, String msg) {
				// Toggles the row's like flag and moves its string star count by one. E.g. is_star
				// 0 and star "12" become is_star 1 and "13". The row is taken from doPosition when
				// the response arrives, not when the request was sent.
				if (myAdapter.getList().get(doPosition).getIs_star() == 1) {
					//已点赞
					myAdapter.getList().get(doPosition).setIs_star(0);
					myAdapter.getList().get(doPosition).setStar((Integer.valueOf(myAdapter.getList().get(doPosition).getStar()) - 1) + "");
				} else {
					//未点赞
					myAdapter.getList().get(doPosition).setIs_star(1);
					myAdapter.getList().get(doPosition).setStar((Integer.valueOf(myAdapter.getList().get(doPosition).getStar()) + 1) + "");
				}
				// Redraws only the changed row.
				myAdapter.notifyItemChanged(doPosition);
			}

			@Override
			public void onError(int code, String msg) {
				toast(msg);
			}

			@Override
			public void onFailure(Call call, IOException e) {

			}
		});
	}

	private class CommentBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<CommentBean> {
		@Override
		public void onItemClick(View v, int position, CommentBean myBean) {
			// Stored before the request so the success callback knows which row to update.
			doPosition = position;
			// Only taps on the like area count, and user type 2 cannot like; the type string is
			// parsed as an integer.
			if (v.getId() == R.id.ll_agree) {//点赞
				if (Integer.valueOf(AccountManger.getInstance().getUserType()) != 2) {
					agree(myBean.getId());
				}
			}
		}

		@Override
		public void onItemLongClick(View v, int position, CommentBean myBean) {

		}
	}

	private class MyOnScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
		@Override
		public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
			// The bar reaches full opacity after 105dp of scrolling.
			int h = Utils.dp2px(CompanyDetailActivity.this, 105);

			if (scrollY < h) {

				// Alpha grows linearly with scroll. E.g. at density 3, h = 315 px, so scrollY 126
				// gives scale 0.4 and alpha 102.
				float scale = (float) scrollY / Utils.dp2px(CompanyDetailActivity.this, 105);
				float alpha = Float.valueOf(255) * scale;
				ll_title.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
				img_back.setImageResource(R.mipmap.img_white_left);
				if (bean != null) {
					// The follow icon is reapplied on every scroll event, so it stays light over
					// the transparent bar.
					iv_share.setBackgroundResource(bean.getIs_focuscomp() == 1 ? R.mipmap.collect : R.mipmap.uncollect_icon_white);
				}
			} else {
				// Past the threshold the bar is opaque white, so the back and unfollowed icons
				// switch to their dark versions.
				ll_title.setBackgroundColor(Color.parseColor("#ffffff"));
				img_back.setImageResource(R.mipmap.ic_back_black);
				if (bean != null) {
					iv_share.setBackgroundResource(bean.getIs_focuscomp() == 1 ? R.mipmap.collect : R.mipmap.uncollect_icon);
				}
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void toRefresh(GeneralMessageEvent event) {
		switch (event.getCode()) {
			// A like-success event reloads both the detail and the first comment page.
			case BaseAppConfig.LIKE_SUCCESS:
				getData();
				break;
		}
	}

}
