/*
 * Tracks open WebViewActivity pages in a static stack, in the order they were added, so pages can
 * be closed one at a time, by class, by count from the top, or all at once. The stack is created
 * by the first addActivity call, and the other methods read it directly.
 */
package com.tortavo.huafen.common;

import com.tortavo.huafen.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.Stack;

public class WebActivityManager {
    private static Stack<WebViewActivity> activityStack;



    public static WebActivityManager getInstance() {
        return Instance.instance;
    }

    private static class Instance {
        private static final WebActivityManager instance = new WebActivityManager();
    }

    private WebActivityManager() {
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(WebViewActivity activity) {
        if (activityStack == null) {
            activityStack = new Stack<WebViewActivity>();
        }
        activityStack.add(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public WebViewActivity currentActivity() {
        return activityStack.lastElement();
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        // Finishes the top page but leaves it in the stack.
        WebViewActivity activity = activityStack.lastElement();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 结束指定的Activity(重载)
     */
    public void finishActivity(WebViewActivity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * @param cls 要结束的Activity的类类型
     */
    public void finishActivity(Class<?> cls) {
        // 遍历副本，避免在遍历时修改堆栈
        for (WebViewActivity activity : new ArrayList<>(activityStack)) {
            // Needs an exact class match, so subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        // Cleared only after the loop, so indexes stay stable while pages are finished.
        activityStack.clear();
    }

    /**
     * 根据数量回退指定页面
     */
    public void finishActivityByNum(int num) {
        int stackSize = activityStack.size();
        // Example: with 5 pages and num 2, start is 3 and the two top pages are removed. A num
        // above the size closes all pages, and a num of 0 or less closes none.
        int start = Math.max(stackSize - num, 0);
        for (int i = start; i < stackSize; i++) {
            // 移除后后续元素前移，因此始终取 start 位置
            WebViewActivity activity = activityStack.remove(start);
            if (null != activity) {
                activity.finish();
            }
        }
    }
}
