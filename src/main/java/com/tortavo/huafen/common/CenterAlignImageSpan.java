/*
 * Image span that draws its drawable centred on the middle of the text line rather than on the
 * baseline, using the paint's font metrics.
 */
package com.tortavo.huafen.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

   public CenterAlignImageSpan(Bitmap bitmap){
        super(bitmap);
   }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text centre is y plus (ascent + descent) / 2, with ascent negative. For y = 100,
        // ascent = -40 and descent = 10 the centre is 85, so a 20-pixel-high image is drawn from
        // 75.
        int transY = (y+fm.descent+y+fm.ascent)/2 - b.getBounds().bottom/2;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
