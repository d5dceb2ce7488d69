/*
 * Pairs a sign-up record with its job. It holds an apply_id, a real_name and uid, and a job id and
 * job_name, all as strings.
 */
package com.ixvera.treasurydepartment.bean;

public class HalfDaySignBean {
    /**
     * apply_id and id are distinct fields; code that confuses them will look up the wrong record,
     * since nothing here links them.
     */
    private String apply_id;
    private String real_name;
    private String uid;
    private String id;
    private String job_name;

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }
}
