/*
 * Holds a paged list of student search results, each with id, job_status, name, year,
 * college_name, major_name and class_name. SchSelectMajorAdapter's mode 3 shows name as the title
 * and year, college and major as the description, and reports id through its search callback.
 */
package com.fentebex.employment.model.school;

import java.util.List;

public class SchFeekBackSearchStuData {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int pageNumber;
        public int pageSize;
        public int totalPage;
        public int totalRow;
        public boolean lastPage;
        public boolean firstPage;
        public List<ListBean> list;

        public static class ListBean {

            public int id;
            public int job_status;
            public String name;
            public int year;
            public String college_name;
            public String major_name;
            public String class_name;
        }
    }
}
