/*
 * Loads the whole industry tree with one POST to INDUSTRY_THIRD_LEVEL and lets the user walk it in
 * a single ListView. first and second record the choices made so far, and show lists the children
 * of the deepest choice. choose moves down one level per tap; once depth() levels are chosen, it
 * returns their names and ids as the activity result and finishes. Until the tree arrives the list
 * has no adapter, so there are no rows to tap.
 */
package com.ixvera.treasurydepartment.ui.login;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.bean.IndustryListBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Walks the industry tree (industry, category, position) and returns the chosen path: industry_first_*,
 * industry_* and pos_* (name and id). ChooseIndustryActivity stops at the category.
 */
public class ChoosePositionActivity extends BaseActivity {

    private ListView lvList;
    /**
     * Null until the request succeeds.
     */
    private List<IndustryListBean> tree;
    /**
     * The chosen top-level industry; null while the first level is listed.
     */
    private IndustryListBean first;
    /**
     * The chosen category under first; null until it is picked. With both first and second set,
     * the list shows positions.
     */
    private IndustryListBean.ChildBeanX second;

    /** How many levels to go down: 3 ends at a position. */
    protected int depth() {
        return 3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected String getActTitle() {
        return "选择职位";
    }

    @Override
    protected void initData() {
        lvList = findViewById(R.id.lv_list);
        lvList.setOnItemClickListener((parent, view, position, id) -> choose(position));
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INDUSTRY_THIRD_LEVEL).post().json().build()
                .enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Because first is still null, show then lists the top level.
                        tree = JSONUtils.jsonString2Beans(data, IndustryListBean.class);
                        show();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    // A network failure is dropped silently, and the list stays empty.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    private void show() {
        List<String> names = new ArrayList<>();
        if (first == null) {
            for (IndustryListBean bean : tree) names.add(bean.getCategoryname());
        } else if (second == null) {
            for (IndustryListBean.ChildBeanX bean : first.getChild()) names.add(bean.getCategoryname());
        } else {
            for (IndustryListBean.ChildBeanX.ChildBean bean : second.getChild()) names.add(bean.getCategoryname());
        }
        // A new ArrayAdapter is built for each level; the position passed to choose indexes this
        // list, so names keep the order of the beans.
        lvList.setAdapter(new ArrayAdapter<>(ctx, R.layout.item_help, names));
    }

    private void choose(int position) {
        if (first == null) {
            first = tree.get(position);
            show();
            return;
        }
        // At depth 2, the second tap picks the category and falls through to return it at once.
        if (second == null) {
            second = first.getChild().get(position);
            if (depth() > 2) {
                show();
                return;
            }
        }
        Intent data = new Intent()
                .putExtra("industry_first_name", first.getCategoryname())
                .putExtra("industry_first_id", first.getId())
                .putExtra("industry_name", second.getCategoryname())
                .putExtra("industry_id", second.getId());
        // At depth 3, the third tap reaches here with second already set, so position indexes
        // second's children. For example, taps 0, 2, 1 pick tree[0], its child 2, and that child's
        // child 1.
        if (depth() > 2) {
            IndustryListBean.ChildBeanX.ChildBean pos = second.getChild().get(position);
            data.putExtra("pos_name", pos.getCategoryname()).putExtra("pos_id", pos.getId());
        }
        // The caller reads industry_first_* and industry_*, and pos_* only when depth() is above
        // 2.
        setResult(RESULT_OK, data);
        finish();
    }
}
