/*
 * Holds a paged list of records tying a school to an enterprise, each with a custom title, body,
 * date and int status. The rows also repeat the enterprise's name, nature, people_number and
 * operation beside the ids, which CustomDetailData leaves out.
 */
package com.fentebex.employment.model.school;

import java.util.List;

public class CustomData {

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
            public String enterprise_name;
            public String enterprise_nature;
            public String people_number;
            public String operation;
            public String custom_title;
            public String custom_body;
            public String custom_date;
            public int custom_status;
            public String create_time;
        }
    }
}
