/*
 * Loads the help article list in one request and opens the detail screen for a tapped article.
 * getData posts to HELP_LIST with no parameters, and the callback parses the body into HelpBean
 * rows that replace the adapter's data. The item click reads the tapped row's aid and passes it as
 * the "id" extra, the key HelpDetailActivity reads back.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.bean.HelpBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.ui.mine.adapter.MyHelpAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.rv_help)
    RecyclerView rvHelp;

    private List<HelpBean> dataList = new ArrayList<>();
    /**
     * Created in initAdapter; the response callback dereferences it, so it must be set before the
     * response arrives.
     */
    private MyHelpAdapter myAdapter;

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HELP_LIST)
                .post()

                .json()
                .build()
                .enqueue(ctx, new StringBaseCallBack());
    }

    /**
     * Success replaces the whole list instead of appending, since this list has no paging. Errors
     * only show a toast and leave the current rows in place.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String result, String msg) {
            List<HelpBean> helpBeans = JSONUtils.jsonString2Beans(result, HelpBean.class);
            myAdapter.refreshData(helpBeans);

            myAdapter.notifyDataSetChanged();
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

    @Override
    protected void initAdapter() {
        rvHelp.setLayoutManager(new LinearLayoutManager(ctx));
        myAdapter = new MyHelpAdapter();
        rvHelp.setAdapter(myAdapter);
        // position indexes the adapter's current data, so the aid comes from the rows last set by
        // refreshData.
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle b = new Bundle();
                b.putString("id", myAdapter.getData().get(position).getAid());
                MyApplication.openActivity(ctx, HelpDetailActivity.class, b);
            }
        });
    }

    @Override
    protected String getActTitle() {
        return "帮助中心";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }


}
