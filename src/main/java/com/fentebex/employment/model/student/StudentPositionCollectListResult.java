/*
 * Holds the student's collected positions: Data wraps a list of PositionCollect rows carrying the
 * recruitment id, title, enterprise, salary range and position_work text, exposed only through
 * getters.
 */
package com.fentebex.employment.model.student;

import java.util.List;

/**
 * 职位收藏列表
 */
public class StudentPositionCollectListResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        /**
         * Private behind getList and setList, unlike the public list fields of the campus results,
         * and null until set.
         */
        private List<PositionCollect> list;

        public List<PositionCollect> getList() {
            return list;
        }

        public void setList(List<PositionCollect> list) {
            this.list = list;
        }
    }

    public static class PositionCollect {
        private int recruitment_id;
        private String title;
        private String enterprise_name;
        private String salary_range;
        private String position_work;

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

        public String getPosition_work() {
            return position_work;
        }
    }
}
