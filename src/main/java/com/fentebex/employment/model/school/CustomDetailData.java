/*
 * Holds a single custom record with the same id, title, body, date and status fields as a
 * CustomData row, but without the enterprise's descriptive fields.
 */
package com.fentebex.employment.model.school;

public class CustomDetailData {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int id;
        public int school_id;
        public int enterprise_id;
        public String custom_title;
        public String custom_body;
        public String custom_date;
        public int custom_status;
        public String create_time;
    }
}
