/*
 * Checks the write-external-storage permission for EditUserActivity before its image picker opens.
 * requestStoragePermissionWithCheck either opens the picker at once or asks the system for the
 * permission. The activity must pass the system's answer to onRequestPermissionsResult, which
 * opens the picker on a grant and shows the storage tip on a denial.
 */
package com.rentetia.qingliu.personal.mvp.ui.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EditUserPermissionsDispatcher {
    private static final String[] WRITE_STORAGE_PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    static void requestStoragePermissionWithCheck(EditUserActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, WRITE_STORAGE_PERMISSIONS)) {
            target.openImagePicker();
        } else {
            // Request code 0 must match the case handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, WRITE_STORAGE_PERMISSIONS, 0);
        }
    }

    static void onRequestPermissionsResult(EditUserActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // verifyPermissions decides from the grant array alone. Request codes other than 0
                // fall to the default branch and are ignored.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openImagePicker();
                    return;
                } else {
                    target.showStoragePermissionTip();
                    return;
                }
            default:
        }
    }
}
