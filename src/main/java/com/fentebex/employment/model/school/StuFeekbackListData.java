/*
 * Holds a paged list of students, each with student_id, name and profession.
 * SchSelectMajorAdapter's mode 2 shows name and profession and passes student_id to its item
 * callback.
 */
package com.fentebex.employment.model.school;

import java.util.List;

public class StuFeekbackListData {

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

            public int student_id;
            public String name;
            public String profession;
        }
    }
}
