/*
 * Holds a list of colleges, each an id and a college_name, under code and msg.
 */
package com.fentebex.employment.model.school;

import java.util.List;

public class SchSelectDepartData {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String college_name;
    }
}
