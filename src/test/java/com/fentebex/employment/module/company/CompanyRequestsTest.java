/*
 * Tests how a company files cooperation, recruitment and customization requests to a school, and
 * how it follows their status. schoolList opens the requests screen and follows a row to its
 * school list. form taps that list's first school to reach the request form. added checks that
 * exactly one pending record for company 1 was appended after the seeded rows. The search test
 * treats the search screen as started for a result, hands its result back with returnTo, and
 * checks the history that ACache keeps. One test switches logins between company and school to see
 * an approval change the company's detail.
 */
package com.fentebex.employment.module.company;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentebex.employment.R;
import com.fentebex.employment.module.company.activity.CompanyIndexThreeStageNavigationActivity;
import com.fentebex.employment.module.company.activity.CompanyIndexTwoStageNavigationActivity;
import com.fentebex.employment.module.school.schActivity.CooperationApprovalInfoDetailActivity;
import com.fentebex.employment.utils.ACache;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

import static com.fentebex.employment.server.Store.num;
import static com.fentebex.employment.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The requests (type 5) to a school from the school list (types 6, 9, 10), with its search
 * (type 7); each lands pending in the table the school's approval lists read. Then the
 * cooperations (type 11) and their detail (type 14).
 */
public class CompanyRequestsTest extends CompanyTestBase {

    /**
     * Derived from the clock, so the picked request dates always fall in the year after the
     * current one.
     */
    private static final int NEXT_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

    /** From the requests screen, the row's school list. */
    private Activity schoolList(int rowId, int type) {
        Activity requests = screen(COMPANY, 5);
        assertEquals("校企合作", text(requests, R.id.title_tv_title));
        click(requests, rowId);
        // follow checks the type each list was started with: 6 for cooperation, 9 for recruitment,
        // 10 for customization.
        return follow(CompanyIndexTwoStageNavigationActivity.class, type);
    }

    /** Taps the school list's first row; returns the request form it opened. */
    private Activity form(Activity schools, int type) {
        row(list(schools), 0).performClick();
        // The type each test passes (8, 9 or 10) asserts which request form the school row opened.
        return follow(CompanyIndexThreeStageNavigationActivity.class, type);
    }

    /**
     * The content field is a plain EditText, so its text is set directly rather than entered
     * through a prompt dialog.
     */
    private static void content(Activity form, String text) {
        ((EditText) form.findViewById(R.id.et_content)).setText(text);
    }

    /** Taps the list's search bar; returns the search screen and the intent it was started with. */
    private Object[] openSearch(Activity schools) {
        click(schools, R.id.rl_search);
        // The search screen is started for a result, so its intent is taken from the shadow's
        // record of such starts and kept for handing the result back.
        Intent started = shadowOf(schools).getNextStartedActivityForResult().intent;
        assertEquals(7, started.getIntExtra("type", -1));
        // Index 0 holds the opened search screen and index 1 its intent; back reads them by these
        // positions.
        return new Object[]{open(CompanyIndexThreeStageNavigationActivity.class, started), started};
    }

    /** Hands the finished search screen's result back to the school list. */
    private static void back(Activity schools, Object[] search) {
        returnTo(schools, (Intent) search[1], (Activity) search[0]);
    }

    /** The one record added to the table (the seed holds seedRows), checked to be pending (0) for company 1. */
    private static JsonObject added(String table, int seedRows, String status) {
        // The new record is expected at the end of the table: seedRows + 1 rows, with the new one
        // at index seedRows. For cooperations, 3 are seeded, so the request is rows.get(3).
        List<JsonObject> rows = db().table(table);
        assertEquals(seedRows + 1, rows.size());
        JsonObject r = rows.get(seedRows);
        assertEquals(1, num(r, "enterprise_id"));
        // status names each table's pending column (status, apply_status or custom_status), and
        // each must be 0 for a new request.
        assertEquals(0, num(r, status));
        return r;
    }

