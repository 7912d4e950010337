/*
 * Registers new students and companies from the register chooser on LoginActivity. choose picks a
 * row, checks the started screen and its type, and saves the LoginActivity and intent in fields so
 * returnTo can hand the form's result back. Companies also need a business licence, which
 * addLicence uploads on its own screen and delivers to the form as an activity result. After a
 * success the tests find the new rows with db() and log in on the form. After a failure they check
 * the toast and that nothing was stored.
 */
package com.fentebex.employment.module.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentebex.employment.MainActivity1;
import com.fentebex.employment.R;
import com.fentebex.employment.module.common.activity.LoginActivity;
import com.fentebex.employment.module.common.fragment.PicturePreFragment;
import com.fentebex.employment.module.company.activity.CompanyIndexNavigationActivity;
import com.fentebex.employment.module.company.activity.CompanyIndexTwoStageNavigationActivity;
import com.fentebex.employment.module.student.activity.StudentRegisterActivity;
import com.google.gson.JsonObject;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.view.BasePhotoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.fentebex.employment.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering a student or a company from LoginActivity's register chooser. */
public class RegisterTest extends CommonTestBase {

    /**
     * Set by choose and read by returnTo and the login-form checks, so every test must call choose
     * first.
     */
    private LoginActivity login;
    /**
     * The intent that opened the register form; it is the request that returnTo answers.
     */
    private Intent chosen;

    /** Opens the chooser on LoginActivity and picks the student or company row. */
    private Activity choose(int row, Class<? extends Activity> expected, int type) {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        clickInDialog(row);
        chosen = nextStarted();
        assertEquals(expected.getName(), chosen.getComponent().getClassName());
        // -1 is the getIntExtra default, so for the student row it means the intent carries no
        // type extra, or carries -1.
        assertEquals(type, chosen.getIntExtra("type", -1));
        return open(expected, chosen);
    }

