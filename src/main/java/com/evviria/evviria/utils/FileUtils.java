/*
 * Static helpers that turn a Bitmap into PNG bytes, wrap a path string in a File without touching
 * the disk, and load a whole file into a byte array in memory.
 */
package com.evviria.evviria.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件与图片字节的工具
 */
public class FileUtils {

    /**
     * 把图片压成PNG字节
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static File openFile(String path) {
        return new File(path);
    }

    /**
     * 读出文件的全部内容
     */
    public static byte[] readContent(File file) throws IOException {
        // Throws FileNotFoundException for a missing file. The finally block closes the stream
        // even when reading fails.
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
