/*
 * Declares the school-side HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation at runtime: each method turns its arguments into an
 * application/x-www-form-urlencoded POST body and maps the response body to the named model
 * through the converter registered on the Retrofit instance. Every method returns an RxJava 2
 * Observable, so no request is sent until something subscribes, and each new subscription sends
 * the request again. Most calls start with the same account_type and col_1 pair, so callers must
 * keep those two values and pass them on every request. Paths begin with a slash, so Retrofit
 * resolves them against the host root of the base URL and drops any path segments in the base URL.
 */
package com.fentebex.employment.network.api.school;

import com.fentebex.employment.contract.CompanyHomeInfoData;
import com.fentebex.employment.model.school.ApprovalData;
import com.fentebex.employment.model.school.CooperationAgreeData;
import com.fentebex.employment.model.school.CooperationApprovalData;
import com.fentebex.employment.model.school.CooperationComInfoData;
import com.fentebex.employment.model.school.CustomData;
import com.fentebex.employment.model.school.CustomDetailData;
import com.fentebex.employment.model.school.FeekbackStuDetailData;
import com.fentebex.employment.model.school.SchClassData;
import com.fentebex.employment.model.school.SchClassJobInfoData;
import com.fentebex.employment.model.school.SchFeedbackCompanyListData;
import com.fentebex.employment.model.school.SchFeekBackSearchStuData;
import com.fentebex.employment.model.school.SchHomeData;
import com.fentebex.employment.model.school.SchHomeDepartmentEmpPro;
import com.fentebex.employment.model.school.SchLoginData;
import com.fentebex.employment.model.school.SchMajorSuccessEmployData;
import com.fentebex.employment.model.school.SchRecruitData;
import com.fentebex.employment.model.school.SchRecruitDetailData;
import com.fentebex.employment.model.school.SchSelectClass;
import com.fentebex.employment.model.school.SchSelectDepartData;
import com.fentebex.employment.model.school.SchSelectGradeData;
import com.fentebex.employment.model.school.SchSelectMajorData;
import com.fentebex.employment.model.school.SchStuApplyAgreeResult;
import com.fentebex.employment.model.school.SchStuApplyData;
import com.fentebex.employment.model.school.SchStuData;
import com.fentebex.employment.model.school.SchStuFeedback;
import com.fentebex.employment.model.school.StuFeekbackListData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The interface keeps no state between calls, so ids such as college_id, major_id, class_id,
 * enterprise_id and student_id must be supplied by the caller each time. Int fields are always
 * written into the body as decimal text. Retrofit leaves a String field out of the body when its
 * value is null.
 */
public interface ApiServers {

    /**
     * Sends the credentials under the form keys name and password. The server reads these keys,
     * not the Java parameter names account and psd.
     */
    @FormUrlEncoded
    @POST("/appuser/SchoolLogin")
    Observable<SchLoginData> getSchLoginData(@Field("name") String account,
                                             @Field("password") String psd);

    /**
     * Loads home data for the account identified by the account_type and col_1 pair. col_1 goes
     * out as the decimal text of the int.
     */
    @FormUrlEncoded
    @POST("/school/getSchoolIndex")
    Observable<SchHomeData> getHomeData(@Field("account_type") String type,
                                        @Field("col_1") int id);

    /**
     * Uses the same two identifying fields as getHomeData but a different path. The reply is
     * parsed into CompanyHomeInfoData, a type from the contract package rather than model.school.
     */
    @FormUrlEncoded
    @POST("/school/getEnterpriseInfoIndex")
    Observable<CompanyHomeInfoData> getCompanyHomeInfoData(@Field("account_type") String type,
                                                           @Field("col_1") int id);

    /**
     * Takes only the identifying pair and parses the reply from getSchoolCollegeOdds into
     * SchHomeDepartmentEmpPro.
     */
    @FormUrlEncoded
    @POST("/school/getSchoolCollegeOdds")
    Observable<SchHomeDepartmentEmpPro> getSchHomeDepartEmProData(@Field("account_type") String type,
                                                                  @Field("col_1") int id);

    /**
     * college_id and year are Strings here, so a caller can pass null to leave either one out of
     * the body. The int col_1 cannot be left out that way.
     */
    @FormUrlEncoded
    @POST("/school/getSchoolMajorOdds")
    Observable<SchMajorSuccessEmployData> getMajorSuccessEmpData(@Field("account_type") String type,
                                                                 @Field("col_1") int id,
                                                                 @Field("college_id") String college_id,
                                                                 @Field("year") String year);

    /**
     * Returns a paged list filtered by apply_status. page is sent exactly as given, so the server
     * decides whether the first page is 0 or 1.
     */
    @FormUrlEncoded
    @POST("/school/getRecruitApplyList")
    Observable<SchRecruitData> getSchRecruitData(@Field("account_type") String type,
                                                 @Field("col_1") int id,
                                                 @Field("apply_status") int apply_status,
                                                 @Field("page") int page);

