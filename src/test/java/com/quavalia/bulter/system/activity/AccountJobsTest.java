/*
 * Drives the account screens end to end under Robolectric: a sign-up with its SMS check code, a
 * password reset from the login screen, a password change from the guide's details, and the
 * refusals of the change screen. The static helpers call ApiClient to register a guide, read the
 * check code back from the backend's log file, and log in through ApiService. That login leaves
 * the session in TApplication statics, which the screens then read. GuideDetailsTest and
 * MineScreensTest call these helpers too, so changing their signatures affects those tests. Each
 * test taps views, lets AppDriver settle or follow to the next activity, then checks toasts,
 * screens and what the server accepts.
 */
package com.quavalia.bulter.system.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.quavalia.bulter.AppDriver;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.GuideBean;
import com.quavalia.bulter.system.interf.TApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/** Issue 5, jobs 2-4: register, find password, change password, each on a new guide of its own. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The Robolectric application, used to build intents and to look up the string resources that
     * the toasts are compared against.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppDriver app = new AppDriver();

    /** A phone number no guide has yet. */
    static String newPhone() {
        // Pads a random int below 10^9 to nine digits, so the result is always 11 characters; 4217
        // gives "15000004217". It is random, so it does not guarantee a phone that is unused.
        return "15" + String.format("%09d", new Random().nextInt(1000000000));
    }

    /** The last check code the stand-in sent for the phone (it writes each SMS to its log). */
    static String smsCode(String phone) throws Exception {
        // The log directory comes from the STUBS_RUN environment variable when that is set, and
        // from the relative path target/stubs otherwise.
        String run = System.getenv().getOrDefault("STUBS_RUN", "target/stubs");
        // The whole log is read again on each call, so a code logged just before the call is
        // included.
        List<String> lines = Files.readAllLines(Paths.get(run, "backend.log"), StandardCharsets.UTF_8);
        String code = null;
        for (String line : lines) {
            // The space after the phone stops a longer number that starts with the same digits
            // from matching: "for 1500 " does not match a line about 15001.
            if (line.contains("sms check code for " + phone + " ")) {
                // The code is the last space-separated word of the line, and a later matching line
                // overwrites an earlier one, so a resent code wins. A line "sms check code for
                // 15000004217 482913" gives "482913".
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        // This is null when no line mentions the phone, for example when no code was requested for
        // it.
        return code;
    }

    /** Registers a guide on the server and logs the app in as that guide (token, guideInfo). */
    static void newGuide(String phone, String password) throws Exception {
        // Order matters: logIn needs the account that register has just created on the server.
        register(phone, password);
        logIn(phone, password);
    }

    /** Registers a guide on the server with the check code the stand-in sent. */
    static void register(String phone, String password) throws Exception {
        // The first request only makes the server send a code to the log. Its reply is not
        // checked, because the registration call below fails if no code was sent.
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.user.SystemUserService.loadGuideRegisterCheckCode");
        params.put("user_account", phone);
        params.put("type", "0");
        ApiClient.sendPostRequest(params);
        params = ApiClient.buildBaseParams("niutu.user.SystemUserService.guideUserRegister");
        params.put("user_account", phone);
        params.put("password", password);
        // smsCode must run after the code request above; before it, the log has no line for this
        // phone and the check code would be null.
        params.put("check_code", smsCode(phone));
        params.put("user_name", "Test Guide");
        params.put("sex", "1");
        // The helper fails at this point rather than letting a later login fail for a less obvious
        // reason.
        assertTrue(ApiClient.sendPostRequest(params).isSuccess());
    }

    static void logIn(String phone, String password) {
        ApiService api = new ApiService();
        // The data of the login reply is stored in currentCityName, and getGuideInfo then receives
        // it. Setting it to "expired" in the last test makes the server refuse the session.
        TApplication.currentCityName = (String) api.login(phone, password).getData();
        // Later assertions read locationInfo, so every helper login replaces the guide that the
        // screens and the checks see.
        TApplication.locationInfo = (GuideBean) api.getGuideInfo(TApplication.currentCityName).getData();
    }

    /**
     * Throws ClassCastException if the id is not an EditText in that activity.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registerWithCheckCodeLogsTheNewGuideIn() throws Exception {
        Activity login = app.start(new Intent(context, LoginActivity.class));
        login.findViewById(R.id.text_register).performClick();
        // follow waits up to the given milliseconds for the next activity, and the class check
        // shows the tap really led to registration.
        Activity register = app.follow(2000);
        assertEquals(RegisterActivity.class, register.getClass());

        // the seeded guide's phone is refused
        type(register, R.id.et_phone_num, "13800000000");
        // The phone, both passwords and the code field (et_user_name) are filled, so the only
        // thing left to refuse is the phone, which is already registered.
        type(register, R.id.et_password_num, "abc123");
        type(register, R.id.et_sure_password, "abc123");
        type(register, R.id.et_user_name, "000000");
        // On this screen bt_send_code submits the form and bt_sure asks for the code, as the
        // toasts below show.
        register.findViewById(R.id.bt_send_code).performClick();
        app.settle(1500);
        // settle gives the server's reply time to arrive before its toast is read.
        assertEquals(context.getString(R.string.register_account_hint), ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        type(register, R.id.et_phone_num, phone);
        Button codeButton = register.findViewById(R.id.bt_sure);
        // Asks for a check code for the fresh phone.
        codeButton.performClick();
        app.settle(1500);
        assertEquals(context.getString(R.string.get_code_success), ShadowToast.getTextOfLatestToast());
        // While the countdown runs, the code button cannot be pressed again.
        assertFalse(codeButton.isClickable());
        // Removes every non-digit from the button text, leaving the seconds: a text such as "119s"
        // gives 119.
        int left = Integer.parseInt(codeButton.getText().toString().replaceAll("\\D", ""));
        // Accepts a value from 61 to 120. This only holds while the code was asked for just now,
        // well within the first minute of the countdown.
        assertTrue(left <= 120 && left > 60);
        // The whole text must be exactly the anew_gain format filled with the same number, not
        // just any text containing it.
        assertEquals(String.format(context.getString(R.string.anew_gain), left), codeButton.getText().toString());
        app.settle(500);
        // After 500 more milliseconds the countdown must have gone down, which shows the timer
        // keeps running.
        assertTrue(Integer.parseInt(codeButton.getText().toString().replaceAll("\\D", "")) < left);

        // a wrong code is refused by the verification
        String code = smsCode(phone);
        assertNotNull(code);
        // Picks a code that surely differs from the real one: "111111" when the real code is
        // "000000", and "000000" otherwise.
        type(register, R.id.et_user_name, code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.bt_send_code).performClick();
        app.settle(1500);
        // The refusal text is compared as a literal, not as a string resource.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_user_name, code);
        register.findViewById(R.id.bt_send_code).performClick();
        // With the right code the screen moves on to CompleteRegisterActivity to take the guide's
        // details.
        Activity complete = app.follow(3000);
        assertEquals(CompleteRegisterActivity.class, complete.getClass());
        type(complete, R.id.edt_name, "Li Lei");
        type(complete, R.id.edt_idCard, "330106199001011234");
        type(complete, R.id.edt_guide_id_num, "D-1234-5678");
        // Both the email and the ID card are wrong here; the toast checked next shows that the
        // email error is the one reported.
        type(complete, R.id.edt_email, "lilei.example.com");
        complete.findViewById(R.id.btn_complete).performClick();
        assertEquals(context.getString(R.string.email_input_error), ShadowToast.getTextOfLatestToast());
        type(complete, R.id.edt_email, "lilei@example.com");
        complete.findViewById(R.id.btn_complete).performClick();
        // With the email fixed, the ID card ending in 4 is refused.
        assertEquals(context.getString(R.string.idcard_error), ShadowToast.getTextOfLatestToast());
        // This number differs from the refused one only in its last character, and this one is
        // accepted.
        type(complete, R.id.edt_idCard, "33010619900101123X");
        // Choosing rbt_man is what the later check of sex "1" relies on.
        complete.findViewById(R.id.rbt_man).performClick();
        complete.findViewById(R.id.btn_complete).performClick();
        // Completing the details logs the new guide in, so locationInfo now holds what the server
        // returns for it.
        assertEquals(MainActivity.class, app.follow(10000).getClass());
        assertEquals(phone, TApplication.locationInfo.getTel());
        assertEquals("Li Lei", TApplication.locationInfo.getRealName());
        assertEquals("1", TApplication.locationInfo.getSex());
        assertEquals("D-1234-5678", TApplication.locationInfo.getGuideNum());
    }

    @Test
    public void findPasswordSetsANewOneForLogin() throws Exception {
        // Each test makes its own guide, so changing a password never touches the seeded account.
        String phone = newPhone();
        newGuide(phone, "old123");
        Activity login = app.start(new Intent(context, LoginActivity.class));
        login.findViewById(R.id.text_forgot_password).performClick();
        Activity find = app.follow(2000);
        assertEquals(FindPassWordActivity.class, find.getClass());
        type(find, R.id.activity_findPsw_phone_edt, phone);
        // Asks for the code first; the smsCode read below depends on it being in the log.
        find.findViewById(R.id.activity_findPsw_code_btn).performClick();
        app.settle(1500);
        type(find, R.id.activity_findPsw_code_edt, smsCode(phone));
        // The password ends in a space, and the confirmation differs in the order of its last
        // digits, so only the mismatch check can refuse it.
        type(find, R.id.activity_findPsw_password_edt, "new456 ");
        type(find, R.id.activity_findPsw_confirm_password_edt, "new465");
        find.findViewById(R.id.activity_findPsw_find_password_btn).performClick();
        // The mismatch is reported right after the tap, with no settle.
        assertEquals(context.getString(R.string.password_matching_error), ShadowToast.getTextOfLatestToast());
        type(find, R.id.activity_findPsw_confirm_password_edt, "new456 ");
        find.findViewById(R.id.activity_findPsw_find_password_btn).performClick();
        // A successful reset returns to the login screen with the find_password_success toast.
        login = app.follow(3000);
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(context.getString(R.string.find_password_success), ShadowToast.getTextOfLatestToast());

        // The server itself must refuse the old password, not just the screen.
        assertFalse(new ApiService().login(phone, "old123").isSuccess());
        type(login, R.id.edittext_userName, phone);
        // The trailing space is typed here too; a login with "new456 " reaching Main shows the
        // space was kept as part of the password.
        type(login, R.id.edittext_password, "new456 ");
        login.findViewById(R.id.button_login).performClick();
        assertEquals(MainActivity.class, app.follow(10000).getClass());
    }

    @Test
    public void changePasswordFromGuideDetailsThenLogInAgain() throws Exception {
        String phone = newPhone();
        newGuide(phone, "old123");
        // newGuide has already filled TApplication, so the details screen opens as the logged-in
        // guide.
        Activity details = app.start(new Intent(context, GuideDetailsActivity.class));
        details.findViewById(R.id.userinfo_password_layout).performClick();
        // The cast also checks that the password row opens UpdataPasswordActivity.
        UpdataPasswordActivity screen = (UpdataPasswordActivity) app.follow(2000);
        changePassword(screen, "old123", "new456", "new456");
        // A successful change sends the guide back to the login screen.
        Activity next = app.follow(3000);
        assertEquals(LoginActivity.class, next.getClass());
        assertEquals(context.getString(R.string.update_password_complete), ShadowToast.getTextOfLatestToast());
        // Both logins go straight to the server, showing the new password replaced the old one.
        assertTrue(new ApiService().login(phone, "new456").isSuccess());
        assertFalse(new ApiService().login(phone, "old123").isSuccess());
    }

    /**
     * Fills the old, new and confirm fields and saves with the title's right button. It does not
     * wait, so callers settle or follow when a server reply is needed.
     */
    private void changePassword(UpdataPasswordActivity screen, String old, String password, String confirm) {
        type(screen, R.id.edt_old_password, old);
        type(screen, R.id.edt_new_password, password);
        type(screen, R.id.edt_sure_password, confirm);
        screen.titleView.getRightButton().performClick();
    }

    @Test
    public void changePasswordRulesAndAnExpiredLogin() throws Exception {
        // Started directly, with no guide logged in by this test; the refusals below are read
        // right after each tap.
        UpdataPasswordActivity screen = (UpdataPasswordActivity) app.start(new Intent(context, UpdataPasswordActivity.class));
        changePassword(screen, "", "new456", "new456");
        // An empty old password is refused first, even though the new and confirm fields agree.
        assertEquals(context.getString(R.string.update_old_password_error), ShadowToast.getTextOfLatestToast());
        changePassword(screen, "old123", "ab12", "ab12");
        // A four-character new password, "ab12", is refused for its length.
        assertEquals(context.getString(R.string.update_passowrd_length_error), ShadowToast.getTextOfLatestToast());
        changePassword(screen, "old123", "abc_1234", "abc_1234");
        // "abc_1234" has an allowed length but is refused by the character rule.
        assertEquals(context.getString(R.string.update_passowrd_error), ShadowToast.getTextOfLatestToast());
        // After that refusal the new-password field is emptied.
        assertEquals("", screen.newPasswordInput.getText().toString());
        changePassword(screen, "old123", "new456", "new457");
        assertEquals(context.getString(R.string.update_password_different), ShadowToast.getTextOfLatestToast());
        // A new password equal to the old one is refused too.
        changePassword(screen, "old123", "old123", "old123");
        assertEquals(context.getString(R.string.update_password_is_same), ShadowToast.getTextOfLatestToast());
        // None of the five refused attempts started a screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Makes the session value one the server refuses, so the next save gets a reply that the
        // login has expired.
        TApplication.currentCityName = "expired";
        changePassword(screen, "old123", "new456", "new456");
        app.settle(1500);
        // The expired reply shows the re_login toast.
        assertEquals(context.getString(R.string.re_login), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK, which drops the screens
        // behind it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
