/*
 * Holds one posted job as listed for its company: name, wage bounds, place, education, experience,
 * the audit and job_status codes, and a nested ProfileBean. MyReleasePosAdapter reads audit and
 * job_status to choose each row's state, so these int codes drive what the row shows.
 */
package com.ixvera.treasurydepartment.bean;

public class CompanyBean {
    private String id;
    private String jobs_name;
    /**
     * Wages are strings, so the adapter only joins them with "-": a minwage of 5 and a maxwage of
     * 8 show as 5-8, with no numeric check.
     */
    private String minwage;
    private String maxwage;
    private String district;
    private String education;
    private String experience;
    private String cityid;
    private ProfileBean profile;
    /**
     * Both codes are primitive ints that read 0 when never set, and the adapter shows audit 0 as
     * the in-review label "审核中".
     */
    private int audit;
    private int job_status;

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

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public int getJob_status() {
        return job_status;
    }

    public void setJob_status(int job_status) {
        this.job_status = job_status;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    /**
     * An empty subclass of CompanyProfile, so a profile nested here has exactly that type's
     * fields.
     */
    public static class ProfileBean extends CompanyProfile {
    }
}
