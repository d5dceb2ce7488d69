/*
 * Describes a recommended company. It inherits every CompanyProfile field, adds amount and cityid,
 * and also holds a nested profile. That nested profile is itself a CompanyProfile, so company
 * fields can appear at two levels of one bean.
 */
package com.ixvera.treasurydepartment.bean;

public class RecComBean extends CompanyProfile {
    private String amount;
    /**
     * cityid is separate from the inherited city string; nothing keeps the two consistent.
     */
    private String cityid;
    /**
     * The nested profile's fields are independent of this bean's inherited ones, so setting
     * setComp_name here does not change getProfile().getComp_name().
     */
    private ProfileBean profile;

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

    public ProfileBean getProfile() {
        return profile;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    /**
     * Adds nothing to CompanyProfile; it only gives the nested profile its own type.
     */
    public static class ProfileBean extends CompanyProfile {
    }
}