    /**
     * Types the phone and presses send; the caller reads the answer from the latest toast.
     */
    private static void sendCode(Activity screen, String phone) {
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.btn_sendmsg);
    }

    private static void fillStudent(Activity screen, String code, String pwd, String again) {
        type(screen, R.id.et_code, code);
        type(screen, R.id.et_pwd, pwd);
        type(screen, R.id.et_pwd_again, again);
        click(screen, R.id.btn_register);
    }

    @Test
    public void newStudentRegistersAndCanLogIn() {
        Activity screen = choose(R.id.rl_student, StudentRegisterActivity.class, -1);
        sendCode(screen, "13800000009");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // Uses the real code from smsCode() and matching 6-character passwords.
        fillStudent(screen, smsCode(), "pass99", "pass99");

        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // returnTo hands the finished form's result to the saved LoginActivity, which then shows
        // the new phone as the account with the student radio checked.
        returnTo(login, chosen, screen);
        assertEquals("13800000009", ((TextView) login.findViewById(R.id.et_account)).getText().toString());
        assertEquals(R.id.rb_student, ((RadioGroup) login.findViewById(R.id.rg_login_type)).getCheckedRadioButtonId());
        Intent next = loginOnForm(R.id.rb_student, "13800000009", "pass99");
        assertEquals(MainActivity1.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void studentFormChecksEachFieldAndTheServerChecksPhoneAndCode() {
        Activity screen = choose(R.id.rl_student, StudentRegisterActivity.class, -1);
        // STUDENT is already registered, so sending a code is refused. A new number follows so the
        // form checks below apply.
        sendCode(screen, STUDENT);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        sendCode(screen, "13800000009");
        // Local checks, one at a time: empty passwords, a mismatch, 5 characters, then an empty
        // code with valid passwords.
        fillStudent(screen, "1", "", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        fillStudent(screen, "1", "pass99", "pass98");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        fillStudent(screen, "1", "pass9", "pass9");
        assertEquals("密码长度为6到12位", ShadowToast.getTextOfLatestToast());
        fillStudent(screen, "", "pass99", "pass99");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Ten digits are refused on register too, once the other fields pass.
        type(screen, R.id.et_phone, "1380000000");
        fillStudent(screen, "1", "pass99", "pass99");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_phone, "13800000009");
        // Any code but the real one: "111111" if the real one is "000000", else "000000".
        fillStudent(screen, smsCode().equals("000000") ? "111111" : "000000", "pass99", "pass99");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // No account has the new number as its name, so the refused code stored nothing.
        assertNull(db().first("accounts", a -> "13800000009".equals(str(a, "name"))));
    }

    /** The licence screen: picks a photo, previews it, uploads it and returns its stored path. */
    private static void addLicence(Activity form) throws Exception {
        // The form's add row opens the licence screen with type 16. That intent is kept so the
        // screen's result can be delivered to the form later.
        click(form, R.id.rl_business_licence_add);
        Intent licenceIntent = nextStarted();
        assertEquals(16, licenceIntent.getIntExtra("type", -1));
        Activity licence = open(CompanyIndexTwoStageNavigationActivity.class, licenceIntent);
        // Posting stays disabled until an image has been picked.
        assertFalse(licence.findViewById(R.id.btn_post).isClickable());
        click(licence, R.id.rl_business_licence_add);
        // The take-photo dialog's file row leads to the gallery, which pickFromGallery answers.
        clickInDialog(R.id.dialog_takephoto_file);
        pickFromGallery(licence);
        assertTrue(licence.findViewById(R.id.btn_post).isClickable());
        // waitFor polls until the view shows a loaded picture, since the image arrives after the
        // click returns.
        waitFor("the picked licence", () -> showsLoadedImage(licence.findViewById(R.id.iv_business_licence)));

        click(licence, R.id.iv_business_licence);
        // Tapping the picture opens GPreviewActivity. Its first fragment must be
        // PicturePreFragment, and its URL must name a .jpg.
        GPreviewActivity preview = open(GPreviewActivity.class, nextStarted());
        Fragment page = preview.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page instanceof PicturePreFragment);
        assertTrue(((BasePhotoFragment) page).getBeanViewInfo().getUrl().endsWith(".jpg"));
        waitFor("the licence's preview", () -> showsLoadedImage(photo(page)));

        // Posting finishes the licence screen with result code 13. The test delivers that code and
        // the result intent to the form by hand, then idles so the form can apply them.
        click(licence, R.id.btn_post);
        assertTrue(licence.isFinishing());
        assertEquals(13, shadowOf(licence).getResultCode());
        shadowOf(form).receiveResult(licenceIntent, 13, shadowOf(licence).getResultIntent());
        idle();
    }

    private static void fillCompany(Activity form, String name, String code) {
        type(form, R.id.et_name, name);
        // Fixed valid values for every field except the user name and code, which the caller
        // chooses; the phone is not touched here.
        type(form, R.id.et_pwd, "firm123");
        type(form, R.id.et_pwd_again, "firm123");
        type(form, R.id.et_email, "hr@firm.example");
        type(form, R.id.et_code, code);
        type(form, R.id.et_company_name, "江城新材料有限公司");
        type(form, R.id.et_corporation, "孙三");
    }

    @Test
    public void newCompanyRegistersWithItsLicenceAndCanLogIn() throws Exception {
        Activity form = choose(R.id.rl_company, CompanyIndexNavigationActivity.class, 15);
        assertEquals("企业注册", ((TextView) form.findViewById(R.id.title_tv_title)).getText().toString());
        addLicence(form);
        // Once a licence is added, the add row is hidden and the picture takes its place.
        assertEquals(View.GONE, form.findViewById(R.id.rl_business_licence_add).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_business_licence).getVisibility());
        waitFor("the uploaded licence", () -> showsLoadedImage(form.findViewById(R.id.iv_business_licence)));
        // Tapped, the licence screen opens again on the stored image.
        click(form, R.id.iv_business_licence);
        Activity again = open(CompanyIndexTwoStageNavigationActivity.class, nextStarted());
        waitFor("the stored licence", () -> showsLoadedImage(again.findViewById(R.id.iv_business_licence)));
        // The code is sent only after the licence round-trip, and fillCompany reads it at once.
        sendCode(form, "13900000009");
        fillCompany(form, "xincailiao", smsCode());
        click(form, R.id.btn_register);

        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        returnTo(login, chosen, form);
        assertEquals(R.id.rb_company, ((RadioGroup) login.findViewById(R.id.rg_login_type)).getCheckedRadioButtonId());
        // The new enterprise row is linked through user_id equal to the new account's id, and its
        // license_url must name a stored file.
        JsonObject account = db().first("accounts", a -> "xincailiao".equals(str(a, "name")));
        JsonObject enterprise = db().first("enterprises", e -> e.get("user_id").getAsInt() == account.get("id").getAsInt());
        assertEquals("江城新材料有限公司", str(enterprise, "enterprise_name"));
        assertNotNull(db().file(str(enterprise, "license_url")));
        Intent next = loginOnForm(R.id.rb_company, "xincailiao", "firm123");
        assertEquals(MainActivity1.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void companyFormShowsEachChecksToast() throws Exception {
        Activity form = choose(R.id.rl_company, CompanyIndexNavigationActivity.class, 15);
        // Each step gives one field a bad value on an otherwise valid form and names the toast it
        // must raise. The licence is still missing, and its own toast appears only once every
        // field passes, as after the loop.
        String[][] steps = {
                {"et_name", "short", "用户名6到18位"},
                {"et_pwd", "", "请输入密码"},
                {"et_pwd_again", "firm124", "两次密码不一致"},
                {"et_pwd", "firm1", "密码长度为6到12位"},
                {"et_email", "", "请输入正确的Email地址"},
                {"et_phone", "1390000000", "请输入正确的手机号码"},
                {"et_code", "", "请输入验证码"},
                {"et_company_name", "", "请输入企业名称"},
                {"et_corporation", "", "请输入企业法人代表"},
        };
        for (String[] step : steps) {
            // Refilling the whole form undoes the previous step's bad value. The phone is typed as
            // well, since fillCompany leaves it alone.
            fillCompany(form, "xincailiao", "1");
            type(form, R.id.et_phone, "13900000009");
            // For a password step the confirmation gets the same value, so only the empty or
            // length check can fail. With "firm1" both fields hold 5 characters and the length
            // toast appears, not the mismatch one.
            if (step[0].equals("et_pwd")) type(form, R.id.et_pwd_again, step[1]);
            // Looks up the view id from its name in the step.
            type(form, form.getResources().getIdentifier(step[0], "id", form.getPackageName()), step[1]);
            click(form, R.id.btn_register);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // Every field is now valid, with the phone left over from the loop's last pass, so only
        // the missing licence remains.
        fillCompany(form, "xincailiao", "1");
        click(form, R.id.btn_register);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());

        addLicence(form);
        // COMPANY's phone is already taken. Then a new phone and the real code are used, but with
        // COMPANY_2 as the user name, which is refused as already registered.
        sendCode(form, COMPANY);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        sendCode(form, "13900000009");
        fillCompany(form, COMPANY_2, smsCode());
        click(form, R.id.btn_register);
        assertEquals("该用户名已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
