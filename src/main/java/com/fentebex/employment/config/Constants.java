/*
 * Collects the app's fixed values in one place: the server base, relative endpoint paths grouped
 * by screen, preference keys, event and message codes, activity request codes, fragment codes,
 * resume screen types and dialog types. Every endpoint path begins with a slash and is relative,
 * to be put after a base. The list delegates build image addresses by putting item paths after
 * strURL. Codes are plain ints that are distinct only within their own group, so the same number
 * means different things in different groups and each switch must compare against a single group.
 */
package com.fentebex.employment.config;

/**
 * 配置信息：
 * 1.请求地址配置
 * 2.SP存储标识
 * 3.Event总线标识
 * 4.请求requestcode
 * 5.fragment编码
 * 6.弹窗类型
 */
public class Constants {

    /**
     * A fixed base that, unlike the two fields below, ignores the system property and already ends
     * in a slash; being private, only this class can read it.
     */
    private static final String Url = "https://www.employment-portal.example/";

    /**
     * Evaluated once when the class initializes: System.getProperty returns the employment.server
     * value if it is set, otherwise the built-in default, and a slash is then appended, so a
     * property value X gives X/. Because the field is static final, setting the property after the
     * class has loaded changes nothing.
     */
    public static final String Request_Url = System.getProperty("employment.server", "https://www.employment-portal.example") + "/";

    /**
     * The same lookup as Request_Url but with no trailing slash; the item delegates place image
     * paths such as /a.png straight after it, so a property value X yields X/a.png.
     */
    public static final String strURL = System.getProperty("employment.server", "https://www.employment-portal.example");


    //注册登录接口
    public static final String ApiSendPhoneCode = "/appuser/SendMessage";
    /**
     * Each path is relative and starts with a slash, so placing it after strURL gives one
     * separator: a property value X plus this path gives X/appuser/PersonalRegister.
     */
    public static final String ApiStudentRegister = "/appuser/PersonalRegister";
    public static final String ApiCompanyRegister = "/appuser/EnterpriseRegister";
    public static final String ApiCompanyPostBusinessLicence = "/appuser/UploadImg";
    public static final String ApiStudentLogin = "/appuser/AppLogin";
    public static final String ApiCompanyLogin = "/appuser/EnterpriseLogin";
    public static final String ApiModifyPassword = "/appuser/ModifyPassword";

    /**
     * A second password path under the school prefix, distinct from ApiModifyPassword under
     * appuser, so the two reach different server endpoints.
     */
    public static final String ApiChangePassword = "/school/modifypassword";

    //学生首页
    public static final String ApiStudentIndex = "/appstudent/getStudentIndex";
    public static final String ApiStudentApplyPracticePre = "/appstudent/getApplyInfo";
    public static final String ApiStudentCampusSchool = "/appstudent/getSchoolIndex";
    /**
     * News, news detail and scenery are served under the school prefix, while the other student
     * home paths in this group sit under appstudent.
     */
    public static final String ApiStudentCampusNews = "/school/getArticleList";
    public static final String ApiStudentCampusNewsDetail = "/school/getArticleById";
    public static final String ApiStudentCampusScenery = "/school/getViewList";
    public static final String ApiStudentRecruitList = "/appstudent/getRecruitList";
    public static final String ApiStudentRecruitDetail = "/appstudent/getRecruitInfo";
    public static final String ApiStudentStrategy = "/appstudent/getArticleIndex";
    public static final String ApiStudentStrategyDetailById = "/appstudent/getArticleInfo";


    //学生基础信息
    public static final String ApiStudentSaveBaseMsg = "/appstudent/saveStudentInfo";
    /**
     * Each pick list for student base information, school, college, major and class, has its own
     * path; college, major and class use the school prefix while the school list uses appstudent.
     */
    public static final String ApiStudentBaseMsgSchoolList = "/appstudent/getSchoolCheck";
    public static final String ApiStudentBaseMsgCollegeList = "/school/getCheckCollege";
    public static final String ApiStudentBaseMsgMajorList = "/school/getCheckMajor";
    public static final String ApiStudentBaseMsgClassList = "/school/getCheckClass";
    /**
     * Holds the same path as ApiStudentSaveBaseMsg, so setting job status and saving base
     * information go to one endpoint; editing either constant's value leaves the other unchanged.
     */
    public static final String ApiStudentSetJobStatus = "/appstudent/saveStudentInfo";

