/*
 * Receives each image as ImageScanner reads it, then the grouped folders and the full list when
 * scanning ends.
 */
package com.rentetia.qingliu.ui.media;

import java.util.ArrayList;
import java.util.List;

/**
 * 回调
 */
public interface ScanCallback {
    void onImageScanned(Image media);
    void onScanFinished(List<PictureFolder> imageFolders, PictureFolder allImagesFolder, ArrayList<Image> imageList);
}
