/*
 * Carries the school shown on the campus home page: a code and message around Data, which stores
 * the school's name, URL and introduction as plain strings with getters and setters.
 */
package com.fentebex.employment.model.student;

/**
 * 校园首页的学校信息
 */
public class StudentCampusSchoolResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        private String school_name;
        /**
         * The URL is kept as an unparsed string, and nothing here checks its form.
         */
        private String school_url;
        private String school_introduction;

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getSchool_url() {
            return school_url;
        }

        public void setSchool_url(String school_url) {
            this.school_url = school_url;
        }

        public String getSchool_introduction() {
            return school_introduction;
        }

        public void setSchool_introduction(String school_introduction) {
            this.school_introduction = school_introduction;
        }
    }
}
