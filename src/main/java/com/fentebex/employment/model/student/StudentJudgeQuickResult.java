/*
 * Answers the quick-apply check with the student's resumes as a list of id and title pairs, so an
 * empty list leaves the student nothing to choose from.
 */
package com.fentebex.employment.model.student;

import java.util.List;

/**
 * 快速申请的判断：返回学生的简历列表
 */
public class StudentJudgeQuickResult {

    public int code;
    public String msg;
    public List<Data> data;

    public static class Data {
        private int id;
        private String title;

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
    }
}
