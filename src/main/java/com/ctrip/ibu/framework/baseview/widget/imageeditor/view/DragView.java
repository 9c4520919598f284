/*
 * Draws a full-screen overlay whose inner root container is sized and centred to fit the source
 * image within the screen, and which hosts a draggable edit view. When the layer is effective, a
 * touch-down outside the focused EditText clears the edit view's status and hides the keyboard,
 * and a click on the root is forwarded to the OnClickMaskListener. getEditorResult flattens the
 * root and everything inside it into one bitmap. setListener must be called before
 * setEffective(true) is followed by any click, because the click handler reads the listener field
 * at click time.
 */
package com.ctrip.ibu.framework.baseview.widget.imageeditor.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.ctrip.ibu.utility.ViewUtil;
import com.eltatro.train.R;

public class DragView extends RelativeLayout implements IEditorView {
    public DragView(Context context) {
        super(context);
        init();
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected Rect mImageRect = new Rect();
    private DragEditView dragEditView;
    private RelativeLayout root;
    private OnClickMaskListener listener;
    private int mImageWidth;
    private int mImageHeight;
    private boolean isMove;

    /**
     * 强制隐藏输入法键盘
     */
    public static Boolean hideInputMethod(Context context, View v) {
        // Asks the system input service to hide the keyboard for v's window; returns false when
        // the service is unavailable.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    private boolean mIsEffective;

    private void init() {
        inflate(getContext(), R.layout.ibu_baseview_view_drag, this);
        dragEditView = findViewById(R.id.v_drag);
        root = findViewById(R.id.root);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its bounds. The
     * comparisons are strict, so a point on the border counts as outside. Example: an EditText at
     * (100,200) sized 300x50 covers x 100..400 and y 200..250, so a touch at (50,220) returns
     * true.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, and only while the layer is effective. The
        // cast requires the view's context to be an Activity, otherwise a ClassCastException is
        // thrown.
        if (mIsEffective && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = ((Activity) getContext()).getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                dragEditView.clearStatus();
                hideInputMethod(getContext(), v);
            }
        }
        // The event is always passed on, so children still receive the touch after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Does nothing; this layer keeps no undo history of its own.
     */
    @Override
    public void undo() {

    }

    @Nullable
    @Override
    public Bitmap getEditorResult() {
        // The edit view's status is cleared before capture so the snapshot shows it in that
        // cleared state. An edit view without content is hidden so it does not appear in the
        // image.
        dragEditView.clearStatus();
        if (!dragEditView.isHasContent()) {
            dragEditView.setVisibility(INVISIBLE);
        }
        root.setDrawingCacheEnabled(true);
        root.buildDrawingCache();
        // The drawing cache is owned by the root view and can be null, which matches the @Nullable
        // contract.
        return root.getDrawingCache();
    }

    @Override
    public boolean isEffective() {
        return mIsEffective;
    }

    @Override
    public void setEffective(boolean mIsEffective) {
        this.mIsEffective = mIsEffective;
        // The flag is passed to the child so both views agree on whether editing is active.
        dragEditView.setIsEffective(mIsEffective);
        if (isEffective()) {
            root.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickMask();
                }
            });

        } else {
            // Turning the layer off makes the root unclickable instead of removing the listener.
            root.setClickable(false);
        }

    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // A null bitmap is ignored, leaving the previous size and position unchanged.
        if (bitmap == null) {
            return;
        }
        mImageWidth = bitmap.getWidth();
        mImageHeight = bitmap.getHeight();
        // Images with a zero dimension skip resizing.
        if (mImageWidth > 0 && mImageHeight > 0) {
            // 按屏幕等比缩放图片（取较小的缩放比），并居中显示
            int screenWidth = ViewUtil.getScreenSize(getContext()).x;
            int screenHeight = ViewUtil.getScreenSize(getContext()).y;
            float scaleW = (float) screenWidth / mImageWidth;
            float scaleH = (float) screenHeight / mImageHeight;
            // The smaller factor keeps the whole image on screen. Example: a 1080x1920 screen and
            // a 2000x1000 image give scaleW 0.54 and scaleH 1.92, so the scale is 0.54 and the
            // size is 1080x540, with left 0 and top 690.
            float scale = scaleW < scaleH ? scaleW : scaleH;
            int imgWidth = (int) (scale * mImageWidth);
            int imgHeight = (int) (scale * mImageHeight);

            int left = (screenWidth - imgWidth) / 2;
            int top = (screenHeight - imgHeight) / 2;
            LayoutParams rl = (LayoutParams) root.getLayoutParams();
            rl.width = imgWidth;
            rl.height = imgHeight;
            // Centring uses the full screen height, but the margin subtracts the status bar
            // height.
            rl.topMargin = top - ViewUtil.getStatusBarHeight(getContext());
            rl.leftMargin = left;
            root.setLayoutParams(rl);
        }
    }

    public void setListener(OnClickMaskListener listener) {
        this.listener = listener;
    }
}
