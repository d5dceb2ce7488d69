/*
 * Summarises one resume in a row as strings: ids, name and photo, sex and age, and display values
 * for education, work years, job class and city. It also holds a salary range. Every field is a
 * String, so nothing is parsed or validated, and every unset field reads null.
 */
package com.ixvera.treasurydepartment.bean;

public class ResumeBean {
    private String id;
    /**
     * id and uid are separate identifiers; nothing here links one to the other.
     */
    private String uid;
    private String real_name;
    private String user_photo;
    private String sex;
    private String age;
    /**
     * The fields ending in _value hold display text; this class carries no matching id field for
     * education, job class or city.
     */
    private String education_value;
    private String work_time_year;
    private String job_classid_value;
    private String city_classid_value;
    /**
     * minsalary and maxsalary are strings, with no numeric parsing and no check that the minimum
     * is not above the maximum.
     */
    private String minsalary;
    private String maxsalary;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getEducation_value() {
        return education_value;
    }

    public void setEducation_value(String education_value) {
        this.education_value = education_value;
    }

    public String getWork_time_year() {
        return work_time_year;
    }

    public void setWork_time_year(String work_time_year) {
        this.work_time_year = work_time_year;
    }

    public String getJob_classid_value() {
        return job_classid_value;
    }

    public void setJob_classid_value(String job_classid_value) {
        this.job_classid_value = job_classid_value;
    }

    public String getCity_classid_value() {
        return city_classid_value;
    }

    public void setCity_classid_value(String city_classid_value) {
        this.city_classid_value = city_classid_value;
    }

    public String getMinsalary() {
        return minsalary;
    }

    public void setMinsalary(String minsalary) {
        this.minsalary = minsalary;
    }

    public String getMaxsalary() {
        return maxsalary;
    }

    public void setMaxsalary(String maxsalary) {
        this.maxsalary = maxsalary;
    }
}
