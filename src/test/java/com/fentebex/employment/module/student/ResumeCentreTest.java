/*
 * Walks the student resume centre against the test server's store. Each test logs in, opens
 * StutentIndexNavigationActivity with type 2, taps an action and checks the activity it started
 * for a result by class and "type" extra, then opens that intent as the next screen. Forms are
 * filled through taps, text entry, bottom sheets, list dialogs and date pickers, then saved; the
 * tests read the store to see what was written, and after returnTo they read the page again to
 * check its reload. The types used are 1 settings, 2 preview, 3 intention, 4 create, 5 basic
 * information, 6 experience list and 7 experience form.
 */
package com.fentebex.employment.module.student;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.ServerTestBase;
import com.fentebex.employment.module.company.activity.CompanyIndexTwoStageNavigationActivity;
import com.fentebex.employment.module.student.activity.StudentResumeOtherFunctionActivity;
import com.fentebex.employment.module.student.activity.StutentIndexNavigationActivity;
import com.fentebex.employment.module.student.activity.StutentResumeCentreNavigationActivity;
import com.fentebex.employment.server.Store;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The resume centre: StutentIndexNavigationActivity type 2 (the home's 简历中心 tile, which has no
 * precondition) shows StudentMyResumeFragment1, and each action opens its screen from there.
 */
public class ResumeCentreTest extends ServerTestBase {

    private Activity resumePage(String account) {
        // The login comes before the page opens so its requests run under that student; the
        // overload without an account reuses the current login, for tests that change the store in
        // between.
        loginAs("stu_login", account);
        return resumePage();
    }

    private Activity resumePage() {
        return open(StutentIndexNavigationActivity.class,
                new Intent(context(), StutentIndexNavigationActivity.class).putExtra("type", 2));
    }

    /** The screen the page started for a result, checked by class and "type". */
    private static Intent started(Activity from, Class<?> type, int typeExtra) {
        // Takes the oldest start-for-result recorded on that activity and removes it from the
        // queue, so repeated calls check each tap's start in turn. If nothing was started, reading
        // .intent throws.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // A default of -1 makes a missing extra fail instead of matching a real type.
        assertEquals(typeExtra, intent.getIntExtra("type", -1));
        return intent;
    }

    private static void sheet(int rowId) {
        // The latest dialog is the sheet opened by the preceding click; rowId picks one of its
        // option rows.
        ShadowDialog.getLatestDialog().findViewById(rowId).performClick();
        idle();
    }

