/*
 * Gates CompletePersonalInfoActivity's picture picker behind the storage-write permission. The
 * check method opens the picker at once if the permission is already held, and otherwise asks the
 * system for it. The activity's permission-result callback must forward its code and results to
 * onRequestPermissionsResult, which opens the picker on grant or shows the storage hint on
 * refusal.
 */
package com.rentetia.qingliu.user.mvp.ui;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CompletePersonalInfoActivityPermissionsDispatcher {
    private static final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    static void openPicturePickerWithPermissionCheck(CompletePersonalInfoActivity completePersonalInfoActivity) {
        if (PermissionUtils.hasSelfPermissions(completePersonalInfoActivity, storagePermissions)) {
            completePersonalInfoActivity.openPicturePicker();
        } else {
            // Request code 0 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(completePersonalInfoActivity, storagePermissions, 0);
        }
    }

    static void onRequestPermissionsResult(CompletePersonalInfoActivity completePersonalInfoActivity, int requestCode, int[] grantResults) {
        // Results carrying any other request code are ignored.
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                completePersonalInfoActivity.openPicturePicker();
            } else {
                completePersonalInfoActivity.showStoragePermissionHint();
            }
        }
    }
}
