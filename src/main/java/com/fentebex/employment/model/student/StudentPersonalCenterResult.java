/*
 * Feeds the personal center: Data combines the student's Info, a completion degree string and four
 * counters. Each counter is wrapped in its own single-field class for interviews, collections,
 * deliveries and views. Every wrapper is built empty and filled by setters, and a wrapper missing
 * from Data is null, so reading its count needs a null check first.
 */
package com.fentebex.employment.model.student;

/**
 * 个人中心
 */
public class StudentPersonalCenterResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        /**
         * Info may be null, and its head_img is a raw string that nothing here turns into a full
         * image address.
         */
        private Info info;
        /**
         * 资料完成度，如 "80%"
         */
        private String degree;
        private Interview interview;
        private Collection collection;
        private Delivery delivery;
        private See see;

        public Info getInfo() {
            return info;
        }

        public void setInfo(Info info) {
            this.info = info;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public Interview getInterview() {
            return interview;
        }

        public void setInterview(Interview interview) {
            this.interview = interview;
        }

        public Collection getCollection() {
            return collection;
        }

        public void setCollection(Collection collection) {
            this.collection = collection;
        }

        public Delivery getDelivery() {
            return delivery;
        }

        public void setDelivery(Delivery delivery) {
            this.delivery = delivery;
        }

        public See getSee() {
            return see;
        }

        public void setSee(See see) {
            this.see = see;
        }
    }

    public static class Info {
        private String name;
        private String school_name;
        private String head_img;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
    }

    public static class Interview {
        /**
         * sum and new_notice are set independently, so sum 5 with new_notice 0 still leaves the
         * red dot off, since only new_notice is tested against 0.
         */
        private int sum;
        /**
         * 大于 0 时显示红点
         */
        private int new_notice;

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public int getNew_notice() {
            return new_notice;
        }

        public void setNew_notice(int new_notice) {
            this.new_notice = new_notice;
        }
    }

    /**
     * The wrapper and its field share the name collection, so the value is read as
     * getCollection().getCollection(), and Delivery and See follow the same pattern.
     */
    public static class Collection {
        private int collection;

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }
    }

    public static class Delivery {
        private int delivery;

        public int getDelivery() {
            return delivery;
        }

        public void setDelivery(int delivery) {
            this.delivery = delivery;
        }
    }

    public static class See {
        /**
         * An unset count reads as 0, which cannot be told apart from a real zero.
         */
        private int see;

        public int getSee() {
            return see;
        }

        public void setSee(int see) {
            this.see = see;
        }
    }
}
