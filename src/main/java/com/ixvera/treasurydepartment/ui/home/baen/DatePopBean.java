/*
 * Holds one filter choice as a label and a selected flag, which DateAdapter and Naturedapter read
 * to draw a chip.
 */
package com.ixvera.treasurydepartment.ui.home.baen;

public class DatePopBean {
    private String name;
    private boolean ifCheck;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIfCheck() {
        return ifCheck;
    }

    public void setIfCheck(boolean ifCheck) {
        this.ifCheck = ifCheck;
    }
}
