/*
 * Holds a list of per-college rows, each with college_id, college_name, the int counters sum, em,
 * noem and qt, and a string ch.
 */
package com.fentebex.employment.model.school;

import java.io.Serializable;
import java.util.List;

public class SchHomeDepartmentEmpPro {

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * Implements java.io.Serializable so a row can be passed where Serializable is required.
     */
    public static class DataBean implements Serializable{

        public int college_id;
        public String college_name;
        public int sum;
        public int em;
        public int noem;
        public int qt;
        public String ch;
    }
}
