/*
 * Queries the MediaStore files table for images with a size above zero and a MIME type other than
 * GIF, newest first, and groups them by directory. onCreateLoader builds the CursorLoader, and
 * onLoadFinished hands the cursor to buildFolders. buildFolders reports each Image to the
 * ScanCallback as it is read, then delivers the folder list, the leading all-images folder and the
 * flat image list. The listener must be set before loading finishes, or the results are dropped.
 */
package com.rentetia.qingliu.ui.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageScanner implements LoaderManager.LoaderCallbacks {
    /**
     * Column order matters, because buildFolders reads each field by its index in this array.
     */
    private final String[] PROJECTION = new String[]{
            MediaStore.Files.FileColumns.DATA,//图片路径
            MediaStore.Files.FileColumns.DISPLAY_NAME,//图片名称
            MediaStore.Files.FileColumns.DATE_ADDED,//图片添加时间
            MediaStore.Files.FileColumns._ID,//主键
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,//文件夹名称
            MediaStore.Files.FileColumns.SIZE,//大小
            MediaStore.Images.Media.WIDTH,//宽
            MediaStore.Images.Media.HEIGHT//高
    };
    private static final Uri FILES_URI = MediaStore.Files.getContentUri("external");
    /**
     * Binds the single ? placeholder in the selection, so only rows of the image media type match.
     */
    private static final String[] SELECTION_ARGS = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
    private Context context;

    private ScanCallback listener;

    ImageScanner(Context ctx) {
        this.context = ctx;
    }


    /**
     * A null cursor produces no callback at all. An empty cursor still delivers a folder list that
     * holds only the all-images folder.
     */
    public void buildFolders(@NonNull Loader<Cursor> loader, Cursor cursor) {
        if (cursor != null) {
            ArrayList<Image> imageArrayList = new ArrayList<>();
            List<PictureFolder> imageFolders = new ArrayList<>();
            // The all-images folder always comes first, and its own image list is never filled
            // here; callers get every image through the separate list.
            PictureFolder allImagesFolder = new PictureFolder();//首先先添加一个最近照片列表
            allImagesFolder.setName("全部照片");
            allImagesFolder.setPath("");

            imageFolders.add(allImagesFolder);
            if (cursor.getCount() > 0) {
                // The count check above keeps this do-while from reading a row of an empty cursor.
                cursor.moveToFirst();
                do {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[0]));
                    String imageName = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                    long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[2]));
                    // The media _ID column is stored as the image's position.
                    int position = cursor.getInt(cursor.getColumnIndexOrThrow(PROJECTION[3]));
                    String folderName = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[4]));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[5]));
                    int width = cursor.getInt(cursor.getColumnIndexOrThrow(PROJECTION[6]));
                    int height = cursor.getInt(cursor.getColumnIndexOrThrow(PROJECTION[7]));
                    final Image image = new Image(2);
                    image.setPath(path);
                    image.setFolder(folderName);
                    image.setSize(size);
                    image.setPosition(position);
                    image.setName(imageName);
                    image.setDateAdded(dateTime);
                    image.setWidth(width);
                    image.setHeight(height);
                    imageArrayList.add(image);
                    if (listener != null) {
                        listener.onImageScanned(image);
                    }
                    // Folders are keyed by the parent directory of the image file, not by the
                    // bucket name read above.
                    File imageFile = new File(path);
                    File imageParentFolder = imageFile.getParentFile();
                    PictureFolder pictureFolder = new PictureFolder();
                    pictureFolder.setName(imageParentFolder.getName());
                    pictureFolder.setPath(imageParentFolder.getAbsolutePath());
                    // contains and indexOf use PictureFolder.equals, which compares paths ignoring
                    // case, so /DCIM/Camera and /dcim/camera share one folder.
                    if (!imageFolders.contains(pictureFolder)) {
                        pictureFolder.getImages().add(image);
                        // Rows are ordered by date added, descending, so the first image seen in a
                        // folder, which becomes its cover, is that folder's newest.
                        pictureFolder.setCover(image.getPath());//文件夹中最先扫描到的图片作为封面
                        imageFolders.add(pictureFolder);
                    } else {
                        pictureFolder = imageFolders.get(imageFolders.indexOf(pictureFolder));
                        pictureFolder.getImages().add(image);
                    }
                }
                while (cursor.moveToNext());
            }
            if (listener != null) {
                // Called once, after every row has been read.
                listener.onScanFinished(imageFolders, allImagesFolder, imageArrayList);
            }
        }
    }

    public void setListener(ScanCallback callback) {
        this.listener = callback;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        return new CursorLoader(context, FILES_URI, PROJECTION, MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND "+ MediaStore.Files.FileColumns.SIZE+">0 AND " + MediaStore.Files.FileColumns.MIME_TYPE+"!='image/gif'", SELECTION_ARGS, PROJECTION[2] + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader loader, Object data) {
        buildFolders(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {

    }
}
