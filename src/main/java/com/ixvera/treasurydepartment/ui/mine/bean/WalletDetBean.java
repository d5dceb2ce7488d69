/*
 * Holds one wallet log entry: title, amount and creation time, all strings.
 */
package com.ixvera.treasurydepartment.ui.mine.bean;

public class WalletDetBean {
    private String title;
    /**
     * money is a String and WithdrowAdapter puts it on screen unchanged, so any sign or decimal
     * format comes from whoever sets it.
     */
    private String money;
    private String created_at;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
