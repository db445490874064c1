/*
 * Checks the guide's details screen against the server: each row opens UpdateGuideInfoActivity, a
 * saved value is shown on the row and survives a new login, and the editor refuses bad input. A
 * second test walks the avatar flow, choosing the gallery or the camera from a dialog, cropping,
 * uploading and saving the portrait. It starts the screens itself and delivers their results
 * through Robolectric's shadow of the details activity, writing the image files a real camera or
 * cropper would leave. Each test registers and logs in a fresh guide through AccountJobsTest's
 * helpers.
 */
package com.quavalia.bulter.system.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.bulter.AppDriver;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Issue 5, job 5: the guide's details and avatar, on a new guide of its own. */
@RunWith(RobolectricTestRunner.class)
public class GuideDetailsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppDriver app = new AppDriver();
    /**
     * JUnit creates a new instance for each test method, so each test gets its own random phone.
     */
    private final String phone = AccountJobsTest.newPhone();

    /** Opens the editor of a row, types the text (unless null) and saves; returns the editor. */
    private Activity edit(Activity details, int row, String text) throws Exception {
        details.findViewById(row).performClick();
        // The row starts the editor for a result. The recorded intent is taken from the shadow and
        // started by hand, because Robolectric does not open it.
        ShadowActivity.IntentForResult started = shadowOf(details).getNextStartedActivityForResult();
        UpdateGuideInfoActivity editor = (UpdateGuideInfoActivity) app.start(started.intent);
        if (text != null) {
            ((EditText) editor.findViewById(R.id.et_guide_info)).setText(text);
        } else {
            // With no text, the first option is chosen, as for the gender row.
            editor.findViewById(R.id.item_option_0).performClick();
        }
        editor.titleView.getRightButton().performClick();
        app.settle(1500);
        // Only a save the editor accepted finishes it. Its result code is then passed back to the
        // details screen, with no data, so the row shows the new value.
        if (editor.isFinishing()) {
            shadowOf(details).receiveResult(started.intent, shadowOf(editor).getResultCode(), null);
        }
        // Returning the editor lets callers check isFinishing: false means the input was refused.
        return editor;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fieldsAreEditedSavedAndShown() throws Exception {
        AccountJobsTest.newGuide(phone, "abc123");
        Activity details = app.start(new Intent(context, GuideDetailsActivity.class));
        edit(details, R.id.userinfo_name_layout, "Xiao Li");
        assertEquals("Xiao Li", text(details, R.id.userinfo_name));
        edit(details, R.id.userinfo_gender_layout, null);
        // Option 0 of the gender editor is shown as woman, and the server stores it as sex "0", as
        // checked below.
        assertEquals(context.getString(R.string.woman), text(details, R.id.userinfo_gender));
        // The row named birthday holds the ID-card number, which is read back as getGuideIdCard.
        edit(details, R.id.userinfo_birthday_layout, "33010619900101123X");
        assertEquals("33010619900101123X", text(details, R.id.userinfo_birthday));

        // the checks of the editor: an ID card with a wrong check digit, a short phone, an empty field
        assertFalse(edit(details, R.id.userinfo_birthday_layout, "330106199001011234").isFinishing());
        assertEquals(context.getString(R.string.idcard_error), ShadowToast.getTextOfLatestToast());
        // The row named idcard holds the phone; "1380000", seven digits, is refused with
        // tel_error.
        assertFalse(edit(details, R.id.userinfo_idcard_layout, "1380000").isFinishing());
        assertEquals(context.getString(R.string.tel_error), ShadowToast.getTextOfLatestToast());
        // A field of only a space is refused as empty, with the address_hint toast.
        assertFalse(edit(details, R.id.userinfo_email_layout, " ").isFinishing());
        assertEquals(context.getString(R.string.address_hint), ShadowToast.getTextOfLatestToast());

        // Logging in again reloads locationInfo from the server, so these checks read saved
        // values, not values kept on screen.
        AccountJobsTest.logIn(phone, "abc123");
        // The name row is saved as the nickname.
        assertEquals("Xiao Li", TApplication.locationInfo.getNickName());
        assertEquals("0", TApplication.locationInfo.getSex());
        assertEquals("33010619900101123X", TApplication.locationInfo.getGuideIdCard());
        // The refused phone edit left the account's phone as it was.
        assertEquals(phone, TApplication.locationInfo.getTel());
    }

    /** Writes a small JPEG where an intent's EXTRA_OUTPUT says, as the camera or the cropper would. */
    private static void writePhoto(Intent intent) throws Exception {
        // The path comes from the intent's EXTRA_OUTPUT Uri. The file must exist before the result
        // is delivered, because the app then reads it.
        File file = new File(((Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // mkdirs makes the folder if it is missing, so the write cannot fail for that reason.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 bitmap at JPEG quality 90 is enough for a real image file to crop and upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static ShadowActivity.IntentForResult choose(Activity details, int item) {
        details.findViewById(R.id.userinfo_avatar_layout).performClick();
        // Reads the list of the dialog that the avatar row just opened.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // Item 0 is the camera and item 1 the gallery, as the actions asserted in the test show.
        shadowOf(list).performItemClick(item);
        // Returns the intent the choice started for a result, so the caller can answer it.
        return shadowOf(details).getNextStartedActivityForResult();
    }

    @Test
    public void avatarIsTakenCroppedUploadedAndSavedAsThePortrait() throws Exception {
        AccountJobsTest.newGuide(phone, "abc123");
        Activity details = app.start(new Intent(context, GuideDetailsActivity.class));

        ShadowActivity.IntentForResult gallery = choose(details, 1);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(details).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // A picked image goes straight on to the next step with the picked Uri as its data.
        assertEquals(picked, shadowOf(details).getNextStartedActivityForResult().intent.getData());

        ShadowActivity.IntentForResult camera = choose(details, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        writePhoto(camera.intent);
        // The camera returns no data; the app finds the photo at the path it asked for.
        shadowOf(details).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(details).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop works on the file at TApplication.tempCameraPath, the camera's output; File
        // compares the two as paths.
        assertEquals(new File(TApplication.tempCameraPath), new File(crop.intent.getData().getPath()));
        writePhoto(crop.intent);
        // Delivering the crop result starts the upload, and settle gives it time to reach the
        // server.
        shadowOf(details).receiveResult(crop.intent, Activity.RESULT_OK, null);
        app.settle(3000);

        String portrait = TApplication.locationInfo.getPortrait();
        // The message of the assertion is the portrait itself, so a failure shows what was saved.
        assertTrue(portrait, portrait.startsWith("upload/"));
        // The image server must serve the uploaded file under that path with some bytes.
        try (InputStream in = new URL("http://imagefiles.example/" + portrait).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        AccountJobsTest.logIn(phone, "abc123");
        // After a fresh login the server returns the same portrait, so it was saved on the account
        // and not just in memory.
        assertEquals(portrait, TApplication.locationInfo.getPortrait());
    }
}
