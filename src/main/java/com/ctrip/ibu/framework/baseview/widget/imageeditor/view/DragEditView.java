package com.ctrip.ibu.framework.baseview.widget.imageeditor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

/**
 * 功能:可拖动的编辑框.
 */
public class DragEditView extends RelativeLayout implements View.OnTouchListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText editText;
    private boolean mIsEffective;
    private ImageView close;
    /**
     * Last raw screen touch point. The pair 0,0 also means "not set", so onTouch takes the current
     * point as the start when both are 0.
     */
    int lastX = 0;
    int lastY = 0;

    public DragEditView(Context context) {
        super(context);
        init();
    }

    public DragEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8081, new Class[0]).isSupported) {
            return;
        }
        // Starts hidden. It is shown by setIsEffective(true) and hidden by the close icon or by a
        // release over it.
        View.inflate(getContext(), R.layout.ibu_baseview_view_drag_edit, this);
        editText = (EditText) findViewById(R.id.et_edit);
        close = (ImageView) findViewById(R.id.iv_close);
        this.setOnTouchListener(this);
        this.setVisibility(GONE);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8087, new Class[]{View.class}).isSupported) {
                    return;
                }
                DragEditView.this.setVisibility(GONE);
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8088, new Class[]{View.class, Boolean.TYPE}).isSupported) {
                    return;
                }
                if (hasFocus) {
                    close.setVisibility(View.VISIBLE);
                    editText.setCursorVisible(true);
                } else {
                    close.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 功能:清除编辑状态.
     */
    public void clearStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8082, new Class[0]).isSupported) {
            return;
        }
        editText.clearFocus();
        editText.setCursorVisible(false);
        close.setVisibility(View.INVISIBLE);
    }

    public boolean isHasContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8084, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean resposne = !TextUtils.isEmpty(editText.getText().toString());
        return resposne;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 8085, new Class[]{MotionEvent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // When not effective, touches reach the children as normal.
        if (!mIsEffective) {
            return super.onInterceptTouchEvent(ev);
        }
        // While effective, every move is intercepted so dragging goes to onTouch rather than the
        // EditText. A down only records the start point, so taps still reach the children.
        if (MotionEvent.ACTION_MOVE == ev.getAction()) {
            return true;
        } else if (MotionEvent.ACTION_DOWN == ev.getAction()) {
            lastX = (int) ev.getRawX();
            lastY = (int) ev.getRawY();
        }
        boolean ontouch = super.onInterceptTouchEvent(ev);
        return ontouch;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 8086, new Class[]{View.class, MotionEvent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // When effective, every event is consumed, since the method returns true.
        if (!mIsEffective) {
            return false;
        }
        int action = event.getAction();
        // Drag bounds are the parent's size in pixels.
        int screenWidth = ((View) v.getParent()).getWidth();
        int screenHeight = ((View) v.getParent()).getHeight();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (v == close) {
                    this.requestDisallowInterceptTouchEvent(true);
                }
                // falls through to move handling
            case MotionEvent.ACTION_MOVE:
                // Covers a move arriving with no recorded start point.
                if (lastX == 0 && lastY == 0) {
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                }
                // Offset since the previous event, in raw screen pixels.
                int offX = (int) event.getRawX() - lastX;
                int offY = (int) event.getRawY() - lastY;
                int currLeft = v.getLeft() + offX;
                int currBottom = v.getBottom() + offY;
                int currRight = v.getRight() + offX;
                int currTop = v.getTop() + offY;
                // Each clamp keeps the view's width or height by moving the opposite edge too.
                if (currLeft < 0) {
                    currLeft = 0;
                    currRight = currLeft + v.getWidth();
                }


                if (currTop < 0) {
                    currTop = 0;
                    currBottom = currTop + v.getHeight();
                }

                if (currRight > screenWidth) {
                    currRight = screenWidth;
                    currLeft = currRight - v.getWidth();
                }
                if (currBottom > screenHeight) {
                    currBottom = screenHeight;
                    currTop = currBottom - v.getHeight();
                }
                // Moves the view directly by layout. On release the position is copied into its
                // layout params.
                v.layout(currLeft, currTop, currRight, currBottom);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                v.postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                // The cast requires the parent of v to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) v.getLayoutParams();
                layoutParams.leftMargin = v.getLeft();
                layoutParams.topMargin = v.getTop();
                if (v == close) {
                    this.requestDisallowInterceptTouchEvent(false);
                }
                //判断是否需要关闭
                boolean needclose = false;
                // Event coordinates are relative to v and compared with the close icon's bounds,
                // using strict inequalities. A release inside both ranges hides the view, even at
                // the end of a drag.
                if (event.getX() > close.getLeft() && event
                        .getX() < close.getRight()) {
                    needclose = true;
                }
                boolean needclose2 = false;
                if (event.getY() > close.getTop() && event
                        .getY() < close.getBottom()) {
                    needclose2 = true;
                }
                if (needclose && needclose2) {
                    this.setVisibility(View.GONE);
                }
                break;
        }

        return true;
    }


    public void setIsEffective(boolean flag) {
        if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8083, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        mIsEffective = flag;
        // Showing enables editing at once. Focus and the keyboard toggle are deferred by 200 ms,
        // after setVisibility.
        if (mIsEffective) {
            this.setVisibility(View.VISIBLE);
            editText.setCursorVisible(true);
            //获取焦点弹出输入框
            editText.setFocusable(true);
            editText.setEnabled(true);
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8089, new Class[0]).isSupported) {
                        return;
                    }
                    editText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 200);
        } else {
            // Hiding clears focus, cursor and close icon, then disables the EditText.
            clearStatus();
            editText.setEnabled(false);
        }
    }

}
