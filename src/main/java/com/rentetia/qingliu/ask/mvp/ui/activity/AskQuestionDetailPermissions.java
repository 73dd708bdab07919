/*
 * Guards the picture picker behind the external-storage write permission for
 * AskQuestionDetailActivity, using request code 0. The picker opens at once if the permission is
 * already held, or after a grant. A refusal shows the rationale dialog instead.
 */
package com.rentetia.qingliu.ask.mvp.ui.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AskQuestionDetailPermissions {
  private static final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};

  static void requestStoragePermission(AskQuestionDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
      target.showPictures();
    } else {
      // The result comes back through the activity's onRequestPermissionsResult, which hands it to
      // onStoragePermissionResult.
      ActivityCompat.requestPermissions(target, storagePermissions, 0);
    }
  }

  static void onStoragePermissionResult(AskQuestionDetailActivity target, int requestCode,
      int[] grantResults) {
    // Results for any other request code are ignored.
    if (requestCode == 0) {
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showPictures();
      } else {
        target.showStoragePermissionRationale();
      }
    }
  }
}
