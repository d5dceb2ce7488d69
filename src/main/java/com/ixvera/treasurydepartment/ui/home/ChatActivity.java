/*
 * Runs a text chat between the current account and the peer, through TUIKit's message store. The
 * store is keyed by the pair of prefixed ids, and the whole list is reloaded from it after each
 * send, not appended. When a resume is passed in, the activity first files the application to the
 * server, and only on success posts the application message into the same chat.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.bean.ResumeListBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.IOException;

import okhttp3.Call;

/**
 * The text conversation with the peer in the "id" extra ("comp-<uid>"/"user-<uid>"), titled "title".
 * Opened with a "ResumeListBean", it first applies to "job_id" with that resume.
 */
public class ChatActivity extends BaseActivity {

    /**
     * Set in initData before any message is bound; convert compares each sender against it.
     */
    private String selfId;
    private String peerId;
    private RecyclerView rvMsg;
    /**
     * Messages sent by selfId align to the end, and all others to the start.
     */
    private final BaseQuickAdapter<TUIKit.Message, BaseViewHolder> adapter =
            new BaseQuickAdapter<TUIKit.Message, BaseViewHolder>(R.layout.item_chat_msg) {
                @Override
                protected void convert(BaseViewHolder holder, TUIKit.Message item) {
                    TextView tvMsg = holder.getView(R.id.tv_msg);
                    tvMsg.setText(item.text);
                    ((FrameLayout.LayoutParams) tvMsg.getLayoutParams()).gravity =
                            item.from.equals(selfId) ? Gravity.END : Gravity.START;
                }
            };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected String getActTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initData() {
        peerId = getIntent().getStringExtra("id");
        // Account type "1" gets the "user-" prefix and any other type gets "comp-", so type "1"
        // with uid 42 gives "user-42".
        selfId = ("1".equals(AccountManger.getInstance().getUserType()) ? "user-" : "comp-")
                + MyApplication.mPreferenceProvider.getUId();
        rvMsg = findViewById(R.id.rv_msg);
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        rvMsg.setAdapter(adapter);
        // The adapter's list is replaced with the stored conversation for the pair of ids.
        adapter.setList(TUIKit.getMessages(selfId, peerId));
        EditText edtMsg = findViewById(R.id.edt_msg);
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            String text = edtMsg.getText().toString().trim();
            // Input that is empty after trimming is ignored, and the field is cleared only after a
            // real send.
            if (!text.isEmpty()) {
                send(text);
                edtMsg.setText("");
            }
        });
        // This runs last because a successful apply calls send, which needs the adapter and rvMsg
        // to be set up already.
        ResumeListBean resume = (ResumeListBean) getIntent().getSerializableExtra("ResumeListBean");
        if (resume != null) {
            apply(resume);
        }
    }

    private void send(String text) {
        // The title extra is passed along with the text, then the list is reloaded from the store
        // and scrolled to the newest message.
        TUIKit.sendText(selfId, peerId, getIntent().getStringExtra("title"), text);
        adapter.setList(TUIKit.getMessages(selfId, peerId));
        rvMsg.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * 投递简历: the application goes to the company's received resumes, and the chat says so.
     */
    private void apply(ResumeListBean resume) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.APPLY_JOB)
                .addParam("job_id", getIntent().getStringExtra("job_id"))
                .addParam("resume_id", resume.getId())
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        // The chat message names the resume title and the "job_name" extra.
                        send("我投递了简历《" + resume.getTitle() + "》，应聘" + getIntent().getStringExtra("job_name"));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    // Network failures are dropped without any message.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