    //学生简历中心
    public static final String ApiStudentCreateResume = "/appstudent/addResume";
    public static final String ApiStudentDeleResume = "/appstudent/deleteResume";
    public static final String ApiStudentMyResumeById = "/appstudent/getResumeInfo";
    public static final String ApiStudentSaveJobIntention = "/appstudent/saveWanted";
    public static final String ApiStudentAddWorkExperience = "/appstudent/addExperience";
    public static final String ApiStudentDeleWorkExperience = "/appstudent/deleteExperience";
    /**
     * Holds the same path as ApiStudentMyResumeById, so both names fetch resume data from one
     * endpoint.
     */
    public static final String ApiStudentResumeCentre = "/appstudent/getResumeInfo";
    /**
     * The work experience list is read under the appenterprise prefix even though it sits among
     * the student resume paths.
     */
    public static final String ApiStudentWorkExperienceList = "/appenterprise/getExperience";
    public static final String ApiStudentSetResumeStatus = "/appstudent/setResumeStatus";
    public static final String ApiStudentApplyJob = "/appstudent/applyPosition";
    public static final String ApiStudentJudgeQuick = "/appstudent/judgeQuick";//判断投递简历点击次数
    public static final String ApiStudentRecruitResume = "/appstudent/resumeRecruit";

    //招聘广场
    public static final String ApiStudentRecruitmentList = "/appstudent/getRecruitmentList";
    public static final String ApiStudentRecruitmentInfo = "/appstudent/getRecruitmentInfo";
    public static final String ApiStudentApplyPractice = "/appstudent/apply";
    public static final String ApiStudentRecruitmentCancleCollect = "/appstudent/cancelCollection";
    public static final String ApiStudentRecruitmentAddCollect = "/appstudent/addCollection";

    //就业帮帮忙
    public static final String ApiStudentInterviewNoticeList= "/appstudent/getNoticeList";
    public static final String ApiStudentInterviewNoticeDetail= "/appstudent/getNoticeInfo";
    public static final String ApiStudentAgreeOrRejectInterview= "/appstudent/InterviewCheck";
    public static final String ApiStudentFeedBackDetail= "/school/getStudentJobInfo";
    public static final String ApiStudentSaveFeedBack= "/appstudent/saveStudentFeekback";
    public static final String ApiStudentJobTrail= "/appstudent/getStudenttrailList";
    public static final String ApiStudentCancleJobApply= "/appstudent/cancelPosition";
    public static final String ApiStudentJobAgain= "/appstudent/addTrail";

    //个人中心
    public static final String ApiStudentPersonalCenter= "/appstudent/getCenter";
    public static final String ApiStudentWhoLookMeList= "/appstudent/getSeeList";
    public static final String ApiStudentPositionApplyList= "/appstudent/getDeliveryList";
    public static final String ApiStudentPositionCollectList= "/appstudent/getCollectionList";
    public static final String ApiAppVersionCheck = "/app/getVersion";

    //企业招聘
    public static final String ApiCompanyCooperationList = "/appenterprise/getSchoolEnterpriseList";
    public static final String ApiCompanySchoolCooperationDetail = "/appenterprise/getCooperationInfo";
    public static final String ApiCompanyApplyCooperation = "/appenterprise/ApplyCoo";
    public static final String ApiCompanyApplyCooperationSchool = "/appenterprise/getEnterpriseJoin";
    public static final String ApiCompanyApplyRecruit = "/appenterprise/ApplyRecruit";//企业端申请招聘
    public static final String ApiCompanyApplyCustomization = "/appenterprise/ApplyCustom";
    //企业招聘详情
    public static final String ApiCompanyBaseMsg= "/school/getEnterpriseInfo";
    public static final String ApiCompanyRecruitmentList= "/appenterprise/getRecruitIndex";
    public static final String ApiCompanySaveCompanyMsg= "/appenterprise/saveEnterprise";
    public static final String ApiCompanyFeedBackList= "/appenterprise/getStudentFeekBackList";
    /**
     * The first feedback page is saved under appstudent, while the second page, in the next
     * constant, is saved under appenterprise, so the two pages post to different server areas.
     */
    public static final String ApiCompanyFeedBackSaveFirstPage= "/appstudent/saveStudentJob";
    public static final String ApiCompanyFeedBackSaveSecondPage= "/appenterprise/saveEnterpriseFeekBack";
    public static final String ApiCompanyFeedBackPreviewMsg= "/school/getStudentFeekBack";
    public static final String ApiCompanyEmploymentStudentList= "/appenterprise/getRecruitPeopleList";








