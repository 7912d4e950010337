/*
 * Carries the student home page state: an envelope whose Data packs progress flags, an internship
 * term text and the student's profile. StudentInfo holds that profile and pairs each school,
 * college, major and class id with its name. It implements Serializable so it can move between
 * screens on its own, but Data does not, so only the profile can be passed that way.
 */
package com.fentebex.employment.model.student;

import java.io.Serializable;

/**
 * 学生首页信息
 */
public class StudentIndexResult {

    public int code;
    public String msg;
    public Data data;

    /**
     * All the flags are primitive ints, so a flag that is never set reads as 0. For apply that
     * means "applying" rather than -1 "not applied", and an end_status of 0 is not 2, so the term
     * counts as not yet over.
     */
    public static class Data {
        /**
         * 基本信息：0 未完成，其他已完成
         */
        private int studentInfo;
        /**
         * 实习申请：0 申请中，1 已同意，-1 未申请
         */
        private int apply;
        /**
         * 企业反馈：0 未填写，1 已填写
         */
        private int feekback;
        /**
         * 0 未实习，其他已实习
         */
        private int job;
        /**
         * 2 实习期满
         */
        private int end_status;
        /**
         * 实习期限文字
         */
        private String during;
        /**
         * May be null, so check it before reading any profile field.
         */
        private StudentInfo student;

        public int getStudentInfo() {
            return studentInfo;
        }

        public void setStudentInfo(int studentInfo) {
            this.studentInfo = studentInfo;
        }

        public int getApply() {
            return apply;
        }

        public void setApply(int apply) {
            this.apply = apply;
        }

        public int getFeekback() {
            return feekback;
        }

        public void setFeekback(int feekback) {
            this.feekback = feekback;
        }

        public int getJob() {
            return job;
        }

        public void setJob(int job) {
            this.job = job;
        }

        public int getEnd_status() {
            return end_status;
        }

        public void setEnd_status(int end_status) {
            this.end_status = end_status;
        }

        public String getDuring() {
            return during;
        }

        public void setDuring(String during) {
            this.during = during;
        }

        public StudentInfo getStudent() {
            return student;
        }

        public void setStudent(StudentInfo student) {
            this.student = student;
        }
    }

    /**
     * Passed to the base message screen in a Bundle under "studentInfo".
     */
    public static class StudentInfo implements Serializable {
        /**
         * Every field is a String or an int, so the object serializes with no extra work, and a
         * field of a non-serializable type would make writing it fail with
         * NotSerializableException. No serialVersionUID is declared, so Java derives one from the
         * class shape, and changing the fields changes it for previously serialized forms.
         */
        private String name;
        private String sex;
        /**
         * birth is a free-form string, and no date parsing or format check happens here.
         */
        private String birth;
        private String phone;
        private String address;
        private String identity;
        private String email;
        /**
         * Each id sits beside its name and is set separately: an id never set stays 0 while its
         * name stays null, and nothing here keeps a pair consistent.
         */
        private int school_id;
        private String school_name;
        private int college_id;
        private String college_name;
        private int major_id;
        private String major_name;
        private int class_id;
        private String class_name;
        /**
         * Stored as a String, so leading zeros in a student number survive.
         */
        private String student_number;
        /**
         * 0 未就业，1 已就业，其他为其他
         */
        private int job_status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getSchool_id() {
            return school_id;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public int getCollege_id() {
            return college_id;
        }

        public void setCollege_id(int college_id) {
            this.college_id = college_id;
        }

        public String getCollege_name() {
            return college_name;
        }

        public void setCollege_name(String college_name) {
            this.college_name = college_name;
        }

        public int getMajor_id() {
            return major_id;
        }

        public void setMajor_id(int major_id) {
            this.major_id = major_id;
        }

        public String getMajor_name() {
            return major_name;
        }

        public void setMajor_name(String major_name) {
            this.major_name = major_name;
        }

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getStudent_number() {
            return student_number;
        }

        public void setStudent_number(String student_number) {
            this.student_number = student_number;
        }

        public int getJob_status() {
            return job_status;
        }

        public void setJob_status(int job_status) {
            this.job_status = job_status;
        }
    }
}
