package com.ctrip.basecomponents.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

/**
 * The permissions the album, camera and video components ask for, by Android version, and whether
 * they are granted.
 */
public class BaseCompPermissionsUtil {

    public enum PermissionStatus {
        ALL_AGREE,
        PART_AGREE,
        NO_PERMISSION
    }

    public static String[] getCameraPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    public static String[] getAudioPermissions() {
        return new String[]{Manifest.permission.RECORD_AUDIO};
    }

    /**
     * Camera and microphone, for recording a video.
     */
    public static String[] getRecordPermissions() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    }

    /**
     * Reading photos and videos: the media permissions from Android 13 (T) on, external storage
     * before.
     */
    public static String[] getMediaPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * What the video picker reads: the same media as the image picker.
     */
    public static String[] getPickerPermissions() {
        return getMediaPermissions();
    }

    /**
     * Writing an image to the shared pictures folder needs a permission only before Android 10 (Q).
     */
    public static String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[0];
        }
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String getMediaPermissionDesc() {
        return BaseCompLanguage.getString(R.string.key_ibu_permission_storage);
    }

    public static String getMediaPermissionMessage() {
        return BaseCompLanguage.getString(R.string.key_ibu_permission_storage);
    }

    public static String getStoragePermissionMessage() {
        return BaseCompLanguage.getString(R.string.key_ibu_permission_no_storage_explain);
    }

    /**
     * True when every one is granted; an empty list counts as granted.
     */
    public static boolean hasPermissions(String[] permissions) {
        return getPermissionStatus(permissions) == PermissionStatus.ALL_AGREE;
    }

    public static PermissionStatus getPermissionStatus(String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return PermissionStatus.ALL_AGREE;
        }
        Context context = FoundationContextHolder.context;
        if (context == null) {
            return PermissionStatus.NO_PERMISSION;
        }
        int granted = 0;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted++;
            }
        }
        if (granted == permissions.length) {
            return PermissionStatus.ALL_AGREE;
        }
        return granted == 0 ? PermissionStatus.NO_PERMISSION : PermissionStatus.PART_AGREE;
    }
}
