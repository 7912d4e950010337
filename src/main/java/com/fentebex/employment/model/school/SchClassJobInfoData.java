/*
 * Holds majordata rows with major-level int counters, and listdata rows, one per class, each with
 * class_name, an id and its own nested class_data list.
 */
package com.fentebex.employment.model.school;

import java.util.List;

public class SchClassJobInfoData {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListdataBean> listdata;
        public List<MajordataBean> majordata;

        public static class MajordataBean {

            public int major_em;
            public int major_noem;
            public int major_qt;
            public int major_sum;
        }

        public static class ListdataBean {

            public String class_name;
            public int id;
            /**
             * Because the counters are nested per class, they are reached as
             * listdata.get(i).class_data, and each element repeats the sum, emp, dd and qt shape.
             */
            public List<ClassDataBean> class_data;

            public static class ClassDataBean {
                public int sum;
                public int emp;
                public int dd;
                public int qt;

            }
        }
    }
}
