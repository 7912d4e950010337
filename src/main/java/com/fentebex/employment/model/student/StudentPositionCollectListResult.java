package com.fentebex.employment.model.student;

import java.util.List;

/**
 * 职位收藏列表
 */
public class StudentPositionCollectListResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        private List<PositionCollect> list;

        public List<PositionCollect> getList() {
            return list;
        }

        public void setList(List<PositionCollect> list) {
            this.list = list;
        }
    }

    public static class PositionCollect {
    }
}
