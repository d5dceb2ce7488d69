/*
 * Shows the titles of the seeker's resumes, taken from RequestUtils.getResume, in a plain list.
 * Tapping a resume opens EditAndAddResumeInfoActivity for it, and 新增 opens the same editor for a
 * new one. The editor is started for a result, and any return from it reloads the list, so edits
 * show up without a manual refresh.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.bean.ResumeListBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.ui.login.EditAndAddResumeInfoActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的简历: the seeker's resumes, each opening the editor with its id; 新增 opens an empty editor.
 */
public class EditResumeActivity extends BaseActivity {

    private ListView lvList;
    /**
     * Replaced on every load. Row positions index it because the titles are built from it in the
     * same order.
     */
    private List<ResumeListBean> resumes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected String getActTitle() {
        return "我的简历";
    }

    @Override
    protected void initData() {
        lvList = findViewById(R.id.lv_list);
        // With no adapter set yet, ListView shows the empty view, so tv_nodata stays visible until
        // the first load supplies rows.
        lvList.setEmptyView(findViewById(R.id.tv_nodata));
        lvList.setOnItemClickListener((parent, view, position, id) -> edit(resumes.get(position).getId()));
        TextView rightTitle = findViewById(R.id.right_title);
        rightTitle.setText("新增");
        rightTitle.setOnClickListener(v -> edit(null));
        getData();
    }

    private void edit(String id) {
        Bundle bundle = new Bundle();
        // For 新增 the id is null, and getStringExtra in the editor then returns null for it.
        bundle.putString("id", id);
        MyApplication.openActivityForResult(ctx, EditAndAddResumeInfoActivity.class, bundle, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result, whatever the request or result code, so backing out of the editor
        // without saving also refetches the list.
        getData();
    }

    private void getData() {
        RequestUtils.getResume(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The adapter is replaced rather than updated, which keeps the rows and resumes in
                // step.
                resumes = JSONUtils.jsonString2Beans(data, ResumeListBean.class);
                List<String> titles = new ArrayList<>();
                for (ResumeListBean bean : resumes) titles.add(bean.getTitle());
                lvList.setAdapter(new ArrayAdapter<>(ctx, R.layout.item_help, titles));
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
