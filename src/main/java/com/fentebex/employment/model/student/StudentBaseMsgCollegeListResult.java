/*
 * Holds the college choices for the student base-info form: a result code and message around a
 * list of College entries, each one an int id paired with its display name.
 */
package com.fentebex.employment.model.student;

import java.util.List;

/**
 * 获取院系信息(学生基本信息提交页)
 */
public class StudentBaseMsgCollegeListResult {

    public int code;
    public String msg;
    public List<College> data;

    public static class College {
        /**
         * A College whose id was never set keeps the int default of 0.
         */
        private int id;
        private String college_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCollege_name() {
            return college_name;
        }

        public void setCollege_name(String college_name) {
            this.college_name = college_name;
        }
    }
}
