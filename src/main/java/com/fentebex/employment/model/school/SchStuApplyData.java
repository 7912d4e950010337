/*
 * Holds a paged list of per-college rows, each with college_id, college_name and an int sum. The
 * paging fields sit beside the list inside data.
 */
package com.fentebex.employment.model.school;

import java.util.List;

public class SchStuApplyData {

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

            public int college_id;
            public String college_name;
            public int sum;
        }
    }
}
