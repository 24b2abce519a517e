/*
 * Chooses the gallery permissions for the running Android version, checks whether all of them are
 * held, and requests them through XXPermissions. Both public methods call mediaPermissions, so the
 * check and the request cover the same set, and the listener hears onGranted only when every
 * permission in that set was granted.
 */
package com.vellelin.adp.permission;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 相册/存储权限: 按系统版本申请读取图片视频(及旧版本的写存储)权限
 */
public class PermissionManager {

    /**
     * API 33 and up asks for images and video separately; API 29 to 32 needs only read access;
     * older versions also need write access.
     */
    private static String[] mediaPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static boolean isMediaPermissionGranted(Activity activity) {
        return XXPermissions.isGranted(activity, mediaPermissions());
    }

    public static void requestMediaPermission(Activity activity, OnGrantedListener listener) {
        XXPermissions request = XXPermissions.with(activity);
        for (String permission : mediaPermissions()) {
            request.permission(permission);
        }
        request.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // A partial grant, with all false, does not reach the listener from here.
                if (all && listener != null) {
                    listener.onGranted();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (listener != null) {
                    listener.onDenied();
                }
            }
        });
    }

    public interface OnGrantedListener {
        void onGranted();

        void onDenied();
    }
}
