/*
 * Fills company cards from RecComBean items: the logo is loaded into iv_cover through ImageUtils
 * with default_pic passed as the placeholder, and the card's text views get the name, a line of
 * facts, and the open-job count.
 */
package com.ixvera.treasurydepartment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.RecComBean;
import com.ixvera.treasurydepartment.utils.RatingBar;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * Company cards of the search results' company tab (item_related_company): logo, name, facts, open jobs.
 */
public class RelatedCompanyAdapter extends AFinalRecyclerViewAdapter<RecComBean> {

    public RelatedCompanyAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.item_related_company, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        RecComBean item = getItem(position);
        // The fact line reads city | financing scale | comptype | trade, with financing and scale
        // sharing one segment separated by a space. tv_num shows the count after the label "在招职位",
        // so an amount of 12 gives "在招职位12".
        View card = holder.itemView;
        // iv_cover must be an ImageView in item_related_company, or this cast throws
        // ClassCastException.
        ImageUtils.getPic(item.getLogo(), (ImageView) card.findViewById(R.id.iv_cover), m_Context, R.mipmap.default_pic);
        ((TextView) card.findViewById(R.id.tv_name)).setText(item.getComp_name());
        ((TextView) card.findViewById(R.id.tv_content)).setText(item.getCity() + " | " + item.getFinancing() + " "
                + item.getScale() + " | " + item.getComptype() + " | " + item.getTrade());
        ((RatingBar) card.findViewById(R.id.rb_num)).setStar(4);
        ((TextView) card.findViewById(R.id.tv_num)).setText("在招职位" + item.getAmount());
        ((TextView) card.findViewById(R.id.relateJob)).setText(item.getAmount());
    }
}
