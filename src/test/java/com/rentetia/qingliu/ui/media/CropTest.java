/*
 * Picks one wide picture with cropping on and a 700x700 crop size, lets the crop screen run and
 * passes its result back to the picker. It checks that the callback gets a new 700x700 file while
 * the picture on the phone keeps its size.
 */
package com.rentetia.qingliu.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentetia.qingliu.support.DeviceImages;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.ui.R;
import com.yalantis.ucrop.UCropActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** S3: one picture picked for an avatar is cropped square to 700x700 before it is handed back. */
@RunWith(RobolectricTestRunner.class)
public class CropTest {

    @Test
    public void cropsPickedPictureToSize() throws Exception {
        String photo = DeviceImages.install().add("DCIM/Camera", "wide.png", 1600, 1000);
        List<String[]> picked = new ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PicturePickerActivity.start(host, new PickerOptions.Builder()
                .crop(true).cropSize(700, 700).maxCount(1).callback(picked::add).build());
        PicturePickerActivity picker = Robolectric.buildActivity(PicturePickerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // Two cells: the camera tile and the one picture.
        Screens.await("the scanned pictures", () -> grid.getAdapter().getItemCount() == 2);

        // With a single picture allowed and cropping on, tapping the picture opens the crop screen
        // straight away.
        Screens.click(Screens.row(grid, 1, View.NO_ID));
        Intent crop = shadowOf(picker).getNextStartedActivity();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // The crop screen has already ended with RESULT_OK after setup alone, so no user step is
        // needed.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        // the crop is a new file; the phone's photo stays as it was
        assertEquals(1, picked.get(0).length);
        String cropped = picked.get(0)[0];
        // The path handed back differs from the phone's picture, so the crop went to a new file.
        assertNotEquals(photo, cropped);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped, size);
        assertEquals(700, size.outWidth);
        assertEquals(700, size.outHeight);
        // The same options object is reused; with bounds-only decoding it just receives the
        // original's size.
        BitmapFactory.decodeFile(photo, size);
        assertEquals(1600, size.outWidth);
        assertTrue(picker.isFinishing());
    }
}
