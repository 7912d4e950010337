/*
 * Holds the server's answer to a version check: a status code and message, plus a Data block
 * describing the newest release with its package url and content text.
 */
package com.fentebex.employment.model.common;

/**
 * APP版本检测结果
 */
public class UpdateInfo {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        /**
         * 版本名，如 "1.0.1"
         */
        private String version_no;
        /**
         * 版本号，与本地 versionCode 比较
         */
        private int nature_no;
        private String url;
        /**
         * 1 为强制更新
         */
        private int is_force;
        private String content;

        public String getVersion_no() {
            return version_no;
        }

        public void setVersion_no(String version_no) {
            this.version_no = version_no;
        }

        /**
         * Being an int, a missing value reads as 0, which is never greater than a positive
         * versionCode.
         */
        public int getNature_no() {
            return nature_no;
        }

        public void setNature_no(int nature_no) {
            this.nature_no = nature_no;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * A missing field leaves the Java default 0, which is not the forced value.
         */
        public int getIs_force() {
            return is_force;
        }

        public void setIs_force(int is_force) {
            this.is_force = is_force;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
