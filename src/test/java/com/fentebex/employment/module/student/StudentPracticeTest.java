/*
 * Follows the student from a home tile into each internship screen, fills or reads it, and checks
 * what reached the stored tables and how the home or another screen shows it afterwards.
 * openFromHome opens the home through StudentHomeTest.openHome, taps a tile, checks its type extra
 * and opens that StutentIndexNavigationActivity, keeping main, request and screen so returnTo can
 * hand the result back. The form tests save repeatedly with one field missing at a time and expect
 * the toasts in the order the form checks its fields, ending with a date-order check.
 */
package com.fentebex.employment.module.student;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fentebex.employment.MainActivity1;
import com.fentebex.employment.R;
import com.fentebex.employment.module.common.CommonTestBase;
import com.fentebex.employment.module.common.fragment.PicturePreFragment;
import com.fentebex.employment.module.school.schActivity.StuApplyApprovalActivity;
import com.fentebex.employment.module.student.activity.StutentIndexNavigationActivity;
import com.fentebex.employment.module.student.activity.StutentIndexTwoStageNavigationActivity;
import com.fentebex.employment.module.student.fragment.StudentHomeFragment1;
import com.google.gson.JsonObject;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.view.BasePhotoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

import static com.fentebex.employment.module.student.StudentBaseMsgTest.choose;
import static com.fentebex.employment.module.student.StudentBaseMsgTest.fill;
import static com.fentebex.employment.module.student.StudentBaseMsgTest.save;
import static com.fentebex.employment.module.student.StudentBaseMsgTest.tap;
import static com.fentebex.employment.server.Store.num;
import static com.fentebex.employment.server.Store.obj;
import static com.fentebex.employment.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * From the home's tiles, the internship application and its preview, the enterprise
 * feedback, the employment trail and job again, against the server stand-in.
 */
public class StudentPracticeTest extends CommonTestBase {

    /**
     * Host of the home; returnTo delivers the finished screen's result here.
     */
    private MainActivity1 main;
    private View home;
    /**
     * The intent the tile started, which returnTo needs to route the screen's result back to main.
     */
    private Intent request;
    /**
     * The screen opened from request; gallery picks are answered on it, and refused saves are
     * checked by its isFinishing.
     */
    private StutentIndexNavigationActivity screen;

    /** Opens the student's home page, taps the tile and opens the screen of that type it starts. */
    private View openFromHome(String account, int tile, int type) {
        StudentHomeFragment1 page = StudentHomeTest.openHome(account);
        // The home must finish loading before the click, since the tile's type depends on the
        // loaded steps.
        idle();
        home = page.getView();
        main = (MainActivity1) page.getActivity();
        click(home, tile);
        request = nextStarted();
        // Default -1 so a missing type extra never matches an expected type.
        assertEquals(type, request.getIntExtra("type", -1));
        screen = open(StutentIndexNavigationActivity.class, request);
        // frame_body holds the page that the type selected.
        return screen.findViewById(R.id.frame_body);
    }

    private static void pickDate(View root, int id, int year, int month) {
        tap(root, id);
        // The day is always 1, so a stored application date is the first of the picked month, and
        // month-only fields show just year and month.
        pickDate(year, month, 1);
    }

    /** The take-photo dialog's gallery row, answered with a picture; the screen uploads it. */
    private void addImage(View root, int id) throws IOException {
        // The take-photo dialog's gallery row is the path used; pickFromGallery then answers the
        // screen with a picture, which it uploads.
        click(root, id);
        clickInDialog(R.id.dialog_takephoto_file);
        pickFromGallery(screen);
    }

    /** Taps one of the answers of a feedback sheet. */
    private static void answer(View root, int id, int row) {
        // tap opens the field's answer sheet and returns it, and the row is clicked inside it;
        // what a row stores depends on the sheet, as rl_2 reads differently on plan and on
        // environment.
        click(tap(root, id).findViewById(row));
    }

    // ---- the internship application (type 11) ----

