/*
 * Relays a press on its dialog button to MainActivity.requestStoragePermission. The dialog and
 * which arguments are ignored, so any button it is attached to asks again.
 */
package app.video.common.ui;

import android.content.DialogInterface;

import com.galsaro.videodownloader.activities.MainActivity;

/**
 * OK button of the storage-permission dialog: asks for the permission again.
 */
public class PermissionRetryListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public PermissionRetryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestStoragePermission();
    }
}
