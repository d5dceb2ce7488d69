/*
 * Holds a userID and userSig string pair; both stay null until set.
 */
package com.ixvera.treasurydepartment.bean;

public class IMBean {
    private String userID;
    /**
     * userSig is stored and returned exactly as given; this class does not build or check it.
     */
    private String userSig;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
