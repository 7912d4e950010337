/*
 * Holds a paged list of enterprise records with the same row fields as CooperationApprovalData.
 * SchSelectMajorAdapter shows these rows in its mode 1, with enterprise_name as the title and
 * nature, people_number and operation as the description. On a tap it passes the row's id and the
 * adapter position to its click callback.
 */
package com.fentebex.employment.model.school;

import java.io.Serializable;
import java.util.List;

public class SchFeedbackCompanyListData {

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

        /**
         * Implements java.io.Serializable, unlike the identical row in CooperationApprovalData, so
         * a single row can be handed to any API that takes a Serializable value.
         */
        public static class ListBean implements Serializable{

            public int id;
            public int user_id;
            public String enterprise_name;
            public String enterprise_number;
            public String address;
            public String icon_url;
            public String legal_person;
            public String found_date;
            public String people_number;
            public String operation;
            public String registered_capital;
            public String enterprise_phone;
            public String enterprise_email;
            public String enterprise_introduce;
            public String license_url;
            public String create_time;
            public String enterprise_nature;
            public Object update_time;
            public Object valid;
            public Object del_flag;
            public Object cp_name;
            public Object cr_name;
        }
    }
}
