package com.eltatro.base.photo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.LinkedList;

/**
 * Implemented by callers to receive the selection through onResult.
 */
public abstract class SelectCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 回调
     * @param  photos  选择的照片数组
     * @param  original 是否选择原图
     */
    public abstract void onResult(LinkedList<Photo> photos, boolean original);
}
