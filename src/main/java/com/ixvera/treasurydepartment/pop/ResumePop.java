/*
 * Bottom sheet that loads the user's resumes through RequestUtils.getResume and, when they arrive,
 * adds one row per resume titled with getTitle. Tapping a row passes that ResumeListBean to the
 * listener and dismisses the sheet; the cancel row only dismisses. It reuses ChoicePop's layouts
 * but fills the rows in the callback, because the list is not known at construction.
 */
package com.ixvera.treasurydepartment.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.ResumeListBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.RequestUtils;

import java.io.IOException;

import okhttp3.Call;
import razerdp.basepopup.BasePopupWindow;

/**
 * The seeker's resumes, loaded here; a tap hands the chosen one on and closes the sheet.
 */
public class ResumePop extends BasePopupWindow {

    public interface OnClickListener {
        void onClick(ResumeListBean selectedResume);
    }

    public ResumePop(Context context, OnClickListener listener) {
        super(context);
        setContentView(R.layout.pop_choice);
        LinearLayout items = findViewById(R.id.ll_items);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // The sheet can already be showing while this request runs, and rows appear only when
        // onSuccess runs. Server errors and network failures leave the list empty with no message.
        RequestUtils.getResume(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // data is a JSON array parsed into beans; an empty array adds no rows.
                for (ResumeListBean resume : JSONUtils.jsonString2Beans(data, ResumeListBean.class)) {
                    TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_choice, items, false);
                    item.setText(resume.getTitle());
                    item.setOnClickListener(v -> {
                        listener.onClick(resume);
                        dismiss();
                    });
                    items.addView(item);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
}
