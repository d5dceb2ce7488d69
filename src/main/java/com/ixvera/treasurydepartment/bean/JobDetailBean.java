/*
 * Gathers one job's detail in a single object. Its own fields hold ids, location, requirements,
 * wage range and text, and a nested ProfileBean holds the company. ProfileBean extends
 * CompanyProfile, which is Serializable, so the whole bean, profile included, can go through Java
 * serialization. Apart from profile, every field is a String, an int or a double. No method
 * computes or checks anything; getters return what setters stored.
 */
package com.ixvera.treasurydepartment.bean;

import java.io.Serializable;

public class JobDetailBean implements Serializable {
    private String id;
    private String jobs_name;
    /**
     * is_jobfav is an int that defaults to 0, while is_apply is a String that defaults to null, so
     * the two flags are tested differently by callers.
     */
    private int is_jobfav;
    private String is_apply;
    /**
     * provid, cityid and district are kept as separate strings; nothing here checks that they
     * agree with the inherited city text on the profile.
     */
    private String provid;
    private String cityid;
    private String district;
    private String education;
    private String age;
    private String experience;
    /**
     * minwage and maxwage are strings with no parsing and no check that minwage is not above
     * maxwage.
     */
    private String minwage;
    private String maxwage;
    private String duty;
    private String contents;
    /**
     * profile stays null until setProfile runs, so readers of company fields must check it first.
     */
    private ProfileBean profile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobs_name() {
        return jobs_name;
    }

    public void setJobs_name(String jobs_name) {
        this.jobs_name = jobs_name;
    }

    public int getIs_jobfav() {
        return is_jobfav;
    }

    public void setIs_jobfav(int is_jobfav) {
        this.is_jobfav = is_jobfav;
    }

    public String getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(String is_apply) {
        this.is_apply = is_apply;
    }

    public String getProvid() {
        return provid;
    }

    public void setProvid(String provid) {
        this.provid = provid;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getMinwage() {
        return minwage;
    }

    public void setMinwage(String minwage) {
        this.minwage = minwage;
    }

    public String getMaxwage() {
        return maxwage;
    }

    public void setMaxwage(String maxwage) {
        this.maxwage = maxwage;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    /**
     * Adds address, comment, welfare and map coordinates to the inherited company fields.
     */
    public static class ProfileBean extends CompanyProfile {
        private String comment;
        private String address;
        private String welfare;
        /**
         * map_x and map_y are primitive doubles, so a profile without coordinates reads 0.0 for
         * both rather than null, and 0.0 cannot be told apart from a real zero.
         */
        private double map_x;
        private double map_y;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getWelfare() {
            return welfare;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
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
    }
}
