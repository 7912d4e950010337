/*
 * Holds one campus news article: the code and message envelope plus a Data body whose title,
 * content and creation time can only be read, because Data has no setters.
 */
package com.fentebex.employment.model.student;

/**
 * 校园资讯详情
 */
public class StudentCampusNewsDetailResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        private String title;
        /**
         * 正文（HTML）
         */
        private String content;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
