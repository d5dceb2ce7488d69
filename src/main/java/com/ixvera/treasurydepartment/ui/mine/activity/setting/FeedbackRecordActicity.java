/*
 * A MyListActivity subclass that shows feedback rows from FEEDBACK_LIST as raw JSON objects. show
 * replaces or appends them and reports the row count that drives paging and the empty state.
 */
package com.ixvera.treasurydepartment.ui.mine.activity.setting;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.ui.mine.activity.MyListActivity;

import java.util.List;

/**
 * 反馈记录: the user's feedback, newest first (type, content, time).
 */
public class FeedbackRecordActicity extends MyListActivity {

    /**
     * Reuses the item_job row layout: tv_name gets type_name, tv_content gets content and
     * tv_company gets created_at, each read as a string from the row.
     */
    private final BaseQuickAdapter<JSONObject, BaseViewHolder> adapter =
            new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_job) {
                @Override
                protected void convert(BaseViewHolder holder, JSONObject item) {
                    holder.setText(R.id.tv_name, item.getString("type_name"))
                            .setText(R.id.tv_content, item.getString("content"))
                            .setText(R.id.tv_company, item.getString("created_at"));
                }
            };

    @Override
    protected String getActTitle() {
        return "反馈记录";
    }

    @Override
    protected String url() {
        return NetUrlUtils.FEEDBACK_LIST;
    }

    @Override
    protected void initAdapter() {
        rvList.setAdapter(adapter);
    }

    /**
     * An empty page returns 0, which shows the empty view on page 1 and switches load-more off on
     * any page.
     */
    @Override
    protected int show(String data, boolean firstPage) {
        List<JSONObject> rows = JSONUtils.jsonString2Beans(data, JSONObject.class);
        if (firstPage) {
            adapter.setList(rows);
        } else {
            adapter.addData(rows);
        }
        return rows.size();
    }
}
