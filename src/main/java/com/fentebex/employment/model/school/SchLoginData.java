/*
 * Holds code, msg and a user record with id, name, pwd, account_type, int status, session_id, icon
 * and col_1, plus several fields typed Object.
 */
package com.fentebex.employment.model.school;

public class SchLoginData {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int id;
        public String name;
        public Object phone;
        public Object email;
        public String pwd;
        public String account_type;
        public int status;
        public Object createdate;
        public String session_id;
        public String icon;
        public int col_1;
        public Object des;
        public Object token;
    }
}
