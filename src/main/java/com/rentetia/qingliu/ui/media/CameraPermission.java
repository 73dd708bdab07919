/*
 * Asks for the camera permission before the picker takes a photo, and takes the photo once the
 * permission is held or granted; a refusal shows the picker's denied message.
 */
package com.rentetia.qingliu.ui.media;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CameraPermission {

	private static final String[] CAMERA_PERMISSIONS = new String[] {"android.permission.CAMERA"};

	static void requestCameraPermission(PicturePickerActivity activity) {
		if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
			activity.takePhoto();
		} else {
			ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 0);
		}
	}

	static void onCameraPermissionResult(PicturePickerActivity activity, int requestCode, int[] grantResults) {
		switch (requestCode) {
			// Only request code 0, the code used when asking above, is acted on; results for any
			// other code fall to default and are ignored.
			case 0:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					activity.takePhoto();
				} else {
					activity.showPermissionDenied();
				}
				return;
            default:
                break;
		}
	}
}
