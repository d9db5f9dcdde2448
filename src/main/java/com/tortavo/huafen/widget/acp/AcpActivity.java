/*
 * A transparent activity that carries one permission request from Acp to the system and back.
 * onCreate reads the request id and the permission list from the intent and asks for them.
 * onRequestPermissionsResult turns the grant results into a denied list, closes the page and hands
 * the list to Acp.
 */
package com.tortavo.huafen.widget.acp;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 透明页面，只负责向系统申请权限并把结果交回 Acp（需在 manifest 中声明透明主题）
 */
public class AcpActivity extends Activity {
    static final String EXTRA_REQUEST_ID = "acp_request_id";
    static final String EXTRA_PERMISSIONS = "acp_permissions";
    private static final int REQUEST_CODE = 1001;

    private int requestId;
    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0, which Acp never issues because its ids start at 1, so a missing extra
        // leads to no callback.
        requestId = getIntent().getIntExtra(EXTRA_REQUEST_ID, 0);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // Asks only on first creation; a recreated instance waits for the request already in
        // flight instead of asking again.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> deniedList = new ArrayList<>();
        if (grantResults.length == 0) {
            // 申请被打断，按全部拒绝处理
            deniedList.addAll(Arrays.asList(this.permissions));
        } else {
            // grantResults lines up with permissions by index; for example, permissions {A, B}
            // with results {GRANTED, DENIED} give the denied list {B}.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permissions[i]);
                }
            }
        }
        // The page closes before the callback, so the listener runs with this activity already
        // finishing.
        finish();
        Acp.getInstance(this).onRequestResult(requestId, deniedList);
    }
}
