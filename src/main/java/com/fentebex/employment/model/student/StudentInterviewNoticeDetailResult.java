/*
 * Holds one interview notice sent to a student: code, msg and a single Data object. The Data
 * fields match those of Notice in StudentInterviewNoticeListResult one for one, so a notice read
 * from the list and its detail carry the same keys. A change to the fields of one class therefore
 * usually needs the same change in the other. Values are filled from JSON by field name, and the
 * accessors only copy them.
 */
package com.fentebex.employment.model.student;

/**
 * 面试通知
 */
public class StudentInterviewNoticeDetailResult {

    public int code;
    public String msg;
    /**
     * Null when the reply carries no data object; check it before reading.
     */
    public Data data;

    public class Data {

        private String create_time;
        private int student_id;
        /**
         * agree_status, view_status and notice_type are raw int codes; their values are not
         * interpreted here, and a missing key reads as 0.
         */
        private int agree_status;
        private int recruitment_id;
        private int id;
        private int enterprise_id;
        /**
         * body holds the notice text as sent, with no escaping or trimming.
         */
        private String body;
        private String enterprise_name;
        private int resume_id;
        private int view_status;
        /**
         * delivery_date and create_time stay strings in the server's format.
         */
        private String delivery_date;
        private int notice_type;

        public int getRecruitment_id() {
            return recruitment_id;
        }

        public void setRecruitment_id(int recruitment_id) {
            this.recruitment_id = recruitment_id;
        }

        public String getDelivery_date() {
            return delivery_date;
        }

        public void setDelivery_date(String delivery_date) {
            this.delivery_date = delivery_date;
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

        public int getAgree_status() {
            return agree_status;
        }

        public void setAgree_status(int agree_status) {
            this.agree_status = agree_status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEnterprise_id() {
            return enterprise_id;
        }

        public void setEnterprise_id(int enterprise_id) {
            this.enterprise_id = enterprise_id;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public void setEnterprise_name(String enterprise_name) {
            this.enterprise_name = enterprise_name;
        }

        public int getResume_id() {
            return resume_id;
        }

        public void setResume_id(int resume_id) {
            this.resume_id = resume_id;
        }

        public int getView_status() {
            return view_status;
        }

        public void setView_status(int view_status) {
            this.view_status = view_status;
        }

        public int getNotice_type() {
            return notice_type;
        }

        public void setNotice_type(int notice_type) {
            this.notice_type = notice_type;
        }
    }
}
