/*
 * Carries picker settings from the caller to the picker. A Builder writes straight into one
 * options object and build returns that same object, so later Builder calls still change it.
 * Defaults are one picture, no crop, a 0 by 0 crop size, no preselected paths and no callback.
 */
package com.rentetia.qingliu.ui.media;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 图片选择的配置：最多选几张、已选的图片、是否裁剪及裁剪尺寸、选完后的回调。
 * 相机格子总是显示在最前面。
 */
public class PickerOptions {

    /**
     * Receives the chosen paths: the picked or taken pictures, or the cropped one.
     */
    public interface Callback {
        void doSelected(String[] paths);
    }

    private int maxCount = 1;
    private boolean crop;
    private int cropWidth;
    private int cropHeight;
    /**
     * Final and created once, so the list's identity never changes; selectedPaths replaces its
     * contents, not the list itself.
     */
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    private Callback callback;

    public int getMaxSelectCount() {
        return maxCount;
    }

    public boolean isShowCamera() {
        return true;
    }

    public boolean isCrop() {
        return crop;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    /**
     * Never null; the picker edits this list in place.
     */
    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    public Callback getCallback() {
        return callback;
    }

    public static class Builder {
        private final PickerOptions options = new PickerOptions();

        /**
         * Single selection allows one picture; multiple selection allows 9 until maxCount says
         * otherwise.
         */
        public Builder multiSelect(boolean multiSelect) {
            // A later maxCount call overrides the 9 or 1; an earlier maxCount call is overwritten
            // here.
            options.maxCount = multiSelect ? 9 : 1;
            return this;
        }

        public Builder maxCount(int maxCount) {
            options.maxCount = maxCount;
            return this;
        }

        /**
         * The pictures already chosen; null means none.
         */
        public Builder selectedPaths(String[] paths) {
            // Cleared first, so a second call replaces the earlier paths instead of adding to
            // them.
            options.selectedPaths.clear();
            if (paths != null) {
                // addAll copies the elements, so later changes to the caller's array do not reach
                // the list.
                options.selectedPaths.addAll(Arrays.asList(paths));
            }
            return this;
        }

        public Builder crop(boolean crop) {
            options.crop = crop;
            return this;
        }

        public Builder cropSize(int width, int height) {
            options.cropWidth = width;
            options.cropHeight = height;
            return this;
        }

        public Builder callback(Callback callback) {
            options.callback = callback;
            return this;
        }

        public PickerOptions build() {
            // Returns the builder's own instance, not a copy: building twice yields the same
            // object.
            return options;
        }
    }
}
