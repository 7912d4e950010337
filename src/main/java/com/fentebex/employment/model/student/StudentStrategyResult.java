/*
 * Lists strategy articles grouped by category: data is a list of Data groups, each with a type
 * name, an icon and its own articlelist of TypeDatalist entries that carry an id, a title and an
 * image.
 */
package com.fentebex.employment.model.student;

import java.util.List;

/**
 * 求职攻略列表：按类别分组的文章
 */
public class StudentStrategyResult {

    public int code;
    public String msg;
    /**
     * Here data is a top-level list, not an object wrapping a list as in the campus results.
     */
    public List<Data> data;

    public static class Data {
        private String type_name;
        private String type_icon;
        private List<TypeDatalist> articlelist;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_icon() {
            return type_icon;
        }

        public void setType_icon(String type_icon) {
            this.type_icon = type_icon;
        }

        public List<TypeDatalist> getArticlelist() {
            return articlelist;
        }

        public void setArticlelist(List<TypeDatalist> articlelist) {
            this.articlelist = articlelist;
        }
    }

    /**
     * Inner (not static): the strategy screen builds header rows with result.new TypeDatalist().
     */
    public class TypeDatalist {
        /**
         * Each instance keeps a hidden reference to the StudentStrategyResult that created it, so
         * that result stays reachable for as long as any row does.
         */
        private int id;
        private String title;
        private String img_url;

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

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
