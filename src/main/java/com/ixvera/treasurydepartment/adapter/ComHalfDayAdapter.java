/*
 * Lists HalfDayBean jobs as cards in a RecyclerView. Each bind calls MyHolder.setContent, which
 * fills in the wage, location line, tags, audit status, validity date and listing state. It also
 * wires the tvSc icon and the delete icon to listeners supplied by the host. The czVisible flag
 * decides which view shows the wage. The host must set both onItemChildClickListener and the base
 * item click listener before any row is tapped, because both are called directly.
 */
package com.ixvera.treasurydepartment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.HalfDayBean;
import com.ixvera.treasurydepartment.utils.flowlayout.FlowLayout;
import com.ixvera.treasurydepartment.utils.flowlayout.TagAdapter;
import com.ixvera.treasurydepartment.utils.flowlayout.TagFlowLayout;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ComHalfDayAdapter extends AFinalRecyclerViewAdapter<HalfDayBean> {

    private boolean visible = false;
    /**
     * When true, setContent shows the wage in tv_hunter_money and makes it visible instead of
     * writing tv_money; it only affects rows bound after it is set.
     */
    private boolean czVisible = false;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setCzVisible(boolean czVisible) {
        this.czVisible = czVisible;
    }

    public ComHalfDayAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(m_Inflater.inflate(R.layout.item_comhalfday_job, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        MyHolder myHolder = (MyHolder) holder;
        // The position is passed along so the click callbacks can report it.
        myHolder.setContent(getItem(position), position);
    }


    class MyHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_xiajia)
        TextView tvXiajia;
        @BindView(R.id.tv_settle)
        TextView tv_settle;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_place)
        TextView tv_place;
        @BindView(R.id.tv_sc)
        ImageView tvSc;
        @BindView(R.id.tv_hunter_money)
        TextView tv_hunter_money;
        @BindView(R.id.tv_term_date)
        TextView tv_term_date;
        @BindView(R.id.tvReason)
        TextView tvReason;
        @BindView(R.id.com_tag)
        TagFlowLayout com_tag;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        public void setContent(HalfDayBean item, int position) {
            if (czVisible) {
                tv_hunter_money.setVisibility(View.VISIBLE);
                // The wage text is wage followed by wage_type, for example "200" and "元/天" give
                // "200元/天".
                tv_hunter_money.setText(item.getWage() + item.getWage_type());
            } else {
                tv_money.setText(item.getWage() + item.getWage_type());
            }
            tv_name.setText(item.getJob_name());
            tv_settle.setText(item.getSettlement());
            // Each empty part is dropped together with its separator: city "Beijing", empty
            // district, amount "5" and category "Waiter" give "Beijing | 5人 | Waiter"; with an
            // empty category the text ends in " | ".
            String city = TextUtils.isEmpty(item.getCityid()) ? "" : item.getCityid() + " | ";
            String district = TextUtils.isEmpty(item.getDistrict()) ? "" : item.getDistrict() + " | ";
            String num = TextUtils.isEmpty(item.getAmount()) ? "" : item.getAmount() + "人 | ";
            String category = TextUtils.isEmpty(item.getCategory()) ? "" : item.getCategory();
            tv_place.setText(city + district + num + category);
            List<String> tagList = new ArrayList<>();
            // One tag each for the amount and the category, without the separators; an empty field
            // adds no tag.
            if (!TextUtils.isEmpty(item.getAmount())) tagList.add(item.getAmount() + "人");
            if (!TextUtils.isEmpty(category)) tagList.add(category);
            // A new TagAdapter is built on every bind; each tag inflates job_industry_tag with no
            // parent and puts the string in its tv_name.
            com_tag.setAdapter(new TagAdapter<String>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View inflate = LayoutInflater.from(m_Context).inflate(R.layout.job_industry_tag, null);
                    TextView textView = inflate.findViewById(R.id.tv_name);
                    textView.setText(s);
                    return inflate;
                }
            });
            // Audit 1 shows approved, 0 pending and 2 rejected with the reason visible; any other
            // value changes neither tvStatus nor tvReason.
            if (item.getAudit() == 1) {
                tvStatus.setText("已审核");
                tvReason.setVisibility(View.GONE);
                tvStatus.setTextColor(0xfffe7e3e);
            } else if (item.getAudit() == 0) {
                tvStatus.setText("审核中");
                tvStatus.setTextColor(0xff4877f8);
                tvReason.setVisibility(View.GONE);
            } else if (item.getAudit() == 2) {
                tvStatus.setText("已驳回");
                tvStatus.setTextColor(0xffff605e);
                tvReason.setVisibility(View.VISIBLE);
                tvReason.setText("驳回原因：" + item.getAudit_reason());
            }
            // Only the unexpired branch sets tv_name's color; the expired branch sets just the
            // date's color and text.
            if (item.getIs_deadline() == 1){//未过期
                tv_term_date.setTextColor(m_Context.getResources().getColor(R.color.color_999999));
                tv_name.setTextColor(m_Context.getResources().getColor(R.color.color_333333));
                tv_term_date.setText("有效期：" + item.getDeadline());
            }else {//已过期
                tv_term_date.setTextColor(m_Context.getResources().getColor(R.color.red_ff605e));
                tv_term_date.setText("已过期：" + item.getDeadline());
            }
            // The listener captures position and item at bind time and calls onScClick on the
            // MyReleasePosAdapter listener.
            tvSc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemChildClickListener.onScClick(v, position, item);
                }
            });
            // The delete icon goes through the base item click listener, passing the icon as the
            // view.
            itemView.findViewById(R.id.iv_delete).setOnClickListener(v -> m_OnItemClickListener.onItemClick(v, position, item));
            // The listing label appears only for approved jobs: job_status 1 shows "正在招工" and any
            // other value "未上架". INVISIBLE keeps the label's space in the layout.
            if (item.getAudit() == 1) {
                tvXiajia.setText(item.getJob_status() == 1 ? "正在招工" : "未上架");
                tvXiajia.setVisibility(View.VISIBLE);
            } else {
                tvXiajia.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Typed as MyReleasePosAdapter.OnItemChildClickListener, so the setter accepts only that
     * interface.
     */
    private MyReleasePosAdapter.OnItemChildClickListener onItemChildClickListener;

    public void setOnItemChildClickListener(MyReleasePosAdapter.OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * Generic over the item type; each callback gets the tapped view, its adapter position and the
     * item.
     */
    public interface OnItemChildClickListener<T> {
        void onBjClick(View view, int position, T data);

        void onScClick(View view, int position, T data);

        void onSxClick(View view, int position, T data);

        void onXxClick(View view, int position, T data);
    }
}
