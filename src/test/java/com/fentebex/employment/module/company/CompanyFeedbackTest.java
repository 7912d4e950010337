/*
 * Tests the company's feedback flow, from CompanyIndexNavigationActivity type 2 through the
 * screens it starts, against the seeded store. openStudent taps a row and uses follow to assert
 * the started screen's type: a student with feedback must open type 4 and one without must open
 * type 3. The main test saves the first page and checks student_jobs before filling the second. It
 * then checks enterprise_feedbacks and the school's StuFeedbackActivity, which reads the same
 * rows. The validation test relies on confirm returning the latest toast.
 */
package com.fentebex.employment.module.company;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fentebex.employment.R;
import com.fentebex.employment.module.company.activity.CompanyIndexTwoStageNavigationActivity;
import com.fentebex.employment.module.school.schActivity.StuFeedbackActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Calendar;

import static com.fentebex.employment.server.Store.num;
import static com.fentebex.employment.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The students the company gives feedback on (type 2); the two-page form (type 3) for one
 * without feedback, the read-only view (type 4) once it is given, and the school's student detail.
 */
public class CompanyFeedbackTest extends CompanyTestBase {

    /**
     * The entry date is picked in the current year, so the expected "YEAR-12-01" string is built
     * from the same clock value.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * The six rating fields, in the order the second page validates them. The loop index into this
     * array also chooses the sheet row.
     */
    private static final int[] RATINGS = {R.id.tv_knowledge, R.id.tv_responsibility, R.id.tv_society,
            R.id.tv_innovate, R.id.tv_fit, R.id.tv_operation};

    /** Opens the feedback list and taps the student's row; returns the screen it opened. */
    private Activity openStudent(int position, int type) {
        RecyclerView list = list(screen(COMPANY, 2));
        row(list, position).performClick();
        // follow fails if the row started a screen of another class or type, so the type argument
        // asserts which form the row opens.
        return follow(CompanyIndexTwoStageNavigationActivity.class, type);
    }

