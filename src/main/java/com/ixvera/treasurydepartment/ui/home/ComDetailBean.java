/*
 * Adds a company page's detail fields to CompanyProfile: welfare, description text, publicity
 * images, website, followed flag, jobs, map position and zoom, district, address and average
 * score. It is only getters and setters, with no logic of its own.
 */
package com.ixvera.treasurydepartment.ui.home;

import com.ixvera.treasurydepartment.bean.CompanyProfile;

import java.util.List;

public class ComDetailBean extends CompanyProfile {
    private String welfare;
    private String contents;
    /**
     * Each image is its own object that carries only a path.
     */
    private List<PublicityImgBean> publicity_img;
    private String website;
    /**
     * An int flag, not a boolean; its values are not checked here.
     */
    private int is_focuscomp;
    /**
     * A String, not a list or a count.
     */
    private String jobs;
    /**
     * The map position is two doubles, and the zoom level is a float.
     */
    private double map_x;
    private double map_y;
    private float map_zoom;
    private String district;
    private String address;
    /**
     * Kept as a float, so fractional averages survive.
     */
    private float avg_score;

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public List<PublicityImgBean> getPublicity_img() {
        return publicity_img;
    }

    public void setPublicity_img(List<PublicityImgBean> publicity_img) {
        this.publicity_img = publicity_img;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public int getIs_focuscomp() {
        return is_focuscomp;
    }

    public void setIs_focuscomp(int is_focuscomp) {
        this.is_focuscomp = is_focuscomp;
    }

    public String getJobs() {
        return jobs;
    }

    public void setJobs(String jobs) {
        this.jobs = jobs;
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

    public float getMap_zoom() {
        return map_zoom;
    }

    public void setMap_zoom(float map_zoom) {
        this.map_zoom = map_zoom;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public float getAvg_score() {
        return avg_score;
    }

    public void setAvg_score(float avg_score) {
        this.avg_score = avg_score;
    }

    /**
     * Holds one publicity image, which carries only its path.
     */
    public static class PublicityImgBean {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
