/*
 * Carries one banner's thumb value, the only field this bean maps.
 */
package com.ixvera.treasurydepartment.bean;

public class BannerBean {
    private String thumb;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