    @Test
    public void companyGivesFeedbackOnAStudentAndTheSchoolSeesIt() {
        RecyclerView list = list(screen(COMPANY, 2));
        // Row 0 already has feedback and opens the read-only view. Row 1 has none and opens the
        // form.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("学生张三", rowText(list, 0, R.id.tv_name));
        assertEquals("学生李四", rowText(list, 1, R.id.tv_name));
        assertEquals("Android开发", rowText(list, 1, R.id.tv_position));

        row(list, 1).performClick();
        Activity form = follow(CompanyIndexTwoStageNavigationActivity.class, 3);
        assertEquals("李四", text(form, R.id.tv_name));
        assertEquals("江城软件科技有限公司", text(form, R.id.tv_company_label));
        click(form, R.id.tv_job_status);
        enter("在职");
        click(form, R.id.tv_time);
        pickDate(YEAR, 12, 1);
        click(form, R.id.tv_money);
        enter("4500");
        // Saving the first page writes student_jobs at once and reveals the second page without
        // closing the screen.
        confirm(form, R.id.btn_save_first_page);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_second_page).getVisibility());
        JsonObject job = db().find("student_jobs", 2);
        assertEquals("在职", str(job, "work_status"));
        // pickDate(YEAR, 12, 1) is stored zero-padded, as YEAR-12-01.
        assertEquals(YEAR + "-12-01", str(job, "entry_time"));
        assertEquals(4500, num(job, "salary"));

        // i % 2 alternates sheet rows 0 and 1. Knowledge gets row 0, stored as "很好" in
        // feedback_major; responsibility gets row 1, stored as "较好" in feedback_duty.
        for (int i = 0; i < RATINGS.length; i++) {
            click(form, RATINGS[i]);
            sheet(i % 2);
        }
        click(form, R.id.tv_performance);
        enter("踏实肯干");
        confirm(form, R.id.btn_save_second_page);
        assertTrue(form.isFinishing());
        // first returns the first record matching the predicate, so the new feedback for student 2
        // is found whatever id it was given.
        JsonObject feedback = db().first("enterprise_feedbacks", f -> num(f, "student_id") == 2);
        assertEquals(1, num(feedback, "enterprise_id"));
        assertEquals("很好", str(feedback, "feedback_major"));
        assertEquals("较好", str(feedback, "feedback_duty"));
        assertEquals("踏实肯干", str(feedback, "feedback_sum"));

        // Given, the row now opens the read-only view.
        Activity preview = openStudent(1, 4);
        assertEquals("在职", text(preview, R.id.tv_job_status));
        // The read-only view appends "/月" to the stored salary of 4500.
        assertEquals("4500/月", text(preview, R.id.tv_money));
        assertEquals("较好", text(preview, R.id.tv_responsibility));
        assertEquals("踏实肯干", text(preview, R.id.tv_performance));

        // The school's student detail reads the same records.
        Activity school = open(StuFeedbackActivity.class,
                new Intent(context(), StuFeedbackActivity.class).putExtra("stu_id", 2));
        assertEquals("李四", text(school, R.id.tv_stu_name));
        assertEquals("在职", text(school, R.id.tv_job_statu));
        assertEquals("很好", text(school, R.id.tv_ability));
        assertEquals("踏实肯干", text(school, R.id.tv_overall));
    }

    @Test
    public void givenFeedbackOpensReadOnly() {
        Activity preview = openStudent(0, 4);
        assertEquals("学生反馈", text(preview, R.id.title_tv_title));
        assertEquals("江城软件科技有限公司", text(preview, R.id.tv_company_label));
        assertEquals("张三", text(preview, R.id.tv_name));
        assertEquals("Java开发", text(preview, R.id.tv_position));
        assertEquals("2025-03-01", text(preview, R.id.tv_time));
        assertEquals("优秀", text(preview, R.id.tv_knowledge));
        assertEquals("专业基础扎实，工作认真，团队协作好。", text(preview, R.id.tv_performance));
    }

    @Test
    public void eachPageRefusesItsEmptyFieldsInOrder() {
        // Passing type 3 also asserts that student 2 still has no feedback, so the form opens
        // rather than the read-only view.
        Activity form = openStudent(1, 3);
        assertEquals("请填写工作状态", confirm(form, R.id.btn_save_first_page));
        click(form, R.id.tv_job_status);
        enter("实习中");
        assertEquals("请选择入职时间", confirm(form, R.id.btn_save_first_page));
        click(form, R.id.tv_time);
        pickDate(YEAR, 12, 1);
        assertEquals("请填写薪资待遇", confirm(form, R.id.btn_save_first_page));
        // The refusals so far leave the seeded work_status "试用" untouched: nothing is written
        // until all three first-page fields pass.
        assertEquals("试用", str(db().find("student_jobs", 2), "work_status"));
        click(form, R.id.tv_money);
        enter("3000");
        confirm(form, R.id.btn_save_first_page);

        String[] toasts = {"请选择专业知识能力", "请选择责任意识", "请选择社交能力", "请选择创新能力", "请选择工作适应能力",
                "请选择实操能力"};
        // Each pass first expects the toast for the next unrated field, then fills that field with
        // sheet row 2. The toasts array must therefore follow the order of RATINGS.
        for (int i = 0; i < RATINGS.length; i++) {
            assertEquals(toasts[i], confirm(form, R.id.btn_save_second_page));
            click(form, RATINGS[i]);
            sheet(2);
        }
        assertEquals("请填写总体表现", confirm(form, R.id.btn_save_second_page));
        assertFalse(form.isFinishing());
        // With the summary still blank, the screen stays open and no enterprise_feedbacks record
        // for student 2 exists.
        assertNull(db().first("enterprise_feedbacks", f -> num(f, "student_id") == 2));
    }
}