    @Test
    public void studentAppliesForAnInternshipAndTheSchoolSeesIt() throws IOException {
        // 李四's application was refused, so the home offers the form again.
        db().find("applies", 2).addProperty("apply_status", 2);
        // apply_status 2 is a refusal; with the pending status the same tile opens the preview,
        // type 16, instead of the form.
        View f = openFromHome(STUDENT_APPLYING, R.id.rl_apply, 11);
        assertEquals("实习申请", text(f, R.id.title_tv_title));
        fill(f, R.id.tv_company, "江城软件科技有限公司");
        pickDate(f, R.id.tv_start_time, 2027, 3);
        pickDate(f, R.id.tv_end_time, 2027, 9);
        choose(f, R.id.tv_term, "6个月");
        fill(f, R.id.tv_business_licence, "91420100MA4K000001");
        addImage(f, R.id.rl_business_licence_add);
        addImage(f, R.id.rl_practice_recommend_add);
        addImage(f, R.id.rl_practice_contract_add);
        // Once its image is in, the contract's add row hides and the image view takes its place.
        assertEquals(View.GONE, f.findViewById(R.id.rl_practice_contract_add).getVisibility());
        assertEquals(View.VISIBLE, f.findViewById(R.id.iv_practice_contract).getVisibility());
        save(f);
        // Lets the upload and save requests complete before the store is read.
        idle();

        // Two applications are stored beforehand, so the new one gets id 3; student 2 is the
        // STUDENT_APPLYING account.
        JsonObject apply = db().find("applies", 3);
        assertEquals(2, num(apply, "student_id"));
        assertEquals(1, num(apply, "enterprise_id"));
        // The start pick, month 3 with day 1, becomes apply_date; the end pick, month 9, becomes
        // end_date.
        assertEquals("2027-03-01", str(apply, "apply_date"));
        assertEquals("2027-09-01", str(apply, "end_date"));
        assertEquals("6个月", str(apply, "during"));
        assertEquals("91420100MA4K000001", str(apply, "enterprise_number"));
        assertEquals(0, num(apply, "apply_status"));
        for (String image : new String[]{"license_url", "recommend_url", "contract_url"}) {
            // Each image URL must name a file the store received, so all three uploads went
            // through.
            assertNotNull(db().file(str(apply, image)));
        }
        // Handing the result back reloads the home, which now shows the pending application.
        returnTo(main, request, screen);
        assertEquals("申请中", text(home, R.id.tv_apply));

        // The school's approvals list the college with its pending application.
        loginAs("sch_login", SCHOOL);
        // Same store, signed in as the school; its approvals list one college with one applicant,
        // the application just saved.
        StuApplyApprovalActivity approvals = open(StuApplyApprovalActivity.class, new Intent(context(), StuApplyApprovalActivity.class));
        RecyclerView colleges = approvals.findViewById(R.id.rv);
        assertEquals(1, colleges.getAdapter().getItemCount());
        assertEquals("信息工程学院", text(row(colleges, 0), R.id.college_name));
        assertEquals("申请就业人数 1", text(row(colleges, 0), R.id.college_approval_num));
    }

    @Test
    public void applicationFormChecksEachFieldThenTheDateOrder() throws IOException {
        db().find("applies", 2).addProperty("apply_status", 2);
        View f = openFromHome(STUDENT_APPLYING, R.id.rl_apply, 11);
        // steps[i] fixes exactly the field toasts[i] complains about; images fix toasts 5 to 7,
        // and the last toast gets no fix.
        Runnable[] steps = {
                () -> fill(f, R.id.tv_company, "江城软件科技有限公司"),
                () -> pickDate(f, R.id.tv_start_time, 2027, 9),
                () -> pickDate(f, R.id.tv_end_time, 2027, 3),
                () -> choose(f, R.id.tv_term, "3个月"),
                () -> fill(f, R.id.tv_business_licence, "91420100MA4K000001"),
        };
        String[] toasts = {"请输入企业名称", "请选择实习开始时间", "请选择实习结束时间", "请选择实习期限", "请输入营业执照号码",
                "请上传营业执照", "请上传实习推荐书", "请上传实习合同书", "实习开始时间不能比结束时间晚"};
        int[] images = {R.id.rl_business_licence_add, R.id.rl_practice_recommend_add, R.id.rl_practice_contract_add};
        // Trace: i = 0 expects the company toast and fills it; i = 6 expects the recommendation
        // toast and adds images[1]; i = 8 finds all fields set and only start month 9 after end
        // month 3.
        for (int i = 0; i < toasts.length; i++) {
            save(f);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (i < steps.length) {
                steps[i].run();
            } else if (i < steps.length + images.length) {
                addImage(f, images[i - steps.length]);
            }
        }
        // Every save was refused, so the screen stays open and no third application row exists.
        assertFalse(screen.isFinishing());
        assertEquals(2, db().table("applies").size());
    }

    // ---- the application's preview (type 16) ----

