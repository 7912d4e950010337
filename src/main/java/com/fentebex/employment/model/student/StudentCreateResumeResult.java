/*
 * Returns the resume that was just created: the envelope's Data gives its int id and title, and
 * the id stays 0 if none was set.
 */
package com.fentebex.employment.model.student;

/**
 * 创建简历结果
 */
public class StudentCreateResumeResult {

    public int code;
    public String msg;
    public Data data;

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
