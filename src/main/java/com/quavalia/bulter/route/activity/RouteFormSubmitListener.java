/*
 * Validates the driver dialog on confirm, and only the trimmed driver name is required. An empty
 * name shows the input_driver_name toast. Otherwise the trimmed name, phone and plate go to
 * JourneyActivity.addDriver together with the dialog.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;

/**
 * 行程表单提交监听器 — 验证司机名称，调用 addDriverInfo
 */
final class RouteFormSubmitListener implements
        com.quavalia.bulter.system.widgets.OnInputConfirmListener {
    private JourneyActivity activity;

    RouteFormSubmitListener(JourneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInputConfirmed(com.quavalia.bulter.system.widgets.PopupDialog dialog, android.widget.EditText nameField, android.widget.EditText phoneField, android.widget.EditText plateField) {
        if (common.AppUtils.isEmpty(nameField.getText().toString().trim())) {
            common.AppUtils.showToast(activity, activity.getString(R.string.input_driver_name));
        } else {
            // Phone and plate are passed on even when they are empty strings.
            JourneyActivity.addDriver(activity, dialog, nameField.getText().toString().trim(), phoneField.getText().toString().trim(), plateField.getText().toString().trim(), plateField);
        }
    }
}
