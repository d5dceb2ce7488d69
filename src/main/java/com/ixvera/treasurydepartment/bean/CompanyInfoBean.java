/*
 * Holds a company's full profile as a Serializable object, so it can be put into an Intent extra
 * or a Bundle as a whole. Several attributes come in pairs of strings: trade and trade_value,
 * comptype and comptype_value, scale and scale_value, and financing and financing_value. Places
 * likewise come as names plus ids (province, city and district with their _id fields). The
 * location is the doubles map_x and map_y, and the publicity photos are a list of
 * PublicityImgBean.
 */
package com.ixvera.treasurydepartment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape; adding or removing
 * a field changes it, and copies serialized before the change then fail to deserialize.
 */
public class CompanyInfoBean implements Serializable {
    private String uid;
    private String comp_name;
    private String shortname;
    private String certificate_no;
    private String logo;
    private String telephone;
    private String wechat;
    private String contact;
    private String website;
    private String contents;
    private String trade;
    /**
     * trade_value is a separate string from trade, and neither setter touches the other, so a
     * caller changing the trade sets both; the same holds for the other _value pairs.
     */
    private String trade_value;
    private String comptype;
    private String comptype_value;
    private String scale;
    private String scale_value;
    private String financing;
    private String financing_value;
    private String welfare_value;
    private String certificate_img;
    private String ident_img;
    private String ident_img_font;
    private String ident_img_head;
    /**
     * Serializing the bean also serializes this list, so both the elements and the List instance
     * stored here must be serializable; PublicityImgBean is, and so is ArrayList.
     */
    private List<PublicityImgBean> publicity_img;
    private String province;
    private String city;
    private String district;
    /**
     * The id fields are strings like the area table's ids (CategoryNode.getId also returns a
     * String), so comparisons between them need equals, not ==.
     */
    private String province_id;
    private String city_id;
    private String district_id;
    private String address;
    /**
     * Both coordinates are primitive doubles that read 0.0 when never set, so an unset location
     * looks like the point 0,0 rather than a missing value.
     */
    private double map_x;
    private double map_y;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getComp_name() {
        return comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getCertificate_no() {
        return certificate_no;
    }

    public void setCertificate_no(String certificate_no) {
        this.certificate_no = certificate_no;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getTrade_value() {
        return trade_value;
    }

    public void setTrade_value(String trade_value) {
        this.trade_value = trade_value;
    }

    public String getComptype() {
        return comptype;
    }

    public void setComptype(String comptype) {
        this.comptype = comptype;
    }

    public String getComptype_value() {
        return comptype_value;
    }

    public void setComptype_value(String comptype_value) {
        this.comptype_value = comptype_value;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getScale_value() {
        return scale_value;
    }

    public void setScale_value(String scale_value) {
        this.scale_value = scale_value;
    }

    public String getFinancing() {
        return financing;
    }

    public void setFinancing(String financing) {
        this.financing = financing;
    }

    public String getFinancing_value() {
        return financing_value;
    }

    public void setFinancing_value(String financing_value) {
        this.financing_value = financing_value;
    }

    public String getWelfare_value() {
        return welfare_value;
    }

    public void setWelfare_value(String welfare_value) {
        this.welfare_value = welfare_value;
    }

    public String getCertificate_img() {
        return certificate_img;
    }

    public void setCertificate_img(String certificate_img) {
        this.certificate_img = certificate_img;
    }

    public String getIdent_img() {
        return ident_img;
    }

    public void setIdent_img(String ident_img) {
        this.ident_img = ident_img;
    }

    public String getIdent_img_font() {
        return ident_img_font;
    }

    public void setIdent_img_font(String ident_img_font) {
        this.ident_img_font = ident_img_font;
    }

    public String getIdent_img_head() {
        return ident_img_head;
    }

    public void setIdent_img_head(String ident_img_head) {
        this.ident_img_head = ident_img_head;
    }

    public List<PublicityImgBean> getPublicity_img() {
        return publicity_img;
    }

    public void setPublicity_img(List<PublicityImgBean> publicity_img) {
        this.publicity_img = publicity_img;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getMap_x() {
        return map_x;
    }

    public void setMap_x(double map_x) {
        this.map_x = map_x;
    }

    public double getMap_y() {
        return map_y;
    }

    public void setMap_y(double map_y) {
        this.map_y = map_y;
    }

    /**
     * The nested class is static and Serializable, so each image serializes with the outer bean
     * without capturing an outer instance, which a non-static inner class would hold and drag
     * along.
     */
    public static class PublicityImgBean implements Serializable {
        private String id;
        private String path;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
