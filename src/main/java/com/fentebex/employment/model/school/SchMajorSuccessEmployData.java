/*
 * Holds college_data rows with college-level int counters, and listdata rows, one per major. Each
 * listdata row has major_id, major_name, the counters sum, em, noem and qt, and a string ch. These
 * rows match SchHomeDepartmentEmpPro's rows, but are keyed by major instead of college.
 */
package com.fentebex.employment.model.school;

import java.util.List;

public class SchMajorSuccessEmployData {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<CollegeDataBean> college_data;
        public List<ListdataBean> listdata;

        public static class ListdataBean {

            public int major_id;
            public String major_name;
            public int sum;
            public int em;
            public int noem;
            public int qt;
            public String ch;
        }

        public static class CollegeDataBean {

            public int college_sum;
            public int college_em;
            public int college_noem;
            public int college_qt;
        }
    }
}
