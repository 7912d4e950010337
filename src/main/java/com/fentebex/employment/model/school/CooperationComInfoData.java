/*
 * Holds one record tying school_id to enterprise_id, with a cooperation title, body and date, an
 * int status and a creation time, all wrapped with code and msg.
 */
package com.fentebex.employment.model.school;

public class CooperationComInfoData {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int id;
        public int school_id;
        public int enterprise_id;
        public String cooperation_title;
        public String cooperation_body;
        public String cooperation_date;
        public int status;
        public String create_time;
    }
}
