package com.ixvera.treasurydepartment.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ConfigSelectBean {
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

    public static class QSEducationBean {
        private List<ListBeanXXX> list;

        public List<ListBeanXXX> getList() {
            return list;
        }

        public void setList(List<ListBeanXXX> list) {
            this.list = list;
        }

        public static class ListBeanXXX {
            private String c_id;
            private String c_name;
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
    }

    public static class QSExperienceBean {
        private List<ListBeanXXXX> list;

        public List<ListBeanXXXX> getList() {
            return list;
        }

        public void setList(List<ListBeanXXXX> list) {
            this.list = list;
        }

        public static class ListBeanXXXX {
            private String c_id;
            private String c_name;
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
    }

    public static class QSScaleBean {
        private List<ListBeanXXXXX> list;

        public List<ListBeanXXXXX> getList() {
            return list;
        }

        public void setList(List<ListBeanXXXXX> list) {
            this.list = list;
        }

        public static class ListBeanXXXXX {
            private String c_id;
            private String c_name;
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
    }

    public static class QSJobtagBean {
        private List<ListBeanXXXXXX> list;

        public List<ListBeanXXXXXX> getList() {
            return list;
        }

        public void setList(List<ListBeanXXXXXX> list) {
            this.list = list;
        }

        public static class ListBeanXXXXXX {
            private String c_id;
            private String c_name;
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
    }

    public static class QSCompanyTypeBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String c_id;
            private String c_name;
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
    }

    public static class QSFinancingBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String c_id;
            private String c_name;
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
    }

    public static class QSAgeBean {
        private List<ListBeanXXXXXXXXXXX> list;

        public List<ListBeanXXXXXXXXXXX> getList() {
            return list;
        }

        public void setList(List<ListBeanXXXXXXXXXXX> list) {
            this.list = list;
        }

        public static class ListBeanXXXXXXXXXXX {
            private String c_id;
            private String c_name;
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
    }

    public static class QSJobsNatureBean {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public static class ListBeanX {
            private String c_id;
            private String c_name;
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
    }
}
