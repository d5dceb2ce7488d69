/*
 * Holds one text value, content, with a getter and setter; it is null until set.
 */
package com.ixvera.treasurydepartment.ui.mine.bean;

public class HelpDetailBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
