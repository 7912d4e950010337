/*
 * Lists a student's job trail: the code and message envelope with a data list of Trail records,
 * each describing one job with its dates, enterprise, position, salary and type as strings. Trail
 * is Serializable so that a single record can be handed to another screen on its own.
 */
package com.fentebex.employment.model.student;

import java.io.Serializable;
import java.util.List;

/**
 * 轨迹信息列表
 */
public class StudentJobTrailResult {

    public int code;
    public String msg;
    public List<Trail> data;

    /**
     * Passed to the trail preview in a Bundle under "trailInfo".
     */
    public static class Trail implements Serializable {
        /**
         * Dates are stored as the strings received, and no ordering between entry_date and
         * quit_date is enforced.
         */
        private String entry_date;
        private String quit_date;
        private String enterprise_name;
        private String position;
        /**
         * salary is text, not a number, so ranges or units pass through untouched.
         */
        private String salary;
        private String job_type;

        public String getEntry_date() {
            return entry_date;
        }

        public void setEntry_date(String entry_date) {
            this.entry_date = entry_date;
        }

        public String getQuit_date() {
            return quit_date;
        }

        public void setQuit_date(String quit_date) {
            this.quit_date = quit_date;
        }

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public void setEnterprise_name(String enterprise_name) {
            this.enterprise_name = enterprise_name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getJob_type() {
            return job_type;
        }

        public void setJob_type(String job_type) {
            this.job_type = job_type;
        }
    }
}
