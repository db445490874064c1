/*
 * A checked-change listener that ignores every change; the activity passed to the constructor is
 * not stored.
 */
package com.quavalia.bulter.route.activity;

final class NoOpCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    NoOpCheckedListener(com.quavalia.bulter.route.activity.SendNoteActivity activity) {}

    @Override
    public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        // intentionally empty
    }
}
