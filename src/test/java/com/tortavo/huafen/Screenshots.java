/*
 * Renders an activity's window into an ARGB_8888 bitmap, writes bitmaps as PNG files, and prints
 * the visible view tree as indented text; StartApp uses all three to show what a launched screen
 * looks like.
 */
package com.tortavo.huafen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Test helper: renders an activity's window to PNG and dumps its view tree as text. */
public final class Screenshots {
    private Screenshots() {}

    /** Draws the window's decor view into a bitmap (real pixels under @GraphicsMode(NATIVE)). */
    public static Bitmap render(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view; if the window was never laid out, a zero
        // width or height makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static File save(Activity activity, File out) throws IOException {
        return save(render(activity), out);
    }

    public static File save(Bitmap bitmap, File out) throws IOException {
        // The absolute form ensures a parent exists even for a bare name such as "start.png",
        // whose relative getParentFile would be null.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    public static String dump(View v) {
        StringBuilder sb = new StringBuilder();
        dump(v, 0, sb);
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        // Gone or invisible views are skipped along with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // Ids created in code have no resource entry and make the lookup throw; in that case
            // the name is simply left out.
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (RuntimeException ignored) { }
        }
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        // Each line reads like "TextView #title [0,96 360x48] "text"": the position inside the
        // window, then the width and height.
        sb.append(" [").append(xy[0]).append(',').append(xy[1]).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are indented one level deeper, two spaces per level.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
