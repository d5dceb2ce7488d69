/*
 * Lets a user fill in and send a company profile: a region tree is read from a local JSON asset,
 * and when the intent's comp_state is "1" the saved profile is fetched and copied into the form.
 * Type, scale and financing come from popups fed by the app-wide config, while industry and map
 * location come back from other screens through onActivityResult. Each picked image is uploaded at
 * once and its returned id or path is kept in a field; submit() later reads those fields, checks
 * them and posts everything as JSON. mSelectList and mPicIds are parallel lists of publicity
 * photos, and initUI relies on the adapters built in initAdapter.
 */
package com.ixvera.treasurydepartment.ui.login;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.adapter.MyTagAdapter;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.base.GeneralMessageEvent;
import com.ixvera.treasurydepartment.bean.AreaBean;
import com.ixvera.treasurydepartment.bean.CompanyInfoBean;
import com.ixvera.treasurydepartment.bean.ConfigSelectBean;
import com.ixvera.treasurydepartment.bean.UploadImgBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.pop.AreaPop;
import com.ixvera.treasurydepartment.pop.ComScaleTypePop;
import com.ixvera.treasurydepartment.pop.CompanyTypePop;
import com.ixvera.treasurydepartment.pop.MoneyPop;
import com.ixvera.treasurydepartment.ui.mine.activity.MapLocationActivity;
import com.ixvera.treasurydepartment.utils.DialogUtils;
import com.ixvera.treasurydepartment.utils.GridImageAdapter;
import com.ixvera.treasurydepartment.utils.PhotoSelectUtils;
import com.ixvera.treasurydepartment.utils.PhotoUtils;
import com.ixvera.treasurydepartment.utils.Util;
import com.ixvera.treasurydepartment.utils.Utils;
import com.ixvera.treasurydepartment.widget.FullyGridLayoutManager;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/** 完善公司信息 */
public class CompanyInfoActivity extends BaseActivity {

  private static final String TAG = CompanyInfoActivity.class.getName();

  @BindView(R.id.riv_header)
  RoundedImageView riv_header;

  @BindView(R.id.rv_tag)
  RecyclerView rv_tag;

  @BindView(R.id.edt_company_name)
  EditText edt_company_name;

  @BindView(R.id.edt_company_abbr)
  EditText edt_company_abbr;

  @BindView(R.id.edt_email)
  EditText edtEmail;

  @BindView(R.id.edt_contact_mobile)
  EditText edtContactMobile;

  @BindView(R.id.edt_company_code)
  EditText edt_company_code;

  @BindView(R.id.edt_contact)
  EditText edtContact;

  @BindView(R.id.edt_contact_wechat)
  EditText edt_contact_wechat;

  @BindView(R.id.tv_industry)
  TextView tv_industry;

  @BindView(R.id.tv_money)
  TextView tv_money;

  @BindView(R.id.tv_company_type)
  TextView tv_company_type;

  @BindView(R.id.tv_company_scale)
  TextView tv_company_scale;

  @BindView(R.id.riv_license)
  RoundedImageView riv_license;

  @BindView(R.id.edt_com_intro)
  EditText edt_com_intro;

  @BindView(R.id.edt_web)
  EditText edt_web;

  @BindView(R.id.tvSubmit)
  TextView tvSubmit;

  @BindView(R.id.tvIng)
  TextView tvIng;

  @BindView(R.id.edt_address)
  TextView edt_address;

  @BindView(R.id.iv_front)
  RoundedImageView ivFront;

  @BindView(R.id.iv_back)
  RoundedImageView ivBack;

  @BindView(R.id.tv_choose_pos)
  TextView tv_choose_pos;