    @Test
    public void cooperationRequestLandsPendingAndShowsInTheCooperations() {
        Activity schools = schoolList(R.id.rl_cooperation, 6);
        assertEquals("合作申请", text(schools, R.id.title_tv_title));
        assertEquals(1, list(schools).getAdapter().getItemCount());
        assertEquals("江城职业技术学院", rowText(list(schools), 0, R.id.tv_school));

        Activity form = form(schools, 8);
        assertEquals("江城职业技术学院", text(form, R.id.tv_company));
        // An empty content is refused, and the toast is returned before anything is written.
        assertEquals("请填写合作内容", confirm(form, R.id.btn_apply));
        content(form, "共建大数据实训室");
        assertEquals("申请成功", confirm(form, R.id.btn_apply));
        assertTrue(form.isFinishing());
        JsonObject request = added("cooperations", 3, "status");
        assertEquals(1, num(request, "school_id"));
        assertEquals("共建大数据实训室", str(request, "cooperation_body"));

        // The new request is listed first, pending; the refused one (3) is not listed.
        Activity cooperations = screen(COMPANY, 11);
        assertEquals("用人需求", text(cooperations, R.id.title_tv_title));
        RecyclerView list = list(cooperations);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("申请中", rowText(list, 0, R.id.tv_status));
        assertEquals("已合作", rowText(list, 1, R.id.tv_status));
        // The content line joins the school's attributes with " | ".
        assertEquals("公办 | 10000人以上 | 高职院校", rowText(list, 1, R.id.tv_content));
        row(list, 1).performClick();
        Activity detail = follow(CompanyIndexTwoStageNavigationActivity.class, 14);
        assertEquals("江城职业技术学院", text(detail, R.id.tv_school));
        assertEquals("双方共建软件开发实训基地，企业派工程师指导学生实训。", text(detail, R.id.tv_content));
        assertEquals("已合作", text(detail, R.id.tv_status));
    }

    @Test
    public void cooperationDetailShowsTheStatusTheSchoolSet() {
        // The list screen stays open across the login switch, and the row is tapped again so the
        // detail loads the status after the school agreed.
        RecyclerView list = list(screen(COMPANY_2, 11));
        row(list, 0).performClick();
        assertEquals("申请中", text(follow(CompanyIndexTwoStageNavigationActivity.class, 14), R.id.tv_status));
        // The school opens the company's cooperation and agrees to it.
        loginAs("sch_login", SCHOOL);
        Activity approval = open(CooperationApprovalInfoDetailActivity.class,
                new Intent(context(), CooperationApprovalInfoDetailActivity.class).putExtra("enterprise_id", 2));
        // Agreeing updates enterprise 2's cooperation record in the store both logins share.
        click(approval, R.id.tv_agree);
        loginAs("company_login", COMPANY_2);
        row(list, 0).performClick();
        assertEquals("已合作", text(follow(CompanyIndexTwoStageNavigationActivity.class, 14), R.id.tv_status));
    }

