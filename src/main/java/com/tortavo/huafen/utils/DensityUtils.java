/*
 * Converts between dp and pixels using the display density, reads an image file into a
 * BitmapDrawable, and looks up resource IDs by name within the app's own package.
 */
package com.tortavo.huafen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.tortavo.huafen.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: 10 dp at
        // density 2.75 is 27.5, plus 0.5, giving 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(float dpValue) {
        // Same conversion, but uses the application's resources, so no caller Context is needed.
        final float scale = MyApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse rounding: 28 px at density 2.75 is about 10.18, plus 0.5, truncated to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }


    public static BitmapDrawable getImageDrawable(String photoPath) throws IOException {
        BitmapDrawable drawable;
        // 去读SDCard指定目录下的图片
        // 查找目标文件，如果文件存在则继续，如果文件不存在，则返回null
        File file = new File(photoPath);
        // A missing file returns null; read errors still surface as IOException.
        if (!file.exists()) {
            return null;
        }
        // 建立输出字节流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // 将目标文件读入输入字节流
        byte[] buffer = new byte[1024];
        int len = 0;
        // try-with-resources closes the stream even when a read throws.
        try (InputStream fis = new FileInputStream(file)) {
            while ((len = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
        }
        // 得到字节数组
        byte[] data = baos.toByteArray();
        // decodeByteArray returns null when the bytes are not a decodable image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        drawable = new BitmapDrawable(bitmap);

        return drawable;
    }

    /**
     * 得到id
     *
     * @param context
     * @param name
     * @param type
     * @return
     */
    public static int getResId(Context context, String name, String type) {
        String packageName = context.getApplicationInfo().packageName;
        // getIdentifier returns 0 when no resource of that name and type exists.
        int id = context.getResources().getIdentifier(name, type, packageName);
        return id;
    }

}
