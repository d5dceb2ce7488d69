/*
 * Holds one tab's label and whether it is the chosen tab. HomeTabAdapter reads both to draw the
 * chip.
 */
package com.ixvera.treasurydepartment.ui.discount.bean;

public class HomeTabBean {
    private String name;
    private boolean ifChose;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIfChose() {
        return ifChose;
    }

    public void setIfChose(boolean ifChose) {
        this.ifChose = ifChose;
    }
}
