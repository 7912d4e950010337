/*
 * Describes one recruitment: the envelope's Data holds the image, the address, the apply and end
 * dates, the apply body text and the student's application state. resume_recruit_id is a boxed
 * Integer so that a missing value stays null instead of collapsing to 0.
 */
package com.fentebex.employment.model.student;

/**
 * 招聘信息详情
 */
public class StudentRecruitDetailResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        private String img_url;
        private String address;
        private String apply_date;
        private String end_date;
        private String apply_body;
        /**
         * null 表示学生还未投递
         */
        private Integer resume_recruit_id;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getApply_date() {
            return apply_date;
        }

        public void setApply_date(String apply_date) {
            this.apply_date = apply_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getApply_body() {
            return apply_body;
        }

        public void setApply_body(String apply_body) {
            this.apply_body = apply_body;
        }

        /**
         * Returns the boxed value, and unboxing it into an int while it is null throws
         * NullPointerException, so test for null before comparing.
         */
        public Integer getResume_recruit_id() {
            return resume_recruit_id;
        }

        public void setResume_recruit_id(Integer resume_recruit_id) {
            this.resume_recruit_id = resume_recruit_id;
        }
    }
}
