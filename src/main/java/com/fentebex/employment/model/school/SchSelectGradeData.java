/*
 * Holds a list of entries that each carry only an int year.
 */
package com.fentebex.employment.model.school;

import java.util.List;

public class SchSelectGradeData {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int year;
    }
}
