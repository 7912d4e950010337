/*
 * Drives the app's version check against the in-memory server. publishNewVersion seeds a newer
 * version record and the file its url points to. Each test then builds MainActivity1 or the
 * personal page and inspects the MaterialDialog offers that appear. updateOffer scans every dialog
 * shown and keeps the last one titled "更新提示". Records must be inserted before the activity or page
 * is built, because the tests read the offer straight after setup.
 */
package com.fentebex.employment.module.common;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.MainActivity1;
import com.fentebex.employment.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.fentebex.employment.server.Store.obj;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The version check against the server's version record, and the update download. */
public class VersionTest extends CommonTestBase {

    /**
     * The bytes served at the package path. The download test compares the saved file with them
     * byte for byte, and waits until the file reaches their length.
     */
    private static final byte[] APK = "stand-in for the app package 1.1".getBytes(StandardCharsets.UTF_8);

    /** The server now holds version 1.1 (nature_no 2, newer than the manifest's 1 / "1.0"). */
    private static void publishNewVersion(int force) {
        // force is stored as is_force. With 0 the offer stays cancelable; with 1 it cannot be
        // cancelled and its negative button is hidden, as the two dialog tests assert.
        JsonObject v = obj("type", "android", "version_no", "1.1", "nature_no", 2,
                "url", "/upload/app/employment-1.1.apk", "is_force", force, "content", "修复问题");
        db().insert("versions", v);
        // The file is stored under the same path the record's url names, so the download resolves
        // to these bytes.
        db().putFile("/upload/app/employment-1.1.apk", APK);
    }

    /** The latest "更新提示" dialog shown (the pages' own waiting dialogs may come after it). */
    private static MaterialDialog updateOffer() {
        MaterialDialog offer = null;
        // offer is overwritten on each match, so the last matching dialog wins when the check has
        // shown more than one offer, for example MainActivity1's and then the personal page's.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MaterialDialog && "更新提示".contentEquals(((MaterialDialog) d).getTitleView().getText())) {
                offer = (MaterialDialog) d;
            }
        }
        // Fails here, with a clear assertion, rather than with a NullPointerException later when
        // no update dialog was shown.
        assertNotNull(offer);
        return offer;
    }

    @Test
    public void newerVersionOffersUpdateAndDownloadsTheServersFile() throws Exception {
        publishNewVersion(0);
        loginAs("stu_login", STUDENT);
        // setup() runs create, start and resume, so by the next line the version check has already
        // fired and its dialog is showing.
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        MaterialDialog dialog = updateOffer();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getContentView().getText().toString().startsWith("发现新版本 V1.1"));
        assertEquals("更新", dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
        assertTrue(shadowOf(dialog).isCancelable());

        click(dialog.getActionButton(DialogAction.POSITIVE));
        File apk = new File(main.getExternalCacheDir(), "employment-1.1.apk");
        // The download finishes asynchronously, so the test polls until the file has the expected
        // length before comparing contents. The file name is the last segment of the record's url.
        waitFor("the download", () -> apk.length() == APK.length);
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateCannotBeCancelledAndComesBackOnResume() {
        publishNewVersion(1);
        loginAs("company_login", COMPANY);
        ActivityController<MainActivity1> controller =
                Robolectric.buildActivity(MainActivity1.class).setup();
        MaterialDialog dialog = updateOffer();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getActionButton(DialogAction.NEGATIVE).getVisibility());
        // Dismissing, then pausing and resuming, must bring the same dialog instance back. This
        // shows a forced offer is shown again on resume, not only when the activity is created.
        dialog.dismiss();
        controller.pause().resume();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void personalRowComparesWithTheServersVersion() {
        // Before any record is published, the server's version matches the installed one, so the
        // row reads as latest and the update tip view is hidden.
        View page = personalPage("sch_login", SCHOOL).getView();
        assertEquals("已是最新版本", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.v_update_tips).getVisibility());
        click(page, R.id.rl_check_version);
        Dialog newest = ShadowDialog.getLatestDialog();
        assertEquals("当前已经是最新版本", ((TextView) newest.findViewById(R.id.tv_content)).getText().toString());

        publishNewVersion(0);
        // A new login and a freshly built page are needed so the row queries again after the newer
        // record is inserted.
        page = personalPage("company_login", COMPANY).getView();
        assertEquals("发现新版本", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.v_update_tips).getVisibility());
        updateOffer().dismiss(); // MainActivity1's own offer
        // Tapping the row opens a second offer. updateOffer returns it because it was shown after
        // the one dismissed above.
        click(page, R.id.rl_check_version);
        MaterialDialog offer = updateOffer();
        assertTrue(offer.isShowing());
        assertEquals("发现新版本 V1.1，是否更新？", offer.getContentView().getText().toString());
        assertEquals("更新", offer.getActionButton(DialogAction.POSITIVE).getText().toString());
    }
}
