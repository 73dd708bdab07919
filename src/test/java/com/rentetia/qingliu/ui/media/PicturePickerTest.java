/*
 * Walks the picker through three pictures in two folders, with a limit of two. It checks
 * newest-first order, switches folders through the title button's popup, selects across folders
 * and hits the limit. It then previews and confirms, so the callback gets the chosen paths in the
 * order they were picked.
 */
package com.rentetia.qingliu.ui.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rentetia.qingliu.support.DeviceImages;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.ui.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** S1: pick pictures from the phone's folders, at most n, preview them and hand them back. */
@RunWith(RobolectricTestRunner.class)
public class PicturePickerTest {

    @Test
    public void picksPicturesByFolderUpToTheMaximum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceImages images = DeviceImages.install();
        String beach = images.add("DCIM/Camera", "beach.png", 400, 300);
        String cat = images.add("DCIM/Camera", "cat.png", 300, 300);
        // Added last, so the screenshot is the newest and comes first after the camera tile.
        String screen = images.add("Pictures/Screenshots", "screen.png", 200, 400);
        List<String[]> picked = new ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PicturePickerActivity.start(host, new PickerOptions.Builder()
                .multiSelect(true).maxCount(2).callback(picked::add).build());
        PicturePickerActivity picker = Robolectric.buildActivity(PicturePickerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // Four cells: the camera tile plus three pictures.
        Screens.await("the scanned pictures", () -> grid.getAdapter().getItemCount() == 4);
        assertEquals(screen, image(grid, 1).getPath());

        Button title = picker.findViewById(R.id.btn_title_select);
        Screens.click(title);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView folders = popup.getContentView().findViewById(R.id.recycler_view);
        // Three folder rows; the row at position 2 is the Camera folder, as the title then shows.
        assertEquals(3, folders.getAdapter().getItemCount());
        Screens.click(Screens.row(folders, 2, View.NO_ID));
        assertEquals("Camera", title.getText().toString());
        // Camera holds two pictures plus the tile, with cat being the newer.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(cat, image(grid, 1).getPath());

        // Selects cat, then beach, by their selection marks.
        Screens.click(Screens.row(grid, 1, R.id.iv_selected));
        Screens.click(Screens.row(grid, 2, R.id.iv_selected));
        Screens.click(title);
        // Back to folder row 0. A third selection there breaks the maximum of two, so a toast
        // shows and the count stays at 2.
        Screens.click(Screens.row(folders, 0, View.NO_ID));
        Screens.click(Screens.row(grid, 1, R.id.iv_selected));
        assertEquals("最多只能选择 2", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(2)", ((TextView) picker.findViewById(R.id.tv_next)).getText().toString());

        Screens.click(picker.findViewById(R.id.tv_preview));
        Intent previewIntent = shadowOf(picker).getNextStartedActivity();
        PicturePickerPreviewActivity preview = Robolectric.buildActivity(PicturePickerPreviewActivity.class,
                previewIntent).setup().get();
        assertEquals("完成(2)", ((TextView) preview.findViewById(R.id.btn_next)).getText().toString());
        Screens.click(preview.findViewById(R.id.btn_next));
        assertTrue(preview.isFinishing());
        // The preview's result is delivered to the picker, which hands the selection to the
        // callback and closes.
        shadowOf(picker).receiveResult(previewIntent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());

        // The paths come in selection order, not display order: cat was picked before beach.
        assertArrayEquals(new String[]{cat, beach}, picked.get(picked.size() - 1));
        assertTrue(picker.isFinishing());
    }

    private static Image image(RecyclerView grid, int position) {
        // The grid adapter is the picker's own, and its items are Image values with a path.
        return (Image) ((PicturePickerAdapter) grid.getAdapter()).getItem(position);
    }
}
