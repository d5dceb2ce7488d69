/*
 * Loads the invoice for the "order_sn" extra and writes it as one multi-line text block.
 */
package com.ixvera.treasurydepartment.ui.vip;

import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.ui.vip.bean.RecordListBean;

import java.io.IOException;

import okhttp3.Call;

/**
 * 发票详情 of one order ("order_sn").
 */
public class OpenBliDetActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_bli_det;
    }

    @Override
    protected String getActTitle() {
        return "发票详情";
    }

    @Override
    protected void initData() {
        // The request fires once from initData; nothing on screen changes until a response
        // arrives.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INVOICE_DETAIL)
                .addParam("order_sn", getIntent().getStringExtra("order_sn"))
                .post().json().build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Parses into RecordListBean, the same type the purchase record rows use.
                        RecordListBean bean = JSONUtils.jsonString2Bean(data, RecordListBean.class);
                        ((TextView) findViewById(R.id.tv_info)).setText("订单号：" + bean.getOrder_sn()
                                + "\n发票金额：￥" + bean.getReal_money()
                                + "\n发票抬头：" + bean.getTitle()
                                + "\n税号：" + bean.getTax_no()
                                + "\n邮箱：" + bean.getEmail()
                                + "\n状态：" + (bean.getInvoice_status() == 1 ? "已开票" : "开票中"));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors only toast; tv_info keeps its layout text.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("服务器异常");
                    }
                });
    }
}
