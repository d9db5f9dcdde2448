// Stand-in for the Umeng share SDK (sharing into another app): no other app is opened; share() adds a line to a log (sharedLog()) and answers the listener with onStart then onResult on the main looper, or onError when there is no platform or nothing to share.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private final List<BaseMediaObject> media = new ArrayList<>();
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject m) {
        if (m != null) media.add(m);
        return this;
    }

    public ShareAction withMedias(BaseMediaObject... ms) {
        if (ms != null) for (BaseMediaObject m : ms) withMedia(m);
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener l = listener;
        final String record;
        final Throwable error;
        if (target == null) {
            record = null;
            error = new IllegalStateException("no platform set");
        } else if ((text == null || text.isEmpty()) && media.isEmpty()) {
            record = null;
            error = new IllegalStateException("nothing to share");
        } else {
            StringBuilder sb = new StringBuilder(target.name());
            if (text != null) sb.append(" text=").append(text);
            for (BaseMediaObject m : media) sb.append(' ').append(m.describe());
            record = sb.toString();
            error = null;
        }
        if (record != null) {
            LOG.add(record);
            Log.i("UMShareStub", "shared " + record);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l == null) return;
            if (error != null) {
                l.onError(target, error);
            } else {
                l.onStart(target);
                l.onResult(target);
            }
        });
    }

    /** What was shared so far, oldest first, one line each: platform, text, media. */
    public static List<String> sharedLog() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }
}
