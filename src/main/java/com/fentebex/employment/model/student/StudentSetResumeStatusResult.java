/*
 * Reply after enabling a resume: code, msg and a Data object with the resume id and its
 * open_status.
 */
package com.fentebex.employment.model.student;

import java.io.Serializable;

/**
 * 学生启用简历的结果数据反串行化
 */
public class StudentSetResumeStatusResult {

    public int code;
    public String msg;
    public Data data;

    public class Data implements Serializable {

        private int id;
        /**
         * open_status is an int code that reads as 0 when absent; its values are not interpreted
         * here.
         */
        private int open_status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOpen_status() {
            return open_status;
        }

        public void setOpen_status(int open_status) {
            this.open_status = open_status;
        }
    }
}
