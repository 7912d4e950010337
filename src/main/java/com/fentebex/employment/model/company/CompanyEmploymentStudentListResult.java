/*
 * Holds the students who applied to one recruitment, inside a code/msg envelope. Each entry gives
 * a student id and a resume id plus profile text.
 */
package com.fentebex.employment.model.company;

import java.util.List;

/**
 * 某条招聘下的应聘学生列表
 */
public class CompanyEmploymentStudentListResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        private List<EmploymentStudent> list;

        /**
         * Null until set, so callers check it before iterating.
         */
        public List<EmploymentStudent> getList() {
            return list;
        }

        public void setList(List<EmploymentStudent> list) {
            this.list = list;
        }
    }

    public static class EmploymentStudent {
        /**
         * student_id and resume_id are separate ids. An int field absent from the response stays
         * 0, which can't be told apart here from a real 0.
         */
        private int student_id;
        private int resume_id;
        private String name;
        private String major_name;
        /**
         * "1" 为男
         */
        private String sex;
        /**
         * An int, so a missing age reads as 0 rather than unknown.
         */
        private int age;
        private String position;
        /**
         * null when the student gave no work experience
         */
        private String working_life;

        public int getStudent_id() {
            return student_id;
        }

        public void setStudent_id(int student_id) {
            this.student_id = student_id;
        }

        public int getResume_id() {
            return resume_id;
        }

        public void setResume_id(int resume_id) {
            this.resume_id = resume_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMajor_name() {
            return major_name;
        }

        public void setMajor_name(String major_name) {
            this.major_name = major_name;
        }

        /**
         * Returns the raw string code; any value other than "1", null included, is left to the
         * caller to interpret.
         */
        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        /**
         * Callers must handle the null case before calling string methods on the result.
         */
        public String getWorking_life() {
            return working_life;
        }

        public void setWorking_life(String working_life) {
            this.working_life = working_life;
        }
    }
}
