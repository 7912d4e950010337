/*
 * Carries the major choices for the student base-info form as a code, a message and a list of
 * Major entries, each one an int id with its display name.
 */
package com.fentebex.employment.model.student;

import java.util.List;

/**
 * 获取专业信息(学生基本信息提交页)
 */
public class StudentBaseMsgMajorListResult {

    public int code;
    public String msg;
    public List<Major> data;

    public static class Major {
        /**
         * Left unset, id stays 0, the int default.
         */
        private int id;
        private String major_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMajor_name() {
            return major_name;
        }

        public void setMajor_name(String major_name) {
            this.major_name = major_name;
        }
    }
}
