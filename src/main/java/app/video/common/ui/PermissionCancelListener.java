/*
 * Dialog button handler that only dismisses the dialog and ignores which button was pressed. The
 * held MainActivity is never called, so declining starts no new permission request.
 */
package app.video.common.ui;

import android.content.DialogInterface;

import com.galsaro.videodownloader.activities.MainActivity;

/**
 * Cancel button of the storage-permission dialog: closes it.
 */
public class PermissionCancelListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public PermissionCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