    /**
     * The recruit_id argument goes out under the key id, alongside col_1, so the body carries two
     * different ids.
     */
    @FormUrlEncoded
    @POST("/school/getRecruitApplyInfo")
    Observable<SchRecruitDetailData> getSchRecruitDetailData(@Field("account_type") String type,
                                                             @Field("col_1") int id,
                                                             @Field("id") int recruit_id);

    /**
     * Every filter is a String, so any filter passed as null is dropped from the body. The type
     * key carries the nature argument and people_number carries size. getCooperationApprovalData
     * posts to the same path with a different field set and response model.
     */
    @FormUrlEncoded
    @POST("/school/getEnterpriseList")
    Observable<SchFeedbackCompanyListData> getFeedbackCompanyListData(@Field("account_type") String type,
                                                                      @Field("col_1") int id,
                                                                      @Field("type") String nature,
                                                                      @Field("people_number") String size,
                                                                      @Field("registered_capital") String capital,
                                                                      @Field("enterprise_nature") String enterprise_nature,
                                                                      @Field("enterprise_name") String name,
                                                                      @Field("page") int page);

    /**
     * Searches with six String filters, each omitted when null, plus an int page. The type key
     * carries stu_type.
     */
    @FormUrlEncoded
    @POST("/school/getStudentInfoList")
    Observable<SchFeekBackSearchStuData> getSearchStuData(@Field("account_type") String type,
                                                          @Field("col_1") int id,
                                                          @Field("job_status") String job_status,
                                                          @Field("type") String stu_type,
                                                          @Field("college_id") String college_id,
                                                          @Field("major_id") String major_id,
                                                          @Field("class_id") String class_id,
                                                          @Field("student_name") String name,
                                                          @Field("page") int page);

    /**
     * Sends only student_id, without the identifying pair. NetworkApi.getStudentFeedBackDetail
     * posts the same field to the same path but parses the reply into a different model.
     */
    @FormUrlEncoded
    @POST("/school/getStudentJobInfo")
    Observable<FeekbackStuDetailData> getFeedbackComStuDetailData(@Field("student_id") int student_id);

    /**
     * Returns the paged feedback list for one enterprise. enterprise_id is an int, so it is always
     * present in the body.
     */
    @FormUrlEncoded
    @POST("/school/getStudentFeekBackList")
    Observable<StuFeekbackListData> getStuFeekBackListData(@Field("account_type") String type,
                                                           @Field("col_1") int id,
                                                           @Field("enterprise_id") int enterprise_id,
                                                           @Field("page") int page);

    /**
     * Fetches a class roster without the identifying pair. class_id and page are ints and always
     * sent, while year is a String and is dropped when null.
     */
    @FormUrlEncoded
    @POST("/school/getClassInfo")
    Observable<SchStuData> getStuData(@Field("class_id") int class_id,
                                      @Field("page") int page,
                                      @Field("year") String year);

    /**
     * Returns a paged list filtered by custom_status. The detail and decision calls for a single
     * entry (getCustomDetailData, getCustomApprovalResult) send that entry's id under the key id.
     */
    @FormUrlEncoded
    @POST("/school/getCustomList")
    Observable<CustomData> getCustomData(@Field("account_type") String type,
                                         @Field("col_1") int id,
                                         @Field("custom_status") int custom_status,
                                         @Field("page") int page);

    /**
     * Returns a paged apply list that, unlike getSchRecruitData and getCustomData, takes no status
     * filter.
     */
    @FormUrlEncoded
    @POST("/school/getStudentApply")
    Observable<SchStuApplyData> getStuApplyData(@Field("account_type") String type,
                                                @Field("col_1") int id,
                                                @Field("page") int page);

    /**
     * Returns college options for the account. The major, grade and class selectors below narrow
     * by college_id, and the class selector also narrows by major_id and year, all passed as
     * Strings.
     */
    @FormUrlEncoded
    @POST("/school/getCheckCollege")
    Observable<SchSelectDepartData> getDepartData(@Field("account_type") String type,
                                                  @Field("col_1") int id);

    /**
     * college_id is a String here, matching the other selector calls.
     * NetworkApi.getStudentBaseMsgMajorlList posts to the same path but sends college_id as an
     * int.
     */
    @FormUrlEncoded
    @POST("/school/getCheckMajor")
    Observable<SchSelectMajorData> getMajorData(@Field("account_type") String type,
                                                @Field("col_1") int id,
                                                @Field("college_id") String college_id);

