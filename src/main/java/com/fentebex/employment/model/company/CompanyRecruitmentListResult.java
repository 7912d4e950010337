/*
 * Holds the job fairs listed on a company's home page, inside the code/msg envelope. Each entry
 * has id, image path, apply and end dates, address and applicant count.
 */
package com.fentebex.employment.model.company;

import java.util.List;

/**
 * 企业首页的招聘会列表
 */
public class CompanyRecruitmentListResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        private List<Recruitment> list;

        /**
         * Null until set, so callers check it before iterating.
         */
        public List<Recruitment> getList() {
            return list;
        }

        public void setList(List<Recruitment> list) {
            this.list = list;
        }
    }

    public static class Recruitment {
        private int id;
        /**
         * Kept exactly as received; no host is added to it here.
         */
        private String img_url;
        /**
         * Dates stay strings, so any ordering or formatting is up to the caller.
         */
        private String apply_date;
        private String end_date;
        private String address;
        /**
         * 应聘人数
         */
        private int sum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * An int count, so a missing value reads as 0 applicants.
         */
        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }
    }
}
