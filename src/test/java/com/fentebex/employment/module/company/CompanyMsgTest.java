/*
 * Tests the company profile screen (type 1) against enterprises records in the store. The first
 * test edits every field through text prompts, bottom sheets and the city picker, confirms, and
 * checks each stored column. The second blanks enterprise 2's columns and checks that the save
 * refusals appear one at a time, in screen order, as each field is filled. pickCity and sheet both
 * read the latest shown dialog, so each must be called right after the tap that opens it.
 */
package com.fentebex.employment.module.company;

import android.app.Activity;
import android.app.AlertDialog;

import com.fentebex.employment.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.fentebex.employment.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company profile (type 1) loads the enterprise, edits each field and saves it. */
public class CompanyMsgTest extends CompanyTestBase {

    /** Opens the city picker and taps its row: 0 the located city, then the hot cities. */
    private static void pickCity(Activity a, int row) {
        click(a, R.id.tv_city);
        // The picker is an AlertDialog, so the shadow's clickOnItem selects by list position. idle
        // then lets the choice reach the city text.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker).clickOnItem(row);
        idle();
    }

    @Test
    public void profileLoadsEditsAndSaves() {
        Activity a = screen(COMPANY, 1);
        assertEquals("企业信息", text(a, R.id.title_tv_title));
        assertEquals("江城软件科技有限公司", text(a, R.id.tv_company));
        assertEquals("民营公司", text(a, R.id.tv_nature));
        assertEquals("软件和信息技术服务业", text(a, R.id.tv_industry));
        assertEquals("50-150人", text(a, R.id.tv_company_size));
        assertEquals("500～2000万", text(a, R.id.tv_money));
        assertEquals("武汉市", text(a, R.id.tv_city));
        assertEquals("专注企业管理软件与移动应用开发，长期与高校合作培养软件人才。", text(a, R.id.tv_introduce_up));

        click(a, R.id.tv_company);
        enter("江城智能科技有限公司");
        click(a, R.id.tv_industry);
        enter("人工智能");
        click(a, R.id.tv_introduce_down);
        enter("研发智能客服系统。");
        // Editing through the lower introduction field also updates the upper text.
        assertEquals("研发智能客服系统。", text(a, R.id.tv_introduce_up));
        click(a, R.id.tv_nature);
        // Sheet rows map to stored values: nature row 3 is saved as 国企, size row 2 as 150-500人 and
        // capital row 3 as 5000万以上.
        sheet(3);
        click(a, R.id.tv_company_size);
        sheet(2);
        click(a, R.id.tv_money);
        sheet(3);
        // Row 2 is the second hot city, which is 上海 here.
        pickCity(a, 2);
        assertEquals("上海", text(a, R.id.tv_city));

        assertEquals("保存成功", confirm(a, R.id.btn_save));
        // A successful save finishes the screen.
        assertTrue(a.isFinishing());
        JsonObject e = db().find("enterprises", 1);
        assertEquals("江城智能科技有限公司", str(e, "enterprise_name"));
        assertEquals("国企", str(e, "enterprise_nature"));
        assertEquals("人工智能", str(e, "operation"));
        assertEquals("150-500人", str(e, "people_number"));
        assertEquals("5000万以上", str(e, "registered_capital"));
        assertEquals("上海", str(e, "address"));
        assertEquals("研发智能客服系统。", str(e, "enterprise_introduce"));
    }

    @Test
    public void eachEmptyFieldIsRefusedInScreenOrder() {
        JsonObject e = db().find("enterprises", 2);
        for (String f : new String[]{"enterprise_name", "enterprise_nature", "operation", "people_number",
                "registered_capital", "address", "enterprise_introduce"}) {
            // add with null stores a JSON null, which str reads back as null, so every field
            // starts empty.
            e.add(f, null);
        }
        Activity a = screen(COMPANY_2, 1);
        assertEquals("请填写企业名称", confirm(a, R.id.btn_save));
        click(a, R.id.tv_company);
        enter("楚天商贸集团有限公司");
        assertEquals("请选择企业性质", confirm(a, R.id.btn_save));
        click(a, R.id.tv_nature);
        sheet(0);
        assertEquals("请填写企业行业", confirm(a, R.id.btn_save));
        click(a, R.id.tv_industry);
        enter("零售");
        assertEquals("请选择企业规模", confirm(a, R.id.btn_save));
        click(a, R.id.tv_company_size);
        sheet(0);
        assertEquals("请选择企业资金", confirm(a, R.id.btn_save));
        click(a, R.id.tv_money);
        sheet(0);
        assertEquals("请选择企业地址", confirm(a, R.id.btn_save));
        // Row 1, the first hot city, only needs to fill the address; its value is not checked.
        pickCity(a, 1);
        assertEquals("请填写企业简介", confirm(a, R.id.btn_save));
        assertFalse(a.isFinishing());
        // The refused saves never wrote to the record, so the name entered in the prompt is not
        // stored.
        assertEquals(null, str(e, "enterprise_name"));
    }
}
