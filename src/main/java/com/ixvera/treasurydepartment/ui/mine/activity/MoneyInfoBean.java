/*
 * Carries the balance as the string user_money, parsed from money-info replies by the wallet and
 * withdraw screens.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

public class MoneyInfoBean {
    private String user_money;

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }
}
