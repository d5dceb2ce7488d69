/*
 * Serializable holder for one row of a resume list: an id, a separate apply_id, a title, a
 * person's real name and a job name. All five are strings set and read through plain getters and
 * setters, with no checks.
 */
package com.ixvera.treasurydepartment.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be put into an Intent extra or a Bundle as a whole.
 */
public class ResumeListBean implements Serializable {
    private String id;
    private String apply_id;
    private String title;
    private String real_name;
    private String jobs_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getJobs_name() {
        return jobs_name;
    }

    public void setJobs_name(String jobs_name) {
        this.jobs_name = jobs_name;
    }
}
