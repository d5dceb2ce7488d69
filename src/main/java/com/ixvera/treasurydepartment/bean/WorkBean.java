/*
 * Serializable record of one work entry: id, name, title, department, content text, start and end
 * dates and a salary, all kept as strings. Several field names match keys that
 * RequestUtils.editJobExp posts (name, sdate, edate, department, title, content, salary).
 */
package com.ixvera.treasurydepartment.bean;

import java.io.Serializable;

public class WorkBean implements Serializable {
    private String id;
    private String name;
    private String title;
    private String department;
    private String content;
    /**
     * Start and end dates stay raw strings, so this class neither checks their format nor that
     * sdate comes before edate.
     */
    private String sdate;
    private String edate;
    /**
     * Not numeric, so no arithmetic or range check happens here.
     */
    private String salary;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }
}
