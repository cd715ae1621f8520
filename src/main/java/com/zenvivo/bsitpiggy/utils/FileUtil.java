/*
 * Recursive delete. A directory's children are removed depth first before the directory itself,
 * because File.delete only removes an empty directory.
 */
package com.zenvivo.bsitpiggy.utils;

import java.io.File;

public class FileUtil {

    /**
     * 删除文件，或删除目录及其中的全部内容；路径不存在时什么也不做
     */
    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // listFiles returns null if the directory cannot be read. Then no children are
            // removed, and the delete below leaves the directory in place.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        // The boolean result is ignored, so a failed delete is not reported.
        file.delete();
    }
}
