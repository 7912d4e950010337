/*
 * Lists the enterprises that viewed the student's resume: Data wraps read-only LookMeCompany rows,
 * each with an enterprise name and a create_time string.
 */
package com.fentebex.employment.model.student;

import java.util.List;

/**
 * 谁看过我：查看过简历的企业列表
 */
public class StudentWhoLookMeListResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        /**
         * Null until set, and an empty list means no enterprise is shown.
         */
        private List<LookMeCompany> list;

        public List<LookMeCompany> getList() {
            return list;
        }

        public void setList(List<LookMeCompany> list) {
            this.list = list;
        }
    }

    public static class LookMeCompany {
        private String enterprise_name;
        private String create_time;

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
