/*
 * Drives the student's basic information form end to end against the test server and checks what
 * the save writes to the store. openForm goes through the home page's tile, takes the intent the
 * tile starts for a result and opens the form with it, keeping the home view, the activity, the
 * request and the form in fields so a test can hand the form's result back afterwards. The
 * package-visible helpers tap, fill, choose and save all work the same way: click a field inside
 * the form body, let the looper run, then act on the latest dialog.
 */
package com.fentebex.employment.module.student;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.MainActivity1;
import com.fentebex.employment.R;
import com.fentebex.employment.ServerTestBase;
import com.fentebex.employment.module.student.activity.StutentIndexNavigationActivity;
import com.fentebex.employment.module.student.fragment.StudentHomeFragment1;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fentebex.employment.server.Store.num;
import static com.fentebex.employment.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The basic information form (type 10), its lists, pickers, checks and save. */
public class StudentBaseMsgTest extends ServerTestBase {

    /**
     * main and request are needed later to feed the form's result back to the home activity; form
     * is checked for isFinishing after a save, and is replaced each time openForm runs.
     */
    private MainActivity1 main;
    private View home;
    private Intent request;
    private StutentIndexNavigationActivity form;

    /** Opens the home page of the student, then its basic information tile. */
    private View openForm(String account) {
        StudentHomeFragment1 page = StudentHomeTest.openHome(account);
        home = page.getView();
        main = (MainActivity1) page.getActivity();
        home.findViewById(R.id.rl_basemsg).performClick();
        // The tile starts the form for a result, so the test opens it from that exact intent and
        // keeps it to match in receiveResult later.
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        form = open(StutentIndexNavigationActivity.class, request);
        // Field ids are looked up under frame_body, the form's body container, rather than the
        // whole window.
        return form.findViewById(R.id.frame_body);
    }

    /** Taps a bound field and returns the dialog it opened. */
    static Dialog tap(View root, int id) {
        // The first idle lets queued work settle before the click; the second lets the dialog the
        // click posts appear before it is fetched.
        idle();
        root.findViewById(id).performClick();
        idle();
        // getLatestDialog returns whatever dialog was shown last, so callers depend on this click
        // having opened one.
        return ShadowDialog.getLatestDialog();
    }

    /** Types into a one-value dialog and confirms it. */
    static void fill(View root, int id, String value) {
        tap(root, id);
        enter(value);
    }

    /** Opens a list sheet and taps the row with this text. */
    static void choose(View root, int id, String row) {
        RecyclerView list = tap(root, id).findViewById(R.id.recycler_view);
        // A list inside a dialog is not laid out here, so it is measured and laid out at 480 by
        // 2000 by hand; only rows that fit in that height become children and can be matched.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // The match is an exact string comparison on the row title, so extra spaces or a
            // different label fall through to the AssertionError.
            if (((TextView) item.findViewById(R.id.tv_title)).getText().toString().equals(row)) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + row);
    }

    static void save(View root) {
        // The save button asks for confirmation in a MaterialDialog; the prompt text is asserted
        // before the positive action, so checks and their toasts run only after confirming.
        MaterialDialog confirm = (MaterialDialog) tap(root, R.id.btn_save);
        assertEquals("确定保存修改信息？", confirm.getContentView().getText().toString());
        click(confirm.getActionButton(DialogAction.POSITIVE));
    }

    @Test
    public void newStudentFillsEveryFieldAndTheHomeShowsIt() {
        View f = openForm(STUDENT_NEW);
        assertEquals("王五", text(f, R.id.tv_name));
        assertEquals("经济管理学院", text(f, R.id.tv_academy));

        fill(f, R.id.tv_name, "王小五");
        tap(f, R.id.tv_sex).findViewById(R.id.rl_female).performClick();
        DatePickerDialog date = (DatePickerDialog) tap(f, R.id.tv_birthdate);
        // DatePicker months count from zero, so (2003, 2, 4) is stored as "2003-03-04".
        date.updateDate(2003, 2, 4);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        fill(f, R.id.tv_phone, "13912345678");
        // The city picker: location reports no fix, so the located row gives 定位失败; a hot city is taken.
        AlertDialog city = (AlertDialog) tap(f, R.id.tv_city);
        shadowOf(city).clickOnItem(0);
        assertEquals("定位失败", text(f, R.id.tv_city));
        city = (AlertDialog) tap(f, R.id.tv_city);
        shadowOf(city).clickOnItem(2);
        fill(f, R.id.tv_identity, "420102200303040033");
        fill(f, R.id.tv_email, "wangwu@mail.example");
        // School, then college, major and class, each list asked with the ids chosen above it.
        choose(f, R.id.tv_school, "江城职业技术学院");
        // Picking a school empties the college, so the lists below it must be chosen again in
        // order.
        assertEquals("", text(f, R.id.tv_academy));
        choose(f, R.id.tv_academy, "信息工程学院");
        choose(f, R.id.tv_profession, "计算机网络技术");
        choose(f, R.id.tv_class, "网络2101班");
        fill(f, R.id.tv_num, "2021020101");
        // The row rl_2 in the job status sheet is saved as job_status 1.
        tap(f, R.id.tv_job_status).findViewById(R.id.rl_2).performClick();
        save(f);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // STUDENT_NEW is row 3 of the students table; the college, major and class ids 1, 2 and 3
        // come from the rows chosen above.
        JsonObject s = db().find("students", 3);
        assertEquals("王小五", str(s, "name"));
        assertEquals("2", str(s, "sex"));
        assertEquals("2003-03-04", str(s, "birth"));
        assertEquals("13912345678", str(s, "phone"));
        assertEquals("上海", str(s, "address"));
        assertEquals("420102200303040033", str(s, "identity"));
        assertEquals("wangwu@mail.example", str(s, "email"));
        assertEquals(1, num(s, "college_id"));
        assertEquals(2, num(s, "major_id"));
        assertEquals(3, num(s, "class_id"));
        assertEquals("2021020101", str(s, "student_number"));
        assertEquals(1, num(s, "job_status"));

        // Back on the home page, which reloads.
        shadowOf(main).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        idle();
        assertEquals("王小五", text(home, R.id.tv_name));
        assertEquals("计算机网络技术", text(home, R.id.tv_major));
        assertEquals("已完成", text(home, R.id.tv_basemsg));
    }

    @Test
    public void checksStopTheSaveWithTheirToast() {
        // 王五 has no birth date yet.
        View f = openForm(STUDENT_NEW);
        save(f);
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());

        // 张三: a phone that is not 11 digits.
        f = openForm(STUDENT);
        fill(f, R.id.tv_phone, "1380000000");
        save(f);
        assertEquals("请填写11位数手机号", ShadowToast.getTextOfLatestToast());

        // A new school clears the college, major and class below it.
        fill(f, R.id.tv_phone, "13800000009");
        choose(f, R.id.tv_school, "江城职业技术学院");
        assertEquals("", text(f, R.id.tv_class));
        save(f);
        assertEquals("请选择学院", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // The stored phone is still the seeded one, so neither rejected save wrote anything.
        assertEquals("13800000001", str(db().find("students", 1), "phone"));
    }
}
