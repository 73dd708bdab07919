/*
 * Follows a photo taken from the picker's camera tile into the selection. The picker asks for the
 * camera permission and warns with a toast when it is denied; once the permission is granted, it
 * starts a capture intent whose output URI goes through the app's file provider. The test writes a
 * JPEG there as a camera would, delivers the result and passes the crop screen's result back. It
 * finishes with the done button, which hands one path to the callback.
 */
package com.rentetia.qingliu.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rentetia.qingliu.support.DeviceImages;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.ui.R;
import com.yalantis.ucrop.UCropActivity;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** S2: the camera tile asks for the camera, and the photo it takes joins the selection. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    @Test
    public void takesPhotoIntoSelection() throws Exception {
        // There is one picture on the phone, so the grid holds two cells: the camera tile at
        // position 0 and the picture.
        DeviceImages.install().add("DCIM/Camera", "old.png", 300, 300);
        List<String[]> picked = new ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PicturePickerActivity.start(host, new PickerOptions.Builder()
                .multiSelect(true).maxCount(3).callback(picked::add).build());
        PicturePickerActivity picker = Robolectric.buildActivity(PicturePickerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        Screens.await("the scanned pictures", () -> grid.getAdapter().getItemCount() == 2);

        Screens.click(Screens.row(grid, 0, View.NO_ID));
        assertEquals(Manifest.permission.CAMERA, shadowOf(picker).getLastRequestedPermission().requestedPermissions[0]);
        // The test answers the permission request with a denial itself, since Robolectric shows no
        // system dialog.
        picker.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("需要开启您手机的拍照权限", ShadowToast.getTextOfLatestToast());

        shadowOf(picker.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screens.click(Screens.row(grid, 0, View.NO_ID));
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.rentetia.qingliu.fileProvider", output.getAuthority());
        // Plays the camera app by writing a 640x480 JPEG into the URI the capture intent named.
        try (OutputStream out = picker.getContentResolver().openOutputStream(output)) {
            ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);

        // After the capture result the picker opens the crop screen; its result is passed back as
        // the picker would receive it.
        Intent crop = shadowOf(picker).getNextStartedActivity();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(picker).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        TextView next = picker.findViewById(R.id.tv_next);
        assertTrue(next.isEnabled());
        // The done button counts the one selected photo.
        assertEquals("完成(1)", next.getText().toString());
        Screens.click(next);

        assertEquals(1, picked.size());
        String photo = picked.get(0)[0];
        assertEquals(1, picked.get(0).length);
        // The photo is a .jpg under the cache folder whose name starts with IMG_, and its size is
        // still 640x480 after the crop step.
        assertTrue(photo.endsWith(".jpg") && photo.startsWith(picker.getCacheDir() + "/IMG_"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo, size);
        assertEquals(640, size.outWidth);
        assertEquals(480, size.outHeight);
        assertTrue(picker.isFinishing());
    }
}
