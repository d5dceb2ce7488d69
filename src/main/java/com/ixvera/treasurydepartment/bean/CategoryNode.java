package com.ixvera.treasurydepartment.bean;

import java.util.List;

/** A node of a categorised tree (the area table, the industry tree): its id, parent, name and children. */
public class CategoryNode<C> {
    private String id;
    private String parentid;
    private String categoryname;
    private List<C> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public List<C> getChild() {
        return child;
    }

    public void setChild(List<C> child) {
        this.child = child;
    }
}
