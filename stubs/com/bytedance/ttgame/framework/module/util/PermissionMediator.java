/*
 * Stand-in for the game SDK framework's permission mediator: checks runtime permissions, requests
 * the missing ones through the activity, and keeps the listener until the activity's result is
 * handed back through dispatchPermissionResult.
 */
package com.bytedance.ttgame.framework.module.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PermissionMediator {
    /** Request codes are kept in 16 bits, which FragmentActivity requires. */
    private static final int FIRST_REQUEST_CODE = 0x4700;
    private static final int LAST_REQUEST_CODE = 0xFFFF;

    private static final Map<Integer, OnPermissionRequestListener> PENDING = new HashMap<>();
    private static int nextRequestCode = FIRST_REQUEST_CODE;

    public interface OnPermissionRequestListener {
        /** All were already granted: no request was made. */
        void onPermissionRequest(boolean isAllGranted, String permission);

        /** The answer to a request this mediator made. */
        void onPermissionRequest(boolean isAllGranted, String[] permissions, int[] grantResults);
    }

    private PermissionMediator() {
    }

    public static void checkPermission(Activity activity, String[] permissions, OnPermissionRequestListener listener) {
        List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onPermissionRequest(true, permissions != null && permissions.length > 0 ? permissions[0] : null);
            }
            return;
        }
        int requestCode;
        synchronized (PENDING) {
            requestCode = allocateRequestCode();
            if (listener != null) {
                PENDING.put(requestCode, listener);
            }
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public static void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        OnPermissionRequestListener listener;
        synchronized (PENDING) {
            listener = PENDING.remove(requestCode);
        }
        if (listener == null) {
            return;
        }
        boolean allGranted = grantResults != null && grantResults.length > 0;
        if (allGranted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
        }
        listener.onPermissionRequest(allGranted, permissions, grantResults);
    }

    /** The next code not waiting for an answer; wraps around within 16 bits. Caller holds PENDING. */
    private static int allocateRequestCode() {
        while (PENDING.containsKey(nextRequestCode)) {
            nextRequestCode = nextRequestCode == LAST_REQUEST_CODE ? FIRST_REQUEST_CODE : nextRequestCode + 1;
        }
        int code = nextRequestCode;
        nextRequestCode = code == LAST_REQUEST_CODE ? FIRST_REQUEST_CODE : code + 1;
        return code;
    }
}
