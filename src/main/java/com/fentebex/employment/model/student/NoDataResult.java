/*
 * Response body with only a status code and a message, no payload.
 */
package com.fentebex.employment.model.student;

/**
 * 学生结果
 */
public class NoDataResult {
    public int code;
    public String msg; // 反馈学生端修改结果的信息
}
