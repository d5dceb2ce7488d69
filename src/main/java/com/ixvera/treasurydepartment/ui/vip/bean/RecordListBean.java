/*
 * One purchase record: order number, amount, invoice status and the invoice title, tax number and
 * email. OpenBliDetActivity fills it with JSONUtils.jsonString2Bean, and BuyRecordAdapter renders
 * lists of it.
 */
package com.ixvera.treasurydepartment.ui.vip.bean;

public class RecordListBean {
    private String order_sn;
    /**
     * real_money is a String and screens prefix it with ￥ unchanged, so "30.00" displays as
     * ￥30.00.
     */
    private String real_money;
    /**
     * An int, so an absent value reads 0. The list then labels it 查看发票 because it is not -1, and
     * the detail screen shows 开票中 because it is not 1.
     */
    private int invoice_status;
    private String title;
    private String tax_no;
    private String email;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getReal_money() {
        return real_money;
    }

    public void setReal_money(String real_money) {
        this.real_money = real_money;
    }

    public int getInvoice_status() {
        return invoice_status;
    }

    public void setInvoice_status(int invoice_status) {
        this.invoice_status = invoice_status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTax_no() {
        return tax_no;
    }

    public void setTax_no(String tax_no) {
        this.tax_no = tax_no;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
