/*
 * A plain data holder with getters and setters: id, content, star kept as a String, and is_star as
 * an int that reads 0 when it is never set.
 */
package com.ixvera.treasurydepartment.bean;

public class CommentBean {
    private String id;
    private int is_star;
    private String star;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
