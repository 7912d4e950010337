/*
 * Holds one company–school cooperation, its body text and its status, inside the code/msg
 * envelope.
 */
package com.fentebex.employment.model.company;

/**
 * 企业与学校合作详情
 */
public class CompanySchoolCooperationDetailResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        private String cooperation_body;
        /**
         * 0 申请中，其他为已合作
         */
        private int status;

        public String getCooperation_body() {
            return cooperation_body;
        }

        public void setCooperation_body(String cooperation_body) {
            this.cooperation_body = cooperation_body;
        }

        /**
         * A missing status reads as 0, which the field comment treats as still applying.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
