package com.quavalia.bulter.tally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.bulter.AppDriver;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.MainActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.tally.activity.TallyActivity;
import com.quavalia.bulter.tally.activity.TallyCompileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tally jobs from the app's start: notes, expense entry and its add screens. */
@RunWith(RobolectricTestRunner.class)
public class TallyTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppDriver app = new AppDriver();

    /** Saved login of the seeded guide, started to MainActivity. */
    private Activity loggedIn() throws Exception {
        context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .edit().putBoolean("is_first", false)
                .putString(context.getString(R.string.user_name), "13800000000")
                .putString(context.getString(R.string.password), "123456")
                .putBoolean(context.getString(R.string.auto_save_login), true)
                .putBoolean(context.getString(R.string.remember_password), true).commit();
        app.launch();
        Activity main = app.follow(10000);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    /** Clicks the view and starts the activity that the click started. */
    private Activity open(View view) throws Exception {
        view.performClick();
        return app.follow(3000);
    }

    /** Hands the finished child's result back to the parent that started it for a result. */
    private void back(Activity parent, Activity child) throws Exception {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        app.settle(500);
    }

    private static TitleView title(Activity activity, int id) {
        return (TitleView) activity.findViewById(id);
    }

    private static void clickDialogButton(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    @Test
    public void notesAreAddedEditedAndDeleted() throws Exception {
        Activity main = loggedIn();
        Activity mine = open(title(main, R.id.title_view).getRightIconButton());
        TallyActivity tally = (TallyActivity) open(mine.findViewById(R.id.rl_tally));
        ListView list = tally.findViewById(R.id.list_tally);
        assertEquals(0, list.getAdapter().getCount());

        TallyCompileActivity add = (TallyCompileActivity) open(title(tally, R.id.tally_title_view).getRightButton());
        title(add, R.id.tally_compile_title).getRightButton().performClick();
        assertEquals(context.getString(R.string.report_auto_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_tally_compile_content)).setText("bus parking 20");
        title(add, R.id.tally_compile_title).getRightButton().performClick();
        app.settle(500);
        back(tally, add);
        assertEquals(1, list.getAdapter().getCount());

        View row = list.getAdapter().getView(0, null, list);
        TallyCompileActivity edit = (TallyCompileActivity) open(row.findViewById(R.id.item_relateve_content));
        EditText content = edit.findViewById(R.id.edit_tally_compile_content);
        assertEquals("bus parking 20", content.getText().toString());
        content.setText("bus parking 25");
        title(edit, R.id.tally_compile_title).getRightButton().performClick();
        app.settle(500);
        back(tally, edit);
        row = list.getAdapter().getView(0, null, list);
        assertEquals("bus parking 25", ((TextView) row.findViewById(R.id.item_booking_txt_content)).getText().toString());

        row.findViewById(R.id.item_booking_tv_delete).performClick();
        clickDialogButton(R.id.dialog_confirm_btn);
        app.settle(500);
        assertEquals(0, list.getAdapter().getCount());
    }
}
