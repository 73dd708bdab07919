/*
 * Pairs an Image with a selection flag; both are set once by the constructor and only read
 * afterwards, since there are no setters.
 */
package com.rentetia.qingliu.ui.media.selection;

import com.rentetia.qingliu.ui.media.Image;

public class SelectedImage {
    private Image image;
    private boolean selected;

    public SelectedImage(Image image, boolean selected) {
        this.image = image;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public Image getImage() {
        return image;
    }
}
