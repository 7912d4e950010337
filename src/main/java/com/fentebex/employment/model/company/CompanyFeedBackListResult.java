/*
 * Holds the students awaiting a company's feedback, inside a code/msg envelope. Each entry has
 * student, job and feedback ids, name, profession and any feedback given so far.
 */
package com.fentebex.employment.model.company;

import java.io.Serializable;
import java.util.List;

/**
 * 企业待反馈的学生列表
 */
public class CompanyFeedBackListResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        private List<FeedBackStudent> list;

        /**
         * Null until set, so callers check it before iterating.
         */
        public List<FeedBackStudent> getList() {
            return list;
        }

        public void setList(List<FeedBackStudent> list) {
            this.list = list;
        }
    }

    /**
     * Passed to the feedback screen in a Bundle under "feedBackStudent".
     */
    public static class FeedBackStudent implements Serializable {
        /**
         * Every field is a plain value, so the whole entry serializes into the Bundle. Adding a
         * field of a non-serializable type would break that hand-off.
         */
        private int student_id;
        private int job_id;
        private int feekback_id;
        private String name;
        private String profession;
        /**
         * null until the company has given feedback
         */
        private String feedback_sum;

        public int getStudent_id() {
            return student_id;
        }

        public void setStudent_id(int student_id) {
            this.student_id = student_id;
        }

        public int getJob_id() {
            return job_id;
        }

        public void setJob_id(int job_id) {
            this.job_id = job_id;
        }

        public int getFeekback_id() {
            return feekback_id;
        }

        public void setFeekback_id(int feekback_id) {
            this.feekback_id = feekback_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        /**
         * A null return means no feedback yet, so callers test for null before showing or
         * comparing it.
         */
        public String getFeedback_sum() {
            return feedback_sum;
        }

        public void setFeedback_sum(String feedback_sum) {
            this.feedback_sum = feedback_sum;
        }
    }
}
