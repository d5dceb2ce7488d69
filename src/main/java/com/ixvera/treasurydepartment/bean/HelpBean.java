/*
 * Holds an aid and a title string for one help entry.
 */
package com.ixvera.treasurydepartment.bean;

public class HelpBean {
    /**
     * aid stays null until setAid runs.
     */
    private String aid;
    private String title;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
