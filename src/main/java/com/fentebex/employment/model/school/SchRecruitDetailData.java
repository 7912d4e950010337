/*
 * Holds one record with the same fields as a SchRecruitData row, minus the enterprise name,
 * nature, people_number and operation, wrapped with code and msg.
 */
package com.fentebex.employment.model.school;

public class SchRecruitDetailData {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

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
        public String img_url;
    }
}
