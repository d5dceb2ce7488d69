/*
 * Describes one half-day job posting. It has string fields for name, wage, wage type, settlement,
 * place, amount and category, and int fields for audit, is_deadline and job_status. No method
 * checks one field against another; every getter returns what its setter last stored.
 */
package com.ixvera.treasurydepartment.bean;

public class HalfDayBean {
    private String id;
    private String job_name;
    /**
     * wage and amount are strings, so any arithmetic on them needs parsing by the caller; this
     * class does none.
     */
    private String wage;
    private String wage_type;
    private String settlement;
    private String cityid;
    private String district;
    private String amount;
    private String category;
    /**
     * audit, is_deadline and job_status are primitive ints, so a bean that never had them set
     * reads 0 rather than null.
     */
    private int audit;
    /**
     * audit_reason is set independently of audit; nothing here clears it when audit changes.
     */
    private String audit_reason;
    /**
     * is_deadline and deadline are separate fields, and a nonzero is_deadline does not force
     * deadline to be non-null, or the reverse.
     */
    private int is_deadline;
    private String deadline;
    private int job_status;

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

    public String getWage() {
        return wage;
    }

    public void setWage(String wage) {
        this.wage = wage;
    }

    public String getWage_type() {
        return wage_type;
    }

    public void setWage_type(String wage_type) {
        this.wage_type = wage_type;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public String getAudit_reason() {
        return audit_reason;
    }

    public void setAudit_reason(String audit_reason) {
        this.audit_reason = audit_reason;
    }

    public int getIs_deadline() {
        return is_deadline;
    }

    public void setIs_deadline(int is_deadline) {
        this.is_deadline = is_deadline;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public int getJob_status() {
        return job_status;
    }

    public void setJob_status(int job_status) {
        this.job_status = job_status;
    }
}
