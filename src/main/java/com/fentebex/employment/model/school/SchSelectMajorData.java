/*
 * Holds a list of majors, each an id and a major_name, under code and msg.
 */
package com.fentebex.employment.model.school;

import java.util.List;

public class SchSelectMajorData {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String major_name;
    }
}