    //SP存储标识
    public static final String COMPANYLOGIN = "company_login";//企业是否登录
    /**
     * These are preference keys: the string values, not the field names, are what gets stored, so
     * changing a value makes data already saved under the old key unreachable.
     */
    public static final String STUDENTLOGIN = "stu_login";//学生是否登录
    public static final String SCHOOLLOGIN = "sch_login";// 学校是否登录
    public static final String USERLOGIN = "user_login";//用户是否登录
    public static final String USERDATA = "user_data";
    public static final String USERNAME = "user_name";
    public static final String COOPERATION_SEARCH_RECORD = "company_cooperation_search_record";



    //Event总线操作标识
    public static final int MSG_WHAT_UPDATE_PROGRESS = 0x11000;

    /**
     * Event codes 1 to 3 share their numbers with the first request, fragment and dialog codes, so
     * they stay distinct only within event handling; MSG_WHAT_UPDATE_PROGRESS at 0x11000 lies well
     * outside this range.
     */
    public static final int EVENT_WHAT_STUDENT_CREATE_RESUME = 0x00001;
    public static final int EVENT_WHAT_STUDENT_DELE_RESUME = 0x00002;
    public static final int EVENT_WHAT_STUDENT_UPDATE_ONE_PHOTO = 0x00003;






    //startactivityforresult时用到的RequestCode
    public static final int RESULT_REQUEST_CODE_RESUME_SET = 0x00001;
    /**
     * Request codes count up by one from 1 to 0x0B here and carry on at 0x0C and 0x0D for the
     * company screens, so each value is unique among request codes.
     */
    public static final int RESULT_REQUEST_CODE_RESUME_CREATE = 0x00002;
    public static final int RESULT_REQUEST_CODE_RESUME_INTENTION = 0x00003;
    public static final int RESULT_REQUEST_CODE_RESUME_BASE_MSG = 0x00004;
    public static final int RESULT_REQUEST_CODE_RESUME_EXPERIENCE = 0x00005;
    public static final int RESULT_REQUEST_CODE_RESUME_ADD_OR_EDIT_EXPERIENCE = 0x00006;
    public static final int RESULT_REQUEST_CODE_INDEX_BASE_MSG = 0x00007;
    public static final int RESULT_REQUEST_CODE_INDEX_APPLY_PRACTICE = 0x00008;
    public static final int RESULT_REQUEST_CODE_INDEX_FEED_BACK = 0x00009;
    public static final int RESULT_REQUEST_CODE_INDEX_JOB_TRAIL = 0x0000A;
    public static final int RESULT_REQUEST_CODE_INDEX_JOB_AGAIN = 0x0000B;


    /**
     * 0x0C and 0x0D follow straight on from 0x0B, keeping every request code distinct.
     */
    public static final int RESULT_REQUEST_CODE_COMPANY_APPLY_COOPERATION_SEARCH = 0x0C;
    public static final int RESULT_REQUEST_CODE_COMPANY_REGISTER_BUSINESS_LICENCE = 0x0D;



    //顶级fragment编码
        public static final int FRAGMENT_CODE_STUDENT_HOME_RECRUITMENT = 0x00001;//学生首页招聘广场
        /**
         * The student fragment codes are not in numeric order in the source: after 0x0B come 0x10,
         * 0x0C, 0x11, 0x0D, 0x0E, 0x0F and 0x13, yet each value appears once within this group.
         */
        public static final int FRAGMENT_CODE_STUDENT_HOME_RESUME_CENTRE = 0x00002;//学生首页简历中心
        public static final int FRAGMENT_CODE_STUDENT_HOME_STRATEGY = 0x00003;//学生首页就业锦囊
        public static final int FRAGMENT_CODE_STUDENT_HOME_COLLEGE = 0x00004;//学生首页校园
        public static final int FRAGMENT_CODE_STUDENT_PERSONAL_OFFER = 0x00005;//学生个人中心
        public static final int FRAGMENT_CODE_STUDENT_PERSONAL_INTERVIEW_NOTICE_DETAIL = 0x00006;//学生个人中心
        public static final int FRAGMENT_CODE_STUDENT_PERSONAL_COLLECT = 0x00007;//学生个人中心
        public static final int FRAGMENT_CODE_STUDENT_PERSONAL_APPLY = 0x00008;//学生个人中心
        public static final int FRAGMENT_CODE_STUDENT_PERSONAL_WHO_LOOK_ME = 0x00009;//学生个人中心
        public static final int FRAGMENT_CODE_STUDENT_HOME_BASE_MSG = 0x0000A;//学生首页基础信息
        public static final int FRAGMENT_CODE_STUDENT_HOME_APPLY_PRACTICE = 0x0000B;//学生首页申请实习
        /**
         * 0x10 is placed between 0x0B and 0x0C; comparisons use the value, so where it sits in the
         * source has no effect.
         */
        public static final int FRAGMENT_CODE_STUDENT_HOME_APPLY_PRACTICE_PRE = 0x00010;//学生首页申请实习预览
        public static final int FRAGMENT_CODE_STUDENT_HOME_FEED_BACK = 0x0000C;//学生首页就业帮忙
        public static final int FRAGMENT_CODE_STUDENT_HOME_FEED_BACK_PRE = 0x00011;//学生首页就业帮忙
        public static final int FRAGMENT_CODE_STUDENT_HOME_JOB_TRAIL = 0x0000D;//学生首页就业帮忙
        public static final int FRAGMENT_CODE_STUDENT_HOME_JOB_TRAIL_PRE = 0x0000E;//申请详情
        public static final int FRAGMENT_CODE_STUDENT_HOME_JOB_AGAIN = 0x0000F;//重申申请
        public static final int FRAGMENT_CODE_STUDENT_HOME_CAMPUS_RECRIT_DETAIL = 0x00013;//招聘详情


