/*
 * Image view acting as a two-state tab: it keeps a background resource and a drawable for the
 * checked state and for the unchecked state. Each setter re-applies the pair that matches the
 * current checked flag, so setters may be called in any order.
 */
package com.rentetia.qingliu.ui.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;

/**
 * 表情面板底部的分类标签：选中与未选中各有背景和图标
 */
public class EmojiTabButton extends AppCompatImageView {
    /**
     * 0 until set; setBackgroundResource(0) removes the background.
     */
    private int normalBkResId;
    private int checkedBkResId;
    /**
     * Null until set, which leaves the view without an image in that state.
     */
    private Drawable normalImage;
    private Drawable checkedImage;
    private boolean checked;

    public EmojiTabButton(Context context) {
        super(context);
    }

    public void setNormalBkResId(int resId) {
        normalBkResId = resId;
        refresh();
    }

    public void setCheckedBkResId(int resId) {
        checkedBkResId = resId;
        refresh();
    }

    public void setNormalImage(Bitmap bitmap) {
        // The bitmap setters and the resource-id setters write the same field, so the last call
        // wins.
        normalImage = new BitmapDrawable(getResources(), bitmap);
        refresh();
    }

    public void setCheckedImage(Bitmap bitmap) {
        checkedImage = new BitmapDrawable(getResources(), bitmap);
        refresh();
    }

    public void setNormalImageId(int resId) {
        normalImage = ContextCompat.getDrawable(getContext(), resId);
        refresh();
    }

    public void setCheckedImageId(int resId) {
        checkedImage = ContextCompat.getDrawable(getContext(), resId);
        refresh();
    }

    public void setPaddingValue(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    /**
     * Called by every setter, so what is shown always follows the current fields.
     */
    private void refresh() {
        setBackgroundResource(checked ? checkedBkResId : normalBkResId);
        setImageDrawable(checked ? checkedImage : normalImage);
    }
}
