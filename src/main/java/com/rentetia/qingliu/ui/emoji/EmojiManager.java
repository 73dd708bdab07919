/*
 * Maps emoji tags in text to bundled images: a tag's position in the fixed list is its index, and
 * that index names the asset file. Callers scan text with the shared pattern, then pass each match
 * to getEmojiDrawable, which returns null for tag-shaped text that is not in the list.
 */
package com.rentetia.qingliu.ui.emoji;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 表情：文字里的表情写作标签，如 "[微笑]"；第 i 个表情的图片是 assets/emoji/i.png
 */
public class EmojiManager {
    /**
     * Order matters: an entry's position is its image number, so inserting or reordering changes
     * which picture each tag shows; the 32 entries use indices 0 to 31.
     */
    private static final List<String> TAGS = Arrays.asList(
            "[微笑]", "[撇嘴]", "[色]", "[发呆]", "[得意]", "[流泪]", "[害羞]", "[闭嘴]",
            "[睡]", "[大哭]", "[尴尬]", "[发怒]", "[调皮]", "[呲牙]", "[惊讶]", "[难过]",
            "[酷]", "[冷汗]", "[抓狂]", "[吐]", "[偷笑]", "[愉快]", "[白眼]", "[傲慢]",
            "[饥饿]", "[困]", "[惊恐]", "[流汗]", "[憨笑]", "[悠闲]", "[奋斗]", "[再见]");
    /**
     * A '[', then one or more characters that are neither brackets nor whitespace, then ']';
     * "[微笑]" matches, "[a b]" and "[]" do not.
     */
    private static final Pattern PATTERN = Pattern.compile("\\[[^\\[\\]\\s]+]");

    public static int getCount() {
        return TAGS.size();
    }

    /**
     * List.get throws IndexOutOfBoundsException outside 0 to getCount() - 1.
     */
    public static String getTag(int index) {
        return TAGS.get(index);
    }

    /**
     * Matches anything shaped like a tag; getEmojiDrawable tells which are emojis.
     */
    public static Pattern getEmojiPattern() {
        return PATTERN;
    }

    /**
     * Null when the image cannot be read.
     */
    public static Drawable getDrawable(Context context, int index) {
        // try-with-resources closes the asset stream whether decoding succeeds or not.
        try (InputStream in = context.getAssets().open("emoji/" + index + ".png")) {
            return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Null when the text is not an emoji tag.
     */
    public static Drawable getEmojiDrawable(Context context, String tag) {
        // indexOf compares with equals, so the brackets must be included; -1 means the tag is
        // unknown.
        int index = TAGS.indexOf(tag);
        return index < 0 ? null : getDrawable(context, index);
    }
}
