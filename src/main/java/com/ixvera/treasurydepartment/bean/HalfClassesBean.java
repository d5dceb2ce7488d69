/*
 * Holds three lists of id and name pairs for jobcat, settlement and wage_type. Each list has its
 * own Item subclass.
 */
package com.ixvera.treasurydepartment.bean;

import java.util.List;

public class HalfClassesBean {
    /**
     * Each list stays null until its setter runs, so readers must handle null as well as empty.
     */
    private List<JobcatBean> jobcat;
    private List<SettlementBean> settlement;
    private List<WageTypeBean> wage_type;

    public List<JobcatBean> getJobcat() {
        return jobcat;
    }

    public void setJobcat(List<JobcatBean> jobcat) {
        this.jobcat = jobcat;
    }

    public List<SettlementBean> getSettlement() {
        return settlement;
    }

    public void setSettlement(List<SettlementBean> settlement) {
        this.settlement = settlement;
    }

    public List<WageTypeBean> getWage_type() {
        return wage_type;
    }

    public void setWage_type(List<WageTypeBean> wage_type) {
        this.wage_type = wage_type;
    }

    /** One class: its id and name. */
    public static class Item {
        private String id;
        private String name;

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
    }

    public static class JobcatBean extends Item {
    }

    public static class SettlementBean extends Item {
    }

    public static class WageTypeBean extends Item {
    }
}
