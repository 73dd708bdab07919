/*
 * Serves pictures, written as real PNG files under a Robolectric external storage directory,
 * through a content provider registered under "media". install mounts the storage and registers
 * the provider. add writes a file and puts a MediaStore-style row at the front of the list. query
 * copies the requested columns of every row into a cursor, so later additions come out first.
 */
package com.rentetia.qingliu.support;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.rentetia.qingliu.core.util.PhotoFiles;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The phone's pictures: PNG files on external storage, listed newest first by a media provider
 * standing in for the phone's MediaStore (authority "media").
 */
public class DeviceImages extends ContentProvider {
    /**
     * Rows are keyed by MediaStore column names, with the newest at index 0.
     */
    private final List<Map<String, Object>> rows = new ArrayList<>();

    /** Mounts the external storage that holds the app's camera folder, and lists its pictures. */
    public static DeviceImages install() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The external storage root becomes the grandparent of the app's camera folder, so a
        // folder such as "DCIM/Camera" passed to add resolves under that root.
        ShadowEnvironment.setExternalStorageDirectory(new File(PhotoFiles.CAMERA_DIR).getParentFile().getParentFile().toPath());
        return Robolectric.setupContentProvider(DeviceImages.class, "media");
    }

    /** Writes a width x height picture as folder/name under external storage and lists it; gives its path. */
    public String add(String folder, String name, int width, int height) throws IOException {
        File file = write(new File(Environment.getExternalStorageDirectory(), folder + "/" + name), width, height);
        Map<String, Object> row = new HashMap<>();
        row.put(MediaStore.Files.FileColumns.DATA, file.getPath());
        row.put(MediaStore.Files.FileColumns.DISPLAY_NAME, name);
        // Each added row's date is one greater than the one before, so newer files carry larger
        // values; the _ID likewise counts 1, 2, 3.
        row.put(MediaStore.Files.FileColumns.DATE_ADDED, 1_700_000_000L + rows.size());
        row.put(MediaStore.Files.FileColumns._ID, rows.size() + 1);
        // The bucket is the file's parent folder name, so "Pictures/Screenshots" gives
        // "Screenshots".
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        row.put(MediaStore.Files.FileColumns.SIZE, file.length());
        row.put(MediaStore.Images.Media.WIDTH, width);
        row.put(MediaStore.Images.Media.HEIGHT, height);
        // Inserting at the front keeps the list newest first without sorting.
        rows.add(0, row);
        return file.getPath();
    }

    /** A plain width x height PNG at file. */
    public static File write(File file, int width, int height) throws IOException {
        // The write needs the folders to exist; the unfilled TYPE_INT_RGB image that follows is
        // all black.
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Selection, arguments and sort order are ignored, and a column missing from a row comes
        // out as null in the cursor.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