    /** Saves a form through its confirm dialog; returns the toast shown. */
    private static String save(Activity form) {
        // Saving takes two steps: btn_save shows a MaterialDialog, and only its positive button
        // goes on to the save. The toast returned is whatever message the save produced last, a
        // refusal or a success.
        click(form, R.id.btn_save);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static int rows(Activity a) {
        return list(a).getAdapter().getItemCount();
    }

    private static JsonObject resume(int id) {
        return db().find("resumes", id);
    }

    // ---- view ----

    @Test
    public void pageShowsTheFirstResumeWithIntentionInfoAndExperiences() {
        Activity page = resumePage(STUDENT);
        // Student 1's resume is fully filled, so completeness reads 100%.
        assertEquals("100%", text(page, R.id.tv_degree));
        assertEquals("张三的简历-Java开发", text(page, R.id.tv_resume_title));
        assertEquals("保密", text(page, R.id.tv_open_state));
        assertEquals("Java开发工程师", text(page, R.id.tv_position));
        assertEquals("武汉", text(page, R.id.tv_work_position));
        assertEquals("5000￥/月", text(page, R.id.tv_money));
        assertEquals("张三", text(page, R.id.tv_name));
        assertEquals("软件技术", text(page, R.id.tv_major));
        assertEquals("江城职业技术学院", text(page, R.id.tv_schoolname));
        // Resume 1 has two experiences.
        assertEquals(2, rows(page));
    }

    @Test
    public void companySideReadsOneResumeByStudentAndResumeId() {
        loginAs("company_login", COMPANY);
        // The company side passes the student, the resume and the name as extras under type 13;
        // resume 2 is read even though the student's first resume is resume 1.
        Activity pre = open(CompanyIndexTwoStageNavigationActivity.class,
                new Intent(context(), CompanyIndexTwoStageNavigationActivity.class).putExtra("type", 13)
                        .putExtra("student_id", 1).putExtra("resume_id", 2).putExtra("student_name", "张三"));
        assertEquals("张三的简历", text(pre, R.id.title_tv_title));
        assertEquals("张三", text(pre, R.id.tv_name));
        assertEquals(View.VISIBLE, pre.findViewById(R.id.ll_fill_intention).getVisibility());
        assertEquals(View.VISIBLE, pre.findViewById(R.id.ll_fill_experiences).getVisibility());
    }

    @Test
    public void withNoResumeEveryActionOpensCreate() {
        Activity page = resumePage(STUDENT_NEW);
        assertEquals("13%", text(page, R.id.tv_degree)); // only name and phone are filled
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_fill_experiences).getVisibility());
        // Student 3 has no resume, so each of these four actions starts create (type 4); each
        // tap's start is taken from the queue in turn.
        for (int id : new int[]{R.id.rl_set, R.id.rl_pre, R.id.iv_edit_intention, R.id.iv_edit_experience}) {
            click(page, id);
            started(page, StudentResumeOtherFunctionActivity.class, 4);
        }
    }

    @Test
    public void withNothingLoadedActionsAskForARefresh() {
        loginAs("stu_login", STUDENT_APPLYING);
        // The object is kept so the same row can be put back later; deleting student 2 makes the
        // page's load fail with the toast checked below.
        JsonObject student = db().find("students", 2);
        db().delete("students", 2);
        Activity page = resumePage();
        assertEquals("学生信息不存在", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.rl_set, R.id.rl_pre, R.id.iv_edit_base_msg, R.id.iv_edit_intention, R.id.iv_edit_experience}) {
            click(page, id);
            assertEquals("获取简历数据失败，请先刷新", ShadowToast.getTextOfLatestToast());
        }
        // Every action was refused with the refresh hint, so none started a screen for a result.
        assertNull(shadowOf(page).getNextStartedActivityForResult());

        // Puts the same stored row back; rl_refresh then reloads the page and the title appears.
        db().table("students").add(student);
        click(page, R.id.rl_refresh);
        assertEquals("李四的简历", text(page, R.id.tv_resume_title));
    }

    // ---- create ----

    @Test
    public void createdResumeShowsOnReturn() {
        Activity page = resumePage(STUDENT_NEW);
        click(page, R.id.rl_set);
        Intent intent = started(page, StudentResumeOtherFunctionActivity.class, 4);
        Activity create = open(StudentResumeOtherFunctionActivity.class, intent);
        click(create, R.id.tv_name);
        enter("王五的简历");
        click(create, R.id.tv_open_state);
        // The rl_close row sets the open state to 保密, which is stored as open_status 1 (see the
        // check below).
        sheet(R.id.rl_close);
        ((SwitchButton) create.findViewById(R.id.switch_button)).toggle(false);
        click(create, R.id.btn_save);

        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = db().first("resumes", r -> Store.num(r, "student_id") == 3);
        assertEquals(1, Store.num(saved, "open_status"));
        assertEquals(1, Store.num(saved, "quick_status"));
        // The graduation time is not entered in this form, yet the stored resume carries one.
        assertEquals("2025-06-30", Store.str(saved, "graduation_time"));
        returnTo(page, intent, create);
        assertEquals("王五的简历", text(page, R.id.tv_resume_title));
        assertEquals("保密", text(page, R.id.tv_open_state));
    }

    @Test
    public void emptyResumeNameIsRefusedOnCreateAndSettings() {
        Activity page = resumePage(STUDENT_APPLYING);
        click(page, R.id.rl_set);
        Activity settings = open(StutentResumeCentreNavigationActivity.class,
                started(page, StutentResumeCentreNavigationActivity.class, 1));
        click(settings, R.id.tv_name);
        enter("");
        click(settings, R.id.btn_save);
        assertEquals("简历名字不能为空", ShadowToast.getTextOfLatestToast());
        // The rename is refused and resume 3 keeps its stored title.
        assertEquals("李四的简历", Store.str(resume(3), "title"));

        // The settings screen can itself start create (type 4), recorded on settings rather than
        // on the page.
        click(settings, R.id.title_tv_create);
        Activity create = open(StudentResumeOtherFunctionActivity.class,
                started(settings, StudentResumeOtherFunctionActivity.class, 4));
        click(create, R.id.btn_save);
        assertEquals("简历名字不能为空", ShadowToast.getTextOfLatestToast());
        // The empty create is refused too, so student 2 still has exactly one resume.
        assertEquals(1, db().filter("resumes", r -> Store.num(r, "student_id") == 2).size());
    }

    // ---- settings ----

    @Test
    public void settingsRenameOpenAndQuickApplyAndThePageReloads() {
        Activity page = resumePage(STUDENT_APPLYING);
        click(page, R.id.rl_set);
        Intent intent = started(page, StutentResumeCentreNavigationActivity.class, 1);
        Activity settings = open(StutentResumeCentreNavigationActivity.class, intent);
        assertEquals("李四的简历", text(settings, R.id.tv_name));
        assertEquals("保密", text(settings, R.id.tv_open_state));
        click(settings, R.id.tv_name);
        enter("李四的简历-Android");
        click(settings, R.id.tv_open_state);
        // The rl_open row means 完全公开, stored as open_status 0; 保密 is stored as 1.
        sheet(R.id.rl_open);
        ((SwitchButton) settings.findViewById(R.id.switch_button)).toggle(false);
        click(settings, R.id.btn_save);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李四的简历-Android", Store.str(resume(3), "title"));
        assertEquals(0, Store.num(resume(3), "open_status"));
        assertEquals(0, Store.num(resume(3), "quick_status"));
        returnTo(page, intent, settings);
        assertEquals("李四的简历-Android", text(page, R.id.tv_resume_title));
        assertEquals("完全公开", text(page, R.id.tv_open_state));
    }

    // ---- delete ----

    @Test
    public void deletedResumeLeavesThePageWhichReopensWithTheNext() {
        Activity page = resumePage(STUDENT);
        click(page, R.id.rl_set);
        Activity settings = open(StutentResumeCentreNavigationActivity.class,
                started(page, StutentResumeCentreNavigationActivity.class, 1));
        click(settings, R.id.tv_dele);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm text includes the resume's title; the rl_del row goes on to the delete.
        assertEquals("确定要删除简历:张三的简历-Java开发?", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.rl_del).performClick();
        idle();

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(resume(1));
        // Deleting a resume also removes its experiences from the store.
        assertTrue(db().filter("experiences", e -> Store.num(e, "resume_id") == 1).isEmpty());
        assertTrue(settings.isFinishing());
        // Both the settings screen and the page finish, and the page starts itself again with type
        // 2, which then shows student 1's remaining resume.
        assertTrue(page.isFinishing());
        Intent reopen = shadowOf(page).getNextStartedActivity();
        assertEquals(2, reopen.getIntExtra("type", -1));
        Activity again = open(StutentIndexNavigationActivity.class, reopen);
        assertEquals("张三的简历-Android", text(again, R.id.tv_resume_title));
    }

    // ---- preview ----

    @Test
    public void previewShowsTheLoadedResume() {
        Activity page = resumePage(STUDENT_APPLYING);
        click(page, R.id.rl_pre);
        // The preview is started with a plain start, not for a result, so it is read from the
        // other queue.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("type", -1));
        Activity preview = open(StutentResumeCentreNavigationActivity.class, intent);
        assertEquals("简历预览", text(preview, R.id.title_tv_title));
        assertEquals("李四", text(preview, R.id.tv_name));
        assertEquals("Android开发", text(preview, R.id.tv_position));
        assertEquals("4000￥/月", text(preview, R.id.tv_money));
        assertEquals("2025-06-30", text(preview, R.id.tv_graduate_time));
        // Resume 3 has one experience.
        assertEquals(1, rows(preview));
    }

    // ---- job intention ----

    @Test
    public void intentionIsSavedAndThePageReloads() {
        Activity page = resumePage(STUDENT);
        click(page, R.id.iv_edit_intention);
        Intent intent = started(page, StutentResumeCentreNavigationActivity.class, 3);
        Activity form = open(StutentResumeCentreNavigationActivity.class, intent);
        assertEquals("武汉", text(form, R.id.tv_city));
        click(form, R.id.tv_city);
        // Picks the second city in the list; the store then holds the city asserted below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        click(form, R.id.tv_position);
        enter("Java后端开发");
        click(form, R.id.tv_money);
        enter("6000");
        click(form, R.id.tv_phone);
        enter("13912345678");
        click(form, R.id.tv_jobtype);
        // The rl_3 row is stored as the work type asserted below.
        sheet(R.id.rl_3);
        // Next year keeps the date in the future; pickDate(year, 7, 1) is stored as year-07-01.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        click(form, R.id.tv_time);
        pickDate(year, 7, 1);
        assertEquals("保存成功", save(form));
        JsonObject saved = resume(1);
        assertEquals("北京", Store.str(saved, "position_work"));
        // The salary is stored as a string and shown on the page with the ￥/月 suffix.
        assertEquals("6000", Store.str(saved, "salary"));
        assertEquals("13912345678", Store.str(saved, "resume_phone"));
        assertEquals("实习", Store.str(saved, "work_type"));
        assertEquals(year + "-07-01", Store.str(saved, "come_date"));
        returnTo(page, intent, form);
        assertEquals("Java后端开发", text(page, R.id.tv_position));
        assertEquals("北京", text(page, R.id.tv_work_position));
        assertEquals("6000￥/月", text(page, R.id.tv_money));
    }

    @Test
    public void intentionChecksEachFieldBeforeSaving() {
        // A bare resume with only a title lets student 3 open the intention form with every field
        // empty.
        db().insert("resumes", Store.obj("student_id", 3, "title", "王五的简历"));
        Activity page = resumePage(STUDENT_NEW);
        click(page, R.id.iv_edit_intention);
        Activity form = open(StutentResumeCentreNavigationActivity.class,
                started(page, StutentResumeCentreNavigationActivity.class, 3));
        assertEquals("", text(form, R.id.tv_money));
        // Each save reports only the first missing field, in this order: city, position, salary,
        // then phone length.
        assertEquals("请选择地点", save(form));
        click(form, R.id.tv_city);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals("请填写职位", save(form));
        click(form, R.id.tv_position);
        enter("销售");
        assertEquals("请填写期望薪资", save(form));
        click(form, R.id.tv_money);
        enter("3000");
        click(form, R.id.tv_phone);
        enter("1391234567");
        // Ten digits are refused; the phone must have 11.
        assertEquals("请填写11位数手机号", save(form));
        // None of the refused saves wrote anything, so the resume still has no position.
        assertNull(Store.str(db().first("resumes", r -> Store.num(r, "student_id") == 3), "position"));
    }

    // ---- basic information ----

    /** The same lists and save as the home's base info; the page reloads on result 4. */
    @Test
    public void basicInformationIsSavedAndThePageReloads() {
        Activity page = resumePage(STUDENT);
        click(page, R.id.iv_edit_base_msg);
        Intent intent = started(page, StutentResumeCentreNavigationActivity.class, 5);
        Activity form = open(StutentResumeCentreNavigationActivity.class, intent);
        assertEquals("基本信息", text(form, R.id.title_tv_title));
        assertEquals("张三", text(form, R.id.tv_name));
        assertEquals("男", text(form, R.id.tv_sex));
        assertEquals("13800000001", text(form, R.id.tv_phone));
        assertEquals("信息工程学院", text(form, R.id.tv_academy));
        assertEquals("软件2101班", text(form, R.id.tv_class));
        assertEquals("已就业", text(form, R.id.tv_job_status));
        click(form, R.id.tv_name);
        enter("");
        // An empty name is refused before any save.
        assertEquals("请填写名字", save(form));

        click(form, R.id.tv_name);
        enter("张小三");
        save(form);
        assertEquals("张小三", Store.str(db().find("students", 1), "name"));
        // A successful save finishes the form with result code 4.
        assertEquals(4, shadowOf(form).getResultCode());
        returnTo(page, intent, form);
        assertEquals("张小三", text(page, R.id.tv_name));
    }

    @Test
    public void basicInformationWithNoStoredSexShowsMaleAndSaves() {
        // Student 3 gets birth, address, identity, email and number but no sex; the form still
        // shows 男, and saving stores sex as "1".
        JsonObject student = db().find("students", 3);
        for (String[] field : new String[][]{{"birth", "2003-03-04"}, {"address", "湖北省武汉市"},
                {"identity", "420102200303040033"}, {"email", "wangwu@mail.example"}, {"student_number", "2022020101"}}) {
            student.addProperty(field[0], field[1]);
        }
        Activity page = resumePage(STUDENT_NEW);
        click(page, R.id.iv_edit_base_msg);
        Activity form = open(StutentResumeCentreNavigationActivity.class, started(page, StutentResumeCentreNavigationActivity.class, 5));
        assertEquals("男", text(form, R.id.tv_sex));
        save(form);
        assertEquals(4, shadowOf(form).getResultCode());
        assertEquals("1", Store.str(db().find("students", 3), "sex"));
    }

    // ---- work experience list ----

    @Test
    public void checkedExperiencesAreDeletedAndThePageReloads() {
        Activity page = resumePage(STUDENT);
        click(page, R.id.iv_edit_experience);
        Intent intent = started(page, StutentResumeCentreNavigationActivity.class, 6);
        Activity list = open(StutentResumeCentreNavigationActivity.class, intent);
        assertEquals(2, rows(list));
        // rl_edit switches the list into selection mode; deleting with nothing checked only shows
        // a toast.
        click(list, R.id.rl_edit);
        click(list, R.id.btn_dele);
        assertEquals("请先选中要删除的项", ShadowToast.getTextOfLatestToast());

        // In selection mode, tapping row 0 checks experience 1; the delete then removes it from
        // the store and from the list.
        row((RecyclerView) list.findViewById(R.id.recyclerview), 0).performClick();
        idle();
        click(list, R.id.btn_dele);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(db().find("experiences", 1));
        assertEquals(1, rows(list));
        click(list, R.id.iv_title_back);
        // Going back finishes the list with result code 5, after which the page shows one
        // experience.
        assertEquals(5, shadowOf(list).getResultCode());
        returnTo(page, intent, list);
        assertEquals(1, rows(page));
    }

    // ---- add or edit an experience ----

    @Test
    public void addedExperienceShowsInTheListAndOnThePage() {
        Activity page = resumePage(STUDENT);
        click(page, R.id.iv_edit_experience);
        Intent listIntent = started(page, StutentResumeCentreNavigationActivity.class, 6);
        Activity list = open(StutentResumeCentreNavigationActivity.class, listIntent);
        click(list, R.id.btn_add);
        Intent addIntent = started(list, StudentResumeOtherFunctionActivity.class, 7);
        Activity form = open(StudentResumeOtherFunctionActivity.class, addIntent);
        // Two years back is a past job; the check below shows the entry picker allows dates before
        // that year.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 2; // a past job
        click(form, R.id.tv_enter_time);
        Calendar earliest = Calendar.getInstance();
        earliest.setTimeInMillis(((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMinDate());
        assertTrue(earliest.get(Calendar.YEAR) < year);
        pickDate(year, 3, 1);
        click(form, R.id.tv_leave_time);
        pickDate(year, 6, 30);
        click(form, R.id.tv_company);
        enter("楚天商贸集团有限公司");
        click(form, R.id.tv_position);
        enter("会计助理");
        click(form, R.id.tv_money);
        enter("3500");
        click(form, R.id.tv_company_size);
        // The rl_4 row is stored as 500-1000人, and row 3 of the nature dialog as 国企.
        sheet(R.id.rl_4);
        click(form, R.id.tv_company_nature);
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 3).performClick();
        idle();
        save(form);

        JsonObject saved = db().first("experiences", e -> "会计助理".equals(Store.str(e, "position")));
        assertEquals(1, Store.num(saved, "resume_id"));
        assertEquals(year + "-03-01", Store.str(saved, "entry_date"));
        assertEquals("3500", Store.str(saved, "salary"));
        assertEquals("500-1000人", Store.str(saved, "scale"));
        assertEquals("国企", Store.str(saved, "nature"));
        // The list shows 3 experiences after the form returns, and the page shows 3 after the list
        // returns.
        returnTo(list, addIntent, form);
        assertEquals(3, rows(list));
        click(list, R.id.iv_title_back);
        returnTo(page, listIntent, list);
        assertEquals(3, rows(page));
    }

    @Test
    public void tappedExperienceIsEditedInPlace() {
        Activity page = resumePage(STUDENT);
        click(page, R.id.iv_edit_experience);
        Activity list = open(StutentResumeCentreNavigationActivity.class,
                started(page, StutentResumeCentreNavigationActivity.class, 6));
        // Outside selection mode, tapping a row opens it in the experience form (type 7) filled
        // with that experience's data.
        row((RecyclerView) list.findViewById(R.id.recyclerview), 1).performClick();
        idle();
        Activity form = open(StudentResumeOtherFunctionActivity.class,
                started(list, StudentResumeOtherFunctionActivity.class, 7));
        assertEquals("江城软件科技有限公司", text(form, R.id.tv_company));
        click(form, R.id.tv_position);
        enter("Java开发工程师");
        save(form);

        assertTrue(form.isFinishing());
        assertEquals("Java开发工程师", Store.str(db().find("experiences", 2), "position"));
        // The edit changes experience 2 in place; the table still holds its 3 rows.
        assertEquals(3, db().table("experiences").size());
    }

    @Test
    public void experienceFormChecksAFieldAndTheDateOrder() {
        Activity page = resumePage(STUDENT);
        click(page, R.id.iv_edit_experience);
        Activity list = open(StutentResumeCentreNavigationActivity.class,
                started(page, StutentResumeCentreNavigationActivity.class, 6));
        click(list, R.id.btn_add);
        Activity form = open(StudentResumeOtherFunctionActivity.class,
                started(list, StudentResumeOtherFunctionActivity.class, 7));
        // A new experience with no entry date is refused first.
        assertEquals("请选择入职时间", save(form));

        row((RecyclerView) list.findViewById(R.id.recyclerview), 0).performClick();
        idle();
        Activity edit = open(StudentResumeOtherFunctionActivity.class,
                started(list, StudentResumeOtherFunctionActivity.class, 7));
        click(edit, R.id.tv_enter_time); // after the stored quit date 2023-08-31
        // January 1 of the current year falls after the stored leave date, so the date-order check
        // refuses the save and the stored entry date stays as it was.
        pickDate(Calendar.getInstance().get(Calendar.YEAR), 1, 1);
        assertEquals("离职时间不能比入职时间早", save(edit));
        assertEquals("2023-07-01", Store.str(db().find("experiences", 1), "entry_date"));
    }
}