    /**
     * Returns grade (year) options for the given college_id. A null college_id is left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("/school/getCheckYear")
    Observable<SchSelectGradeData> getSelectGradeData(@Field("account_type") String type,
                                                      @Field("col_1") int id,
                                                      @Field("college_id") String college_id);

    /**
     * All three narrowing filters are Strings and can be null to be left out. NetworkApi's variant
     * for the same path sends ints and no year.
     */
    @FormUrlEncoded
    @POST("/school/getCheckClass")
    Observable<SchSelectClass> getClassData(@Field("account_type") String type,
                                            @Field("col_1") int id,
                                            @Field("college_id") String college_id,
                                            @Field("major_id") String major_id,
                                            @Field("year") String year);

    /**
     * major_id is an int here, unlike the selector calls where it is a String, so it is always
     * sent.
     */
    @FormUrlEncoded
    @POST("/school/getJobClassInfo")
    Observable<SchClassJobInfoData> getClassJobInfoData(@Field("account_type") String type,
                                                        @Field("col_1") int id,
                                                        @Field("major_id") int major_id,
                                                        @Field("year") String year);

    /**
     * Adds class_id to the fields of getClassJobInfoData. It posts to getJobInfo and parses the
     * reply as SchClassData.
     */
    @FormUrlEncoded
    @POST("/school/getJobInfo")
    Observable<SchClassData> getClassStuData(@Field("account_type") String type,
                                             @Field("col_1") int id,
                                             @Field("major_id") int major_id,
                                             @Field("year") String year,
                                             @Field("class_id") int class_id);

    /**
     * Loads the approval summary for the account, using only the identifying pair.
     */
    @FormUrlEncoded
    @POST("/school/approvalIndex")
    Observable<ApprovalData> getApprovalData(@Field("account_type") String type,
                                             @Field("col_1") int id);

    /**
     * Shares the getEnterpriseList path with getFeedbackCompanyListData, but sends status and page
     * instead of the company filters. The reply is mapped to CooperationApprovalData.
     */
    @FormUrlEncoded
    @POST("/school/getEnterpriseList")
    Observable<CooperationApprovalData> getCooperationApprovalData(@Field("account_type") String type,
                                                                   @Field("col_1") int id,
                                                                   @Field("status") int status,
                                                                   @Field("page") int page);

    /**
     * Loads cooperation details for one enterprise, keyed by the int enterprise_id.
     */
    @FormUrlEncoded
    @POST("/school/getCooperationInfo")
    Observable<CooperationComInfoData> getCooperationComInfoData(@Field("account_type") String type,
                                                                 @Field("col_1") int id,
                                                                 @Field("enterprise_id") int enterprise_id);

    /**
     * The int status is the approval result that gets submitted for the enterprise's cooperation
     * request.
     */
    @FormUrlEncoded
    @POST("/school/Toexamine")
    Observable<CooperationAgreeData> getCooperationAgreeData(@Field("account_type") String type,
                                                             @Field("col_1") int id,
                                                             @Field("enterprise_id") int enterprise_id,
                                                             @Field("status") int result);

    /**
     * Despite the get prefix, this submits a decision. result goes out as apply_status, recruit_id
     * as id, and city as address; a null city leaves address out of the body.
     */
    @FormUrlEncoded
    @POST("/school/ToRecruitApply")
    Observable<SchStuApplyAgreeResult> getRecruitApplyApprovalData(@Field("account_type") String type,
                                                                   @Field("col_1") int id,
                                                                   @Field("id") int recruit_id,
                                                                   @Field("apply_status") int result,
                                                                   @Field("address") String city);

    /**
     * Submits a decision whose body holds only the identifying pair and apply_status, so no
     * separate record id is sent with it.
     */
    @FormUrlEncoded
    @POST("/school/ToCollegeExamine")
    Observable<SchStuApplyAgreeResult> getStuApplyApprovalData(@Field("account_type") String type,
                                                               @Field("col_1") int id,
                                                               @Field("apply_status") int result);

    /**
     * Loads details for one custom entry. custom_id is sent under the key id.
     */
    @FormUrlEncoded
    @POST("/school/getCustomInfo")
    Observable<CustomDetailData> getCustomDetailData(@Field("account_type") String type,
                                                     @Field("col_1") int id,
                                                     @Field("id") int custom_id);

    /**
     * Submits result as custom_status for the entry sent as id. It shares SchStuApplyAgreeResult
     * with the other two decision calls.
     */
    @FormUrlEncoded
    @POST("/school/ToCustom")
    Observable<SchStuApplyAgreeResult> getCustomApprovalResult(@Field("account_type") String type,
                                                               @Field("col_1") int id,
                                                               @Field("id") int custom_id,
                                                               @Field("custom_status") int result);

    /**
     * Sends only student_id, like getFeedbackComStuDetailData, but posts to getStudentFeekBack and
     * returns SchStuFeedback.
     */
    @FormUrlEncoded
    @POST("/school/getStudentFeekBack")
    Observable<SchStuFeedback> getStuFeedbackData(@Field("student_id") int student_id);
}
