/*
 * Scrolls a SlowScrollView so that a chosen LinearLayout stays above the soft keyboard, by
 * watching global layout changes in the scroll view's window. First set the scroll view and the
 * container through the chaining setters. Then scroll(true) or add() registers the shared layout
 * listener, and scroll(false) or remove() unregisters it. On each layout pass, the listener
 * compares the height hidden below the visible frame with the value stored on the previous pass,
 * to tell whether the keyboard opened or closed. clear() removes the listener and discards it for
 * good.
 */
package com.eltatro.base.helper;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.view.SlowScrollView;

/**
 * keyboard 监听处理器，外部调用remove(), 调用clear()销毁
 */
public class TPKeyboardProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SlowScrollView scrollView;
    private LinearLayout layout_container;
    // =========================keyboard========================
    private int recordVisibleRec = 0;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onGlobalLayout() {
            // The hidden height is the root height minus the bottom of the visible frame. With a
            // 2000 px root and a frame ending at 1200, it is 800; the jump from a stored 0 is more
            // than 200, so the keyboard counts as opened.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6389, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // 判断键盘出现或关闭
            Rect r = new Rect();
            //获取当前界面可视部分
            scrollView.getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = scrollView.getRootView()
                    .getHeight();
            //计算键盘的高度
            int heightDifference = screenHeight - r.bottom;
            //键盘的高度变化有200个像素变化
            if (Math.abs(heightDifference - recordVisibleRec) > 200) {
                // 如果高度差 > 200px, 视为键盘弹窗
                if (heightDifference > 200) {
                    // Example: a container at top 1000 with height 400 ends at 1400, and with the
                    // frame ending at 1200 the view scrolls to 200. A container already above the
                    // frame gives a negative value, which is clamped to 0.
                    int[] loc = new int[2];
                    layout_container.getLocationInWindow(loc);
                    int y = (loc[1] + layout_container.getHeight()) - r.bottom;
                    y = y < 0 ? 0 : y;
                    scrollView.smoothScrollToSlow(0, y, 500);
                } else {
                    // A large change down to a small hidden height means the keyboard closed, so
                    // the view scrolls back to the top.
                    scrollView.smoothScrollToSlow(0, 0, 500);
                }
            }
            // Stored on every pass, so a hidden height that grows in steps of 200 px or less never
            // triggers a scroll.
            recordVisibleRec = heightDifference;
        }
    };
    // =========================keyboard========================


    public TPKeyboardProcessor() {

    }

    /**
     * The core do
     *
     * @param visible true: 监听并滚动
     */
    public void scroll(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6384, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        controlKeyboardLayout(visible);
    }

    /**
     * desc: 控制软键盘可见布局变化与弹窗
     */
    private void controlKeyboardLayout(boolean isOpen) {
        if (PatchProxy.proxy(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6385, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (isOpen) {
            add();
        } else {
            remove();
        }
    }

    /**
     * 添加观察者
     */
    public void add() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6386, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // scrollView must already be set. After clear() the listener is null, so nothing is
        // registered.
        ViewTreeObserver viewTreeObserver = scrollView.getViewTreeObserver();
        if (null != onGlobalLayoutListener) {
            viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    /**
     * 移除观察者
     */
    public void remove() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6387, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ViewTreeObserver viewTreeObserver = scrollView.getViewTreeObserver();
        // A dead observer throws on removal, so removal is only tried while the observer is alive.
        if (viewTreeObserver.isAlive()) {
            if (null != onGlobalLayoutListener) {
                viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
            }
        }
    }


    /**
     * 不使用之后需要主动调用此clear()
     */
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6388, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        remove();
        // With the listener gone, later add() and remove() calls register and unregister nothing.
        onGlobalLayoutListener = null;
    }

    /**
     * Returns this so the setters can be chained; both must be called before the listener is added
     * or fires.
     */
    public TPKeyboardProcessor setScrollView(SlowScrollView slowScrollView) {
        this.scrollView = slowScrollView;
        return this;
    }

    public TPKeyboardProcessor setScrollContainer(LinearLayout layout_container) {
        this.layout_container = layout_container;
        return this;
    }

}
