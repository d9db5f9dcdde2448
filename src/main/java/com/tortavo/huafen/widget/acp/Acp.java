/*
 * Requests Android runtime permissions and reports the outcome to an AcpListener. request drops
 * permissions that are already granted; if none remain, it calls onGranted at once. Otherwise it
 * files the listener under a fresh id and starts AcpActivity with that id and only the missing
 * permissions. AcpActivity asks the system, then calls onRequestResult with the id, which removes
 * the listener and calls onGranted or onDenied. The listener map is the state shared between the
 * two, guarded by locking on it.
 */
package com.tortavo.huafen.widget.acp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：已全部授予时直接回调 onGranted，否则打开透明的 AcpActivity 向系统申请
 */
public class Acp {
    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile Acp instance;

    private final Context context;
    private final SparseArray<AcpListener> listeners = new SparseArray<>();
    private int requestId;

    private Acp(Context context) {
        // Keeps the application context, so the first caller's activity is not held by the
        // singleton.
        this.context = context.getApplicationContext();
    }

    public static Acp getInstance(Context context) {
        if (instance == null) {
            synchronized (Acp.class) {
                if (instance == null) {
                    instance = new Acp(context);
                }
            }
        }
        return instance;
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> deniedList = new ArrayList<>();
        // getPermissions() must be non-null; a Builder whose setPermissions was never called
        // leaves it null, and this loop then throws.
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        if (deniedList.isEmpty()) {
            listener.onGranted();
            return;
        }
        int id;
        synchronized (listeners) {
            id = ++requestId;
            listeners.put(id, listener);
        }
        Intent intent = new Intent(context, AcpActivity.class);
        intent.putExtra(AcpActivity.EXTRA_REQUEST_ID, id);
        intent.putExtra(AcpActivity.EXTRA_PERMISSIONS, deniedList.toArray(new String[0]));
        // Needed because the activity is started from the application context rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * AcpActivity 拿到系统结果后回调
     */
    void onRequestResult(int id, List<String> deniedList) {
        AcpListener listener;
        synchronized (listeners) {
            listener = listeners.get(id);
            // Removed on first delivery, so each listener fires at most once, and a repeated or
            // unknown id does nothing.
            listeners.remove(id);
        }
        if (listener == null) {
            return;
        }
        if (deniedList.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(deniedList);
        }
    }
}
