/*
 * Holds a list of internship feedback records returned to a student: code, msg and a list of
 * FeedBackDetail objects. Each record pairs a student and an enterprise by id and name with
 * free-text feedback sections for culture, plan, location, ambient, ability, practice and a
 * summary. Fields are filled from JSON by name, so each snake_case field must match its key
 * exactly; the accessors only copy values.
 */
package com.fentebex.employment.model.student;

import java.util.List;

/**
 * 反馈实习申请信息结果的集合数据反串行化
 */
public class StudentFeedBackDetailResult {
    public int code;
    public String msg;
    /**
     * This is a list even when one record is expected; it is null if the key is missing, so guard
     * before iterating.
     */
    public List<FeedBackDetail> data;

    public class FeedBackDetail {

        /**
         * Feedback sections are stored as raw text; none is required, so any of them may be null
         * when the server omits it.
         */
        private String feedback_culture;
        /**
         * create_time is left as the server's string; sorting or comparing by it needs parsing
         * elsewhere.
         */
        private String create_time;
        /**
         * student_id, enterprise_id and id are ints: an absent key gives 0, which looks the same
         * as a real zero id.
         */
        private int student_id;
        private String feedback_plan;
        private int enterprise_id;
        private String feedback_location;
        private String feedback_ambient;
        private String feedback_sum;
        /**
         * name is a plain string with no link to student_id in this class; nothing checks that the
         * two agree.
         */
        private String name;
        private String feedback_ability;
        private int id;
        private String feedback_practice;
        private String enterprise_name;

        public String getFeedback_culture() {
            return feedback_culture;
        }

        public void setFeedback_culture(String feedback_culture) {
            this.feedback_culture = feedback_culture;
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

        public String getFeedback_plan() {
            return feedback_plan;
        }

        public void setFeedback_plan(String feedback_plan) {
            this.feedback_plan = feedback_plan;
        }

        public int getEnterprise_id() {
            return enterprise_id;
        }

        public void setEnterprise_id(int enterprise_id) {
            this.enterprise_id = enterprise_id;
        }

        public String getFeedback_location() {
            return feedback_location;
        }

        public void setFeedback_location(String feedback_location) {
            this.feedback_location = feedback_location;
        }

        public String getFeedback_ambient() {
            return feedback_ambient;
        }

        public void setFeedback_ambient(String feedback_ambient) {
            this.feedback_ambient = feedback_ambient;
        }

        public String getFeedback_sum() {
            return feedback_sum;
        }

        public void setFeedback_sum(String feedback_sum) {
            this.feedback_sum = feedback_sum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFeedback_ability() {
            return feedback_ability;
        }

        public void setFeedback_ability(String feedback_ability) {
            this.feedback_ability = feedback_ability;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFeedback_practice() {
            return feedback_practice;
        }

        public void setFeedback_practice(String feedback_practice) {
            this.feedback_practice = feedback_practice;
        }

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public void setEnterprise_name(String enterprise_name) {
            this.enterprise_name = enterprise_name;
        }
    }
}
