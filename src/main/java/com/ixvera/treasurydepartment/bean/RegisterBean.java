/*
 * Holds the result fields of a registration as one bean: a token, a user id, a numeric utype, a
 * mobile, a username and avatars.
 */
package com.ixvera.treasurydepartment.bean;

public class RegisterBean {
    /**
     * token is a plain String kept as given; this class neither stores nor checks it anywhere
     * else.
     */
    private String token;
    private String id;
    /**
     * utype is a primitive int, so an unset value reads 0 and cannot be told apart from an
     * explicit 0.
     */
    private int utype;
    private String mobile;
    private String username;
    /**
     * avatars is one string, not a list, despite being plural.
     */
    private String avatars;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUtype() {
        return utype;
    }

    public void setUtype(int utype) {
        this.utype = utype;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatars() {
        return avatars;
    }

    public void setAvatars(String avatars) {
        this.avatars = avatars;
    }
}
