/*
 * Holds campus scenery pictures: the envelope wraps Data, whose public list carries SceneryList
 * entries that each pair an image path with its title.
 */
package com.fentebex.employment.model.student;

import java.util.List;

/**
 * 校园风景列表
 */
public class StudentCampusSceneryResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        /**
         * The list is read directly and stays null until assigned, so iterating it unchecked can
         * throw NullPointerException.
         */
        public List<SceneryList> list;
    }

    public static class SceneryList {
        /**
         * 图片路径，以 "/" 开头，拼在主机地址后
         */
        private String img;
        private String title;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