    @Test
    public void previewShowsTheApplicationAndOpensItsImages() throws InterruptedException {
        // STUDENT_APPLYING's stored application is pending, so the apply tile opens its preview.
        View f = openFromHome(STUDENT_APPLYING, R.id.rl_apply, 16);
        assertEquals("申请内容", text(f, R.id.title_tv_title));
        assertEquals("江城软件科技有限公司", text(f, R.id.tv_company));
        assertEquals("2027-01-04", text(f, R.id.tv_start_time));
        assertEquals("2027-07-04", text(f, R.id.tv_end_time));
        assertEquals("6个月", text(f, R.id.tv_term));
        assertEquals("91420100MA4K000001", text(f, R.id.tv_business_licence));
        for (int id : new int[]{R.id.iv_business_licence, R.id.iv_practice_recommend, R.id.iv_practice_contract}) {
            // The images load asynchronously; waitFor polls until each view shows a loaded
            // picture.
            waitFor("the application's image", () -> showsLoadedImage(f.findViewById(id)));
        }

        click(f, R.id.iv_practice_recommend);
        Intent started = nextStarted();
        GPreviewActivity preview = open(GPreviewActivity.class, started);
        // The preview's first fragment is the picture page, and it carries the recommendation's
        // URL.
        Fragment page = preview.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page instanceof PicturePreFragment);
        assertTrue(((BasePhotoFragment) page).getBeanViewInfo().getUrl().endsWith("/upload/img/recommend.png"));
        waitFor("the recommendation's preview", () -> showsLoadedImage(photo(page)));
    }

    @Test
    public void previewHidesAnImageTheApplicationLacks() {
        // An empty contract_url hides only that image; the licence image stays visible.
        db().find("applies", 2).addProperty("contract_url", "");
        View f = openFromHome(STUDENT_APPLYING, R.id.rl_apply, 16);
        assertEquals(View.VISIBLE, f.findViewById(R.id.iv_business_licence).getVisibility());
        assertEquals(View.GONE, f.findViewById(R.id.iv_practice_contract).getVisibility());
    }

    // ---- the enterprise feedback (type 12, then 17) ----

    @Test
    public void studentGivesFeedbackOnTheCompanyAndSeesItAfterwards() {
        // STUDENT's internship is ended with no feedback stored, so the tile opens the form, type
        // 12.
        View f = openFromHome(STUDENT, R.id.rl_feedback, 12);
        assertEquals("江城软件科技有限公司", text(f, R.id.tv_company_label));
        assertEquals("张三", text(f, R.id.tv_name));
        answer(f, R.id.tv_culture, R.id.rl_1);
        answer(f, R.id.tv_plan, R.id.rl_2);
        answer(f, R.id.tv_environment, R.id.rl_2);
        answer(f, R.id.tv_fixed, R.id.rl_1);
        answer(f, R.id.tv_practice, R.id.rl_3);
        answer(f, R.id.tv_leader, R.id.rl_1);
        fill(f, R.id.tv_totality, "收获很大");
        save(f);
        idle();

        // Found by student and enterprise, since the new row's id is not known here.
        JsonObject given = db().first("student_feedbacks", r -> num(r, "student_id") == 1 && num(r, "enterprise_id") == 1);
        assertEquals("很好", str(given, "feedback_culture"));
        assertEquals("模糊", str(given, "feedback_plan"));
        assertEquals("一般", str(given, "feedback_practice"));
        assertEquals("收获很大", str(given, "feedback_sum"));
        returnTo(main, request, screen);
        assertEquals("已填写", text(home, R.id.tv_feedback));

        // With feedback now stored, the same tile opens the feedback preview, type 17, instead of
        // the form.
        View pre = openFromHome(STUDENT, R.id.rl_feedback, 17);
        String[] shown = {text(pre, R.id.tv_company_label), text(pre, R.id.tv_culture), text(pre, R.id.tv_plan),
                text(pre, R.id.tv_environment), text(pre, R.id.tv_fixed), text(pre, R.id.tv_practice),
                text(pre, R.id.tv_leader), text(pre, R.id.tv_totality)};
        // Compared as one string so a mismatch shows every field at once.
        assertEquals("[江城软件科技有限公司, 很好, 模糊, 较好, 明确, 一般, 很好, 收获很大]", Arrays.toString(shown));
    }

    @Test
    public void feedbackFormChecksEachAnswerAndNeedsAJobRecord() {
        View f = openFromHome(STUDENT, R.id.rl_feedback, 12);
        int[] sheets = {R.id.tv_culture, R.id.tv_plan, R.id.tv_environment, R.id.tv_fixed, R.id.tv_practice, R.id.tv_leader};
        String[] toasts = {"请选择企业文化", "请选择企业工作计划", "请选择企业环境气氛", "请选择自己的定位", "请选择企业实践推行",
                "请选择领导能力", "请填写总体选择"};
        // Each save names the first unanswered sheet, which rl_1 then answers; the seventh toast,
        // for the summary, is never fixed.
        for (int i = 0; i < toasts.length; i++) {
            save(f);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (i < sheets.length) answer(f, sheets[i], R.id.rl_1);
        }
        assertFalse(screen.isFinishing());
        // All saves were refused, so no feedback row was stored.
        assertTrue(db().table("student_feedbacks").isEmpty());

        // Without a job record there is nothing to give feedback on.
        db().delete("student_jobs", 1);
        f = openFromHome(STUDENT, R.id.rl_feedback, 12);
        click(f, R.id.btn_save);
        assertEquals("获取信息失败，请先刷新界面", ShadowToast.getTextOfLatestToast());
    }

    // ---- the employment trail (type 13, a row opens type 14) ----

    @Test
    public void trailListsTheJobsAndARowOpensItsDetail() {
        View f = openFromHome(STUDENT, R.id.rl_trail, 13);
        RecyclerView list = f.findViewById(R.id.recyclerView);
        // Two stored jobs; row 0 is the later one, and tv_time joins its enter and leave months
        // with 到.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("星辰网络工作室", text(first, R.id.tv_company));
        assertEquals("前端开发", text(first, R.id.tv_position));
        assertEquals("2025-10到2026-11", text(first, R.id.tv_time));

        // A row opens StutentIndexTwoStageNavigationActivity, whose type 14 page shows that job in
        // full.
        click(row(list, 1));
        Intent started = nextStarted();
        assertEquals(StutentIndexTwoStageNavigationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(14, started.getIntExtra("type", -1));
        Activity detail = open(StutentIndexTwoStageNavigationActivity.class, started);
        View d = detail.findViewById(R.id.frame_body);
        assertEquals("轨迹详情", text(d, R.id.title_tv_title));
        assertEquals("2025-03", text(d, R.id.tv_enter_time));
        assertEquals("2025-09", text(d, R.id.tv_leave_time));
        assertEquals("江城软件科技有限公司", text(d, R.id.tv_company));
        assertEquals("Java开发实习生", text(d, R.id.tv_position));
        assertEquals("4000", text(d, R.id.tv_money));
        assertEquals("实习", text(d, R.id.tv_job_type));
    }

    // ---- job again (type 15) ----

    @Test
    public void studentAddsAJobAndTheTrailListsIt() {
        // Job again is refused until feedback exists, so a feedback row is stored first.
        db().insert("student_feedbacks", obj("student_id", 1, "enterprise_id", 1));
        View f = openFromHome(STUDENT, R.id.rl_again, 15);
        assertEquals("添加就业轨迹", text(f, R.id.title_tv_title));
        pickDate(f, R.id.tv_enter_time, 2026, 12);
        pickDate(f, R.id.tv_leave_time, 2027, 6);
        assertEquals("2026-12", text(f, R.id.tv_enter_time));
        fill(f, R.id.tv_company, "楚天商贸集团有限公司");
        fill(f, R.id.tv_position, "会计助理");
        fill(f, R.id.tv_money, "4500");
        // On the job type sheet rl_1 is stored as 全职, as the end of the test checks.
        answer(f, R.id.tv_job_type, R.id.rl_1);
        save(f);
        idle();
        returnTo(main, request, screen);

        View trail = openFromHome(STUDENT, R.id.rl_trail, 13);
        RecyclerView list = trail.findViewById(R.id.recyclerView);
        // The new job is the latest, so it is listed first of three.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("楚天商贸集团有限公司", text(first, R.id.tv_company));
        assertEquals("会计助理", text(first, R.id.tv_position));
        assertEquals("2026-12到2027-06", text(first, R.id.tv_time));
        // Two trails existed, so the added one gets id 3; its salary is stored as text.
        JsonObject added = db().find("trails", 3);
        assertEquals("4500", str(added, "salary"));
        assertEquals("全职", str(added, "job_type"));
    }

    @Test
    public void jobFormChecksEachFieldThenTheDateOrder() {
        // Feedback is stored first so the job again tile opens its form.
        db().insert("student_feedbacks", obj("student_id", 1, "enterprise_id", 1));
        View f = openFromHome(STUDENT, R.id.rl_again, 15);
        Runnable[] steps = {
                () -> pickDate(f, R.id.tv_enter_time, 2027, 6),
                () -> pickDate(f, R.id.tv_leave_time, 2026, 12),
                () -> fill(f, R.id.tv_company, "楚天商贸集团有限公司"),
                () -> fill(f, R.id.tv_position, "会计助理"),
                () -> fill(f, R.id.tv_money, "4500"),
                () -> answer(f, R.id.tv_job_type, R.id.rl_3),
        };
        String[] toasts = {"请选择入职时间", "请选择离职时间", "请填写企业名称", "请填写职位", "请填写薪资", "请选择工作类型",
                "离职时间不能比入职时间早"};
        // Same pattern as the application form; the last toast is the leave date picked half a
        // year before the enter date.
        for (int i = 0; i < toasts.length; i++) {
            click(f, R.id.btn_save);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (i < steps.length) steps[i].run();
        }
        // No save went through, so only the two stored trails remain.
        assertEquals(2, db().table("trails").size());
    }
}
