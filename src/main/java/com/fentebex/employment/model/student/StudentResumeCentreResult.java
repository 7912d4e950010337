/*
 * Serves the resume center in two shapes. Data carries either the list of all resumes with a
 * completion degree, or one ResumeInfo together with the student's profile and experience entries.
 * Data and every class it refers to implement Serializable, so the whole body can be handed on in
 * one piece. StudentInfo reuses the home page profile by inheritance and adds nothing to it.
 */
package com.fentebex.employment.model.student;

import java.io.Serializable;
import java.util.List;

/**
 * 简历中心：简历列表，或一份简历的详细信息
 */
public class StudentResumeCentreResult {

    /**
     * Only Data is Serializable and the envelope is not, so pass data rather than the whole
     * result.
     */
    public int code;
    public String msg;
    public Data data;

    /**
     * Passed to the resume preview in a Bundle under "data".
     */
    public static class Data implements Serializable {
        /**
         * 学生的全部简历（只查学生时）
         */
        private List<ResumeInfo> list;
        /**
         * 资料完成度，如 "80%"
         */
        private String degree;
        /**
         * Fields for the other shape are simply left null, so callers must check which of list and
         * resume is set.
         */
        private ResumeInfo resume;
        /**
         * Declared with the local StudentInfo subclass, so a plain StudentIndexResult.StudentInfo
         * cannot be assigned here unless it is that subclass.
         */
        private StudentInfo student_info;
        /**
         * Holds ExperiencesList items, and the list's runtime class must itself be serializable
         * for Data to serialize.
         */
        private List<ExperiencesList> experiences;

        public List<ResumeInfo> getList() {
            return list;
        }

        public void setList(List<ResumeInfo> list) {
            this.list = list;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public ResumeInfo getResume() {
            return resume;
        }

        public void setResume(ResumeInfo resume) {
            this.resume = resume;
        }

        public StudentInfo getStudent_info() {
            return student_info;
        }

        public void setStudent_info(StudentInfo student_info) {
            this.student_info = student_info;
        }

        public List<ExperiencesList> getExperiences() {
            return experiences;
        }

        public void setExperiences(List<ExperiencesList> experiences) {
            this.experiences = experiences;
        }
    }

    /**
     * One resume's settings and job wishes. open_status and quick_status are independent flags, so
     * a resume can be 1 for secret and still 1 for exposed in quick job search.
     */
    public static class ResumeInfo implements Serializable {
        private int id;
        private String title;
        /**
         * 1 保密，0 完全公开
         */
        private int open_status;
        /**
         * 1 快速求职外露，0 不外露
         */
        private int quick_status;
        /**
         * graduation_time, and come_date below, are strings with no format enforced here.
         */
        private String graduation_time;
        private String position;
        private String position_work;
        private String salary;
        /**
         * resume_phone is kept per resume, apart from the phone in student_info, so the two may
         * differ.
         */
        private String resume_phone;
        private String work_type;
        private String come_date;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getOpen_status() {
            return open_status;
        }

        public void setOpen_status(int open_status) {
            this.open_status = open_status;
        }

        public int getQuick_status() {
            return quick_status;
        }

        public void setQuick_status(int quick_status) {
            this.quick_status = quick_status;
        }

        public String getGraduation_time() {
            return graduation_time;
        }

        public void setGraduation_time(String graduation_time) {
            this.graduation_time = graduation_time;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPosition_work() {
            return position_work;
        }

        public void setPosition_work(String position_work) {
            this.position_work = position_work;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getResume_phone() {
            return resume_phone;
        }

        public void setResume_phone(String resume_phone) {
            this.resume_phone = resume_phone;
        }

        public String getWork_type() {
            return work_type;
        }

        public void setWork_type(String work_type) {
            this.work_type = work_type;
        }

        public String getCome_date() {
            return come_date;
        }

        public void setCome_date(String come_date) {
            this.come_date = come_date;
        }
    }

    /**
     * Same keys as StudentIndexResult.StudentInfo.
     */
    public static class StudentInfo extends StudentIndexResult.StudentInfo {
    }

    /**
     * A lighter experience row than StudentWorkExperienceListResult.Experience: it has only
     * enterprise, position and the two dates, and no id, scale, salary or nature.
     */
    public static class ExperiencesList implements Serializable {
        private String enterprise_name;
        private String position;
        /**
         * Entry and quit dates are raw strings, so a range such as "2016-09到2017-06" has to be
         * built by joining them outside this class.
         */
        private String entry_date;
        private String quit_date;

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
    }
}
