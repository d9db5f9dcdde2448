/*
 * File helpers built on java.io: a recursive delete and a byte-for-byte copy, both reporting the
 * outcome as a boolean instead of throwing.
 */
package com.tortavo.huafen.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作
 */
public class FileUtils {

    /**
     * 删除目录及其下所有文件
     */
    public static boolean deleteDir(File dir) {
        // A null or missing path returns false without touching anything.
        if (dir == null || !dir.exists()) {
            return false;
        }
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children are deleted first because File.delete refuses a non-empty
                    // directory. Their results are ignored, so any child that remains makes the
                    // final delete of dir return false. listFiles returns null on an I/O error,
                    // which skips straight to that delete.
                    deleteDir(child);
                }
            }
        }
        return dir.delete();
    }

    public static boolean copyFile(String srcPath, String destPath) {
        return copyFile(new File(srcPath), new File(destPath));
    }

    /**
     * 复制文件，目标目录不存在时创建
     */
    public static boolean copyFile(File src, File dest) {
        File dir = dest.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException while opening, reading or writing is logged and becomes false; close
            // errors in finally are only logged.
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
