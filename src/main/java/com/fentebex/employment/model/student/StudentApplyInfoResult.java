/*
 * Holds the reply to an internship-application lookup: an outer code and msg, and one Data object
 * with the application's details. A JSON reader fills the fields by name, so each snake_case field
 * must keep the exact spelling of its JSON key, or it silently stays at its default. Callers read
 * the envelope first and then use Data's getters and setters, which only copy values in and out
 * with no checks or conversion.
 */
package com.fentebex.employment.model.student;

/**
 * 反馈实习申请信息结果的数据反串行化
 */
public class StudentApplyInfoResult {

    public int code;
    public String msg;
    /**
     * The single application record; it stays null when the reply has no data object, so check it
     * before calling getters.
     */
    public Data data;

    /**
     * Dates and times are kept as the raw strings sent by the server; nothing here parses or
     * validates them.
     */
    public class Data {
        private String end_date;
        private String create_time;
        /**
         * The numeric ids and apply_status are primitives, so a missing key reads as 0 rather than
         * null, and 0 cannot be told apart from an absent value.
         */
        private int student_id;
        private int apply_status;
        private String during;
        private int enterprise_id;
        /**
         * Document links (contract, recommend, license) are plain strings, used as given with no
         * URL checks.
         */
        private String contract_url;
        private String apply_date;
        private int school_id;
        private String recommend_url;
        private String name;
        private int id;
        private String enterprise_name;
        private String license_url;
        /**
         * enterprise_number is text, unlike enterprise_id, so any leading zeros or letters are
         * kept.
         */
        private String enterprise_number;

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getEnterprise_number() {
            return enterprise_number;
        }

        public void setEnterprise_number(String enterprise_number) {
            this.enterprise_number = enterprise_number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getStudent_id() {
            return student_id;
        }

        public void setStudent_id(int student_id) {
            this.student_id = student_id;
        }

        public int getApply_status() {
            return apply_status;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        public String getDuring() {
            return during;
        }

        public void setDuring(String during) {
            this.during = during;
        }

        public int getEnterprise_id() {
            return enterprise_id;
        }

        public void setEnterprise_id(int enterprise_id) {
            this.enterprise_id = enterprise_id;
        }

        public String getContract_url() {
            return contract_url;
        }

        public void setContract_url(String contract_url) {
            this.contract_url = contract_url;
        }

        public String getApply_date() {
            return apply_date;
        }

        public void setApply_date(String apply_date) {
            this.apply_date = apply_date;
        }

        public int getSchool_id() {
            return school_id;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public String getRecommend_url() {
            return recommend_url;
        }

        public void setRecommend_url(String recommend_url) {
            this.recommend_url = recommend_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public void setEnterprise_name(String enterprise_name) {
            this.enterprise_name = enterprise_name;
        }

        public String getLicense_url() {
            return license_url;
        }

        public void setLicense_url(String license_url) {
            this.license_url = license_url;
        }
    }
}
