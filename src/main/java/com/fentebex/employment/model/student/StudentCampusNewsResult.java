/*
 * Describes a page of campus news: the envelope wraps Data, whose public list holds read-only
 * NewsList summaries with an id, a title, an image and a creation time.
 */
package com.fentebex.employment.model.student;

import java.util.List;

/**
 * 校园资讯列表
 */
public class StudentCampusNewsResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        /**
         * The list is public and has no accessors, so callers read it directly and get null if it
         * was never assigned.
         */
        public List<NewsList> list;
    }

    public static class NewsList {
        private int id;
        private String title;
        private String img_url;
        private String create_time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
