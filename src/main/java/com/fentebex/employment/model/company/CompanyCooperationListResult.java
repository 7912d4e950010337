/*
 * Holds a company's schools, in cooperation or awaiting approval, each with id, status and
 * descriptive text, inside a code/msg response envelope.
 */
package com.fentebex.employment.model.company;

import java.util.List;

/**
 * 企业已合作（或申请中）的学校列表
 */
public class CompanyCooperationListResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        private List<CooperationSchool> list;

        /**
         * Null until set, so callers must treat a missing list apart from an empty one.
         */
        public List<CooperationSchool> getList() {
            return list;
        }

        public void setList(List<CooperationSchool> list) {
            this.list = list;
        }
    }

    /**
     * Unlike the apply-list CooperationSchool, this type is not Serializable, so it can't be put
     * in a Bundle as it stands.
     */
    public static class CooperationSchool {
        private int id;
        /**
         * 0 申请中，其他为已合作
         */
        private int status;
        private String school_name;
        /**
         * Nature, scale and class arrive as display strings; nothing here parses them.
         */
        private String school_nature;
        private String school_scale;
        private String school_class;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Being an int, an absent status reads as 0, which the field comment counts as still
         * applying.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getSchool_nature() {
            return school_nature;
        }

        public void setSchool_nature(String school_nature) {
            this.school_nature = school_nature;
        }

        public String getSchool_scale() {
            return school_scale;
        }

        public void setSchool_scale(String school_scale) {
            this.school_scale = school_scale;
        }

        public String getSchool_class() {
            return school_class;
        }

        public void setSchool_class(String school_class) {
            this.school_class = school_class;
        }
    }
}
