package com.fentebex.employment.model.student;

/**
 * 求职攻略详情
 */
public class StudentStrategyDetailByIdResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
    }
}
