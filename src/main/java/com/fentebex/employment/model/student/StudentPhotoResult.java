/*
 * Reply to a head-image update: code, msg and a Data object holding the new head_img string.
 */
package com.fentebex.employment.model.student;

/**
 * 更新学生头像的数据反串行化
 */
public class StudentPhotoResult {
    public int code;
    public String msg;
    public Data data;

    public class Data {
        private String head_img;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
    }
}
