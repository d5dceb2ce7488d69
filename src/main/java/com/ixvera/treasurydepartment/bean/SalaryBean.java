/*
 * Holds one salary value as an unparsed string.
 */
package com.ixvera.treasurydepartment.bean;

public class SalaryBean {
    private String salary;

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }
}
