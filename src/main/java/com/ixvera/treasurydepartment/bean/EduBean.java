/*
 * Carries one education entry as strings: a school name, specialty, content, two education fields
 * and a start and end date. It implements Serializable. ResumeDetailBean holds a list of these.
 */
package com.ixvera.treasurydepartment.bean;

import java.io.Serializable;

public class EduBean implements Serializable {
    private String id;
    private String name;
    private String specialty;
    private String content;
    /**
     * education and education_value are set separately; nothing in this class derives one from the
     * other or keeps them in step.
     */
    private String education;
    private String education_value;
    /**
     * sdate and edate are kept as raw strings: no date parsing happens here, and nothing checks
     * that sdate comes before edate.
     */
    private String sdate;
    private String edate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducation_value() {
        return education_value;
    }

    public void setEducation_value(String education_value) {
        this.education_value = education_value;
    }

    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }
}
