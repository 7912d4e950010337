/*
 * Holds the class choices for the student info form. Unlike the other results, data is the list
 * itself rather than a Data wrapper.
 */
package com.fentebex.employment.model.student;

import java.util.List;

/**
 * 获取班级信息(学生基本信息提交页)
 */
public class StudentBaseMsgClassListResult {

    public int code;
    public String msg;
    /**
     * Null until set, so callers check it before iterating.
     */
    public List<Class> data;

    public static class Class {
        private int id;
        private String class_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }
    }
}
