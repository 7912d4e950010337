package com.fentebex.employment.model.student;

/**
 * 校园资讯详情
 */
public class StudentCampusNewsDetailResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
    }
}
