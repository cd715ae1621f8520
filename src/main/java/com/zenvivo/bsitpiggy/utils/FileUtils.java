/*
 * Writes a byte array to a named file in the app's external files subdirectory "idcard", creating
 * the directory first when needed. Write errors are printed and not passed to the caller.
 */
package com.zenvivo.bsitpiggy.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * 把字节写成应用外部文件目录 idcard 下的文件（getExternalFilesDir("idcard")/fileName），已有则覆盖
     */
    public static void saveFile(Context context, byte[] data, String fileName) {
        File dir = context.getExternalFilesDir("idcard");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            // Opening with FileOutputStream truncates an existing file, so the old content is
            // replaced.
            fos = new FileOutputStream(file);
            fos.write(data);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // fos is null only if opening failed. Otherwise the stream is closed even after a
            // failed write.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
