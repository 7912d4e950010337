/*
 * Holds one job-strategy article in the same shape as the campus news detail: title, content and
 * creation time behind getters only, wrapped in the code and message envelope.
 */
package com.fentebex.employment.model.student;

/**
 * 求职攻略详情
 */
public class StudentStrategyDetailByIdResult {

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
