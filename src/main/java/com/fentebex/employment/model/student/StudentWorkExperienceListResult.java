/*
 * Returns the student's work experiences as a data list of Experience records, each holding an id
 * and the full job details as strings. Experience is Serializable so that a chosen record can be
 * passed on whole for editing, with its id carried along.
 */
package com.fentebex.employment.model.student;

import java.io.Serializable;
import java.util.List;

/**
 * 工作经历列表
 */
public class StudentWorkExperienceListResult {

    public int code;
    public String msg;
    /**
     * A null data list must be checked before iterating over it.
     */
    public List<Experience> data;

    /**
     * Passed to the edit screen in a Bundle under "experienceInfo".
     */
    public static class Experience implements Serializable {
        /**
         * This is the only id among the experience classes, since rows in the resume center's
         * ExperiencesList have none, and a value of 0 means it was never set.
         */
        private int id;
        private String entry_date;
        private String quit_date;
        private String enterprise_name;
        private String position;
        /**
         * scale, salary and nature are free strings, and no fixed set of values is checked here.
         */
        private String scale;
        private String salary;
        private String nature;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getNature() {
            return nature;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }
    }
}
