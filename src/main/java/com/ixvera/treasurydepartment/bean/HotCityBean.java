/*
 * Holds one hot city as an id and a categoryname string.
 */
package com.ixvera.treasurydepartment.bean;

public class HotCityBean {
    private String id;
    /**
     * The display text is read through getCategoryname, not a getter named for a name field.
     */
    private String categoryname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }
}
