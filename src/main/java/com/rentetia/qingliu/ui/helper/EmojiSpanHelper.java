/*
 * Looks up emoji drawables through EmojiManager and turns emoji codes found in a changed range of
 * editable text into image spans, in place.
 */
package com.rentetia.qingliu.ui.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.rentetia.qingliu.ui.emoji.EmojiManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiSpanHelper {
    /**
     * Scales the bounds by sfp from the intrinsic size, truncating to int: a 64x48 drawable with
     * sfp 0.5 gets bounds 0,0,32,24. Returns null when EmojiManager has no drawable.
     */
    public static Drawable loadEmojiDrawable(Context context, String matchedContent, float sfp) {
        Drawable drawable = EmojiManager.getEmojiDrawable(context, matchedContent);
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * sfp), (int) (drawable.getIntrinsicHeight() * sfp));
        }
        return drawable;
    }

    public static void replaceEmojiSpans(Context context, Editable s, int start, int count) {
        // Does nothing for an empty range or one that runs past the end of the text, for example
        // start 8 and count 5 on a 10-character text.
        if (count <= 0 || s.length() < start + count) {
            return;
        }

        CharSequence rangeString = s.subSequence(start, start + count);
        Pattern emojiPattern = EmojiManager.getEmojiPattern();
        Matcher matcher = emojiPattern.matcher(rangeString);
        while (matcher.find()) {
            // group 是针对整个 pattern 的
            int startPos = matcher.start() + start;
            int endPos = matcher.end() + start;

            CharSequence matchedString = s.subSequence(startPos, endPos);
            Drawable drawable = loadEmojiDrawable(context, matchedString.toString(), 0.5f);
            // Matches without a drawable stay as plain text.
            if (drawable == null) {
                continue;
            }
            ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
            s.setSpan(imageSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
