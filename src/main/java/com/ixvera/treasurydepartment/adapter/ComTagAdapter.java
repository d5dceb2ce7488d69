/*
 * Tag adapter for a flow layout that turns each string in the list into a job_industry_tag view
 * with the string as its text. The context given to the constructor inflates every tag.
 */
package com.ixvera.treasurydepartment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.utils.flowlayout.FlowLayout;
import com.ixvera.treasurydepartment.utils.flowlayout.TagAdapter;

import java.util.List;

public class ComTagAdapter extends TagAdapter<String> {
    private Context ctx;
    private boolean isColor;

    public ComTagAdapter(Context ctx, List<String> datas, boolean isColor) {
        // The string list goes to TagAdapter, and the context is kept for inflating tags.
        super(datas);
        this.ctx = ctx;
        this.isColor = isColor;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Inflated with no parent, so the layout's root params are not applied by the inflater.
        View inflate = LayoutInflater.from(ctx).inflate(R.layout.job_industry_tag, null);
        TextView textView = inflate.findViewById(R.id.tv_name);
        textView.setText(s);
        return inflate;
    }
}
