/*
 * Holds the list of schools offered on the student base-info submission page: code, msg and a list
 * of School entries. Each School is filled by field name from the JSON, so field spellings must
 * match the server's keys; the getters and setters do nothing else.
 */
package com.fentebex.employment.model.student;

import java.util.List;

/**
 * 获取学校信息(学生基本信息提交页)
 */
public class StudentBaseMsgSchoolListResult {


    public int code;
    public String msg;
    /**
     * Null when the reply has no data key, empty when the server sends an empty array; callers
     * must handle both.
     */
    public List<School> data;

    public class School {
        private String school_name;
        private String school_icon;
        /**
         * The only numeric field; a missing id reads as 0, while the other fields read as null.
         */
        private int id;
        private String school_class;
        private String school_scale;
        private String school_nature;

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getSchool_icon() {
            return school_icon;
        }

        public void setSchool_icon(String school_icon) {
            this.school_icon = school_icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSchool_class() {
            return school_class;
        }

        public void setSchool_class(String school_class) {
            this.school_class = school_class;
        }

        public String getSchool_scale() {
            return school_scale;
        }

        public void setSchool_scale(String school_scale) {
            this.school_scale = school_scale;
        }

        public String getSchool_nature() {
            return school_nature;
        }

        public void setSchool_nature(String school_nature) {
            this.school_nature = school_nature;
        }
    }







}
