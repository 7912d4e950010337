/*
 * Checks the student's personal page as filled from the server for two seeded students, and the
 * upload of a head photo through the take-photo dialog. Both photo tests share
 * headPhotoIsStoredAndShown, which differs only in how the picture comes back: pickFromGallery
 * answers the gallery row, and a RESULT_OK carrying a bitmap answers the camera row. Either way
 * the server must store a non-empty file under /upload/head/, and the page must then show it.
 */
package com.fentebex.employment.module.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.fentebex.employment.R;
import com.fentebex.employment.server.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The student's personal page: its summary from the server, and the head photo through TakePhoto. */
public class StudentPersonalTest extends CommonTestBase {

    @Test
    public void pageShowsTheStudentsDegreeAndCounts() {
        View page = personalPage("stu_login", STUDENT).getView();
        // The header joins the student's name and school with a dash.
        assertEquals("张三-江城职业技术学院", text(page, R.id.tv_name));
        assertEquals("你的资料完成了100%", text(page, R.id.tv_schedule));
        // A complete profile at 100% hides the finish prompt; the newer student below, at 50%,
        // shows it.
        assertEquals(View.GONE, page.findViewById(R.id.rl_finish_msg).getVisibility());
        assertEquals("2", text(page, R.id.tv_interview_count));
        assertEquals("2", text(page, R.id.tv_collect_count));
        assertEquals("2", text(page, R.id.tv_apply_count));
        assertEquals("2", text(page, R.id.tv_look_count));
        // The new-interview dot is visible with 2 interviews and gone with 0.
        assertEquals(View.VISIBLE, page.findViewById(R.id.v_view_interview_new).getVisibility());

        page = personalPage("stu_login", STUDENT_NEW).getView();
        assertEquals("你的资料完成了50%", text(page, R.id.tv_schedule));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_finish_msg).getVisibility());
        assertEquals("0", text(page, R.id.tv_interview_count));
        assertEquals(View.GONE, page.findViewById(R.id.v_view_interview_new).getVisibility());
    }

    @Test
    public void pickedPhotoIsStoredAndShown() throws Exception {
        headPhotoIsStoredAndShown(R.id.dialog_takephoto_file);
    }

    @Test
    public void takenPhotoIsStoredAndShown() throws Exception {
        headPhotoIsStoredAndShown(R.id.dialog_takephoto_take);
    }

    /** The take-photo dialog's row: the gallery answers with a file, the camera with a small bitmap. */
    private void headPhotoIsStoredAndShown(int row) throws Exception {
        Fragment page = personalPage("stu_login", STUDENT_NEW);
        // The student with id 3 starts without head_img and the view shows no loaded image, so the
        // later checks can only pass through this upload.
        assertNull(Store.str(db().find("students", 3), "head_img"));
        ImageView head = (ImageView) page.getView().findViewById(R.id.img_head);
        assertFalse(showsLoadedImage(head));

        click(head);
        clickInDialog(row);
        if (row == R.id.dialog_takephoto_file) {
            pickFromGallery(page.getActivity());
        } else {
            Intent camera = nextStarted();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // Answers the way ACTION_IMAGE_CAPTURE does without an output URI: a small bitmap in
            // the "data" extra, here 4 by 2 pixels.
            shadowOf(page.getActivity()).receiveResult(camera, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)));
            idle();
        }

        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject student = db().find("students", 3);
        String path = Store.str(student, "head_img");
        // The path doubles as the assertion's failure message.
        assertTrue(path, path.startsWith("/upload/head/"));
        assertTrue(db().file(path).length > 0);
        // The image appears after the upload returns, so waitFor polls the view.
        waitFor("the head image", () -> showsLoadedImage(head));
    }
}