    @Test
    public void searchNarrowsTheSchoolsAndKeepsItsHistory() {
        Activity schools = schoolList(R.id.rl_cooperation, 6);
        Object[] search = openSearch(schools);
        Activity s = (Activity) search[0];
        // With no saved history, the empty-history text is shown.
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_no_record).getVisibility());
        ((EditText) s.findViewById(R.id.et_search)).setText("北京");
        click(s, R.id.tv_search);
        back(schools, search);
        // The list's search bar shows the word returned from the search screen.
        assertEquals("北京", text(schools, R.id.tv_search_tv));
        // The old rows are cleared before the search, and no school matches.
        assertEquals(0, list(schools).getAdapter().getItemCount());

        search = openSearch(schools);
        s = (Activity) search[0];
        ((EditText) s.findViewById(R.id.et_search)).setText("江城");
        click(s, R.id.tv_search);
        back(schools, search);
        assertEquals(1, list(schools).getAdapter().getItemCount());

        // The history, newest first; a tapped word moves to the front and searches again.
        search = openSearch(schools);
        s = (Activity) search[0];
        TagFlowLayout tags = s.findViewById(R.id.flowlayout);
        assertEquals(2, tags.getChildCount());
        assertEquals("江城", ((TextView) tags.getChildAt(0)).getText().toString());
        tags.getChildAt(1).performClick();
        back(schools, search);
        assertEquals("北京", text(schools, R.id.tv_search_tv));
        // The tapped word moves to the front, so the stored JSON array becomes ["北京","江城"].
        assertEquals("[\"北京\",\"江城\"]", ACache.get(context()).getAsString("company_cooperation_search_record"));

        search = openSearch(schools);
        s = (Activity) search[0];
        click(s, R.id.iv_dele);
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_no_record).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.flowlayout).getVisibility());
        // Clearing the history hides the tags and shows the empty-history text again.
        assertEquals("", ACache.get(context()).getAsString("company_cooperation_search_record"));
    }

    @Test
    public void recruitmentRequestChecksItsDates() {
        Activity schools = schoolList(R.id.rl_recruit, 9);
        assertEquals("招聘申请", text(schools, R.id.title_tv_title));
        Activity form = form(schools, 9);
        assertEquals("请选择开始时间", confirm(form, R.id.btn_apply));
        click(form, R.id.tv_start_time);
        pickDate(NEXT_YEAR, 3, 10);
        assertEquals("请选择结束时间", confirm(form, R.id.btn_apply));
        click(form, R.id.tv_end_time);
        // The end date is one day before the start. The content check fires first, then the
        // date-order check, and the table keeps its 4 seeded recruits.
        pickDate(NEXT_YEAR, 3, 9);
        assertEquals("请填写合作内容", confirm(form, R.id.btn_apply));
        content(form, "招聘Java开发实习生");
        assertEquals("结束时间不能比开始时间早", confirm(form, R.id.btn_apply));
        assertEquals(4, db().table("recruits").size());

        // The same day for both ends is a one-day recruitment.
        click(form, R.id.tv_end_time);
        pickDate(NEXT_YEAR, 3, 10);
        // Equal start and end dates pass, so only an end strictly earlier than the start is
        // refused.
        assertEquals("申请成功", confirm(form, R.id.btn_apply));
        JsonObject request = added("recruits", 4, "apply_status");
        assertEquals(1, num(request, "school_id"));
        // Both dates are stored as zero-padded yyyy-MM-dd strings.
        assertEquals(NEXT_YEAR + "-03-10", str(request, "apply_date"));
        assertEquals(NEXT_YEAR + "-03-10", str(request, "end_date"));
        assertEquals("招聘Java开发实习生", str(request, "apply_body"));
    }

    @Test
    public void customizationRequestNeedsADateAndContent() {
        Activity schools = schoolList(R.id.rl_customization, 10);
        assertEquals("选择学校", text(schools, R.id.title_tv_title));
        // The customization school list hides its search bar.
        assertEquals(View.GONE, schools.findViewById(R.id.ll_search).getVisibility());
        Activity form = form(schools, 10);
        assertEquals("专业定制申请", text(form, R.id.title_tv_title));
        assertEquals("请选择时间", confirm(form, R.id.btn_apply));
        click(form, R.id.tv_time);
        pickDate(NEXT_YEAR, 9, 1);
        assertEquals("请填写合作内容", confirm(form, R.id.btn_apply));
        content(form, "软件测试定制班，20人");
        assertEquals("申请成功", confirm(form, R.id.btn_apply));
        assertTrue(form.isFinishing());
        JsonObject request = added("customs", 2, "custom_status");
        assertEquals(1, num(request, "school_id"));
        assertEquals(NEXT_YEAR + "-09-01", str(request, "custom_date"));
        assertEquals("软件测试定制班，20人", str(request, "custom_body"));
    }
}
