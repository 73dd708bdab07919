/*
 * Builds an edit box and the emoji picker in code on a plain activity, the way the comment screens
 * wire them. It then checks three paths: typed tags become image spans, taps on the picker's grid
 * pages insert tags or delete through the listener, and EmojiTextBuilder turns tags in display
 * text into spans. Only tags that have a picture are spanned.
 */
package com.rentetia.qingliu.ui.emoji;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.ui.R;
import com.rentetia.qingliu.ui.helper.EmojiSpanHelper;
import com.rentetia.qingliu.ui.helper.EmojiTextBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * S5: typed emoji tags turn into pictures, the picker's pages insert tags and delete. The test
 * plays the comment box (BaseCommentDialog / the question screen), wiring the box and picker as
 * they do.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiInputTest {

    @Test
    public void tagsBecomePicturesAndPickerPagesInsertAndDelete() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditText input = new EditText(host);
        // onTextChanged keeps the start and length of the latest change, so afterTextChanged
        // converts only that range of the text into spans.
        input.addTextChangedListener(new TextWatcher() {
            int start;
            int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                EmojiSpanHelper.replaceEmojiSpans(host, s, start, count);
            }
        });
        EmoticonPickerView picker = new EmoticonPickerView(host, Robolectric.buildAttributeSet().build());
        // The picker is made in code rather than inflated, so its inflation step is run by hand to
        // build its pages.
        picker.onFinishInflate();
        LinearLayout box = new LinearLayout(host);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(input);
        box.addView(picker);
        host.setContentView(box);

        // "[不存在]" has no picture, so only "[微笑]" gets a span.
        input.append("你好[微笑][不存在]");
        assertEquals("[微笑]", spanned(input.getText()));

        picker.attach(new EmojiSelectListener() {
            @Override
            public void insertEmoticon(String name) {
                // The picker reports "/DEL" for its delete cell. The listener turns that into a
                // delete key press and puts any other name in place of the current selection.
                if (name.equals("/DEL")) {
                    input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    input.getText().replace(input.getSelectionStart(), input.getSelectionEnd(), name);
                }
            }

            @Override
            public void onSpecialEmoticonSelected(String categoryName, String stickerName) {
            }
        });
        ViewPager pages = picker.findViewById(R.id.scrPlugin);
        LinearLayout dots = picker.findViewById(R.id.layout_scr_bottom);
        // Two pages, with one dot per page.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        input.setText("");
        input.append("你好");
        // The pages' grids are created when the looper runs, so the test idles until the page
        // starting at emoji 0 exists.
        Screens.await("the emoji page", () -> page(pages, 0) != null);
        tap(page(pages, 0), 1);
        assertEquals("你好[撇嘴]", input.getText().toString());
        // Cell 27 of the first page is the delete cell. The first press removes the whole "[撇嘴]"
        // tag at once, and the second removes only one character.
        tap(page(pages, 0), 27);
        assertEquals("你好", input.getText().toString());
        tap(page(pages, 0), 27);
        assertEquals("你", input.getText().toString());

        pages.setCurrentItem(1);
        // The second page starts at emoji 27 and holds six cells.
        Screens.await("the emoji page", () -> page(pages, 27) != null);
        assertEquals(6, page(pages, 27).getAdapter().getCount());
        input.setText("");
        tap(page(pages, 27), 0);
        assertEquals("[流汗]", spanned(input.getText()));

        TextView shown = new TextView(host);
        shown.setText(EmojiTextBuilder.buildEmojiText("看[再见]", host, shown));
        assertEquals("[再见]", spanned((Spanned) shown.getText()));
    }

    /** The text under the picture spans, joined. */
    private static String spanned(Spanned text) {
        StringBuilder out = new StringBuilder();
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            out.append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)));
        }
        return out.toString();
    }

    /** The page whose first cell is the emoji at index first. */
    private static GridView page(ViewPager pages, int first) {
        // Returns null while no child grid starts at that index, which is why callers wait on it.
        for (int i = 0; i < pages.getChildCount(); i++) {
            GridView grid = (GridView) pages.getChildAt(i);
            if (grid.getAdapter().getItemId(0) == first) {
                return grid;
            }
        }
        return null;
    }

    private static void tap(GridView page, int cell) {
        // No cell view is passed; the item id given is the adapter's id, which the page helper
        // also treats as the emoji index.
        page.performItemClick((View) null, cell, page.getAdapter().getItemId(cell));
    }
}
