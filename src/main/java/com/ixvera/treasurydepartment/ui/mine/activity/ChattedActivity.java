/*
 * Lists this account's chat conversations from the TUIKit chat layer, one text row per
 * conversation, and opens ChatActivity for the tapped one. The rows and the click handler are
 * rebuilt in every onResume, so coming back from a chat shows each conversation's latest last
 * message.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.ui.home.ChatActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的社群: the people this account has chatted with, the most recent first; a row reopens the chat.
 */
public class ChattedActivity extends BaseActivity {

    private ListView lvList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected String getActTitle() {
        return "我的社群";
    }

    @Override
    protected void initData() {
        lvList = findViewById(R.id.lv_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Builds the id the conversations are stored under. User type "1" with uid 42 gives
        // user-42, and any other type gives comp-42.
        String selfId = ("1".equals(AccountManger.getInstance().getUserType()) ? "user-" : "comp-")
                + MyApplication.mPreferenceProvider.getUId();
        List<TUIKit.Conversation> conversations = TUIKit.getConversations(selfId);
        List<String> rows = new ArrayList<>();
        for (TUIKit.Conversation c : conversations) {
            // Each row is the title, a full-width colon, and the text of the last element in that
            // conversation's messages.
            rows.add(c.title + "：" + c.messages.get(c.messages.size() - 1).text);
        }
        lvList.setAdapter(new ArrayAdapter<>(ctx, R.layout.item_help, rows));
        // Rows were added one per conversation in the same order, so position indexes
        // conversations directly.
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", conversations.get(position).title);
            bundle.putString("id", conversations.get(position).peerId);
            MyApplication.openActivity(ctx, ChatActivity.class, bundle);
        });
        // The no-data notice shows only when there is no conversation at all.
        findViewById(R.id.tv_nodata).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
