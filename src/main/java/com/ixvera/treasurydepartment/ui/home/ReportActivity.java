/*
 * Screen that either files a report against another user or sends app feedback, picking the mode
 * from the title in the launching intent. On start it loads the list of reasons from the server
 * into a single-choice grid. It also sets up a picture grid whose add button asks for storage and
 * camera permissions before opening the picker. Picked pictures are uploaded one at a time by a
 * chained callback that collects the returned ids in netPath. submit joins those ids with commas,
 * posts them with the chosen reason and text, and then shows a popup whose confirm button closes
 * the screen.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.bean.ReportBean;
import com.ixvera.treasurydepartment.bean.UploadImgBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.pop.SuggestPop;
import com.ixvera.treasurydepartment.ui.home.adapter.ReportReasonAdapter;
import com.ixvera.treasurydepartment.ui.mine.activity.setting.FeedbackRecordActicity;
import com.ixvera.treasurydepartment.utils.GridImageAdapter;
import com.ixvera.treasurydepartment.utils.PhotoSelectUtils;
import com.ixvera.treasurydepartment.utils.PhotoUtils;
import com.ixvera.treasurydepartment.utils.SolveEditTextScrollClash;
import com.ixvera.treasurydepartment.utils.Util;
import com.ixvera.treasurydepartment.utils.Utils;
import com.ixvera.treasurydepartment.widget.FullyGridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ReportActivity extends BaseActivity {


    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.edt_duty)
    EditText edtDuty;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_report_details)
    TextView tvReportDetails;
    @BindView(R.id.rvReason)
    RecyclerView rvReason;

    private SuggestPop suggestPop;
    private ReportReasonAdapter reportReasonAdaoter;
    /**
     * Id of the reason item the user tapped in rvReason; it stays null until a tap, and submit
     * refuses to send without it.
     */
    private String reportId;
    /**
     * Comma-joined upload ids, rebuilt from netPath on each submit and cleared when an upload
     * fails.
     */
    private String thumb = "";
    /**
     * Filled by getActTitle; initData and submit compare it with the default report title to
     * choose between report mode and feedback mode.
     */
    private String title = "";
    /**
     * Target user read from the launching intent; only the report request sends it.
     */
    private String to_user_id = "";
    @BindView(R.id.right_title)
    TextView right_title;
    @BindView(R.id.rv_images)
    RecyclerView rv_images;
    @BindView(R.id.tvTips)
    TextView tvTips;
    private List<ReportBean> reportBeans; //举报缓存
    /**
     * Local pictures shown in rv_images; each picker result is appended here, and the delete
     * handler removes entries by position.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Upper limit on pictures, also reused as the tag that StringBaseCallBack switches on.
     */
    private static final int REPORT_IMG = 6;
    /**
     * Server ids of uploaded pictures; the delete handler removes the same position here as in
     * mSelectList.
     */
    private List<String> netPath = new ArrayList<>();
    GridImageAdapter imageAdapter;
    /**
     * Paths of the current picker batch only; each picker result replaces it, and index walks it
     * during upload.
     */
    ArrayList<String> images; //upload img

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected String getActTitle() {
        // A missing or empty extra falls back to the report title, which puts the screen in report
        // mode.
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "举报";
        }
        return title;
    }

    @Override
    protected void initData() {

        to_user_id = getIntent().getStringExtra("to_user_id");
        //解决scrollview嵌套edittext--在scrollview中滑动时 edittext无法竖向滑动
        edtDuty.setOnTouchListener(new SolveEditTextScrollClash(edtDuty));

        // title is filled by getActTitle; if that has not run yet, title still holds its initial
        // empty string and the feedback branch is taken.
        if (title.equals("举报")) {
            tvReason.setVisibility(View.VISIBLE);
            tvReportDetails.setText("举报详情");
            right_title.setVisibility(View.GONE);
            tvTips.setText("" +
                    "点击“提交”即表示\n" +
                    "1.您同意并授权平台对您提交的举报材料及相关信息记录进行核实，\n" +
                    "2.您知悉并理解投诉行为的严肃性，如涉嫌虚假投诉/举报应承担相应法律后果。");

        } else {
            tvReason.setVisibility(View.VISIBLE);
            tvReason.setText("反馈类型");
            tvReportDetails.setText("反馈内容");
            right_title.setText("反馈记录");
            // ARGB literal with alpha ff, so the colour is fully opaque.
            right_title.setTextColor(0xfffe7e3e);
            right_title.setVisibility(View.VISIBLE);
            tvTips.setText("请上传应用截图，最多上传6张");

        }
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvReason.setLayoutManager(manager);
        // The spacing decoration is added only when none exists, so running this setup again does
        // not stack a second spacing.
        if (rvReason.getItemDecorationCount() == 0) {
            rvReason.addItemDecoration(new GridSpacingItemDecoration(4, 15, false));
        }
        reportReasonAdaoter = new ReportReasonAdapter();
        rvReason.setAdapter(reportReasonAdaoter);

        reportReasonAdaoter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Single choice: every item is unchecked before the tapped one is checked, and the
                // whole list is redrawn so the old highlight clears.
                for (int i = 0; i < reportReasonAdaoter.getData().size(); i++) {
                    reportReasonAdaoter.getData().get(i).setCheck(false);
                }
                reportReasonAdaoter.getData().get(position).setCheck(true);
                reportReasonAdaoter.notifyDataSetChanged();
                reportId = reportReasonAdaoter.getData().get(position).getId();
            }
        });

        getData();
        imgAdapter();
    }

    private void imgAdapter(){
        imageAdapter = new GridImageAdapter(this, 2, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The picker opens only when all three permissions are granted; a partial grant
                // just shows a toast.
                String[] permission = new String[]{Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA};
                XXPermissions.with(ReportActivity.this)
                        .permission(permission)
                        .request((permissions, all) -> {
                            if (!all) {
                                toast("拒绝该权限则功能不可用");
                                return;
                            }
                            // Requests only the slots left under REPORT_IMG; for example, with 2
                            // pictures already chosen the picker allows 4 more.
                            PhotoSelectUtils.selectPhoto(ReportActivity.this, mSelectList, REPORT_IMG - mSelectList.size());
                        });
            }

            @Override
            public void onPicClick(int position) {
            }
        });
        // mSelectList is still empty when this runs, so the limit starts at 6.
        imageAdapter.setSelectMax(REPORT_IMG - mSelectList.size());  //总共选择的文件数
        imageAdapter.setOnIvDelClick((view, position) -> {
            // Each list is checked on its own because a picture can sit in mSelectList before its
            // upload id reaches netPath.
            if (position < mSelectList.size()) {
                mSelectList.remove(position);
            }
            if (position < netPath.size()) {
                netPath.remove(position);
            }
            imageAdapter.notifyDataSetChanged();
        });
        rv_images.setAdapter(imageAdapter);
    }

    @OnClick({R.id.btn_submit, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.right_title:
                MyApplication.openActivity(this, FeedbackRecordActicity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the reasons and marks each one unchecked before handing the list to the adapter, so no
     * reason starts out selected.
     */
    private void getData() {

        RequestUtils.getReportType(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                reportBeans = JSONUtils.jsonString2Beans(s, ReportBean.class);
                for (int i = 0; i < reportBeans.size(); i++) {
                    reportBeans.get(i).setCheck(false);
                }
                reportReasonAdaoter.addNewData(reportBeans);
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
     * Both modes require a chosen reason and non-blank text before building thumb from netPath;
     * only report mode also sends to_user_id.
     */
    private void submit() {
        if (title.equals("举报")) {
            if (Utils.isEmpty(reportId)) {
                toast("请选择举报原因");
                return;
            }
            String reason = edtDuty.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                toast("请输入举报详情");
                return;
            }
            thumb = "";
            // Builds a string with a leading comma and then cuts the first character; for example,
            // ids a and b give ",a,b" and then "a,b". With no ids the loop adds nothing.
            for (int i = 0; i < netPath.size(); i++) {
                thumb = thumb + "," + netPath.get(i).toString();
            }
            if (!Utils.isEmpty(thumb)) {
                thumb = thumb.substring(1);
            }
            RequestUtils.submitReport(ctx, reportId, reason, thumb, to_user_id, new BaseCallBack<String>() {
                @Override
                public void onSuccess(String s, String msg) {
                    showSuccPop("提交成功，管理员会及时处理");
                }

                @Override
                public void onError(int code, String msg) {
                    toast(msg);
                }

                @Override
                public void onFailure(Call call, IOException e) {

                }
            });

        } else {
            if (Utils.isEmpty(reportId)) {
                toast("请选择反馈类型");
                return;
            }
            String reason = edtDuty.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                toast("请输入反馈内容");
                return;
            }

            thumb = "";
            // Same comma joining as in report mode.
            for (int i = 0; i < netPath.size(); i++) {
                thumb = thumb + "," + netPath.get(i).toString();
            }
            if (!Utils.isEmpty(thumb)) {
                thumb = thumb.substring(1);
            }
            RequestUtils.feedBack(ctx, reportId, reason, thumb, new BaseCallBack<String>() {
                @Override
                public void onSuccess(String s, String msg) {
                    showSuccPop("提交成功，管理员会及时处理");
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

    /**
     * Confirm-only popup that ignores touches outside it; confirming is what finishes the
     * activity.
     */
    private void showSuccPop(String content) {
        new SystemPop(ctx)
                .setContent(content)
                .hideCancel()
                .setOnConfirmListener(new SystemPop.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                })
                .setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(false)
                .setOutSideTouchable(false)
                .showPopupWindow();
    }

    /**
     * Position in images of the upload in progress; reset for each picker result and advanced in
     * StringBaseCallBack.onSuccess.
     */
    private int index = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker can return without data, for example when cancelled, and this exits before
        // the result code is read.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:  //相册数据返回
                    // index walks this batch's images, which follow the earlier picks in
                    // mSelectList; their ids are added to netPath after the earlier ones.
                    index = 0; //重置位置
                    List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
                    mSelectList.addAll(picked);
                    images = new ArrayList<>();
                    for (int i = 0; i < picked.size(); i++) {
                        String path = PhotoUtils.getSinglePhotoUri(this, picked.get(i));
                        images.add(path);
                    }
                    // Starts the chain with the first path; each success callback sends the next
                    // one.
                    RequestUtils.uploadImg(ctx, images.get(0), new StringBaseCallBack(REPORT_IMG));
                    break;
            }
        }
    }


    /**
     * Upload callback that starts the next picture's upload until index passes the last path, then
     * shows mSelectList in the grid.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {
        private int requestCode;

        public StringBaseCallBack(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onSuccess(String t, String msg) {
            List<UploadImgBean> imgBeans = JSONUtils.jsonString2Beans(t, UploadImgBean.class);
            // An empty response returns here without advancing index, so no further upload is
            // started for this batch.
            if (Util.isEmpty(imgBeans)) {
                return;
            }
            UploadImgBean pathBean = imgBeans.get(0);
            switch (requestCode) {
                case REPORT_IMG:
                    // Trace for three pictures: after the first success index becomes 1 and
                    // images[1] is sent, then 2, then 3, which equals the size and refreshes the
                    // grid.
                    index++;
                    if (index < images.size()) {
                        RequestUtils.uploadImg(ctx, images.get(index), new StringBaseCallBack(REPORT_IMG));
                    } else {
                        imageAdapter.setList(mSelectList);
                        imageAdapter.notifyDataSetChanged();
                    }
                    netPath.add(pathBean.getId());
                    break;
            }
        }

        @Override
        public void onError(int code, String msg) {
            // On error the whole selection is dropped, with the ids already stored in netPath.
            mSelectList.clear();
            netPath.clear();
            thumb = "";
            imageAdapter.notifyDataSetChanged();
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A network failure is handled like a server error with code 0, so it also clears the
            // selection and shows a toast.
            onError(0, "服务器异常");
        }
    }
}
