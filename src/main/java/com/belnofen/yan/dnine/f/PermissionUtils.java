/*
 * Requests runtime permissions through XXPermissions and reports success only when every requested
 * permission is granted. A partial grant or any denial opens a QMUI dialog instead, asking whether
 * to go to the app's permission settings. Choosing yes dismisses the dialog and opens that
 * settings page for the permissions the callback reported.
 */
package com.belnofen.yan.dnine.f;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionUtils {

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        XXPermissions request = XXPermissions.with(activity);
        request.permission(permissions);
        request.request(new com.hjq.permissions.OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    // A null callback is allowed; in that case a full grant is simply not
                    // reported.
                    if (callback != null) callback.onGranted();
                } else {
                    showSettingsDialog(activity, permissions);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                showSettingsDialog(activity, permissions);
            }
        });
    }

    private static void showSettingsDialog(Activity activity, List<String> permissions) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("未授予相关权限，功能无法正常使用，是否跳转应用管理权限？");
        builder.addAction("否", (dialog, index) -> dialog.dismiss());
        builder.addAction("是", (dialog, index) -> {
            dialog.dismiss();
            XXPermissions.startPermissionActivity(activity, permissions);
        });
        builder.show();
    }

    /**
     * There is no failure method, so callers hear only about a full grant.
     */
    public interface PermissionCallback {
        void onGranted();
    }
}
