package com.fentebex.employment.network.api.company;

import com.fentebex.employment.model.company.CompanyApplyCooperationSchoolListResult;
import com.fentebex.employment.model.company.CompanyBaseMsgResult;
import com.fentebex.employment.model.company.CompanyCooperationListResult;
import com.fentebex.employment.model.company.CompanyEmploymentStudentListResult;
import com.fentebex.employment.model.company.CompanyFeedBackListResult;
import com.fentebex.employment.model.company.CompanyFeedBackPreviewMsgResult;
import com.fentebex.employment.model.company.CompanyLoginResult;
import com.fentebex.employment.model.company.CompanyPostBusinessLicenceResult;
import com.fentebex.employment.model.company.CompanyRecruitmentListResult;
import com.fentebex.employment.model.company.CompanySchoolCooperationDetailResult;
import com.fentebex.employment.model.student.NoDataResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CompanyApi {
    /**
     * The phone_num argument travels under the key name; Retrofit leaves a null String field out
     * of the form rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("/appuser/EnterpriseLogin")
    Observable<CompanyLoginResult> companyLogin(@Field("name") String phone_num,
                                                @Field("password") String password);

    /**
     * Eight form fields whose keys differ from the parameters: phone_num goes as name, telephone
     * as phone and businessLicencePath as license_url.
     */
    @FormUrlEncoded
    @POST("/appuser/EnterpriseRegister")
    Observable<NoDataResult> getCompanyRegister(@Field("name") String phone_num,
                                                @Field("password") String password,
                                                @Field("phone") String telephone,
                                                @Field("vcode") String vcode,
                                                @Field("email") String email,
                                                @Field("license_url") String businessLicencePath,
                                                @Field("enterprise_name") String enterpriseName,
                                                @Field("legal_person") String legalPerson);

    /**
     * Each part in the list is written as given, so callers must build parts that carry their own
     * form-data name and file name.
     */
    @Multipart
    @POST("/appuser/UploadImg")
    Observable<CompanyPostBusinessLicenceResult> PostBusinessLicence(@Part List<MultipartBody.Part> partList);

    /**
     * idNum is sent as enterprise_id; ints are written as decimal text, so 0 is sent as "0" rather
     * than omitted.
     */
    @FormUrlEncoded
    @POST("/school/getEnterpriseInfo")
    Observable<CompanyBaseMsgResult> getCompanyBaseMsg(@Field("enterprise_id") int idNum);

    /**
     * Saves profile text under the enterprise id; peopleNumber and registeredCapital are sent as
     * strings, not numbers.
     */
    @FormUrlEncoded
    @POST("/appenterprise/saveEnterprise")
    Observable<NoDataResult> getCompanySaveCompanyMsg(@Field("id") int id,
                                                      @Field("enterprise_name") String enterpriseName,
                                                      @Field("enterprise_nature") String enterpriseNature,
                                                      @Field("operation") String operation,
                                                      @Field("people_number") String peopleNumber,
                                                      @Field("registered_capital") String registeredCapital,
                                                      @Field("address") String address,
                                                      @Field("enterprise_introduce") String enterpriseIntroduce);

    /**
     * page and rows are passed through unchanged as form fields; the same trio of enterprise_id,
     * page and rows also drives getCompanyRecruitmentList and getCompanyCooperationList.
     */
    @FormUrlEncoded
    @POST("/appenterprise/getStudentFeekBackList")
    Observable<CompanyFeedBackListResult> getCompanyFeedBackList(@Field("enterprise_id") int enterpriseId,
                                                                 @Field("page") int page,
                                                                 @Field("rows") int rows);

    /**
     * Looks up by student_id alone, under the /school path rather than /appenterprise.
     */
    @FormUrlEncoded
    @POST("/school/getStudentFeekBack")
    Observable<CompanyFeedBackPreviewMsgResult> getCompanyFeedBackPreviewMsg(@Field("student_id") int studentId);

    /**
     * Posts to the /appstudent path; salary is an int, so a fractional amount cannot be sent,
     * while entry_time is passed as a preformatted string.
     */
    @FormUrlEncoded
    @POST("/appstudent/saveStudentJob")
    Observable<NoDataResult> getCompanyFeedBackSaveFirstPage(@Field("id") int id,
                                                             @Field("student_id") int studentId,
                                                             @Field("enterprise_id") int enterpriseId,
                                                             @Field("profession") String profession,
                                                             @Field("work_status") String workStatus,
                                                             @Field("entry_time") String entryTime,
                                                             @Field("salary") int salary);

    /**
     * Ten fields: the id, enterprise and student keys plus seven feedback strings, each dropped
     * from the form when null.
     */
    @FormUrlEncoded
    @POST("/appenterprise/saveEnterpriseFeekBack")
    Observable<NoDataResult> getCompanyFeedBackSaveSecondPage(@Field("id") int id,
                                                              @Field("enterprise_id") int enterpriseId,
                                                              @Field("student_id") int studentId,
                                                              @Field("feedback_major") String feedbackMajor,
                                                              @Field("feedback_duty") String feedbackDuty,
                                                              @Field("feedback_coordinate") String feedbackCoordinate,
                                                              @Field("feedback_innovate") String feedbackInnovate,
                                                              @Field("feedback_adapt") String feedbackAdapt,
                                                              @Field("feedback_operation") String feedbackOperation,
                                                              @Field("feedback_sum") String feedbackSum);

    @FormUrlEncoded
    @POST("/appenterprise/getRecruitIndex")
    Observable<CompanyRecruitmentListResult> getCompanyRecruitmentList(@Field("enterprise_id") int enterpriseId,
                                                                       @Field("page") int page,
                                                                       @Field("rows") int rows);

    /**
     * Here id is the only key saying what is listed; no enterprise_id is sent.
     */
    @FormUrlEncoded
    @POST("/appenterprise/getRecruitPeopleList")
    Observable<CompanyEmploymentStudentListResult> getCompanyEmploymentStudentList(@Field("id") int id,
                                                                                   @Field("page") int page,
                                                                                   @Field("rows") int rows);

    /**
     * Adds school_name and an int type to the paged query; passing null for schoolName omits that
     * key entirely.
     */
    @FormUrlEncoded
    @POST("/appenterprise/getEnterpriseJoin")
    Observable<CompanyApplyCooperationSchoolListResult> getCompanyApplyCooperationSchoolList(@Field("enterprise_id") int enterpriseId,
                                                                                             @Field("school_name") String schoolName,
                                                                                             @Field("type") int type,
                                                                                             @Field("page") int page,
                                                                                             @Field("rows") int rows);

    /**
     * Identifies the school by school_name, whereas getCompanyApplyRecruit and
     * getCompanyApplyCustomization take a numeric school_id.
     */
    @FormUrlEncoded
    @POST("/appenterprise/ApplyCoo")
    Observable<NoDataResult> getCompanyApplyCooperation(@Field("enterprise_id") int enterpriseId,
                                                        @Field("school_name") String schoolName,
                                                        @Field("cooperation_title") String cooperationTitle,
                                                        @Field("cooperation_body") String cooperationBody);

    /**
     * apply_date and end_date are strings, so their format is whatever the caller produces.
     */
    @FormUrlEncoded
    @POST("/appenterprise/ApplyRecruit")
    Observable<NoDataResult> getCompanyApplyRecruit(@Field("enterprise_id") int enterpriseId,
                                                    @Field("school_id") int schoolId,
                                                    @Field("apply_date") String applyDate,
                                                    @Field("end_date") String endDate,
                                                    @Field("apply_body") String applyBody);

    /**
     * custom_date is a caller-formatted string and custom_body free text; like the other apply
     * calls, the response is only a NoDataResult.
     */
    @FormUrlEncoded
    @POST("/appenterprise/ApplyCustom")
    Observable<NoDataResult> getCompanyApplyCustomization(@Field("enterprise_id") int enterpriseId,
                                                          @Field("school_id") int schoolId,
                                                          @Field("custom_date") String customDate,
                                                          @Field("custom_body") String customBody);
    /**
     * Fetches one cooperation record by its id.
     */
    @FormUrlEncoded
    @POST("/appenterprise/getCooperationInfo")
    Observable<CompanySchoolCooperationDetailResult> getCompanySchoolCooperationDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("/appenterprise/getSchoolEnterpriseList")
    Observable<CompanyCooperationListResult> getCompanyCooperationList(@Field("enterprise_id") int enterpriseId,
                                                                       @Field("page") int page,
                                                                       @Field("rows") int rows);
}
