/*
 * Shows the confirm dialog twice on a plain activity. The first time its callback dismisses it,
 * and the test checks its text and that cancel closes it. The second time its callback records the
 * dialog, and the test checks that submit passes the dialog itself and leaves closing to the
 * callback.
 */
package com.rentetia.qingliu.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The confirm dialog the quiz's exit and retry rest on: cancel closes it, submit hands it to the screen. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    @Test
    public void cancelClosesAndSubmitReachesTheScreen() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CommonDialog exit = new CommonDialog(screen, "您尚未完成挑战，是否确认退出？", "确定", Dialog::dismiss);
        exit.show();
        // Idling the main looper lets the show finish before its views are read.
        Screens.idle();
        assertEquals("您尚未完成挑战，是否确认退出？", ((TextView) exit.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals("确定", ((TextView) exit.findViewById(R.id.dialog_submit)).getText().toString());
        Screens.click(exit.findViewById(R.id.dialog_cancel));
        assertFalse(exit.isShowing());

        // A one-slot array lets the lambda store the dialog it receives.
        Dialog[] submitted = new Dialog[1];
        CommonDialog retry = new CommonDialog(screen, "数据上传失败，请检查网络后重试，如果退出会丢失进度？", "重试", d -> submitted[0] = d);
        retry.show();
        Screens.idle();
        Screens.click(retry.findViewById(R.id.dialog_submit));
        assertEquals(retry, submitted[0]);
        assertTrue(retry.isShowing());
    }
}
