/*
 * Shared constants for the school side of the app: relative server paths for each school request,
 * then string keys used to tag values passed between screens. Members of an interface are
 * implicitly public static final, so any class can read them through SchConstants or by
 * implementing the interface.
 */
package com.fentebex.employment.config;

public interface SchConstants {
    /**
     * Paths are relative and start with a slash, so they must be joined to a base address held
     * elsewhere; login sits under /appuser while every other path here sits under /school.
     */
    String apiSchLogin = "/appuser/SchoolLogin";//学校登录
    String apiSchHomeData = "/school/getSchoolIndex";//学校端首页数据
    String apiSchSuccessEmploy = "/school/getSchoolCollegeOdds";//学校端学院就业率
    String apiSchMajorSuccessEmploy = "/school/getSchoolMajorOdds";//学校端专业就业率
    String apiApprovalIndex = "/school/approvalIndex";//学校端待审批首页数据
    String apiCooperationAgree = "/school/Toexamine";//学校端同意/拒绝企业合作
    String apiCustomAgree = "/school/ToCustom";//学校端通过企业合作
    String apiCooperationDetail = "/school/getCooperationInfo";//学校端查看合作详情
    /**
     * Same path as apiFeedbackCompanyList below, so both constants reach one endpoint; changing
     * one does not change the other.
     */
    String apiCooperationApproval = "/school/getEnterpriseList";//学校端查看合作列表
    String apiCustom = "/school/getCustomList";//学校端定制班列表
    String apiSchClass = "/school/getJobInfo";//学校端企业招聘信息查看
    String apiSchRecruit = "/school/getRecruitApplyList";//学校端招聘企业列表
    String getApiSchRecruitDetail = "/school/getRecruitApplyInfo";//学校端查看招聘详情
    String apiToRecruitApply = "/school/ToRecruitApply";//学校端同意/拒绝招聘
    String apiStuApply = "/school/getStudentApply";//学校端查看学生入职申请
    String apiStuApplyApproval = "/school/ToCollegeExamine";//学校端同意/拒绝学生入职申请
    String getApiCustomDetail = "/school/getCustomInfo";//学校端查看定制班详情
    String apiCompanyHomeInfo = "/school/getEnterpriseInfoIndex";//学校端企业首页信息
    String apiFeedbackCompanyList = "/school/getEnterpriseList";//学校端反馈企业列表
    String apiFeedbackCompanyInfo = "/school/getEnterpriseInfo";//学校端反馈企业信息
    String apiSelectDepart = "/school/getCheckCollege";//选择院系
    String apiSelectMajor = "/school/getCheckMajor";//选择专业
    String apiSchClassJobInfo = "/school/getJobClassInfo";//学校查看班级招聘情况
    String apiSelectClass = "/school/getCheckClass";//选择班级
    String apiSchSelectGrade = "/school/getCheckYear";//选择学生年级
    String apiSchClassStuInfo = "/school/getClassInfo";//学校查看班级学生信息
    String apiFeekbackSearchStuList = "/school/getStudentInfoList";//搜索学生列表
    String apiFeekbackStuDetail = "/school/getStudentJobInfo";//学校搜索学生详情
    String apiStuFeedbackList = "/school/getStudentFeekBackList";//学生反馈列表
    String apiStuFeedback = "/school/getStudentFeekBack";//学生反馈

    /**
     * Keys from here down are plain tags, and their values are all distinct, so two keys never
     * collide when stored in the same key-value container.
     */
    String WHICHPICTURE = "which_picture";//标记哪个图片
    String IMAGURL = "imag_url";//传图片url
    String IMAGURLLIST = "imag_url_list";//传图片url的列表
    String SELECTGRADE = "select_grade";//选择学生年级
    /**
     * The value reads select_class_feekback, not a grade name, so refer to the constant rather
     * than retyping the text.
     */
    String SELECTGRADEFEEDBACK = "select_class_feekback";
    String SELECTDEPART = "select_depart";//选择院系
    String SELECTDEPARTNAME = "select_depart_name";//选择院系的名字
    /**
     * The stored text is selec_tmajor; any key built by hand must match this exact spelling.
     */
    String SELECTMAJOR = "selec_tmajor";//选择专业
    String SELECTMAJORNAME = "select_major_name";//选择专业的名字
    String SELECTCLASSID = "select_class_id";//选择班级的ID
    String TOFEEKBACK = "to_feekback";//去跟踪反馈
    String ISFROMHOME = "is_from_home";
    String ISFROMFEEKBACK = "is_from_feekback";
    String CHANGETITLE = "changetitle";//切换title
    String DEPARTDATA = "depart_data";
    String CLASSNAME = "class_name";
    String CLASSID = "class_id";
    String FEEKBACKCOMSTUDETAIL = "feekback_com_stu_Detail";
    String STUID = "stu_id";
    String ACCOUNTTYPE = "account_type";//是否是学校登录进来的
    String ISAGREE = "is_agree";//是否同意
    String COL1 = "col_1";
    String ISREFRESH = "is_refresh";
    String COMPANYTYPE = "company_type";//跳入详情判断那个历史记录进来的
    String ENTERPRISEID = "enterprise_id";//该企业ID
    String COLLEGEID = "college_id";
    String COLLEGENAME = "college_name";
    String MAYJORID = "mayjor_id";
    String MAYJORNAME = "mayjor_name";
    String STATUESAPPROVAL = "statues_approval";//表示是否进入审批
}
