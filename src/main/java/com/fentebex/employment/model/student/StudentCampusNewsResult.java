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
        public List<NewsList> list;
    }

    public static class NewsList {
    }
}
