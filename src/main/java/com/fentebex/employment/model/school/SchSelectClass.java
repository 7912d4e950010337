/*
 * Holds a list of classes, each with an id, class_name and year, which SchSelectMajorAdapter
 * displays in mode 0.
 */
package com.fentebex.employment.model.school;

import java.util.List;

public class SchSelectClass {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String class_name;
        public int year;
    }
}
