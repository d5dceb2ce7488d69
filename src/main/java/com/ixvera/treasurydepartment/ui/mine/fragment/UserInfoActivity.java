/*
 * Lets the user edit their own profile: avatar, real name, sex, email and education. initData
 * loads the current profile from the server and fills the form. The avatar dialog, the sex popup
 * and the education popup then update three fields: headImgUrl, sex and eduId. submit sends these
 * along with the trimmed name and email text. An avatar pick returns through onActivityResult with
 * request code 1, uploads the compressed image and stores the path the server returns. A
 * successful save marks the account as having filled in its info and closes the screen.
 */
package com.ixvera.treasurydepartment.ui.mine.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.bean.ConfigSelectBean;
import com.ixvera.treasurydepartment.bean.UploadImgBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.pop.EduPop;
import com.ixvera.treasurydepartment.pop.SexPop;
import com.ixvera.treasurydepartment.ui.mine.bean.HunterInfoBean;
import com.ixvera.treasurydepartment.utils.DialogUtils;
import com.ixvera.treasurydepartment.utils.Util;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UserInfoActivity extends BaseActivity {


    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.ll_choose_sex)
    LinearLayout llChooseSex;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.riv_header)
    CircleImageView rivHeader;
    @BindView(R.id.ll_choose_education)
    LinearLayout llChooseEducation;

    /**
     * Both popups are built on first use and reused after that, so their lists and listeners are
     * set up only once.
     */
    private SexPop sexPop;
    private EduPop eduPop;

    /**
     * 头像
     */
    private String headImgUrl;
    /**
     * 性别
     */
    private String sex;
    /**
     * 学历id
     */
    private String eduId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_user;
    }


    @Override
    protected void initData() {
        // Loading starts as soon as the base activity asks for data; the form stays empty until
        // the response arrives.
        getData();
    }

    private void getData() {
        // If the reply cannot be parsed into a HunterInfoBean, or the request errors or fails,
        // nothing is shown and the form keeps its empty defaults.
        RequestUtils.getUserInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                HunterInfoBean hunterInfoBean = JSONUtils.jsonString2Bean(data, HunterInfoBean.class);
                if(hunterInfoBean==null){
                    return;
                }
               initUI(hunterInfoBean);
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
     * Fills each visible widget and also the hidden values that submit sends, so saving without
     * touching anything resends what the server returned.
     */
    private void initUI(HunterInfoBean hunterInfoBean) {
        //头像
        ImageUtils.getPic(hunterInfoBean.getUser_photo(), rivHeader, ctx, R.drawable.default_head);
        // Keeping the server's avatar path means a save without a new upload passes the avatar
        // check and resends the current photo.
        headImgUrl=hunterInfoBean.getUser_photo();
        //姓名
        edtName.setText(hunterInfoBean.getReal_name());
        //性别
        tvSex.setText(hunterInfoBean.getSex()==1?"男":hunterInfoBean.getSex()==2?"女":"");
        // Stored as a decimal string, for example 2 becomes "2". The unset value 0 leaves it
        // empty, so saving asks for a sex.
        sex=hunterInfoBean.getSex()==0?"":hunterInfoBean.getSex()+"";
        //邮箱
        edtEmail.setText(hunterInfoBean.getEmail());
        //学历
        tvEdu.setText(hunterInfoBean.getEducation_value());
        // The education id from the server is kept alongside its label, so an unchanged education
        // is saved by id.
        eduId=hunterInfoBean.getEducation();
    }

    @Override
    protected String getActTitle() {
        return "编辑资料";
    }

    @OnClick({R.id.ll_choose_education, R.id.ll_choose_sex,
              R.id.ll_header, R.id.btn_save})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header://上传头像
                // Request code 1 passed here is the same code that onActivityResult and
                // StringBaseCallBack test, so changing it in one place breaks the avatar flow.
                DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, 1));
                break;
            case R.id.btn_save://保存
                submit();
                break;
            case R.id.ll_choose_education://选择学历
                showEduPop();
                break;
            case R.id.ll_choose_sex://选择性别
                showSexPop();
                break;
        }
    }

    /**
     * 保存
     */
    private void submit() {
        // The checks run in a fixed order: avatar, name, sex, email present, email format, then
        // education. The first one that fails shows its toast and returns, so each tap gives at
        // most one message and sends nothing.
        String name = edtName.getText().toString().trim();
        String email = edtEmail.getText().toString().trim();
        // Education is checked through the label on screen, not through eduId; the label is set
        // together with eduId by both initUI and the popup listener.
        String education = tvEdu.getText().toString().trim();
        if (StringUtils.isEmpty(headImgUrl)) {
            ToastUtils.show(this, "请上传个人头像");
            return;
        }
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show(this, "请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(sex)) {
            ToastUtils.show(this, "请选择性别");
            return;
        }
        if (StringUtils.isEmpty(email)) {
            ToastUtils.show(this, "请输入电子邮箱");
            return;
        }
        // The format check gets the trimmed text, the same one that is checked above and sent.
        if (!InputCheckUtil.isEmail(email)) {
            ToastUtils.show(this, "请输入正确的邮箱地址");
            return;
        }
        //学历

        if (StringUtils.isEmpty(education)) {
            ToastUtils.show(this, "请选择学历");
            return;
        }

        if (StringUtils.isEmpty(email)) {
            ToastUtils.show(this, edtEmail.getHint().toString());
            return;
        }
        // The education is sent as eduId and the sex as its code string, not as the labels shown
        // on screen.
        RequestUtils.updatePersonalMsg(ctx, headImgUrl, name, sex, email,eduId,
                new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtils.show(UserInfoActivity.this, "保存成功");
                // Records that the profile has been filled in before closing the screen.
                AccountManger.getInstance().setIfFillInfo("1");
                finish();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(UserInfoActivity.this, message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(UserInfoActivity.this, "服务器异常");
            }
        });
    }

    /**
     * 选择性别弹框
     */
    private void showSexPop() {
        if (sexPop == null) {
            ArrayList<String> sexList = new ArrayList<>();
            sexList.add("男");
            sexList.add("女");
            sexPop = new SexPop(ctx, sexList, new MyOnClickListener());
            sexPop.setPopupGravity(Gravity.BOTTOM);
            sexPop.setAdjustInputMethod(true);
        }
        sexPop.showPopupWindow();
    }

    /**
     * 选择学历
     */
    private void showEduPop() {
        // The education choices come from the application's config. If that config is not loaded,
        // the tap does nothing and shows no message.
        MyApplication application = (MyApplication) MyApplication.getContext();
        if (application.getConfigBean()==null){
            return;
        }
        if (eduPop == null) {
            // EduPop also gets tvEdu, along with the listener that sets the label and eduId.
            eduPop = new EduPop(ctx, application.getConfigBean(), tvEdu, new MyEduOnClickListener());
            eduPop.setPopupGravity(Gravity.BOTTOM);
            eduPop.setAdjustInputMethod(true);
        }
        eduPop.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent there is nothing to upload, so the method returns for any request
        // code.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1://头像
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                // Only the first picked item is used, and it is the compressed file that is
                // uploaded, not the original.
                RequestUtils.uploadImg(ctx, localMedia.get(0).getCompressPath(), new StringBaseCallBack(requestCode));
                break;
            default:
                break;
        }
    }

    /**
     * Carries the request code of the pick, so one callback class can decide what to do with an
     * upload result.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {

        private int requestCode;

        public StringBaseCallBack(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onSuccess(String data, String msg) {
            // The server reply is parsed as a list, and only its first entry is used. An empty or
            // unparsable list leaves headImgUrl unchanged, so the earlier avatar is still what
            // gets saved.
            List<UploadImgBean> list = JSONUtils.jsonString2Beans(data, UploadImgBean.class);
            if (Util.isEmpty(list)) {
                return;
            }
            UploadImgBean uploadImgBean = list.get(0);
            switch (requestCode) {
                case 1://头像
                    // The new path replaces headImgUrl only after a successful upload, so submit
                    // always sends a path the server returned.
                    ImageUtils.getPic(uploadImgBean.getPath(), rivHeader, ctx, 0);
                    headImgUrl = uploadImgBean.getPath();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int code, String message) {
            ToastUtils.show(UserInfoActivity.this, message);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            ToastUtils.show(UserInfoActivity.this, "服务器异常");
        }
    }

    /**
     * 选择性别
     */
    private class MyOnClickListener implements SexPop.OnClickListener {

        @Override
        public void confirm(int selectSex) {
            // The chosen code is kept as a decimal string, for example 1 becomes "1". Any code
            // other than 1 or 2 shows 不限 but still leaves sex non-empty, so submit accepts it.
            sex = selectSex + "";
            if (selectSex == 1) {
                tvSex.setText("男");
            } else if (selectSex == 2) {
                tvSex.setText("女");
            } else {
                tvSex.setText("不限");
            }

        }
    }

    private class MyEduOnClickListener implements EduPop.OnClickListener{

        @Override
        public void confirm(ConfigSelectBean.QSEducationBean.ListBeanXXX item) {
            tvEdu.setText(item.getC_name());
            // Keeps the chosen item's c_id for submit, while the label shows its c_name.
            eduId=item.getC_id();
        }
    }
}
