/*
 * Keeps one priority-sorted queue of pending alerts and shows them one at a time through a lazily
 * created singleton. addAlertData queues a showable alert and starts display when none is current.
 * The shown alert must call nextShow when it finishes; that drops it and shows the next showable
 * alert, discarding any unshowable ones ahead of it. When nothing is left, an AlertDialogOverEvent
 * is posted on RxBus.
 */
package com.tortavo.huafen.common.alert;

import com.tortavo.huafen.common.event.AlertDialogOverEvent;
import com.tortavo.huafen.common.event.RxBus;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * 告警弹窗
 */

public class AlertManager {

    private static AlertManager mInstance;

    /**
     * Subtracting o1 from o2 sorts in descending order, so 900 comes before 899. Equal priorities
     * compare as 0, which makes the TreeSet treat the second alert as a duplicate and refuse it.
     */
    private final TreeSet<IAlert> mAlerts = new TreeSet<>(new Comparator<IAlert>() {
        @Override
        public int compare(IAlert o1, IAlert o2) {
            //o2-o1降序排列
            return o2.property() - o1.property();
        }
    });

    /**
     * The alert currently on screen, or null if none is. It stays in mAlerts until nextShow
     * removes it.
     */
    private IAlert mCurAlert;

    public static AlertManager getInstance() {
        if (mInstance == null) {
            synchronized (AlertManager.class) {
                if (mInstance == null) {
                    mInstance = new AlertManager();
                }
            }
        }
        return mInstance;
    }

    private AlertManager() {
    }


    public void addAlertData(IAlert alert) {
        if (alert != null) {
            //后加入的不可显示则不加入
            if (alert.isShowAble()) {
                // Display starts only when nothing is current. A higher-priority alert added while
                // another is showing waits until nextShow(). An add with the priority of a queued
                // alert is ignored by the set and shows nothing.
                if (mAlerts.add(alert) && (mCurAlert == null || mAlerts.size() == 1)) {
                    showAlert();
                }
            }
        }
    }

    /**
     * 一个弹窗展示完毕后，展示下一个
     */
    public void nextShow() {
        // The TreeSet removes by comparator, so this takes out whichever queued entry has the same
        // priority as the current alert.
        mAlerts.remove(mCurAlert);
        mCurAlert = null;
        showAlert();
    }

    private void showAlert() {
        //展示第一个可显示的弹窗，其前面不可显示的移除
        List<IAlert> removeList = new ArrayList<>();
        // Walks from highest to lowest priority. Unshowable entries are collected and removed
        // after the loop, because removing them from the set while iterating would throw
        // ConcurrentModificationException.
        Iterator<IAlert> iterator = mAlerts.iterator();
        while (iterator.hasNext()) {
            IAlert item = iterator.next();
            if (item.isShowAble()) {
                mCurAlert = item;
                mCurAlert.toShow();
                break;
            }
            removeList.add(item);
        }
        for (IAlert item : removeList) {
            mAlerts.remove(item);
        }
        // The event fires only when no alert is left, including when every queued alert turned out
        // to be unshowable. While an alert is shown it is still in the set, so the event waits.
        if (mAlerts == null || mAlerts.size() == 0) {
            RxBus.get().post(new AlertDialogOverEvent());
        }
    }

    /**
     * 将所有等待展示的通知都清除
     */
    public void clearAlertData() {
        // Only the references are dropped; nothing is called on an alert that may still be on
        // screen.
        mAlerts.clear();
        mCurAlert = null;
    }

    /**
     * 当前是否有待弹窗告知
     */
    public boolean hasData() {
        // Counts the alert being shown as well, since it stays queued until nextShow.
        return mAlerts.size() > 0;
    }

}
