/*
 * Groups two lists of title-only entries, search and company, each typed by its own nested class.
 */
package com.ixvera.treasurydepartment.bean;

import java.util.List;

public class HotWordBean {
    /**
     * Both lists stay null until their setters run.
     */
    private List<SearchBean> search;
    private List<CompanyBean> company;

    public List<SearchBean> getSearch() {
        return search;
    }

    public void setSearch(List<SearchBean> search) {
        this.search = search;
    }

    public List<CompanyBean> getCompany() {
        return company;
    }

    public void setCompany(List<CompanyBean> company) {
        this.company = company;
    }

    /**
     * SearchBean and CompanyBean have the same single title field but are separate classes, so a
     * list of one cannot be assigned to a field typed for the other.
     */
    public static class SearchBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class CompanyBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
