// Stand-in for BGASwipeBackLayout's BGASwipeBackHelper (swipe-to-close gestures): a no-op.
package cn.bingoogolapple.swipebacklayout;

import android.app.Application;
import android.view.View;

import java.util.List;

public class BGASwipeBackHelper {
    private BGASwipeBackHelper() {
    }

    /** No-op: the stand-in adds no swipe-back gesture to any activity. */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
    }
}
