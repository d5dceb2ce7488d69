/*
 * Gathers a full resume as one object: a single InfoBean plus lists of ExcpectBean, PersonalBean,
 * WorkBean and EduBean entries. Each part is filled by its own setter, and nothing links the
 * parts: the same name, mobile or photo can appear in both InfoBean and PersonalBean with
 * different values. Every field stays null until set, so the lists may be null rather than empty.
 */
package com.ixvera.treasurydepartment.bean;

import java.util.List;

public class ResumeDetailBean {
    /**
     * info is one object while the other parts are lists, so a resume has a single InfoBean but
     * may hold zero or more of each list entry.
     */
    private InfoBean info;
    /**
     * The field and accessor spelling is excpect, and any code or input that refers to this part
     * must use exactly that spelling.
     */
    private List<ExcpectBean> excpect;
    private List<PersonalBean> personal;
    private List<WorkBean> work;
    /**
     * Typed by the top-level EduBean, so education entries share that class with any other code
     * that uses it.
     */
    private List<EduBean> edu;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<ExcpectBean> getExcpect() {
        return excpect;
    }

    public void setExcpect(List<ExcpectBean> excpect) {
        this.excpect = excpect;
    }

    public List<PersonalBean> getPersonal() {
        return personal;
    }

    public void setPersonal(List<PersonalBean> personal) {
        this.personal = personal;
    }

    public List<WorkBean> getWork() {
        return work;
    }

    public void setWork(List<WorkBean> work) {
        this.work = work;
    }

    public List<EduBean> getEdu() {
        return edu;
    }

    public void setEdu(List<EduBean> edu) {
        this.edu = edu;
    }

    /**
     * Holds the resume owner's core details, all as strings.
     */
    public static class InfoBean {
        private String id;
        private String uid;
        private String real_name;
        private String mobile;
        private String user_photo;
        private String description;
        /**
         * As in EduBean, education and education_value are set separately and are not kept in
         * step.
         */
        private String education;
        private String education_value;
        private String sex;
        /**
         * age and birth are both stored; age is not computed from birth, so the two can disagree.
         */
        private String age;
        /**
         * work_time_year and work_time are likewise independent strings; neither is derived from
         * the other here.
         */
        private String work_time_year;
        private String birth;
        private String work_time;
        /**
         * is_star is a String, not a boolean, so a test on it must compare text.
         */
        private String is_star;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public void setUser_photo(String user_photo) {
            this.user_photo = user_photo;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public String getWork_time_year() {
            return work_time_year;
        }

        public void setWork_time_year(String work_time_year) {
            this.work_time_year = work_time_year;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getWork_time() {
            return work_time;
        }

        public void setWork_time(String work_time) {
            this.work_time = work_time;
        }

        public String getIs_star() {
            return is_star;
        }

        public void setIs_star(String is_star) {
            this.is_star = is_star;
        }
    }

    /**
     * Holds one job expectation, pairing class ids with display values.
     */
    public static class ExcpectBean {
        /**
         * job_classid and job_classid_value are set separately, so changing one leaves the other
         * unchanged.
         */
        private String job_classid;
        private String job_classid_value;
        private String city_classid_value;
        /**
         * minsalary and maxsalary are strings, as in ResumeBean, with no range check.
         */
        private String minsalary;
        private String maxsalary;
        private String jobstatus_value;
        /** Kept so that HopeJobActivity gets the whole expectation back: industry label and city id. */
        private String industry;
        /**
         * city_classid pairs with city_classid_value above; as with the job class pair, nothing
         * here keeps them in step.
         */
        private String city_classid;

        public String getJob_classid() {
            return job_classid;
        }

        public void setJob_classid(String job_classid) {
            this.job_classid = job_classid;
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

        public String getJobstatus_value() {
            return jobstatus_value;
        }

        public void setJobstatus_value(String jobstatus_value) {
            this.jobstatus_value = jobstatus_value;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getCity_classid() {
            return city_classid;
        }

        public void setCity_classid(String city_classid) {
            this.city_classid = city_classid;
        }
    }

    /**
     * Repeats photo, name and mobile from InfoBean and adds email; the two copies are separate
     * fields and are not synchronised.
     */
    public static class PersonalBean {
        private String user_photo;
        private String real_name;
        private String mobile;
        /**
         * email is stored as given, with no format check.
         */
        private String email;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
