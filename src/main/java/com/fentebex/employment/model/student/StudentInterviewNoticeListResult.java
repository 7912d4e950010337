/*
 * Holds one page of interview notices for a student: code and msg, then Data with a lastPage flag
 * and the list of Notice items. Each Notice has the same fields as the Data class of
 * StudentInterviewNoticeDetailResult, so list and detail replies share one key set. Fields are
 * filled from JSON by name, and the accessors only copy values. The lastPage flag is carried here
 * but not acted on.
 */
package com.fentebex.employment.model.student;

import java.io.Serializable;
import java.util.List;

/**
 * 面试通知结果的数据反串行化
 */
public class StudentInterviewNoticeListResult {
    public int code;
    public String msg;
    /**
     * Null if the reply has no data object; check it before reading lastPage or the list.
     */
    public Data data;

    public class Data {
        /**
         * A primitive boolean, so a reply without this key reads as false.
         */
        private boolean lastPage;
        /**
         * Null when the key is missing and empty for an empty array; both need handling before
         * iteration.
         */
        private List<Notice> list;

        public boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public List<Notice> getList() {
            return list;
        }

        public void setList(List<Notice> list) {
            this.list = list;
        }
    }

    /**
     * Declared beside Data rather than inside it; the element type of Data's list resolves to this
     * class.
     */
    public class Notice implements Serializable {

        /**
         * recruitment_id and resume_id link the notice to other records by id only; no objects are
         * nested.
         */
        private int recruitment_id;
        private String create_time;
        private int student_id;
        private int agree_status;
        private int id;
        private int enterprise_id;
        private String body;
        private String enterprise_name;
        private int resume_id;
        /**
         * view_status, agree_status and notice_type are raw int codes, 0 when absent; this class
         * gives them no meaning.
         */
        private int view_status;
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
