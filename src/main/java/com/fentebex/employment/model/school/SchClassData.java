/*
 * Holds two parallel lists under data. classdata rows carry class_em, class_sum, class_noem,
 * class_qt, sum_nan and sum_nv counters. listdata rows carry sum, emp, dd and qt counters, and
 * every counter is a plain int.
 */
package com.fentebex.employment.model.school;

import java.util.List;

public class SchClassData {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ClassdataBean> classdata;
        public List<ListdataBean> listdata;

        public static class ListdataBean {

            public int sum;
            public int emp;
            public int dd;
            public int qt;
        }

        public static class ClassdataBean {

            public int class_em;
            public int class_sum;
            public int class_noem;
            public int class_qt;
            public int sum_nan;
            public int sum_nv;
        }
    }
}
