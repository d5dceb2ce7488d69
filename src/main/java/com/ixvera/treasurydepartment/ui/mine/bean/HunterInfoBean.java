package com.ixvera.treasurydepartment.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Carries a user profile as plain fields with getters and setters. There is no validation or
 * conversion. The class is Serializable, and so is the nested ExcpectBean, so Java serialization
 * can write the whole object, list included. Unset ints read as 0 and unset Strings or the list as
 * null, so callers must tell a real 0 from an absent value themselves.
 */
public class HunterInfoBean implements Serializable {
    private String user_photo;
    private String real_name;
    /**
     * sex is stored as an int code; the bean does not interpret it.
     */
    private int sex;
    private String email;
    /**
     * education and education_value are independent strings; setting one does not update the
     * other.
     */
    private String education;
    private String education_value;
    /**
     * name_checked is an int, but the comp_ counterparts below are Strings, so the two must be
     * compared differently.
     */
    private int name_checked;
    private String ident;
    /**
     * The four comp_ fields, the two reasons included, are Strings held as given; an absent one is
     * null, not empty.
     */
    private String comp_state;
    private String comp_audit;
    private String comp_name_checked;
    private String comp_name_checked_reason;
    private String comp_audit_reason;
    /**
     * is_job_hide and nametype are int codes that default to 0 when never set.
     */
    private int is_job_hide;
    private int nametype;
    /**
     * Null until set; for serialization, the list instance assigned must itself be serializable,
     * as ArrayList is.
     */
    private List<ExcpectBean> excpect;

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public int getName_checked() {
        return name_checked;
    }

    public void setName_checked(int name_checked) {
        this.name_checked = name_checked;
    }

    public String getIdent() {
        return ident;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public String getComp_state() {
        return comp_state;
    }

    public void setComp_state(String comp_state) {
        this.comp_state = comp_state;
    }

    public String getComp_audit() {
        return comp_audit;
    }

    public void setComp_audit(String comp_audit) {
        this.comp_audit = comp_audit;
    }

    public String getComp_name_checked() {
        return comp_name_checked;
    }

    public void setComp_name_checked(String comp_name_checked) {
        this.comp_name_checked = comp_name_checked;
    }

    public String getComp_name_checked_reason() {
        return comp_name_checked_reason;
    }

    public void setComp_name_checked_reason(String comp_name_checked_reason) {
        this.comp_name_checked_reason = comp_name_checked_reason;
    }

    public String getComp_audit_reason() {
        return comp_audit_reason;
    }

    public void setComp_audit_reason(String comp_audit_reason) {
        this.comp_audit_reason = comp_audit_reason;
    }

    public int getIs_job_hide() {
        return is_job_hide;
    }

    public void setIs_job_hide(int is_job_hide) {
        this.is_job_hide = is_job_hide;
    }

    public int getNametype() {
        return nametype;
    }

    public void setNametype(int nametype) {
        this.nametype = nametype;
    }

    public List<ExcpectBean> getExcpect() {
        return excpect;
    }

    public void setExcpect(List<ExcpectBean> excpect) {
        this.excpect = excpect;
    }

    /**
     * Static nested class so it can be created and serialized without an outer HunterInfoBean
     * instance.
     */
    public static class ExcpectBean implements Serializable {
        private String jobstatus_value;

        public String getJobstatus_value() {
            return jobstatus_value;
        }

        public void setJobstatus_value(String jobstatus_value) {
            this.jobstatus_value = jobstatus_value;
        }
    }
}
