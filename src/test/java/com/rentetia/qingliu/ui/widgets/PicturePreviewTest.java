/*
 * Checks the picture grid and its full-screen preview. Three PNGs of different widths are written
 * to the cache, and a PicturesLayout is built with an attribute set and given them as both
 * thumbnails and large pictures. Tapping the middle cell starts PicturePreviewActivity; the test
 * captures that intent from the host's shadow and builds the activity from it. The photo helper
 * finds a pager page by its left edge, so the test can wait for the large picture to load and then
 * check that the page label follows the pager as it turns.
 */
package com.rentetia.qingliu.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentetia.qingliu.support.DeviceImages;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.ui.R;
import com.rentetia.qingliu.ui.widgets.preview.PicturePreviewActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** S4: a grid of pictures opens the tapped one large, and the pages turn to the others. */
@RunWith(RobolectricTestRunner.class)
public class PicturePreviewTest {

    @Test
    public void tappedPictureOpensLarge() throws Exception {
        // A plain Activity hosts the grid, so the activity started by a tap can be read from its
        // shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String[] urls = new String[3];
        for (int i = 0; i < urls.length; i++) {
            // Widths are 200, 300 and 400 pixels at a height of 300, so each file is distinct.
            urls[i] = DeviceImages.write(new File(host.getCacheDir(), i + ".png"), 200 + i * 100, 300).getPath();
        }
        // with attributes, as when inflated from a layout (three columns)
        PicturesLayout pictures = new PicturesLayout(host, Robolectric.buildAttributeSet().build());
        host.setContentView(pictures);
        pictures.setPictures(urls, urls);
        assertEquals(3, pictures.getChildCount());
        // The third cell is the last one to get a drawable.
        Screens.await("the thumbnails", () -> ((ImageView) pictures.getChildAt(2).findViewById(R.id.iv_picture)).getDrawable() != null);

        // Tapping cell 1 should open the preview on that same picture, at pager position 1.
        pictures.getChildAt(1).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        PicturePreviewActivity preview = Robolectric.buildActivity(PicturePreviewActivity.class, intent).setup().get();
        PreviewViewPager pager = preview.findViewById(R.id.view_pager);
        TextView index = preview.findViewById(R.id.tv_index);
        assertEquals(1, pager.getCurrentItem());
        // The label is one-based over the total: position 1 of 3 reads "2/3".
        assertEquals("2/3", index.getText().toString());
        Screens.await("the large picture", () -> photo(pager, 1) != null && photo(pager, 1).getDrawable() != null);
        // Once the large picture has loaded, the sibling image_view on its page is gone.
        assertEquals(View.GONE, ((View) photo(pager, 1).getParent()).findViewById(R.id.image_view).getVisibility());

        pager.setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());
    }

    /** The picture on the pager's page at position (pages lie side by side, one pager wide each). */
    private static ImageView photo(PreviewViewPager pager, int position) {
        // Pages sit one pager width apart, so position 1 at a width of 480 starts at left 480;
        // until layout gives the pager a width, the helper returns null and the await above keeps
        // polling.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (pager.getWidth() > 0 && page.getLeft() == position * pager.getWidth()) {
                return page.findViewById(R.id.photo_view);
            }
        }
        return null;
    }
}
