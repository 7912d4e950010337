package com.fentebex.employment.model.student;

import java.util.List;

/**
 * 职位投递列表
 */
public class StudentPositionApllyListResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        private List<PositionApply> list;

        public List<PositionApply> getList() {
            return list;
        }

        public void setList(List<PositionApply> list) {
            this.list = list;
        }
    }

    public static class PositionApply {
    }
}
