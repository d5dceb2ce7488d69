/*
 * Holds a part-time listing's company profile, its amount and its city id, all through plain
 * getters and setters. ProfileBean is CompanyProfile under a nested name and adds no members.
 */
package com.ixvera.treasurydepartment.ui.discount;

import com.ixvera.treasurydepartment.bean.CompanyProfile;

public class AllHalfDayBean {
    private ProfileBean profile;
    /**
     * Kept as a String, so it is shown as received without any number parsing.
     */
    private String amount;
    private String cityid;

    public ProfileBean getProfile() {
        return profile;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public static class ProfileBean extends CompanyProfile {
    }
}
