/*
 * Starts the multi-image edit activity from a Fragment or an Activity, and keeps result callbacks
 * in a static map that lasts from the launch until the callback is removed. launch drops calls
 * that fall within the throttle window. It registers the params' callback under a time-based id
 * passed in the intent as Callback_id, and sends the params as edit_params. getCallback and
 * removeCallback let the receiving side look up and discard the callback by that id.
 */
package com.ctrip.basecomponents.pic.edit.imagesedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ctrip.basecomponents.pic.edit.imagesedit.model.CTMultipleImagesEditParams;
import com.ctrip.basecomponents.pic.edit.imagesedit.model.CTMultipleImagesEditResultModel;

import java.util.HashMap;

/**
 * description:图片编辑器入口
 */
public class ImageEditLauncher {
    //多图页面防连点间隔（毫秒）
    private static final int MIMIN_INVALID_START_TIME = 500;
    /**
     * Time of the last launch that passed the throttle; shared by all calls.
     */
    private static long lastLaunchTime = 0;

    private static HashMap<String, ResultCallback> callbacks = new HashMap<>();

    public static ResultCallback getCallback(String id) {
        if (id != null) return callbacks.get(id);
        return null;
    }

    private static boolean isLaunchThrottled() {
        long now = System.currentTimeMillis();
        long interval = now - lastLaunchTime;
        // A launch 300 ms after the last accepted one is dropped without moving lastLaunchTime;
        // one 600 ms after is accepted and becomes the new reference. An interval of 0 is not
        // throttled.
        if (MIMIN_INVALID_START_TIME > interval && interval > 0) {
            return true;
        } else {
            lastLaunchTime = now;
            return false;
        }
    }

    public static void removeCallback(String id) {
        if (id != null && callbacks.get(id) != null) callbacks.remove(id);
    }


    /**
     * 启动图片编辑页
     *
     * @param from   从Activity或Fragment中启动
     * @param params 编辑Model
     */
    public static void launch(Object from, final CTMultipleImagesEditParams params) {

        if (from == null) return;

        if (params == null) return;
        if (isLaunchThrottled()) return;
        Intent intent = new Intent();
        if (params.getCallback() != null) {
            long curTime = System.currentTimeMillis();
            // The id is the current millisecond as a string, so the map holds one callback per
            // launch time.
            String id = "" + curTime;
            callbacks.put(id, params.getCallback());
            intent.putExtra("Callback_id", id);
        }
        intent.putExtra("edit_params", params);

        // Any other type of from starts nothing.
        if (from instanceof Fragment) {
            Fragment fromFragment = (Fragment) from;
            Context context = fromFragment.getContext();
            intent.setClass(context, CTMultipleImagesEditActivity.class);
            // A non-null request code selects startActivityForResult; otherwise the activity is
            // started plainly.
            if (params.getRequestCode() != null)
                fromFragment.startActivityForResult(intent, params.getRequestCode());
            else
                fromFragment.startActivity(intent);
        } else if (from instanceof Activity) {
            Activity fromActivity = (Activity) from;
            intent.setClass(fromActivity, CTMultipleImagesEditActivity.class);
            if (params.getRequestCode() != null)
                fromActivity.startActivityForResult(intent, params.getRequestCode());
            else
                fromActivity.startActivity(intent);
        }


    }

    /**
     * onResult does nothing by default, so subclasses override it only when they need the result.
     */
    public static abstract class ResultCallback {
        public void onResult(CTMultipleImagesEditResultModel model) {

        }
    }
}
