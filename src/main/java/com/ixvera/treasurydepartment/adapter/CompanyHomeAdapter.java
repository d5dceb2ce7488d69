/*
 * Binds ResumeBean candidates into item_resume cards. The formatting is in the static bind, which
 * takes any inflated item_resume view, so the same card can be filled outside this adapter.
 */
package com.ixvera.treasurydepartment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.ResumeBean;
import com.ixvera.treasurydepartment.utils.Util;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * Candidate cards (item_resume): the company home lists and the collected resumes.
 */
public class CompanyHomeAdapter extends AFinalRecyclerViewAdapter<ResumeBean> {

    public CompanyHomeAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.item_resume, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        bind(holder.itemView, getItem(position));
    }

    /** Fills one item_resume card: photo, name, "男 | 25岁 | 3年经验 | 本科", expected job, salary and city. */
    public static void bind(View item, ResumeBean bean) {
        // default_head shows while the photo loads and stays if the photo URL is empty or the load
        // fails.
        ImageUtils.getPic(bean.getUser_photo(), (ImageView) item.findViewById(R.id.iv_header), item.getContext(), R.mipmap.default_head);
        ((TextView) item.findViewById(R.id.tv_name)).setText(bean.getReal_name());
        // Sex "1" is 男; any other value, including null, is 女.
        StringBuilder info = new StringBuilder("1".equals(bean.getSex()) ? "男" : "女");
        // Example: sex "1", empty age, work years "3" and education "本科" give "男 | 3年经验 | 本科".
        // Empty work years shows "0", and the other empty parts are left out.
        if (!TextUtils.isEmpty(bean.getAge())) info.append(" | ").append(bean.getAge()).append("岁");
        info.append(" | ").append(TextUtils.isEmpty(bean.getWork_time_year()) ? "0" : bean.getWork_time_year()).append("年经验");
        if (!TextUtils.isEmpty(bean.getEducation_value())) info.append(" | ").append(bean.getEducation_value());
        ((TextView) item.findViewById(R.id.tv_info)).setText(info);
        ((TextView) item.findViewById(R.id.tv_job)).setText("期望：" + (TextUtils.isEmpty(bean.getJob_classid_value()) ? "不限" : bean.getJob_classid_value())
                + (TextUtils.isEmpty(bean.getCity_classid_value()) ? "" : " · " + bean.getCity_classid_value()));
        Util.setMinMaxWage(item.findViewById(R.id.tv_salary), bean.getMinsalary(), bean.getMaxsalary());
    }
}
