package com.ixvera.treasurydepartment.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.ui.vip.BuyVipActivity;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

import java.util.Arrays;

/**
 * Pins a post to the top of the lists for a paid period: pick a package, then pay on the payment
 * screen.
 */
public class PosToTopActivity extends BaseActivity {

    private static final String[] DAYS = {"1", "3", "7"};
    private static final String[] PRICES = {"10.00", "25.00", "50.00"};

    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvTop)
    TextView tvTop;

    private int selected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pos_to_top;
    }

    @Override
    protected String getActTitle() {
        return "职位置顶";
    }

    @Override
    protected void initData() {
        AFinalRecyclerViewAdapter<String> adapter = new AFinalRecyclerViewAdapter<String>(ctx) {
            @Override
            protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
                return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.item_choice, parent, false));
            }

            @Override
            protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
                super.onBindCustomerViewHolder(holder, position);
                TextView tv = (TextView) holder.itemView;
                tv.setText("置顶" + DAYS[position] + "天  ￥" + PRICES[position]);
                tv.setTextColor(getResources().getColor(position == selected ? R.color.colorPrimary : R.color.text_black));
            }
        };
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, int position, String data) {
                selected = position;
                tvPrice.setText("￥" + PRICES[position]);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position, String data) {
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(ctx));
        rvContent.setAdapter(adapter);
        adapter.refreshList(Arrays.asList(DAYS));
        tvPrice.setText("￥" + PRICES[selected]);
    }

    @OnClick(R.id.tvTop)
    void onclick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("order_money", PRICES[selected]);
        bundle.putString("form", "top");
        MyApplication.openActivity(ctx, BuyVipActivity.class, bundle);
    }
}
