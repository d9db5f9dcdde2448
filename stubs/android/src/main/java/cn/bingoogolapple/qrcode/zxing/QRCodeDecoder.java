// Stand-in for BGAQRCode's QRCodeDecoder: hands the picture's pixels on to ZXing core.
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.nio.file.Files;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public class QRCodeDecoder {
    private QRCodeDecoder() {
    }

    /** The text of the code in the image file at picturePath, or null when none is found. */
    public static String syncDecodeQRCode(String picturePath) {
        if (picturePath == null) return null;
        byte[] data;
        try {
            data = Files.readAllBytes(new File(picturePath).toPath());
        } catch (Exception e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Large photos are scaled down to about 400 px on the long side before decoding.
        int longSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = Math.max(1, longSide / 400);
        options.inJustDecodeBounds = false;
        return syncDecodeQRCode(BitmapFactory.decodeByteArray(data, 0, data.length, options));
    }

    /** The text of the code in bitmap, or null when none is found. */
    public static String syncDecodeQRCode(Bitmap bitmap) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= 0 || h <= 0) return null;
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        LuminanceSource source = new RGBLuminanceSource(w, h, pixels);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE,
                BarcodeFormat.CODE_128, BarcodeFormat.EAN_13, BarcodeFormat.DATA_MATRIX));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception first) {
            try {
                result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (Exception second) {
                return null;
            }
        }
        return result.getText();
    }
}
