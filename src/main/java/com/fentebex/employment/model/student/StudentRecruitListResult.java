/*
 * Carries the recruitment overview list: Data wraps Recruit entries, each giving an id, an image
 * URL, an address, apply and end dates and the enterprise name, all changeable through setters.
 */
package com.fentebex.employment.model.student;

import java.util.List;

/**
 * 企业招聘基础信息列表
 */
public class StudentRecruitListResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        private List<Recruit> list;

        public List<Recruit> getList() {
            return list;
        }

        public void setList(List<Recruit> list) {
            this.list = list;
        }
    }

    public static class Recruit {
        /**
         * id is a primitive int, so unlike resume_recruit_id in the detail result it cannot be
         * null, and a missing id reads as 0.
         */
        private int id;
        private String img_url;
        private String address;
        /**
         * Both dates stay strings, and comparing them as text orders them correctly only if both
         * use the same zero-padded format.
         */
        private String apply_date;
        private String end_date;
        private String enterprise_name;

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

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public void setEnterprise_name(String enterprise_name) {
            this.enterprise_name = enterprise_name;
        }
    }
}