  @BindView(R.id.rv_pic)
  RecyclerView rvPic;
  @BindView(R.id.iv_hold)
  RoundedImageView iv_hold;
  @BindView(R.id.right_title)
  TextView right_title;
  /**
   * Upper bound on publicity photos; the picker and the grid are each given this minus the ids
   * already held.
   */
  private static final int REPORT_IMG = 6;
  /**
   * The request codes are all distinct so onActivityResult and StringUploadBaseCallBack can tell
   * which image or screen a result belongs to.
   */
  private static final int IDCARD_FRONT_IMG = 9;
  private static final int IDCARD_BACK_IMG = 16;
  private static final int IDCARD_HOLD_IMG = 17;
  private static final int MAP_CHOOSE_POS = 4;
  private static final int CHOOSE_INDUSTRY = 3;
  public static final int HEAD_IMG = 1;
  public static final int LICENSE_IMG = 2;
  private AreaPop areaPop;
  private int type;
  private ConfigSelectBean configBean;
  private List<AreaBean> areaList;
  /**
   * Value sent as "logo": the upload's id after a new pick, or the logo value from the loaded
   * profile.
   */
  private String headImgUrl = "";
  /**
   * Licence value sent as "certificate_img"; like the logo it holds the upload's id, not its path.
   */
  private String certificate_img = "";
  /**
   * The three ID-card fields hold the uploaded image's path rather than its id, and are sent as
   * they are.
   */
  private String identUrl;
  private String idBackUrl;
  private String idHoldUrl;
  /**
   * Grid entries and publicity ids stay index-aligned: both are filled together from the profile,
   * trimmed together on delete and cleared together on upload error.
   */
  private List<LocalMedia> mSelectList = new ArrayList<>();
  private GridImageAdapter mPhotoAdapter;
  //公示图片id
  private List<String> mPicIds = new ArrayList<>();
  /**
   * Latitude and longitude of the chosen location; 0 stands for "not chosen yet" and makes submit
   * stop.
   */
  private double lat, lon;
  /**
   * Review states passed in by the caller as strings; initUI reads comp_audit and
   * comp_name_checked to pick the status banner.
   */
  private String comp_state, comp_audit, comp_name_checked, comp_name_checked_reason,comp_audit_reason;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_info_company;
  }

  @Override
  protected String getActTitle() {
    return "公司资料";
  }

  @Override
  protected void initView() {
  }

  @Override
  protected void initData() {
    // Region tree (province, then city, then district) used by the city popup and by getCode to
    // turn names into ids.
    areaList = JSONUtils.jsonString2Beans(Util.getJson(ctx), AreaBean.class);
    // Integer.valueOf throws NumberFormatException if the stored user type is not numeric.
    type = Integer.valueOf(AccountManger.getInstance().getUserType());
    comp_state = getIntent().getStringExtra("comp_state");
    comp_audit = getIntent().getStringExtra("comp_audit");
    comp_name_checked = getIntent().getStringExtra("comp_name_checked");
    comp_name_checked_reason = getIntent().getStringExtra("comp_name_checked_reason");
    comp_audit_reason = getIntent().getStringExtra("comp_audit_reason");

    // Only a company whose state is "1" already has data to load; any other value leaves the form
    // empty for first entry.
    if (comp_state.equals("1")) {
      getInfo();
    }
  }

  private void getInfo() {
    RequestUtils.getComInfo(ctx, new BaseCallBack<String>() {
      @Override
      public void onSuccess(String data, String msg) {
        // The parsed bean goes straight to initUI, which returns at once on null.
        CompanyInfoBean companyInfoBean = JSONUtils.jsonString2Bean(data, CompanyInfoBean.class);
        initUI(companyInfoBean);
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

  /**
   * Copies a loaded profile into every widget and into the id fields that submit reads, so an
   * unchanged form can be sent back as is.
   */
  private void initUI(CompanyInfoBean companyInfoBean) {
    if (companyInfoBean == null) return;
    // Example: comp_audit "0" shows only the "in review" label and hides submit; any other value
    // hides the label and shows submit.
    if (comp_audit.equals("0")) {
      tvSubmit.setVisibility(View.GONE);
      tvIng.setVisibility(View.VISIBLE);
    } else {
      tvIng.setVisibility(View.GONE);
      tvSubmit.setVisibility(View.VISIBLE);
    }
    // A rejection shows both the reason and submit. If both checks are "2", the audit reason is
    // written last and replaces the name-check reason.
    if (comp_name_checked.equals("2")) {
      tvIng.setVisibility(View.VISIBLE);
      tvSubmit.setVisibility(View.VISIBLE);
      tvIng.setText("平台审核拒绝(原因)：" + comp_name_checked_reason);
    }
    if (comp_audit.equals("2")) {
      tvIng.setVisibility(View.VISIBLE);
      tvSubmit.setVisibility(View.VISIBLE);
      tvIng.setText("平台审核拒绝(原因)：" + comp_audit_reason);
    }
    edtContactMobile.setText(companyInfoBean.getTelephone() + "");
    edt_contact_wechat.setText(companyInfoBean.getWechat() + "");
    edt_company_name.setText(companyInfoBean.getComp_name());
    edt_company_abbr.setText(companyInfoBean.getShortname());
    edt_company_code.setText(companyInfoBean.getCertificate_no());
    tv_industry.setText(companyInfoBean.getTrade_value());
    // Each picker keeps its display text in the view and its id in a field; submit sends only the
    // id.
    industryId = companyInfoBean.getTrade();

    tv_company_type.setText(companyInfoBean.getComptype_value());
    companyType = companyInfoBean.getComptype();

    tv_company_scale.setText(companyInfoBean.getScale_value());
    scaleType = companyInfoBean.getScale();

    tv_money.setText(companyInfoBean.getFinancing_value());
    moneyType = companyInfoBean.getFinancing();

    edt_web.setText(companyInfoBean.getWebsite());
    //福利标签
    setTag(companyInfoBean.getWelfare_value());
    edt_com_intro.setText(companyInfoBean.getContents());

    headImgUrl = companyInfoBean.getLogo();
    if (TextUtils.isEmpty(headImgUrl)) {
      riv_header.setImageResource(R.mipmap.default_add_img);
    } else {
      ImageUtils.getPic(headImgUrl, riv_header, ctx, R.mipmap.default_add_img);
    }
    if (!companyInfoBean.getContact().isEmpty()) {
      edtContact.setText(companyInfoBean.getContact());
    }
    certificate_img = companyInfoBean.getCertificate_img();
    // The licence image is loaded as given, whereas an empty logo falls back to the add-image
    // placeholder.
    ImageUtils.getPic(companyInfoBean.getCertificate_img(), riv_license, ctx, R.mipmap.default_add_img);

    //公示图片
    setPublicImg(companyInfoBean);
    //地址,省市区
    edt_address.setText(companyInfoBean.getProvince() + " " + companyInfoBean.getCity() + " " + companyInfoBean.getDistrict());

    identUrl = companyInfoBean.getIdent_img();
    ImageUtils.getPic(companyInfoBean.getIdent_img(), ivFront, ctx, R.mipmap.img_take_photo);
    idBackUrl = companyInfoBean.getIdent_img_font();
    ImageUtils.getPic(companyInfoBean.getIdent_img_font(), ivBack, ctx, R.mipmap.img_take_photo);
    idHoldUrl = companyInfoBean.getIdent_img_head();
    ImageUtils.getPic(companyInfoBean.getIdent_img_head(), iv_hold, ctx, R.mipmap.img_take_photo);

    tv_choose_pos.setText(companyInfoBean.getAddress());
    // map_x is read as latitude and map_y as longitude, the same pairing submit uses when it sends
    // them back.
    lat = Double.valueOf(companyInfoBean.getMap_x());
    lon = Double.valueOf(companyInfoBean.getMap_y());

    // Region ids are not in the bean as loaded here, so they are recovered by matching names; this
    // also rewrites the address text.
    getCode(companyInfoBean.getProvince(), companyInfoBean.getCity(), companyInfoBean.getDistrict());

    // Asks the parent not to intercept touches so the multi-line intro can scroll its own text;
    // returning false keeps the EditText's normal handling.
    edt_com_intro.setOnTouchListener((v, event) -> {
      v.getParent().requestDisallowInterceptTouchEvent(true);
      return false;
    });
  }

  //公示图片
  private void setPublicImg(CompanyInfoBean companyInfoBean) {
    // Server images are wrapped as LocalMedia carrying path and id, so they show in the same grid
    // as new picks and can be deleted the same way.
    List<CompanyInfoBean.PublicityImgBean> publicityImgBeans = companyInfoBean.getPublicity_img();
    if (Util.isEmpty(publicityImgBeans)) return;
    for (CompanyInfoBean.PublicityImgBean imgBean : publicityImgBeans) {
      LocalMedia localMedia = new LocalMedia();
      localMedia.setPath(imgBean.getPath());
      localMedia.setImg_id(imgBean.getId());
      mSelectList.add(localMedia);
      mPicIds.add(imgBean.getId());
    }
    mPhotoAdapter.setList(mSelectList);
    mPhotoAdapter.notifyDataSetChanged();
  }

  /**
   * Marks as checked each tag whose name appears in the comma list. Example: "A,B" checks the
   * items named A and B and leaves the rest as they are.
   */
  private void setTag(String welfare_value) {
    if (TextUtils.isEmpty(welfare_value)) return;
    String[] names = welfare_value.split(",");
    // tagList is filled in initAdapter, so if the config had no tags nothing is marked.
    if (Util.isEmpty(tagList)) return;
    for (ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX item : tagList) {
      for (int i = 0; i < names.length; i++) {
        if (names[i].equals(item.getC_name())) {
          item.setCheck(true);
        }
      }
    }
    myTagAdapter.refreshList(tagList);
  }

  @Override
  protected void initAdapter() {
    // Any early return here also skips initPicAdapter, so the photo grid is only built when config
    // is present.
    MyApplication myApplication = (MyApplication) MyApplication.getContext();
    if (myApplication == null) return;
    configBean = myApplication.getConfigBean();
    if (configBean == null) return;
    if (configBean.getQS_jobtag() != null) {
      if (Util.noEmpty(configBean.getQS_jobtag().getList())) {
        // tagList is filled from the app-wide config list; getWelfareTag later reads check flags
        // from that config list.
        tagList.addAll(configBean.getQS_jobtag().getList());
        rv_tag.setLayoutManager(new GridLayoutManager(ctx, 3));
        Util.addGrid(ctx, rv_tag, R.color.transparent, 10, 10);
        myTagAdapter = new MyTagAdapter(ctx);
        rv_tag.setAdapter(myTagAdapter);
        // Clears check flags left on the shared config items so the screen starts with no tag
        // selected before any profile is applied.
        resetList();
        myTagAdapter.refreshList(tagList);
        myTagAdapter.setOnItemClickListener(new TagItemClickListener());
      }
    }
    initPicAdapter();
  }

  private void resetList() {
    for (ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX item : tagList) {
      item.setCheck(false);
    }
  }

  @OnClick({R.id.tv_industry, R.id.tv_money, R.id.tv_company_type, R.id.tv_company_scale,
          R.id.riv_header, R.id.riv_license, R.id.tvSubmit,
          R.id.edt_address, R.id.iv_front, R.id.iv_back, R.id.ll_choose, R.id.iv_hold, 2131297455})
  public void setClick(View view) {
    // Image choices open an upload dialog tagged with a request code; the pick returns through
    // onActivityResult under that code.
    switch (view.getId()) {
      //选择城市
      case R.id.edt_address:
        showCity();
        break;
      case R.id.iv_back:
        DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, IDCARD_BACK_IMG));
        break;
      case R.id.iv_front:
        DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, IDCARD_FRONT_IMG));
        break;
      case R.id.iv_hold:
        DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, IDCARD_HOLD_IMG));
        break;
      //选择公司地址
      case R.id.ll_choose:
        // The map and industry screens return their picks in onActivityResult under MAP_CHOOSE_POS
        // and CHOOSE_INDUSTRY.
        MyApplication.openActivityForResult(ctx, MapLocationActivity.class, MAP_CHOOSE_POS);
        break;
      case R.id.tv_industry:
        MyApplication.openActivityForResult(ctx, ChooseIndustryActivity.class, CHOOSE_INDUSTRY);
        break;
      //选择公司性质
      case R.id.tv_company_type:
        showComTypePop();
        break;
      //选择公司规模
      case R.id.tv_company_scale:
        showScaleTypePop();
        break;
      case R.id.tv_money:
        showMoneyPop();
        break;
      //头像
      case R.id.riv_header:
        DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, HEAD_IMG));
        break;
      //营业执照
      case R.id.riv_license:
        DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, LICENSE_IMG));
        break;
      case R.id.tvSubmit:
        submit();
        break;
      default:
        break;
    }
  }

  /**
   * The region popup is built once and reused, so it keeps its last position; with no region data
   * nothing opens.
   */
  private void showCity() {
    if (Util.isEmpty(areaList)) return;
    if (areaPop == null) {
      areaPop = new AreaPop(ctx, areaList, new MyOnCitySelectListener());
      areaPop.setPopupGravity(Gravity.BOTTOM);
      areaPop.setAdjustInputMethod(true);
    }
    areaPop.showPopupWindow();
  }

  private class MyOnCitySelectListener implements AreaPop.OnSelectListener {
    @Override
    public void onSelect(int provinceIndex, int cityIndex, int countryIndex) {
      if (Util.noEmpty(areaList)) {
        if (Util.noEmpty(areaList.get(provinceIndex).getChild())) {
          if (Util.noEmpty(areaList.get(provinceIndex).getChild().get(cityIndex).getChild())) {
            provinceId = areaList.get(provinceIndex).getId();
            cityId = areaList.get(provinceIndex).getChild().get(cityIndex).getId();
            districtId = areaList.get(provinceIndex).getChild().get(cityIndex).getChild().get(countryIndex).getId();
            // This path joins names with "/", while initUI and getCode join them with spaces.
            edt_address.setText(areaList.get(provinceIndex).getCategoryname() + "/" +
                    areaList.get(provinceIndex).getChild().get(cityIndex).getCategoryname() + "/" +
                    areaList.get(provinceIndex).getChild().get(cityIndex).getChild().get(countryIndex).getCategoryname());
          }
        }
      }
    }
  }

  /**
   * The type, scale and financing popups are built anew on each open from the matching config
   * list; each listener copies the chosen name to the view and the c_id into a field.
   */
  private void showComTypePop() {
    if (configBean == null) return;
    CompanyTypePop companyTypePop = new CompanyTypePop(ctx, configBean.getQS_company_type(), new MyOnSelectListener());
    companyTypePop.setAdjustInputMethod(true);
    companyTypePop.setPopupGravity(Gravity.BOTTOM);
    companyTypePop.showPopupWindow();
  }

  private class MyOnSelectListener implements CompanyTypePop.OnSelectListener {

    @Override
    public void onSelect(ConfigSelectBean.QSCompanyTypeBean.ListBean data) {
      tv_company_type.setText(data.getC_name());
      companyType = data.getC_id();
    }
  }

  private void showScaleTypePop() {
    if (configBean == null) return;
    ComScaleTypePop scaleTypePop = new ComScaleTypePop(ctx, configBean.getQS_scale(), new MyScaleOnSelectListener());
    scaleTypePop.setAdjustInputMethod(true);
    scaleTypePop.setPopupGravity(Gravity.BOTTOM);
    scaleTypePop.showPopupWindow();
  }

  private void showMoneyPop() {
    if (configBean == null) return;
    MoneyPop moneyPop = new MoneyPop(ctx, configBean.getQS_financing(), new MyMoneyOnSelectListener());
    moneyPop.setAdjustInputMethod(true);
    moneyPop.setPopupGravity(Gravity.BOTTOM);
    moneyPop.showPopupWindow();
  }

  private class MyMoneyOnSelectListener implements MoneyPop.OnSelectListener {

    @Override
    public void onSelect(ConfigSelectBean.QSFinancingBean.ListBean data) {
      tv_money.setText(data.getC_name());
      moneyType = data.getC_id();
    }
  }

  private class MyScaleOnSelectListener implements ComScaleTypePop.OnSelectListener {
    @Override
    public void onSelect(ConfigSelectBean.QSScaleBean.ListBeanXXXXX data) {
      tv_company_scale.setText(data.getC_name());
      scaleType = data.getC_id();
    }
  }

  /**
   * Region ids come from the city popup or from getCode; submit sends each only when present.
   */
  private String cityId, provinceId, districtId;
  /**
   * Picker ids that submit sends; companyType and scaleType are required, moneyType and industryId
   * are optional.
   */
  private String companyType;
  private String moneyType;
  private String industryId;
  private String scaleType;
  private List<ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX> tagList = new ArrayList<>();
  private MyTagAdapter myTagAdapter;

  /**
   * Fields are validated in order and the first missing required one stops the submit with a
   * prompt. The required fields are name, type, scale, contact, phone, WeChat, logo, the three ID
   * photos, the licence, at least one publicity photo and map coordinates. The code, short name,
   * financing, industry, address and region ids are only sent when present.
   */
  private void submit() {
    String company_name = edt_company_name.getText().toString().trim();//公司名称
    String company_abbr = edt_company_abbr.getText().toString().trim();//企业简称
    String company_code = edt_company_code.getText().toString().trim();//企业编号
    String web = edt_web.getText().toString().trim();             //公司网址
    String adr = tv_choose_pos.getText().toString().trim();   //详细地址
    String intro = edt_com_intro.getText().toString().trim();//公司简介
    String contact = edtContact.getText().toString().trim();//联系人
    String contactMobile = edtContactMobile.getText().toString().trim();//联系人电话
    // Params go into the builder as each check passes, so an early return just drops the partly
    // filled builder.
    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
    if (TextUtils.isEmpty(company_name)) {
      toast("请输入公司名称");
      return;
    }
    builder.addParam("comp_name", company_name);
    // Appending "" turns these already-trimmed strings into empty text when blank, so the optional
    // fields are skipped.
    if (!Utils.isEmpty(company_code + "")) {
      builder.addParam("certificate_no", company_code);
    }
    if (!Utils.isEmpty(company_abbr + "")) {
      builder.addParam("shortname", company_abbr);
    }
    if (TextUtils.isEmpty(companyType)) {
      toast("请选择企业性质");
      return;
    }
    builder.addParam("comptype", companyType);
    if (TextUtils.isEmpty(scaleType)) {
      toast("请选择企业规模");
      return;
    }
    builder.addParam("scale", scaleType);
    if (!Utils.isEmpty(moneyType)) {
      builder.addParam("financing", moneyType);
    }
    if (!Utils.isEmpty(industryId)) {
      builder.addParam("trade", industryId);
    }
    if (TextUtils.isEmpty(contact)) {
      toast("请输入联系人");
      return;
    }
    if (TextUtils.isEmpty(edtContactMobile.getText().toString())) {
      toast("请输入公司联系方式");
      return;
    }

    if (TextUtils.isEmpty(edt_contact_wechat.getText().toString())) {
      toast("请输入微信号");
      return;
    }
    builder.addParam("wechat", edt_contact_wechat.getText().toString());

    Log.e("tag", "submit-------");
    // Reached only after all text fields pass; the image and location checks below can still stop
    // the submit.
    right_title.setEnabled(false);

    builder.addParam("contact", contact);
    builder.addParam("telephone", contactMobile);
    builder.addParam("website", web.trim());
    //福利标签
    builder.addParam("welfare", getWelfareTag());
    builder.addParam("contents", intro);

    if (TextUtils.isEmpty(headImgUrl)) {
      toast("请选择公司头像");
      return;
    }
    builder.addParam("logo", headImgUrl);

    if (TextUtils.isEmpty(identUrl)) {
      toast("请选择法人身份证人像面照片");
      return;
    }
    builder.addParam("ident_img", identUrl);

    if (TextUtils.isEmpty(idBackUrl)) {
      toast("请选择法人身份证国徽面照片");
      return;
    }
    builder.addParam("ident_img_font", idBackUrl);

    if (TextUtils.isEmpty(idHoldUrl)) {
      toast("请选择法人手持身份证照片");
      return;
    }
    builder.addParam("ident_img_head", idHoldUrl);

    if (TextUtils.isEmpty(certificate_img)) {
      toast("请选择公司营业执照");
      return;
    }
    builder.addParam("certificate_img", certificate_img);
    //公司公示
    if (TextUtils.isEmpty(getPublicImgId())) {
      toast("请上传公司宣传照片");
      return;
    }
    // getPublicImgId is built twice, once to test for emptiness and once to send.
    builder.addParam("publicity_img", getPublicImgId());

    //公司地址:经纬度、
    if (lat == 0) {
      toast("请选择公司地址");
      return;
    }
    builder.addParam("map_x", lat + "");
    if (lon == 0) {
      toast("请选择公司地址");
      return;
    }
    builder.addParam("map_y", lon + "");
    //公司地址：详细地址
    if (!TextUtils.isEmpty(adr)) {
      builder.addParam("address", adr);
    }
    //省市区
    if (!TextUtils.isEmpty(provinceId)) {
      builder.addParam("province", provinceId);
    }
    if (!TextUtils.isEmpty(districtId)) {
      builder.addParam("district", districtId);
    }
    if (!TextUtils.isEmpty(cityId)) {
      builder.addParam("city", cityId);
    }
    // The zoom level is a fixed 17, not taken from the map screen.
    builder.addParam("map_zoom", 17);
    // The request body is JSON; StringBaseCallBack handles the reply.
    builder.url(NetUrlUtils.COMPLETE_COM_INFO).post().json().build().enqueue(ctx, new StringBaseCallBack());
  }

  /**
   * Joins the c_id of every checked tag with commas. Example: checked ids 3 and 7 give "3,7"; none
   * checked gives "".
   */
  private String getWelfareTag() {
    List<ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX> list = configBean.getQS_jobtag().getList();
    if (Util.isEmpty(list)) return "";
    List<ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX> selectList = new ArrayList<>();
    StringBuilder json = new StringBuilder();
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).isCheck() == true) {
        selectList.add(list.get(i));
      }
    }
    for (int i = 0; i < selectList.size(); i++) {
      // The last item gets no trailing comma, so a single item yields just its id.
      if (i == selectList.size() - 1) {
        json.append(selectList.get(i).getC_id());
      } else {
        json.append(selectList.get(i).getC_id() + ",");
      }
    }
    return json.toString();
  }

  //公共图片
  private String getPublicImgId() {
    StringBuilder json = new StringBuilder();
    for (int i = 0; i < mPicIds.size(); i++) {
      if (i == mPicIds.size() - 1) {
        json.append(mPicIds.get(i));
      } else {
        json.append(mPicIds.get(i) + ",");
      }
    }
    return json.toString();
  }

  private class StringBaseCallBack extends BaseCallBack<String> {


    @Override
    public void onSuccess(String data, String msg) {
      // On success it opens the result screen, posts a GeneralMessageEvent with code 1029 on the
      // default EventBus, and closes this form.
      MyApplication.openActivity(ctx, CommitReasultActivity.class);
      EventBus.getDefault().post(new GeneralMessageEvent<>(1029));
      finish();
    }

    @Override
    public void onError(int code, String msg) {
      // This one server message is swapped for a clearer prompt; all others are shown as received.
      if ("website不合法".equals(msg)) {
        toast("请输入正确的公司网站地址");
      } else {
        toast(msg);
      }

    }

    @Override
    public void onFailure(Call call, IOException e) {
      toast("服务器异常");
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick or screen returns no data and is ignored for every request code.
    if (data == null) return;

    if (requestCode == CHOOSE_INDUSTRY) {
      String industry_name = data.getStringExtra("industry_name");
      tv_industry.setText(industry_name);
      industryId = data.getStringExtra("industry_id");
    } else if (requestCode == HEAD_IMG) {
      List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
      LocalMedia media = selectList.get(0);
      Log.d(TAG, media.getPath() + ":" + media.getCompressPath());
      // Logo and licence upload the compressed file when one was made, otherwise the original
      // path.
      if (media.isCompressed()) {
        RequestUtils.uploadImg(ctx, media.getCompressPath(), new StringUploadBaseCallBack(HEAD_IMG));
      } else {
        RequestUtils.uploadImg(ctx, media.getPath(), new StringUploadBaseCallBack(HEAD_IMG));
      }
    } else if (requestCode == LICENSE_IMG) {
      List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
      LocalMedia media = selectList.get(0);
      Log.d(TAG, media.getPath() + ":" + media.getCompressPath());
      if (media.isCompressed()) {
        RequestUtils.uploadImg(ctx, media.getCompressPath(), new StringUploadBaseCallBack(LICENSE_IMG));
      } else {
        RequestUtils.uploadImg(ctx, media.getPath(), new StringUploadBaseCallBack(LICENSE_IMG));
      }
    } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
      //公示图片选择返回
      index = 0;
      List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
      // Picks join the grid list now, while their ids are appended to mPicIds only as each upload
      // succeeds.
      mSelectList.addAll(picked);
      images = new ArrayList<>();
      for (int i = 0; i < picked.size(); i++) {
        if (picked.get(i).isCompressed()) {
          // Entries whose path contains "http" are already on the server and are not uploaded
          // again.
          if (!picked.get(i).getCompressPath().contains("http")) {
            String singlePhotoUri = PhotoUtils.getSinglePhotoUri(this, picked.get(i));
            images.add(singlePhotoUri);
          }
        } else {
          if (!picked.get(i).getPath().contains("http")) {
            String singlePhotoUri = PhotoUtils.getSinglePhotoUri(this, picked.get(i));
            images.add(singlePhotoUri);
          }
        }
      }
      // Only the first image is sent here; each success in StringUploadBaseCallBack starts the
      // next one.
      RequestUtils.uploadImg(ctx, images.get(index), new StringUploadBaseCallBack(PictureConfig.CHOOSE_REQUEST));
    } else if (requestCode == MAP_CHOOSE_POS) {
      // The map screen's extras default to 0, which submit treats as no location.
      lat = data.getDoubleExtra("lat", 0);
      lon = data.getDoubleExtra("long", 0);
      String province = data.getStringExtra("province");
      String city = data.getStringExtra("city");
      // A missing city becomes "" so the label does not show "null".
      if (Utils.isEmpty(city)) {
        city = "";
      }
      String district = data.getStringExtra("district");
      String street = data.getStringExtra("street");
      // Region ids are resolved from the returned names, which also updates the region text.
      getCode(province, city, district);
      tv_choose_pos.setText(city + district + street);
    } else if (requestCode == IDCARD_FRONT_IMG) {
      if (data == null) {
        return;
      }
      List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
      LocalMedia media = selectList.get(0);
      // ID-card photos always upload the compressed path, unlike logo and licence, which fall back
      // to the original.
      RequestUtils.uploadImg(ctx, media.getCompressPath(), new StringUploadBaseCallBack(IDCARD_FRONT_IMG));
    } else if (requestCode == IDCARD_BACK_IMG) {
      if (data == null) {
        return;
      }
      List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
      LocalMedia media = selectList.get(0);
      RequestUtils.uploadImg(ctx, media.getCompressPath(), new StringUploadBaseCallBack(IDCARD_BACK_IMG));
    } else if (requestCode == IDCARD_HOLD_IMG) {
      if (data == null) {
        return;
      }
      List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
      LocalMedia media = selectList.get(0);
      RequestUtils.uploadImg(ctx, media.getCompressPath(), new StringUploadBaseCallBack(IDCARD_HOLD_IMG));
    }

  }

  /**
   * Queue of local image URIs for the publicity upload chain, and the position of the one in
   * flight.
   */
  ArrayList<String> images;
  private int index = 0;

  /**
   * Routes each upload reply by the request code it was made with. Only the first element of the
   * returned list is used.
   */
  private class StringUploadBaseCallBack extends BaseCallBack<String> {
    private int requestCode;

    public StringUploadBaseCallBack(int requestCode) {
      this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(String data, String msg) {
      List<UploadImgBean> list = JSONUtils.jsonString2Beans(data, UploadImgBean.class);
      if (Util.isEmpty(list)) return;
      UploadImgBean uploadImgBean = list.get(0);
      if (requestCode == HEAD_IMG) {
        ImageUtils.getPic(uploadImgBean.getPath(), riv_header, ctx, 0);
        // Logo and licence keep the returned id, while the ID photos below keep the returned path.
        headImgUrl = uploadImgBean.getId();
      } else if (requestCode == LICENSE_IMG) {
        certificate_img = uploadImgBean.getId();
        ImageUtils.getPic(uploadImgBean.getPath(), riv_license, ctx, 0);
      } else if (requestCode == IDCARD_FRONT_IMG) {
        ImageUtils.getPic(uploadImgBean.getPath(), ivFront, ctx, 0);
        identUrl = uploadImgBean.getPath();
      } else if (requestCode == IDCARD_BACK_IMG) {
        ImageUtils.getPic(uploadImgBean.getPath(), ivBack, ctx, 0);
        idBackUrl = uploadImgBean.getPath();
      } else if (requestCode == IDCARD_HOLD_IMG) {
        ImageUtils.getPic(uploadImgBean.getPath(), iv_hold, ctx, 0);
        idHoldUrl = uploadImgBean.getPath();
      } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
        //逐张上传公示图片
        index++;
        if (index < images.size()) {
          RequestUtils.uploadImg(ctx, images.get(index), new StringUploadBaseCallBack(PictureConfig.CHOOSE_REQUEST));
        } else {
          mPhotoAdapter.setList(mSelectList);
          mPhotoAdapter.notifyDataSetChanged();
        }
        // The id is appended after the next upload is started, so ids still end up in upload
        // order.
        mPicIds.add(uploadImgBean.getId());

      }

    }

    @Override
    public void onError(int code, String msg) {
      // Clears both publicity lists so they remain index-aligned, and a failed reply ends the
      // upload chain.
      mSelectList.clear();
      mPicIds.clear();
      mPhotoAdapter.notifyDataSetChanged();
      toast("上传失败");
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }
  }

  //地址，根据省市县名称获取code
  private void getCode(String province, String city, String district) {
    if (Util.isEmpty(areaList)) return;
    for (AreaBean areaBean : areaList) {
      for (AreaBean.ChildBeanX childBeanX : areaBean.getChild()) {
        // A city with no district list ends the scan of the rest of that province's cities.
        if (Util.isEmpty(childBeanX.getChild())) {
          break;
        } else {
          for (AreaBean.ChildBeanX.ChildBean childBean : childBeanX.getChild()) {
            boolean matched = !TextUtils.isEmpty(district) && district.contains(childBean.getCategoryname());
            if (matched) {
              // City and province ids come from the parent ids of the matched district and city,
              // not from the names passed in.
              districtId = childBean.getId();
              cityId=childBean.getParentid();
              provinceId=childBeanX.getParentid();
              edt_address.setText(areaBean.getCategoryname() + " " + childBeanX.getCategoryname() + " " + childBean.getCategoryname());
              // The first match wins; if nothing matches, ids and address text stay as they were.
              return;
            }
          }
        }
      }
    }

  }

  private void initPicAdapter() {
    // Four-column grid with vertical scrolling turned off, so it sizes to its content inside the
    // page.
    FullyGridLayoutManager manager = new FullyGridLayoutManager(ctx, 4, GridLayoutManager.VERTICAL, false) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    rvPic.setLayoutManager(manager);
    mPhotoAdapter = new GridImageAdapter(this, 2, new GridImageAdapter.onAddPicClickListener() {
      @Override
      public void onAddPicClick() {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // The picker opens only when every listed permission is granted; a partial grant shows a
        // toast and stops.
        XXPermissions.with(CompanyInfoActivity.this)
                .permission(permissions)
                .request((granted, all) -> {
                  if (!all) {
                    toast("拒绝该权限则功能不可用");
                    return;
                  }
                  // The picker's limit is the remaining room. Example: with 2 ids held, up to 4
                  // more may be picked.
                  PhotoSelectUtils.selectPhoto(CompanyInfoActivity.this, mSelectList, REPORT_IMG - mPicIds.size());
                });


      }

      @Override
      public void onPicClick(int position) {
      }
    }).setSelectMax(REPORT_IMG - mPicIds.size());
    mPhotoAdapter.setOnIvDelClick((v, position) -> {
      // Removing the same index from both lists keeps grid entries and ids aligned.
      if (position < mSelectList.size()) {
        mSelectList.remove(position);
        mPicIds.remove(position);
      }
      mPhotoAdapter.notifyDataSetChanged();
    });
    rvPic.setAdapter(mPhotoAdapter);
  }

  private class TagItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX> {


    @Override
    public void onItemClick(View view, int position, ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX data) {
      if (data.isCheck()) {
        tagList.get(position).setCheck(false);
      } else {
        int count = 0;
        for (ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX item : tagList) {
          if (item.isCheck()) {
            count++;
          }
        }
        if (count < 5) {
          tagList.get(position).setCheck(true);
        } else {
          toast("福利标签最对选择5个");
        }
      }
      myTagAdapter.refreshList(tagList);
    }

    @Override
    public void onItemLongClick(View view, int position, ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX data) {

    }
  }

}
