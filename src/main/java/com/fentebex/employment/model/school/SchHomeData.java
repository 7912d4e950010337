/*
 * Holds two sections under data. school_people has six int counters. school_info is the school's
 * record: name, nature, founder, url, scale, introduction, icon, class and timestamps.
 */
package com.fentebex.employment.model.school;

public class SchHomeData {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public SchoolPeopleBean school_people;
        public SchoolInfoBean school_info;

        public static class SchoolPeopleBean {

            public int sum;
            public int current;
            public int past;
            public int other;
            public int employment;
            public int unemployed;
        }

        public static class SchoolInfoBean {

            /**
             * cp_name, cr_name, update_time, valid and del_flag are typed Object, so any value
             * shape fits and reading one needs a cast or an instanceof check.
             */
            public Object cp_name;
            public Object cr_name;
            public int id;
            public String school_name;
            public String school_nature;
            public String school_founder;
            public String school_url;
            public String school_scale;
            public String school_introduction;
            public String school_icon;
            public String create_time;
            public Object update_time;
            public Object valid;
            public Object del_flag;
            public String school_class;
        }
    }
}
