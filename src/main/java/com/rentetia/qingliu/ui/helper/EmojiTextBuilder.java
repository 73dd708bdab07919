/*
 * Builds a SpannableStringBuilder in which each bracketed token such as [smile] is drawn as an
 * emoji image, and prepares the target TextView to show it.
 */
package com.rentetia.qingliu.ui.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.rentetia.qingliu.ui.widgets.LinkMovementHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiTextBuilder {

    public static SpannableStringBuilder buildEmojiText(String content, final Context context, TextView tv) {

        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        // Lazily matches one bracketed run without whitespace, so [a][b] gives two matches; group
        // 1 includes the brackets.
        Pattern pattern = Pattern.compile("(\\[(\\S+?)])");
        Matcher matcher = pattern.matcher(ssb);

        boolean find = matcher.find();
        if (find) {
            // Views that are not editable get LinkMovementHelper as their movement method and lose
            // focus and click handling, while an EditText keeps its own behavior.
            if (!(tv instanceof EditText)) {
                tv.setMovementMethod(LinkMovementHelper.getInstance());
                tv.setFocusable(false);
                tv.setClickable(false);
                tv.setLongClickable(false);
            }
            // The probing find() consumed the first match, so reset makes the loop below start
            // again from the beginning.
            matcher.reset();
        }
        while (matcher.find()) {
            String emojaName = matcher.group(1);
            if (emojaName == null) {
                continue;
            }

            int startPos = matcher.start(1);
            // The span covers the whole token including its brackets: [smile] starting at 4 spans
            // 4..11.
            int endPos = startPos + emojaName.length();
            Drawable drawable = EmojiSpanHelper.loadEmojiDrawable(context, emojaName, 0.6f);
            if (drawable == null) {
                continue;
            }
            // Replaces the 0.6 scaling from loadEmojiDrawable with a 16sp square.
            drawable.setBounds(0, 0, ConvertUtils.sp2px(16), ConvertUtils.sp2px(16));
            ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM) {
                @Override
                public void draw(Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                    Drawable b = getDrawable();
                    canvas.save();
                    // Puts the drawable's bottom at the line bottom and then raises it by half the
                    // font descent: with bottom 100, a drawable 48 high and descent 10, transY is
                    // 47.
                    int transY = bottom - b.getBounds().bottom;
                    transY -= paint.getFontMetricsInt().descent / 2;
                    canvas.translate(x, transY);
                    b.draw(canvas);
                    canvas.restore();

                }
            };
            ssb.setSpan(imageSpan, startPos, endPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return ssb;
    }

}
