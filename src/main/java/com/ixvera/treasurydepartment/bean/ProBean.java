/*
 * Holds a slug and an h5url string, both null until set.
 */
package com.ixvera.treasurydepartment.bean;

public class ProBean {
    private String slug;
    /**
     * h5url is stored as given, with no validation or formatting here.
     */
    private String h5url;

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getH5url() {
        return h5url;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }
}
