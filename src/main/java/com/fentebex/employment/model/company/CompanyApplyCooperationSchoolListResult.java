/*
 * Holds the schools a company may apply to work with. code and msg describe the call, and Data
 * wraps the school list.
 */
package com.fentebex.employment.model.company;

import java.io.Serializable;
import java.util.List;

/**
 * 企业可申请合作的学校列表
 */
public class CompanyApplyCooperationSchoolListResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        private List<CooperationSchool> list;

        /**
         * Stays null until something sets it, so callers must check before iterating.
         */
        public List<CooperationSchool> getList() {
            return list;
        }

        public void setList(List<CooperationSchool> list) {
            this.list = list;
        }
    }

    /**
     * Passed to the apply screens in a Bundle under "cooperationSchool".
     */
    public static class CooperationSchool implements Serializable {
        /**
         * Both fields are plain values, so Serializable needs nothing more for the Bundle
         * hand-off.
         */
        private int id;
        private String school_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }
    }
}
