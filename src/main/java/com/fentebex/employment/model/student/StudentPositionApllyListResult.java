/*
 * Holds the positions the student has applied to: Data wraps a list of read-only PositionApply
 * rows, each with the recruitment id, title, enterprise, salary range and delivery date.
 */
package com.fentebex.employment.model.student;

import java.util.List;

/**
 * 职位投递列表
 */
public class StudentPositionApllyListResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        private List<PositionApply> list;

        public List<PositionApply> getList() {
            return list;
        }

        public void setList(List<PositionApply> list) {
            this.list = list;
        }
    }

    public static class PositionApply {
        /**
         * An int that defaults to 0 when absent, while the String fields beside it default to
         * null.
         */
        private int recruitment_id;
        private String title;
        private String enterprise_name;
        private String salary_range;
        private String delivery_date;

        public int getRecruitment_id() {
            return recruitment_id;
        }

        public String getTitle() {
            return title;
        }

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public String getSalary_range() {
            return salary_range;
        }

        public String getDelivery_date() {
            return delivery_date;
        }
    }
}
