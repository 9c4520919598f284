package com.ctrip.ibu.framework.baseview.widget.imageeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Base for editor layers drawn over one image. It records the image size and, on layout, the
 * centred fit rectangle in mImageRect.
 */
public abstract class BaseEditorView extends View implements IEditorView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean mIsEffective = false;
    private boolean mInitFlag = false;
    private int mImageWidth;
    private int mImageHeight;

    protected Rect mImageRect = new Rect();

    public BaseEditorView(Context context) {
        this(context, null);
    }

    public BaseEditorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseEditorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void onInit();

    public int getImageHeight() {
        return mImageHeight;
    }

    public int getImageWidth() {
        return mImageWidth;
    }

    @Override
    public boolean isEffective() {
        return mIsEffective;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Object[] objArr = new Object[5];
        objArr[0] = new Byte(changed ? (byte) 1 : (byte) 0);
        objArr[1] = new Integer(left);
        objArr[2] = new Integer(top);
        objArr[3] = new Integer(right);
        objArr[4] = new Integer(bottom);
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 8078, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        // Until a bitmap is set both sizes are 0 and mImageRect keeps its previous value, empty at
        // first.
        if (mImageWidth > 0 && mImageHeight > 0) {
            int layoutW = right - left;
            int layoutH = bottom - top;
            //===== 最终要显示的图片尺寸（居中显示区域）=> mImageRect
            // 首先计算图片是否要缩放填满
            float scaleW = ((float) layoutW) / mImageWidth;
            float scaleH = ((float) layoutH) / mImageHeight;
            // Fits inside the view. For a 1080x1920 view and a 2000x1000 image, scale is 0.54,
            // giving 1080x540 at left 0, top 690.
            float scale = (scaleW < scaleH) ? scaleW : scaleH; //取缩放比例较小的值
            // 最终显示尺寸
            int showW = (int) (mImageWidth * scale);
            int showH = (int) (mImageHeight * scale);
            // 计算图片居中显示区域 (相对视图坐标系)
            left = (layoutW - showW) / 2;
            top = (layoutH - showH) / 2;
            right = left + showW;
            bottom = top + showH;

            // 如果超出绘图视图长宽的话，要矫正一下
            right = right <= layoutW ? right : layoutW;
            bottom = bottom <= layoutH ? bottom : layoutH;
            mImageRect.set(left, top, right, bottom);
        }
    }

    @Override
    public void setEffective(boolean flag) {
        if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8080, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        mIsEffective = flag;
        // onInit runs only once, the first time the view becomes effective; later toggles never
        // repeat it.
        if (mIsEffective && !mInitFlag) {
            onInit();
            mInitFlag = true;
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 8079, new Class[]{Bitmap.class}).isSupported) {
            return;
        }
        // Null keeps the previous size. requestLayout makes onLayout recompute mImageRect.
        if (bitmap == null) {
            return;
        }
        mImageWidth = bitmap.getWidth();
        mImageHeight = bitmap.getHeight();

        requestLayout();
        invalidate();
    }
}
