/*
 * Runs a tap counter with a click sound and remembers the last count between visits. initData
 * resets count, creates the MediaPlayer, shows the saved count when one exists, binds the buttons
 * and calls initListeners itself. The add and subtract listeners change count, update the button
 * text and call playSound. onDestroy stores count in shared preferences and releases the player.
 */
package com.quavalia.bulter.more.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.base.prefs.PreferenceUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.view.TitleView;

/**
 * 触摸计数类
 */
public class CounterActivity extends BaseActivity {
    private TitleView titleView;
    TextView hintText;
    Button countButton;
    private Button decrementButton;
    /**
     * Current count, changed directly by CounterAddClickListener and CounterSubtractClickListener;
     * a subtract never leaves it below 0.
     */
    int count;



    private MediaPlayer mediaPlayer;

    final void playSound() {
        // A sound that is still playing is rewound to the start instead of started again, so rapid
        // taps restart the same clip.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(0);
        } else {
            mediaPlayer.start();
        }
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_counter;
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
        count = 0;
        mediaPlayer = MediaPlayer.create(this, R.raw.jb);

        titleView = (TitleView) findViewById(R.id.title_view);
        titleView.setTitle(getString(R.string.title_counter));
        hintText = (TextView) findViewById(R.id.count_hint_text);
        String configuration = getString(R.string.bundle_configuration);
        String counter = getString(R.string.bundle_counter);
        // The default is -1 when nothing was saved, so the hint appears only once a count has been
        // stored; for example, a saved 12 shows 12 in the hint.
        int saveCount = getSharedPreferences(configuration, Context.MODE_PRIVATE).getInt(counter, -1);
        if (saveCount >= 0) {
            hintText.setText(String.format(getString(R.string.last_count_hint_info), saveCount));
        }
        countButton = (Button) findViewById(R.id.count_button);
        decrementButton = (Button) findViewById(R.id.decrement_button);

        // Called here because the listeners use titleView and the buttons bound just above.
        initListeners();
    }



    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
        titleView.setRightButtonTextWithListener(getString(R.string.common_save), new CounterClickListener(this));
        countButton.setOnClickListener(new CounterAddClickListener(this));
        decrementButton.setOnClickListener(new CounterSubtractClickListener(this));
    }

    @Override
    public void onClick(View v) {
    }

    @Override protected void onDestroy() {
        // A count of 0 is not saved, so the previously stored count remains.
        if (count > 0) {
            PreferenceUtils.saveInt(this, getString(R.string.bundle_configuration), Context.MODE_PRIVATE, getString(R.string.bundle_counter), count);
        }
        if (mediaPlayer != null) {
            // Released and cleared so the player's resources are freed with the activity.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
