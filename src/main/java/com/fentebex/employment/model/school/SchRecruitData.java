/*
 * Holds a paged list of records tying school_id to enterprise_id, each with apply_title,
 * apply_body, apply_date, end_date, address, an int apply_status, a creation time and img_url. The
 * rows also carry the enterprise's name, nature, people_number and operation, which
 * SchRecruitDetailData leaves out.
 */
package com.fentebex.employment.model.school;

import java.util.List;

public class SchRecruitData {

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
            public int school_id;
            public int enterprise_id;
            public String apply_title;
            public String apply_body;
            public String apply_date;
            public String end_date;
            public String address;
            public int apply_status;
            public String create_time;
            public String enterprise_name;
            public String enterprise_nature;
            public String people_number;
            public String operation;
            public String img_url;
        }
    }
}
