/*
 * Gathers eight option groups into one object, each tied by @JSONField to an exact "QS_" key that
 * fastjson reads and writes. Each group is a Group over its own Option subclass, so it holds one
 * list of options with c_id, c_name and a check flag. The subclasses add no fields. They only fix
 * the list's element type, which tells fastjson which class to create for each element when it
 * fills a group. Groups and lists stay null when their key is absent.
 */
package com.ixvera.treasurydepartment.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ConfigSelectBean {
    /**
     * The annotation pins the JSON key to "QS_education" so it does not depend on how fastjson
     * would derive a property name from the getter getQS_education; each field below is pinned the
     * same way.
     */
    @JSONField(name = "QS_education")
    private QSEducationBean QS_education;
    @JSONField(name = "QS_experience")
    private QSExperienceBean QS_experience;
    @JSONField(name = "QS_scale")
    private QSScaleBean QS_scale;
    @JSONField(name = "QS_jobtag")
    private QSJobtagBean QS_jobtag;
    @JSONField(name = "QS_company_type")
    private QSCompanyTypeBean QS_company_type;
    @JSONField(name = "QS_financing")
    private QSFinancingBean QS_financing;
    /**
     * Like the other groups, QS_age is only as present as the input makes it: if its key is
     * missing, getQS_age returns null, not an empty group.
     */
    @JSONField(name = "QS_age")
    private QSAgeBean QS_age;
    @JSONField(name = "QS_jobs_nature")
    private QSJobsNatureBean QS_jobs_nature;

    public QSEducationBean getQS_education() {
        return QS_education;
    }

    public void setQS_education(QSEducationBean QS_education) {
        this.QS_education = QS_education;
    }

    public QSExperienceBean getQS_experience() {
        return QS_experience;
    }

    public void setQS_experience(QSExperienceBean QS_experience) {
        this.QS_experience = QS_experience;
    }

    public QSScaleBean getQS_scale() {
        return QS_scale;
    }

    public void setQS_scale(QSScaleBean QS_scale) {
        this.QS_scale = QS_scale;
    }

    public QSJobtagBean getQS_jobtag() {
        return QS_jobtag;
    }

    public void setQS_jobtag(QSJobtagBean QS_jobtag) {
        this.QS_jobtag = QS_jobtag;
    }

    public QSCompanyTypeBean getQS_company_type() {
        return QS_company_type;
    }

    public void setQS_company_type(QSCompanyTypeBean QS_company_type) {
        this.QS_company_type = QS_company_type;
    }

    public QSFinancingBean getQS_financing() {
        return QS_financing;
    }

    public void setQS_financing(QSFinancingBean QS_financing) {
        this.QS_financing = QS_financing;
    }

    public QSAgeBean getQS_age() {
        return QS_age;
    }

    public void setQS_age(QSAgeBean QS_age) {
        this.QS_age = QS_age;
    }

    public QSJobsNatureBean getQS_jobs_nature() {
        return QS_jobs_nature;
    }

    public void setQS_jobs_nature(QSJobsNatureBean QS_jobs_nature) {
        this.QS_jobs_nature = QS_jobs_nature;
    }

    /** One option of a config group. */
    public static class Option {
        /**
         * c_id and c_name are both strings, so an id such as "3" is compared as text, never as a
         * number.
         */
        private String c_id;
        private String c_name;
        /**
         * A primitive boolean, so an option built without a check value or setCheck call reads as
         * false.
         */
        private boolean check;

        public String getC_id() {
            return c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;
        }

        public String getC_name() {
            return c_name;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /** A config group: {"list": [options]}. */
    public static class Group<T extends Option> {
        /**
         * Typed by the subclass's element type, so a QSScaleBean list holds only
         * QSScaleBean.ListBeanXXXXX elements; it is null until setList runs.
         */
        private List<T> list;

        public List<T> getList() {
            return list;
        }

        public void setList(List<T> list) {
            this.list = list;
        }
    }

    /**
     * Each group subclass exists only to bind Group's type parameter to its own nested Option
     * subclass; none adds a field or method.
     */
    public static class QSEducationBean extends Group<QSEducationBean.ListBeanXXX> {
        public static class ListBeanXXX extends Option {
        }
    }

    public static class QSExperienceBean extends Group<QSExperienceBean.ListBeanXXXX> {
        public static class ListBeanXXXX extends Option {
        }
    }

    public static class QSScaleBean extends Group<QSScaleBean.ListBeanXXXXX> {
        public static class ListBeanXXXXX extends Option {
        }
    }

    public static class QSJobtagBean extends Group<QSJobtagBean.ListBeanXXXXXX> {
        public static class ListBeanXXXXXX extends Option {
        }
    }

    /**
     * QSCompanyTypeBean.ListBean and QSFinancingBean.ListBean share a simple name but are
     * different classes because each is nested in its own group, so import or qualify them by
     * their outer class.
     */
    public static class QSCompanyTypeBean extends Group<QSCompanyTypeBean.ListBean> {
        public static class ListBean extends Option {
        }
    }

    public static class QSFinancingBean extends Group<QSFinancingBean.ListBean> {
        public static class ListBean extends Option {
        }
    }

    public static class QSAgeBean extends Group<QSAgeBean.ListBeanXXXXXXXXXXX> {
        public static class ListBeanXXXXXXXXXXX extends Option {
        }
    }

    /**
     * Same pattern as the other groups, for the QS_jobs_nature key.
     */
    public static class QSJobsNatureBean extends Group<QSJobsNatureBean.ListBeanX> {
        public static class ListBeanX extends Option {
        }
    }
}