        /**
         * The common fragment codes restart at 1 and overlap both the student and the company
         * codes, so code that switches on a fragment code must already know which group the code
         * belongs to.
         */
        public static final int FRAGMENT_CODE_COMMON_FORGET_PWD = 0x00001;//忘记密码
        public static final int FRAGMENT_CODE_COMMON_SYSTEM_SET = 0x00002;//系统设置
        public static final int FRAGMENT_CODE_COMMON_ABOUT_US = 0x00003;//关于我们
        public static final int FRAGMENT_CODE_COMMON_ACCOUNT_SET = 0x00004;//账号设置
        public static final int FRAGMENT_CODE_COMMON_CHANGE_PWD = 0x00005; //更改密码

        /**
         * The company codes also restart at 1 and run up to 0x0E here, then continue below.
         */
        public static final int FRAGMENT_CODE_COMPANY_HOME_COMPANY_MSG = 0x00001;//企业招聘首页企业信息
        public static final int FRAGMENT_CODE_COMPANY_HOME_STUDENT_FEEDBACK = 0x00002;//企业招聘首页学生反馈
        public static final int FRAGMENT_CODE_COMPANY_HOME_STUDENT_FEEDBACK_DETAIL = 0x00003;//反馈详情
        public static final int FRAGMENT_CODE_COMPANY_HOME_STUDENT_FEEDBACK_DETAIL_PREVIEW = 0x00004;//反馈详情预览
        public static final int FRAGMENT_CODE_COMPANY_HOME_APPLY = 0x00005;//企业诉求
        public static final int FRAGMENT_CODE_COMPANY_HOME_APPLY_COOPERATION = 0x00006;//校企合作
        public static final int FRAGMENT_CODE_COMPANY_HOME_APPLY_COOPERATION_SEARCH = 0x00007;//校企合作搜索
        public static final int FRAGMENT_CODE_COMPANY_HOME_APPLY_COOPERATION_APPLY = 0x00008;//校企合作申请
        public static final int FRAGMENT_CODE_COMPANY_HOME_APPLY_RECRUITMENT = 0x00009;//校企招聘
        public static final int FRAGMENT_CODE_COMPANY_HOME_APPLY_CUSTOMIZATION= 0x0000A;//个性化定制
        public static final int FRAGMENT_CODE_COMPANY_HOME_COOPERATION_LIST = 0x0000B;//合作列表
        public static final int FRAGMENT_CODE_COMPANY_HOME_EMPLOYMENT_STUDENT_LIST = 0x0000C;//就业学生列表
        public static final int FRAGMENT_CODE_COMPANY_HOME_EMPLOYMENT_STUDENT_RESUME_PRE = 0x0000D;//就业学生简历预览
        public static final int FRAGMENT_CODE_COMPANY_HOME_APPLY_COOPERATION_DETAIL = 0x0000E;//校企合作详情

        /**
         * 0x000F and 0x0010 carry on the company run after 0x0E; the extra leading zeros do not
         * change their values of 15 and 16.
         */
        public static final int FRAGMENT_CODE_COMPANY_REGISTER = 0x000F;//注册页面
        public static final int FRAGMENT_CODE_COMPANY_REGISTER_BUSINESS_LICENCE = 0x0010;//注册 上传营业执照页面

