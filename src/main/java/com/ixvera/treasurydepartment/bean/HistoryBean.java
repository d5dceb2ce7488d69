/*
 * Holds a single title string for one history entry.
 */
package com.ixvera.treasurydepartment.bean;

public class HistoryBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
