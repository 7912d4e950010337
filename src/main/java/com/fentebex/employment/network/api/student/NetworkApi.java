/*
 * Declares the student-side HTTP endpoints as a Retrofit service interface. It covers login,
 * registration and passwords; resumes and work experience; recruitment browsing and collections;
 * interview notices; campus news; strategy articles; and employment feedback. Retrofit generates
 * the implementation: each call posts form fields, or multipart parts for the photo upload, and
 * maps the response body into the named result model, with many write calls sharing NoDataResult.
 * Each method returns an RxJava 2 Observable that sends its request only when subscribed, and
 * sends it again on every new subscription. Int fields are always written into the body, while
 * Retrofit leaves out String fields whose value is null.
 */
package com.fentebex.employment.network.api.student;

import com.fentebex.employment.model.common.UpdateInfo;
import com.fentebex.employment.model.student.NoDataResult;
import com.fentebex.employment.model.student.SendPhoneCodeResult;
import com.fentebex.employment.model.student.StudentApplyInfoResult;
import com.fentebex.employment.model.student.StudentBaseMsgClassListResult;
import com.fentebex.employment.model.student.StudentBaseMsgCollegeListResult;
import com.fentebex.employment.model.student.StudentBaseMsgMajorListResult;
import com.fentebex.employment.model.student.StudentBaseMsgSchoolListResult;
import com.fentebex.employment.model.student.StudentCampusNewsDetailResult;
import com.fentebex.employment.model.student.StudentCampusNewsResult;
import com.fentebex.employment.model.student.StudentCampusSceneryResult;
import com.fentebex.employment.model.student.StudentCampusSchoolResult;
import com.fentebex.employment.model.student.StudentCreateResumeResult;
import com.fentebex.employment.model.student.StudentFeedBackDetailResult;
import com.fentebex.employment.model.student.StudentIndexResult;
import com.fentebex.employment.model.student.StudentInterviewNoticeDetailResult;
import com.fentebex.employment.model.student.StudentInterviewNoticeListResult;
import com.fentebex.employment.model.student.StudentJobTrailResult;
import com.fentebex.employment.model.student.StudentJudgeQuickResult;
import com.fentebex.employment.model.student.StudentLoginResult;
import com.fentebex.employment.model.student.StudentPersonalCenterResult;
import com.fentebex.employment.model.student.StudentPhotoResult;
import com.fentebex.employment.model.student.StudentPositionApllyListResult;
import com.fentebex.employment.model.student.StudentPositionCollectListResult;
import com.fentebex.employment.model.student.StudentRecruitDetailResult;
import com.fentebex.employment.model.student.StudentRecruitListResult;
import com.fentebex.employment.model.student.StudentRecruitmentInfoResult;
import com.fentebex.employment.model.student.StudentRecruitmentListResult;
import com.fentebex.employment.model.student.StudentRegisterResult;
import com.fentebex.employment.model.student.StudentResumeCentreResult;
import com.fentebex.employment.model.student.StudentSetResumeStatusResult;
import com.fentebex.employment.model.student.StudentStrategyDetailByIdResult;
import com.fentebex.employment.model.student.StudentStrategyResult;
import com.fentebex.employment.model.student.StudentWhoLookMeListResult;
import com.fentebex.employment.model.student.StudentWorkExperienceListResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface NetworkApi {
    /**
     * 登录手机端
     *
     * @param login_name
     * @param password
     */
    @POST("/appuser/AppLogin")
    @FormUrlEncoded
    Observable<StudentLoginResult> studentLogin(@Field("name") String login_name, @Field("password") String password);

    /**
     * 获取手机验证码
     *
     * @param name
     * @param status
     */
    @POST("/appuser/SendMessage")
    @FormUrlEncoded
    Observable<SendPhoneCodeResult> getPhoneCodeResult(@Field("name") String name, @Field("status") int status);

    /**
     * 用户注册
     *
     * @param name
     * @param password
     * @param code
     */
    @POST("/appuser/PersonalRegister")
    @FormUrlEncoded
    Observable<StudentRegisterResult> studentRegister(@Field("name") String name, @Field("password") String password, @Field("vcode") String code);

    /**
     * 忘记密码
     *
     * @param name
     * @param password
     * @param code
     */
    @POST("/appuser/ModifyPassword")
    @FormUrlEncoded
    Observable<NoDataResult> postModifyPassword(@Field("name") String name, @Field("password") String password, @Field("vcode") String code);

    /**
     * 修改密码
     *
     * @param name
     * @param password
     * @param newpassword
     */
    @POST("/school/modifypassword")
    @FormUrlEncoded
    Observable<NoDataResult> postChangePassword(@Field("username") String name, @Field("password") String password, @Field("new_password") String newpassword);


    /**
     * APP检测版本
     *
     * @param type
     */
    @POST("/app/getVersion")
    @FormUrlEncoded
    Observable<UpdateInfo> getAppVersionCheck(@Field("type") String type);

    /**
     * 学生首页
     *
     * @param student_id
     */
    @POST("/appstudent/getStudentIndex")
    @FormUrlEncoded
    Observable<StudentIndexResult> getStudentIndex(@Field("student_id") int student_id);


    /**
     * 实习管理--申请实习
     *
     * @param student_id
     * @param resume_id
     * @param enterprise_id
     * @param recruitment_id
     */
    @POST("/appstudent/applyPosition")
    @FormUrlEncoded
    Observable<NoDataResult> getStudentApplyJob(@Field("student_id") int student_id, @Field("resume_id") int resume_id, @Field("enterprise_id") int enterprise_id, @Field("recruitment_id") int recruitment_id);

    /**
     * 实习管理--取消申请
     *
     * @param student_id
     * @param resume_id
     * @param enterprise_id
     * @param recruitment_id
     */
    @POST("/appstudent/cancelPosition")
    @FormUrlEncoded
    Observable<NoDataResult> getStudentCancleJobApply(@Field("student_id") int student_id, @Field("resume_id") int resume_id, @Field("enterprise_id") int enterprise_id, @Field("recruitment_id") int recruitment_id);


    /**
     * 简历中心
     *
     * @param student_id
     */
    @POST("/appstudent/getResumeInfo")
    @FormUrlEncoded
    Observable<StudentResumeCentreResult> getStudentResumeCentre(@Field("student_id") int student_id);

    /**
     * 创建简历
     *
     * @param student_id
     * @param title
     * @param open_status
     * @param quick_status
     */
    @POST("/appstudent/addResume")
    @FormUrlEncoded
    Observable<StudentCreateResumeResult> getStudentCreateResume(@Field("student_id") int student_id, @Field("title") String title, @Field("open_status") int open_status, @Field("quick_status") int quick_status);

    /**
     * 删除简历
     *
     * @param resume_id
     */
    @POST("/appstudent/deleteResume")
    @FormUrlEncoded
    Observable<NoDataResult> getStudentDeleResume(@Field("resume_id") int resume_id);


    /**
     * 删除工作经历
     *
     * @param experience_id
     */
    @POST("/appstudent/deleteExperience")
    @FormUrlEncoded
    Observable<NoDataResult> getStudentDeleWorkExperience(@Field("experience_id") int experience_id);

    /**
     * 工作经历列表
     *
     * @param resume_id
     */
    @POST("/appenterprise/getExperience")
    @FormUrlEncoded
    Observable<StudentWorkExperienceListResult> getStudentWorkExperienceList(@Field("resume_id") int resume_id);

    /**
     * 修改简历状态
     *
     * @param student_id
     * @param resume_id
     * @param title
     * @param open_status
     * @param quick_status
     */
    @POST("/appstudent/setResumeStatus")
    @FormUrlEncoded
    Observable<StudentSetResumeStatusResult> getStudentSetResumeStatus(@Field("student_id") int student_id, @Field("resume_id") int resume_id, @Field("title") String title, @Field("open_status") int open_status, @Field("quick_status") int quick_status);


    /**
     * 快速申请的判断
     *
     * @param student_id
     */
    @POST("/appstudent/judgeQuick")
    @FormUrlEncoded
    Observable<StudentJudgeQuickResult> getStudentJudgeQuick(@Field("student_id") int student_id);

    /**
     * 添加工作经历
     *
     * @param title
     * @param resume_id
     * @param entry_date
     * @param quit_date
     * @param enterprise_name
     * @param position
     * @param salary
     * @param scale
     * @param type
     */
    @POST("/appstudent/addExperience")
    @FormUrlEncoded
    Observable<NoDataResult> getStudentAddWorkExperience(@Field("id") String title, @Field("resume_id") int resume_id,
                                                         @Field("entry_date") String entry_date, @Field("quit_date") String quit_date,
                                                         @Field("enterprise_name") String enterprise_name, @Field("position") String position,
                                                         @Field("salary") int salary, @Field("scale") String scale,
                                                         @Field("nature") String type);


    /**
     * 保存求职意向
     *
     * @param student_id
     * @param resume_id
     * @param position_work
     * @param position
     * @param salary
     * @param resume_phone
     * @param work_type
     * @param come_date
     */
    @POST("/appstudent/saveWanted")
    @FormUrlEncoded
    Observable<NoDataResult> getStudentSaveJobIntention(@Field("student_id") int student_id, @Field("resume_id") int resume_id,
                                                        @Field("position_work") String position_work, @Field("position") String position,
                                                        @Field("salary") int salary, @Field("resume_phone") String resume_phone,
                                                        @Field("work_type") String work_type, @Field("come_date") String come_date);


    /**
     * 个人中心
     *
     * @param student_id
     */
    @POST("/appstudent/getCenter")
    @FormUrlEncoded
    Observable<StudentPersonalCenterResult> StudentPersonalCenter(@Field("student_id") int student_id);


    /**
     * 获取企业招聘基础信息列表
     *
     * @param school_id
     * @param page
     * @param rows
     */
    @POST("/appstudent/getRecruitList")
    @FormUrlEncoded
    Observable<StudentRecruitListResult> getStudentRecruitList(@Field("school_id") int school_id, @Field("page") int page, @Field("rows") int rows);

    /**
     * 设置就业状态
     *
     * @param student_id
     * @param job_status
     */
    @POST("/appstudent/saveStudentInfo")
    @FormUrlEncoded
    Observable<NoDataResult> getStudentSetJobStatus(@Field("id") int student_id, @Field("job_status") int job_status);


    /**
     * 获取招聘信息基础信息
     *
     * @param id
     * @param student_id
     */
    @POST("/appstudent/getRecruitInfo")
    @FormUrlEncoded
    Observable<StudentRecruitDetailResult> getStudentRecruitDetail(@Field("id") int id, @Field("student_id") int student_id);


    /**
     * 添加到将申请通道
     *
     * @param student_id
     * @param recruit_id
     */
    @POST("/appstudent/resumeRecruit")
    @FormUrlEncoded
    Observable<NoDataResult> getStudentRecruitResume(@Field("student_id") int student_id, @Field("recruit_id") int recruit_id);

    /**
     * 征聘会列表
     *
     * @param school_id
     * @param page
     * @param rows
     */
    @POST("/appstudent/getRecruitmentList")
    @FormUrlEncoded
    Observable<StudentRecruitmentListResult> getStudentRecruitmentList(@Field("school_id") int school_id, @Field("page") int page, @Field("rows") int rows);

    /**
     * 获取招聘会基础信息
     *
     * @param recruitment_id
     * @param student_id
     */
    @POST("/appstudent/getRecruitmentInfo")
    @FormUrlEncoded
    Observable<StudentRecruitmentInfoResult> getStudentRecruitmentInfo(@Field("recruitment_id") int recruitment_id, @Field("student_id") int student_id);


    /**
     * 收藏招聘信息
     *
     * @param recruit_id
     * @param student_id
     * @param enterprise_id
     */
    @POST("/appstudent/addCollection")
    @FormUrlEncoded
    Observable<NoDataResult> getStudentRecruitmentAddCollect(@Field("recruitment_id") int recruit_id, @Field("student_id") int student_id, @Field("enterprise_id") int enterprise_id);

    /**
     * 取消收藏招聘信息
     *
     * @param recruit_id
     * @param student_id
     * @param enterprise_id
     */
    @POST("/appstudent/cancelCollection")
    @FormUrlEncoded
    Observable<NoDataResult> getStudentRecruitmentCancleCollect(@Field("recruitment_id") int recruit_id, @Field("student_id") int student_id, @Field("enterprise_id") int enterprise_id);


    /**
     * 就业信息分享
     *
     * @param student_id
     * @param enterprise_name
     * @param apply_date
     * @param end_date
     * @param during
     * @param enterprise_number
     * @param license_url
     * @param recommend_url
     * @param contract_url
     */
    @POST("/appstudent/apply")
    @FormUrlEncoded
    Observable<NoDataResult> getStudentApplyPractice(@Field("student_id") int student_id, @Field("enterprise_name") String enterprise_name, @Field("apply_date") String apply_date,
                                                     @Field("end_date") String end_date, @Field("during") String during, @Field("enterprise_number") String enterprise_number,
                                                     @Field("license_url") String license_url,
                                                     @Field("recommend_url") String recommend_url,
                                                     @Field("contract_url") String contract_url);


    /**
     * 换工信息添加
     *
     * @param experience_id
     * @param student_id
     * @param entry_date
     * @param quit_date
     * @param enterprise_name
     * @param position
     * @param salary
     * @param job_type
     */
    @POST("/appstudent/addTrail")
    @FormUrlEncoded
    Observable<NoDataResult> getStudentJobAgain(@Field("id") String experience_id, @Field("student_id") int student_id, @Field("entry_date") String entry_date,
                                                @Field("quit_date") String quit_date, @Field("enterprise_name") String enterprise_name, @Field("position") String position,
                                                @Field("salary") int salary,
                                                @Field("job_type") String job_type);

    /**
     * 轨迹信息获取接口
     *
     * @param student_id
     */
    @POST("/appstudent/getStudenttrailList")
    @FormUrlEncoded
    Observable<StudentJobTrailResult> getStudentJobTrail(@Field("student_id") int student_id);

    /**
     * 实习管理---班级下拉表
     *
     * @param type
     * @param col_1
     * @param college_id
     * @param major_id
     */
    @POST("/school/getCheckClass")
    @FormUrlEncoded
    Observable<StudentBaseMsgClassListResult> getStudentBaseMsgClasslList(@Field("account_type") String type, @Field("col_1") int col_1,
                                                                          @Field("college_id") int college_id,
                                                                          @Field("major_id") int major_id);


    /**
     * 实习管理---院系下拉表
     *
     * @param type
     * @param col_1
     */
    @POST("/school/getCheckCollege")
    @FormUrlEncoded
    Observable<StudentBaseMsgCollegeListResult> getStudentBaseMsgCollegelList(@Field("account_type") String type, @Field("col_1") int col_1);

    /**
     * 实习管理---专业下拉表
     *
     * @param type
     * @param col_1
     * @param college_id
     */
    @POST("/school/getCheckMajor")
    @FormUrlEncoded
    Observable<StudentBaseMsgMajorListResult> getStudentBaseMsgMajorlList(@Field("account_type") String type, @Field("col_1") int col_1, @Field("college_id") int college_id);

    /**
     * 实习管理---学校下拉表
     */
    @POST("/appstudent/getSchoolCheck")
    Observable<StudentBaseMsgSchoolListResult> getStudentBaseMsgSchoolList();

    /**
     * 基础信息里面头像上传
     *
     * @param student_id
     * @param parts
     */
    @POST("/appstudent/HeadUploadImg")
    @Multipart
    Observable<StudentPhotoResult> updateOnePicture(@Query("student_id") int student_id, @Part() List<MultipartBody.Part> parts);

    /**
     * 基础信息提交
     *
     * @param id
     * @param name
     * @param sex
     * @param birth
     * @param phone
     * @param address
     * @param identity
     * @param email
     * @param school_id
     * @param college_id
     * @param major_id
     * @param class_id
     * @param student_number
     * @param job_status
     */
    @POST("/appstudent/saveStudentInfo")
    @FormUrlEncoded
    Observable<NoDataResult> getStudentSaveBaseMsg(@Field("id") int id, @Field("name") String name, @Field("sex") int sex,
                                                   @Field("birth") String birth, @Field("phone") String phone, @Field("address") String address,
                                                   @Field("identity") String identity, @Field("email") String email, @Field("school_id") int school_id,
                                                   @Field("college_id") int college_id, @Field("major_id") int major_id, @Field("class_id") int class_id,
                                                   @Field("student_number") String student_number, @Field("job_status") int job_status);

    /**
     * 学生还有谁看过我
     *
     * @param student_id
     * @param page
     * @param row
     */
    @POST("/appstudent/getSeeList")
    @FormUrlEncoded
    Observable<StudentWhoLookMeListResult> getStudentWhoLookMeList(@Field("student_id") int student_id, @Field("page") int page, @Field("rows") int row);

    /**
     * 学生面试通知
     *
     * @param student_id
     * @param page
     * @param row
     */
    @POST("/appstudent/getNoticeList")
    @FormUrlEncoded
    Observable<StudentInterviewNoticeListResult> getStudentInterviewNoticeList(@Field("student_id") int student_id, @Field("page") int page, @Field("rows") int row);

    /**
     * 学生面试通知详情
     *
     * @param interview_id
     */
    @POST("/appstudent/getNoticeInfo")
    @FormUrlEncoded
    Observable<StudentInterviewNoticeDetailResult> getStudentInterviewNoticeDetail(@Field("interview_id") int interview_id);

    /**
     * 学生同意或者拒绝面试
     *
     * @param interview_id
     * @param check
     */
    @POST("/appstudent/InterviewCheck")
    @FormUrlEncoded
    Observable<NoDataResult> getStudentAgreeOrRejectInterview(@Field("interview_id") int interview_id, @Field("check") int check);


    /**
     * 最新校园介绍，校园风景
     *
     * @param school_id
     */
    @POST("/appstudent/getSchoolIndex")
    @FormUrlEncoded
    Observable<StudentCampusSchoolResult> getStudentCampusSchool(@Field("student_id") int school_id);

    /**
     * 校园风景列表
     *
     * @param school_id
     * @param page
     * @param rows
     */
    @POST("/school/getViewList")
    @FormUrlEncoded
    Observable<StudentCampusSceneryResult> getStudentCampusScenery(@Field("school_id") int school_id, @Field("page") int page, @Field("rows") int rows);


    /**
     * 校园资讯列表
     *
     * @param school_id
     * @param page
     * @param rows
     */
    @POST("/school/getArticleList")
    @FormUrlEncoded
    Observable<StudentCampusNewsResult> getStudentCampusNews(@Field("school_id") int school_id, @Field("page") int page, @Field("rows") int rows);

    /**
     * 校园资讯详情
     *
     * @param article_id
     */
    @POST("/school/getArticleById")
    @FormUrlEncoded
    Observable<StudentCampusNewsDetailResult> getStudentCampusNewsDetail(@Field("id") int article_id);

    /**
     * 求职攻略列表
     */
    @POST("/appstudent/getArticleIndex")
    Observable<StudentStrategyResult> getStudentStrategy();

    /**
     * 求职攻略详情
     *
     * @param id
     */
    @POST("/appstudent/getArticleInfo")
    @FormUrlEncoded
    Observable<StudentStrategyDetailByIdResult> getStudentStrategyDetailById(@Field("id") int id);


    /**
     * 就业反馈
     *
     * @param student_id
     */
    @POST("/school/getStudentJobInfo")
    @FormUrlEncoded
    Observable<StudentFeedBackDetailResult> getStudentFeedBackDetail(@Field("student_id") int student_id);

    /**
     * 提交反馈
     *
     * @param reply_id
     * @param student_id
     * @param enterprise_id
     * @param feedback_culture
     * @param feedback_plan
     * @param feedback_ambient
     * @param feedback_location
     * @param feedback_practice
     * @param feedback_ability
     * @param feedback_sum
     */
    @POST("/appstudent/saveStudentFeekback")
    @FormUrlEncoded
    Observable<NoDataResult> getStudentSaveFeedBack(@Field("id") int reply_id, @Field("student_id") int student_id, @Field("enterprise_id") int enterprise_id,
                                                    @Field("feedback_culture") String feedback_culture, @Field("feedback_plan") String feedback_plan,
                                                    @Field("feedback_ambient") String feedback_ambient, @Field("feedback_location") String feedback_location,
                                                    @Field("feedback_practice") String feedback_practice, @Field("feedback_ability") String feedback_ability,
                                                    @Field("feedback_sum") String feedback_sum);

    /**
     * 获取申请实习前的信息
     *
     * @param student_id
     */
    @POST("/appstudent/getApplyInfo")
    @FormUrlEncoded
    Observable<StudentApplyInfoResult> getStudentApplyPracticePre(@Field("student_id") int student_id);


    /**
     * 招聘会收藏
     *
     * @param student_id
     * @param page
     * @param rows
     */
    @POST("/appstudent/getCollectionList")
    @FormUrlEncoded
    Observable<StudentPositionCollectListResult> getStudentPositionCollectList(@Field("student_id") int student_id, @Field("page") int page, @Field("rows") int rows);


    /**
     * 职位投递列表
     *
     * @param student_id
     * @param page
     * @param rows
     */
    @POST("/appstudent/getDeliveryList")
    @FormUrlEncoded
    Observable<StudentPositionApllyListResult> getStudentPositionApplyList(@Field("student_id") int student_id, @Field("page") int page, @Field("rows") int rows);

    /**
     * 简历中心里面的简历信息
     *
     * @param student_id
     * @param resume_id
     */
    @POST("/appstudent/getResumeInfo")
    @FormUrlEncoded
    Observable<StudentResumeCentreResult> getStudentMyResumeById(@Field("student_id") int student_id, @Field("resume_id") int resume_id);


}
