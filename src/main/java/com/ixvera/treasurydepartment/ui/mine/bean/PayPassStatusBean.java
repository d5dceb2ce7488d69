/*
 * Holds one int, falg, which reads 0 until set.
 */
package com.ixvera.treasurydepartment.ui.mine.bean;

public class PayPassStatusBean {
    private int falg;

    public int getFalg() {
        return falg;
    }

    public void setFalg(int falg) {
        this.falg = falg;
    }
}
