/*
 * Registration reply: status code, message and a plain string payload.
 */
package com.fentebex.employment.model.student;

/**
 * 学生注册结果
 */
public class StudentRegisterResult {

    public int code;
    public String msg; // 学生注册获取数据响应信息
    public String data;
}
