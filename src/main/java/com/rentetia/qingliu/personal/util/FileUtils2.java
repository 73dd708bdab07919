/*
 * Measures and formats storage sizes. calculateSize walks a directory tree adding up file lengths,
 * and formatSize turns the byte count into a two-decimal string with a B, KB, MB or GB suffix
 * using 1024-based steps.
 */
package com.rentetia.qingliu.personal.util;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils2 {

    public static long calculateSize(File file) {
        long size = 0;
        // Only files reached through a directory are counted, so a null argument or a plain file
        // passed directly yields 0.
        if (file != null && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // listFiles() yields null when the directory cannot be read
            if (listFiles != null) {
                for (File f : listFiles) {
                    if (f.isDirectory()) {
                        // Subdirectories are summed recursively, so nested files at any depth add
                        // to the total.
                        size += calculateSize(f);
                    } else {
                        size = size + f.length();
                    }
                }
            }
        }
        return size;
    }

    public static String formatSize(long size) {
        String res;
        DecimalFormat df = new DecimalFormat("#.00");

        // Zero needs its own branch because the "#.00" pattern would render 0 as ".00" without a
        // leading digit.
        if (size == 0) {
            return "0B";
        }

        // The thresholds are 1024, 1024<<10 = 1048576 and 1024<<20 = 1073741824. For example, 512
        // gives 512.00B, 1536 gives 1.50KB, and anything from 1073741824 up is shown in GB.
        if (size < 1024) {
            res = df.format((double) size) + "B";
        } else if (size < 1024 << 10) {

            res = df.format((double) size / 1024) + "KB";
        } else if (size < 1024 << 20) {

            res = df.format((double) size / (1024 << 10)) + "MB";
        } else {
            res = df.format((double) size / (1024 << 20)) + "GB";
        }
        return res;
    }
}
