/*
 * Loads the pin packages into a single-choice list and mirrors the chosen package's price in
 * tvPrice. selected is the shared index: binding colors that row, a row click moves it, and the
 * tvTop handler reads it to build the order. Creating the order sends the post id from the intent
 * and the package's id. On success the reply data goes to BuyVipActivity.open.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.ui.vip.BuyVipActivity;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * Pins the post "id" to the top of the lists for a paid period: pick one of the server's packages,
 * then pay its order on the payment screen.
 */
public class PosToTopActivity extends BaseActivity {

    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvTop)
    TextView tvTop;

    /**
     * Index of the chosen package, 0 by default, so the first package is preselected once the list
     * arrives.
     */
    private int selected;
    private AFinalRecyclerViewAdapter<JSONObject> adapter;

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
        // Rows are raw JSONObjects, and days, price and id are read from each one by key.
        adapter = new AFinalRecyclerViewAdapter<JSONObject>(ctx) {
            @Override
            protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
                return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.item_choice, parent, false));
            }

            @Override
            protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
                super.onBindCustomerViewHolder(holder, position);
                // The root view of item_choice is used directly as the row's TextView.
                TextView tv = (TextView) holder.itemView;
                tv.setText("置顶" + getItem(position).getString("days") + "天  ￥" + getItem(position).getString("price"));
                // The row at selected gets the primary color and every other row black.
                tv.setTextColor(getResources().getColor(position == selected ? R.color.colorPrimary : R.color.text_black));
            }
        };
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<JSONObject>() {
            @Override
            public void onItemClick(View view, int position, JSONObject data) {
                selected = position;
                tvPrice.setText("￥" + data.getString("price"));
                // Redraws every row so the old choice loses its highlight and the new one gains
                // it.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position, JSONObject data) {
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(ctx));
        rvContent.setAdapter(adapter);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.TOP_PACKAGES).post().json().build().enqueue(ctx, new ToastCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                adapter.refreshList(JSONUtils.jsonString2Beans(data, JSONObject.class));
                // Skipped when the reply is empty; otherwise the price line starts with the first
                // package's price, since selected is still 0 at this point.
                if (adapter.getItemCount() > 0) tvPrice.setText("￥" + adapter.getItem(selected).getString("price"));
            }
        });
    }

    @OnClick(R.id.tvTop)
    void onclick(View view) {
        // Does nothing until packages are loaded, so getItem(selected) is never reached on an
        // empty list.
        if (adapter.getItemCount() == 0) return;
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CREATE_TOP_ORDER)
                .addParam("id", getIntent().getStringExtra("id"))
                .addParam("package_id", adapter.getItem(selected).getString("id"))
                .post().json().build()
                .enqueue(ctx, new ToastCallBack() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The order reply is passed on as received for payment.
                        BuyVipActivity.open(ctx, data);
                    }
                });
    }
}
