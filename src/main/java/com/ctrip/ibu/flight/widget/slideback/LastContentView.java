/*
 * Shows an image of earlier content beneath a sliding page. The bitmap comes either directly from
 * attachLastContent or from a snapshot of a view handed to attachOriginalElements. That snapshot
 * is taken 100 ms after this view first gains window focus. isCanDisplay turns true once either
 * path sets a bitmap. The held view and background are dropped after the snapshot, or after 5
 * seconds, whichever comes first.
 */
package com.ctrip.ibu.flight.widget.slideback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LastContentView extends AppCompatImageView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source for the deferred snapshot, kept only until the snapshot runs or the 5-second release
     * clears it.
     */
    private View mLastView;

    private Drawable mLastWindowBg;

    //是否显示过焦点
    private boolean mIsHadFocused = false;
    //是否可以展示截图了
    private boolean mIsCanDisplay = false;

    public LastContentView(Context context) {
        super(context);
    }

    /**
     * Marks the view displayable at once, without waiting for the focus-triggered snapshot.
     */
    public void attachLastContent(@NonNull Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 5286, new Class[]{Bitmap.class}).isSupported) {
            return;
        }
        setImageBitmap(bitmap);
        mIsCanDisplay = true;
    }

    public void attachOriginalElements(View lastView, Drawable lastWindowBg) {
        if (PatchProxy.proxy(new Object[]{lastView, lastWindowBg}, this, changeQuickRedirect, false, 5287, new Class[]{View.class, Drawable.class}).isSupported) {
            return;
        }
        this.mLastView = lastView;
        this.mLastWindowBg = lastWindowBg;

        //5秒后释放view引用
        postDelayed(() -> {
            // If focus has not arrived within 5 seconds, the snapshot never runs, and the view
            // stays non-displayable unless a bitmap was attached directly.
            mLastView = null;
            mLastWindowBg = null;
        }, 5000);
    }

    public boolean isCanDisplay() {
        return mIsCanDisplay;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasWindowFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5288, new Class[]{boolean.class}).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasWindowFocus);

        //满足条件后，应该只运行一次
        if (!mIsHadFocused && hasWindowFocus) {
            mIsHadFocused = true;

            // A null capture leaves mIsCanDisplay unchanged, but the references are still dropped,
            // so no later retry happens.
            postDelayed(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5289, new Class[0]).isSupported) {
                    return;
                }
                if (mLastView != null) {
                    Bitmap lastCache = SlideBackUtil.getCacheBitmapFromView(mLastView, mLastWindowBg);
                    if (lastCache != null) {
                        setImageBitmap(lastCache);
                        mIsCanDisplay = true;
                    }

                    //view 释放
                    mLastView = null;
                    mLastWindowBg = null;
                }
            }, 100);
        }
    }
}
