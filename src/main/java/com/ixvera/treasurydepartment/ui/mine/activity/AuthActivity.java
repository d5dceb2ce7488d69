/*
 * Checks the real-name form and submits it. Each of the two photos is picked through an upload
 * dialog and uploaded as soon as it comes back in onActivityResult. Only the server paths returned
 * by those uploads are kept, in frontPath and headPath. submit then posts the name, the ID number
 * and both paths as JSON to REAL_NAME_AUTH, and closes the screen on success. initData fills, and
 * may lock, the views that initView looks up, so it depends on those fields being set first.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.bean.UploadImgBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.ui.mine.bean.HunterInfoBean;
import com.ixvera.treasurydepartment.utils.DialogUtils;
import com.ixvera.treasurydepartment.utils.Util;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 实名认证: the real-name form (name, ID number, ID-card photo and a photo holding it) with the
 * current status ("status" extra: -1 no profile, 0 none or pending, 1 certified, 2 rejected).
 */
public class AuthActivity extends BaseActivity {

    /**
     * Checks the shape only: seventeen digits, then a digit or X/x, 18 characters in all. For
     * example, 12345678901234567X matches, while a 15-digit number, or one with a letter anywhere
     * but the end, fails.
     */
    private static final Pattern IDENT = Pattern.compile("^\\d{17}[\\dXx]$");

    private EditText edtName;
    private EditText edtIdent;
    private ImageView ivFront;
    private ImageView ivHead;
    /**
     * Both hold server paths taken from the upload reply, not local files. Each stays null until
     * its photo has uploaded, and initData never fills them. So resubmitting after a rejection
     * needs both photos picked again, even though the name and ID number are prefilled.
     */
    private String frontPath;
    private String headPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected String getActTitle() {
        return "实名认证";
    }

    @Override
    protected void initView() {
        edtName = findViewById(R.id.edt_name);
        edtIdent = findViewById(R.id.edt_ident);
        ivFront = findViewById(R.id.iv_front);
        ivHead = findViewById(R.id.iv_head);
        // onActivityResult treats requestCode 1 as the ID-card front and any other code as the
        // holding photo, so these selector numbers must stay in step with that check.
        ivFront.setOnClickListener(v -> DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, 1)));
        ivHead.setOnClickListener(v -> DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, 2)));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
        int status = getIntent().getIntExtra("status", -1);
        HunterInfoBean bean = (HunterInfoBean) getIntent().getSerializableExtra("bean");
        // Pending means status 0 with an ID number already on record. Status 0 with no bean, or
        // with an empty ident, counts as not yet certified and leaves the form open.
        boolean pending = status == 0 && bean != null && !StringUtils.isEmpty(bean.getIdent());
        TextView tvStatus = findViewById(R.id.tv_status);
        // For example, status 2 shows the rejection text and keeps everything editable. Status -1,
        // or status 0 without an ident, falls through to 暂未认证.
        tvStatus.setText(status == 1 ? "已认证" : status == 2 ? "审核拒绝，请重新提交" : pending ? "等待审核" : "暂未认证");
        if (bean != null) {
            edtName.setText(bean.getReal_name());
            edtIdent.setText(bean.getIdent());
        }
        // Certified or pending locks both fields and both photos and hides submit, so the record
        // cannot be changed while it is approved or under review.
        if (status == 1 || pending) {
            edtName.setEnabled(false);
            edtIdent.setEnabled(false);
            ivFront.setEnabled(false);
            ivHead.setEnabled(false);
            findViewById(R.id.btn_submit).setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order and the first failure toasts and returns: the name first, then the ID
     * pattern, then both uploaded photos. A request is sent only when all three pass.
     */
    private void submit() {
        String name = edtName.getText().toString().trim();
        String ident = edtIdent.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            toast("请输入真实姓名");
            return;
        }
        if (!IDENT.matcher(ident).matches()) {
            toast("请输入正确的身份证号");
            return;
        }
        if (StringUtils.isEmpty(frontPath) || StringUtils.isEmpty(headPath)) {
            toast("请上传身份证照片");
            return;
        }
        // The photo fields are sent as the uploaded server paths, under the key names exactly as
        // written. A network failure reaches the empty onFailure, so the form simply stays as it
        // was.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.REAL_NAME_AUTH)
                .addParam("real_name", name)
                .addParam("ident", ident)
                .addParam("ident_img_font", frontPath)
                .addParam("ident_img_head", headPath)
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast("提交成功");
                        finish();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for every returned result, and an empty selection stops here. Only the first
        // item's compressed file is uploaded.
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        if (media.isEmpty()) {
            return;
        }
        RequestUtils.uploadImg(ctx, media.get(0).getCompressPath(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The upload reply is a JSON list of uploaded images. An empty list leaves the
                // previous path and picture in place.
                List<UploadImgBean> list = JSONUtils.jsonString2Beans(data, UploadImgBean.class);
                if (Util.isEmpty(list)) {
                    return;
                }
                String path = list.get(0).getPath();
                // For example, requestCode 1 stores into frontPath and shows in ivFront, while 2
                // stores into headPath and shows in ivHead.
                if (requestCode == 1) {
                    frontPath = path;
                } else {
                    headPath = path;
                }
                ImageUtils.getPic(path, requestCode == 1 ? ivFront : ivHead, ctx);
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
}