    /**
     * Its value 0x11 equals FRAGMENT_CODE_STUDENT_HOME_FEED_BACK_PRE, so it can only be told apart
     * when compared against company codes.
     */
    public static final int FRAGMENT_CODE_COMPANY_CAMPUS_RECRIT_DETAIL = 0x0011;//学校招聘信息详情


    /**
     * Resume centre screen types number from 1 to 7 on their own, reusing values also taken by the
     * fragment and dialog codes.
     */
    public static final int TYPE_STUDENT_RESUME_CENTRE_SET = 0x000001;//简历设置
    public static final int TYPE_STUDENT_RESUME_CENTRE_PRE = 0x000002;//简历预览
    public static final int TYPE_STUDENT_RESUME_CENTRE_EDIT_INTENTION = 0x000003;//编辑求职意向
    public static final int TYPE_STUDENT_RESUME_CENTRE_CREATE = 0x000004;//创建简历
    public static final int TYPE_STUDENT_RESUME_CENTRE_EDIT_BASE_MSG = 0x000005;//编辑基础信息
    public static final int TYPE_STUDENT_RESUME_CENTRE_EDIT_EXPERIENCE = 0x000006;//编辑工作经验
    public static final int TYPE_STUDENT_RESUME_CENTRE_ADD_EXPERIENCE = 0x000007;//添加工作经验



    /**
     * Dialog types go up by one from 1 to 0x13 across the student and company dialogs, so each one
     * is unique within this group.
     */
    public static final int DIALOG_TYPE_STUDENT_RESUME_CENTRE_SET = 0x000001;//简历中心设置
    public static final int DIALOG_TYPE_STUDENT_RESUME_CENTRE_CREATE = 0x000002;//简历中心创建简历
    public static final int DIALOG_TYPE_STUDENT_RESUME_INTENTION_POSITION = 0x000003;//简历中心修改求职意向
    public static final int DIALOG_TYPE_STUDENT_RESUME_INTENTION_MONEY = 0x000004;//简历中心修改求职意向
    public static final int DIALOG_TYPE_STUDENT_RESUME_INTENTION_PHONE = 0x000005;//简历中心修改求职意向
    public static final int DIALOG_TYPE_STUDENT_BASE_MSG_NAME = 0x000006;//学生基础信息 姓名
    public static final int DIALOG_TYPE_STUDENT_BASE_MSG_PHONE = 0x000007;//学生基础信息  手机号
    public static final int DIALOG_TYPE_STUDENT_BASE_MSG_IDENTITY = 0x000008;//学生基础信息  身份证
    /**
     * The extra leading zeros in 0x0000009 and 0x000000A leave their values at 9 and 10, which
     * continue the run.
     */
    public static final int DIALOG_TYPE_STUDENT_BASE_MSG_EMAIL = 0x0000009;//学生基础信息  邮箱
    public static final int DIALOG_TYPE_STUDENT_BASE_MSG_STUDENT_NUM = 0x000000A;//学生基础信息  学生学号

    public static final int DIALOG_TYPE_STUDENT_WORK_EXPERIENCE_COMPANY = 0x00000B;//工作经验 公司名
    public static final int DIALOG_TYPE_STUDENT_WORK_EXPERIENCE_POSITION = 0x00000C;//工作经验 工作岗位
    public static final int DIALOG_TYPE_STUDENT_WORK_EXPERIENCE_MONEY = 0x00000D;//工作经验 工资

    public static final int DIALOG_TYPE_STUDENT_INDEX_FEEDBACK_TOTALITY = 0x00000E;//学生首页 就业帮帮忙  反馈后总体评价

    public static final int DIALOG_TYPE_COMPANY_MSG_COMPANY = 0x00000F;//企业信息 企业名称、
    public static final int DIALOG_TYPE_COMPANY_MSG_INDUSTRY = 0x000010;//企业信息 所属行业、
    public static final int DIALOG_TYPE_COMPANY_MSG_INTRODUCE = 0x000011;//企业信息 企业介绍、
    public static final int DIALOG_TYPE_COMPANY_FEEDBACK_JBO_STATUS = 0x000012;//企业 学生反馈 工作状态、
    public static final int DIALOG_TYPE_COMPANY_FEEDBACK_JPERFORMANCE = 0x000013;//企业 学生反馈 工作表现、

    /**
     * 0x29, which is 41, lies beyond the run that ends at 0x13 (19), so a new dialog type from
     * 0x14 to 0x28 will not collide with it.
     */
    public static final int DIALOG_TYPE_STUDENT_INDEX_BUSINESS_LICENCE = 0x000029;//营业执照







}
