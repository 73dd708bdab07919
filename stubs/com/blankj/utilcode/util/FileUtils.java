/* Stand-in for AndroidUtilCode's FileUtils (the 1.2x members the app calls). */
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** "photo.jpg" gives "jpg"; a name without a dot, or a dot inside a folder name, gives "". */
    public static String getFileExtension(String filePath) {
        if (filePath == null || filePath.trim().isEmpty()) {
            return filePath;
        }
        int dot = filePath.lastIndexOf('.');
        int slash = filePath.lastIndexOf(File.separatorChar);
        if (dot == -1 || slash >= dot) {
            return "";
        }
        return filePath.substring(dot + 1);
    }

    public static boolean createOrExistsDir(String dirPath) {
        return dirPath != null && createOrExistsDir(new File(dirPath));
    }

    public static boolean createOrExistsDir(File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /** Deletes the folder and everything in it; a missing folder counts as deleted. */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() ? !file.delete() : !deleteDir(file)) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
}
