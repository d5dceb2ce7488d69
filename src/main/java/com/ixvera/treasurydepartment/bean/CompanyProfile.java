/*
 * Holds one company's fields as plain strings, with a getter and setter for each. It implements
 * Serializable. JobDetailBean.ProfileBean, RecComBean and RecComBean.ProfileBean all extend it, so
 * each of these fields also exists on those types. A change here changes all of them at once.
 */
package com.ixvera.treasurydepartment.bean;

import java.io.Serializable;

/**
 * A company as job and company rows show it: its owner uid, logo, name, and the rendered names of
 * its city, financing, scale, industry and type.
 */
public class CompanyProfile implements Serializable {
    /**
     * Every field here is a String that stays null until its setter runs; the class parses, trims
     * and checks nothing.
     */
    private String uid;
    private String logo;
    /**
     * The underscore name has the matching accessor pair getComp_name and setComp_name, so
     * renaming the field without renaming both accessors splits them apart.
     */
    private String comp_name;
    private String city;
    /**
     * Financing, scale, trade and comptype are stored exactly as given; nothing here maps them to
     * or from ids.
     */
    private String financing;
    private String scale;
    private String trade;
    private String comptype;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getComp_name() {
        return comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFinancing() {
        return financing;
    }

    public void setFinancing(String financing) {
        this.financing = financing;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getComptype() {
        return comptype;
    }

    public void setComptype(String comptype) {
        this.comptype = comptype;
    }
}
