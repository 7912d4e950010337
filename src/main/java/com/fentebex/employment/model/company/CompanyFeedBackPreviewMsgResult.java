/*
 * Holds a result made of an int code, a message string and a Data payload that carries two lists,
 * one of StudentJob records and one of Feedback records. Data, StudentJob and Feedback are
 * non-static inner classes, so each instance belongs to an enclosing
 * CompanyFeedBackPreviewMsgResult. Neither list is created here, and both stay null until set.
 * Nothing ties a StudentJob entry to a Feedback entry beyond the student_id and enterprise_id
 * values each one carries. All access goes through plain getter and setter pairs that do no
 * checking.
 */
package com.fentebex.employment.model.company;

import java.util.List;

public class CompanyFeedBackPreviewMsgResult {
    public int code;
    /**
     * Null until assigned, so a caller reading data.getStudent_job() must check both data and the
     * returned list for null.
     */
    public Data data;
    public String msg;

    public class Data{
        /**
         * The setters store the list reference they are given, so later changes made through the
         * caller's list are seen here and the reverse.
         */
        private List<StudentJob> student_job;
        /**
         * The field and its accessors use the spelling feekback, and any code that refers to this
         * list must use that exact name.
         */
        private List<Feedback> feekback;

        public List<StudentJob> getStudent_job() {
            return student_job;
        }

        public void setStudent_job(List<StudentJob> student_job) {
            this.student_job = student_job;
        }

        public List<Feedback> getFeekback() {
            return feekback;
        }

        public void setFeekback(List<Feedback> feekback) {
            this.feekback = feekback;
        }
    }

    /**
     * One job record per instance. Its ids are ints that read 0 when unset, and entry_time and
     * create_time are plain text with no format check.
     */
    public class StudentJob{
        private int id;
        private String name;
        private int student_id;
        private int enterprise_id;
        private String enterprise_name;
        /**
         * salary is an int, so it holds whole units only and reads 0 both when unset and when the
         * value really is zero.
         */
        private int salary;
        /**
         * enterprise_assess and work_status are free text; no set of allowed values is enforced.
         */
        private String enterprise_assess;
        private String work_status;
        private String create_time;
        private String profession;
        private String city;

        private String entry_time;

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getEntry_time() {
            return entry_time;
        }

        public void setEntry_time(String entry_time) {
            this.entry_time = entry_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStudent_id() {
            return student_id;
        }

        public void setStudent_id(int student_id) {
            this.student_id = student_id;
        }

        public String getEnterprise_assess() {
            return enterprise_assess;
        }

        public void setEnterprise_assess(String enterprise_assess) {
            this.enterprise_assess = enterprise_assess;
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

        public String getWork_status() {
            return work_status;
        }

        public void setWork_status(String work_status) {
            this.work_status = work_status;
        }

        public int getSalary() {
            return salary;
        }

        public void setSalary(int salary) {
            this.salary = salary;
        }

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public void setEnterprise_name(String enterprise_name) {
            this.enterprise_name = enterprise_name;
        }
    }

    /**
     * Repeats StudentJob's identity fields (id, name, student_id, enterprise_id, enterprise_name)
     * and adds the feedback_* text fields. Matching a Feedback to a StudentJob is left to the
     * caller, which must compare those ids.
     */
    public class Feedback{
        private int id;
        private String name;
        private int student_id;
        private int enterprise_id;
        /**
         * Each feedback_* value, feedback_sum included, is stored as a String, so callers must
         * parse any scores themselves. feedback_sum is not computed here from the other six
         * feedback fields.
         */
        private String feedback_sum;
        private String enterprise_name;
        private String feedback_major;
        private String feedback_duty;
        private String feedback_coordinate;
        private String feedback_adapt;
        private String feedback_operation;
        private String feedback_innovate;

        public String getFeedback_adapt() {
            return feedback_adapt;
        }

        public void setFeedback_adapt(String feedback_adapt) {
            this.feedback_adapt = feedback_adapt;
        }

        public String getFeedback_duty() {
            return feedback_duty;
        }

        public void setFeedback_duty(String feedback_duty) {
            this.feedback_duty = feedback_duty;
        }

        public String getFeedback_operation() {
            return feedback_operation;
        }

        public void setFeedback_operation(String feedback_operation) {
            this.feedback_operation = feedback_operation;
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

        public int getStudent_id() {
            return student_id;
        }

        public void setStudent_id(int student_id) {
            this.student_id = student_id;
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

        public String getFeedback_innovate() {
            return feedback_innovate;
        }

        public void setFeedback_innovate(String feedback_innovate) {
            this.feedback_innovate = feedback_innovate;
        }

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public void setEnterprise_name(String enterprise_name) {
            this.enterprise_name = enterprise_name;
        }

        public String getFeedback_major() {
            return feedback_major;
        }

        public void setFeedback_major(String feedback_major) {
            this.feedback_major = feedback_major;
        }

        public String getFeedback_coordinate() {
            return feedback_coordinate;
        }

        public void setFeedback_coordinate(String feedback_coordinate) {
            this.feedback_coordinate = feedback_coordinate;
        }
    }
}
