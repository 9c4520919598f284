/*
 * A LinearLayout whose only child is a full-width, transparent View sized to the system status bar
 * height, so placing it at the top of a layout reserves the space behind the status bar. Each
 * constructor stores the context and the transparent color, then init calls createBarView, which
 * builds the bar and calls the overridden invalidate to attach it. setBgColor and setBgResource
 * paint the container itself and run invalidate again, so the new background shows through the
 * transparent bar. Every method first passes its arguments to PatchProxy, and if a redirect in
 * changeQuickRedirect reports isSupported, that result is used instead of the body.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;

import com.eltatro.base.util.util.StringUtils;
import app.util2.DisplayUtil2;

public class StatusBarView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private View barView;
    /**
     * Each constructor assigns this before init runs, because createBarView paints the bar with
     * it.
     */
    private final int transparentColor;

    public StatusBarView(Context context) {
        super(context);
        AppMethodBeat.i(6518);
        transparentColor = StringUtils.getColor(R.color.color_transparent);
        this.context = context;
        init();
        AppMethodBeat.o(6518);
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(6519);
        transparentColor = StringUtils.getColor(R.color.color_transparent);
        this.context = context;
        init();
        AppMethodBeat.o(6519);
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(6520);
        transparentColor = StringUtils.getColor(R.color.color_transparent);
        this.context = context;
        init();
        AppMethodBeat.o(6520);
    }

    /**
     * description: 创建填充状态栏高度化的View
     */
    private void createBarView() {
        AppMethodBeat.i(6522);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25756, new Class[0]).isSupported) {
            AppMethodBeat.o(6522);
            return;
        }
        // Replaces any earlier bar. The bar is built from the context the constructor stored.
        barView = new View(context);

        // Height comes from getStatusBarHeight in pixels. Width fills the parent.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, getStatusBarHeight(context));
        barView.setLayoutParams(params);
        barView.setBackgroundColor(transparentColor);
        // Calls the overridden invalidate, which swaps this new bar in as the only child.
        invalidate();
        AppMethodBeat.o(6522);
    }

    /**
     * description: 初始化
     */
    private void init() {
        AppMethodBeat.i(6521);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25755, new Class[0]).isSupported) {
            AppMethodBeat.o(6521);
            return;
        }
        createBarView();
        AppMethodBeat.o(6521);
    }

    /**
     * description: 获取沉浸式状态栏的高度
     *
     * @param context 上下文
     * @return int
     */
    public static int getStatusBarHeight(Context context) {
        AppMethodBeat.i(6524);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25758, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(6524);
            return intValue;
        } else {
            int result;
            // Looks up the platform dimension by name in the android package. getIdentifier
            // returns 0 when no such resource exists, which selects the fallback below.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                    "android");
            if (resourceId > 0) {
                // getDimensionPixelOffset truncates the pixel size to an int.
                result = context.getResources().getDimensionPixelOffset(resourceId);
            } else {
                // Used when the lookup fails: 20 dp, converted to pixels by DisplayUtil2.dipToPx.
                result = DisplayUtil2.dipToPx(context, 20.0F);
            }
            AppMethodBeat.o(6524);
            return result;
        }
    }

    @Override
    public void invalidate() {
        AppMethodBeat.i(6523);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25757, new Class[0]).isSupported) {
            AppMethodBeat.o(6523);
            return;
        }
        // Clearing all children before adding barView keeps a single bar child however often this
        // runs, including after each background change.
        this.removeAllViews();
        this.addView(barView);
        //改变颜色时避免重复添加导致叠加效果
        AppMethodBeat.o(6523);
    }

    /**
     * description: 设置背景色
     *
     * @param color 颜色
     */
    public StatusBarView setBgColor(int color) {
        AppMethodBeat.i(6525);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 25759, new Class[]{int.class});
        if (proxyResult.isSupported) {
            StatusBarView patched = (StatusBarView) proxyResult.result;
            AppMethodBeat.o(6525);
            return patched;
        } else {
            // Colors the container rather than barView. The bar stays transparent, so this color
            // fills the status bar area. Returns this so calls can be chained.
            setBackgroundColor(color);
            invalidate();
            AppMethodBeat.o(6525);
            return this;
        }
    }

    /**
     * description: 设置背景图片
     *
     * @param resId 资源id
     */
    public StatusBarView setBgResource(int resId) {
        AppMethodBeat.i(6526);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false, 25760, new Class[]{int.class});
        if (proxyResult.isSupported) {
            StatusBarView patched = (StatusBarView) proxyResult.result;
            AppMethodBeat.o(6526);
            return patched;
        } else {
            // Sets the drawable on the container, as setBgColor does with a color, so it shows
            // through the transparent bar.
            setBackgroundResource(resId);
            invalidate();
            AppMethodBeat.o(6526);
            return this;
        }
    }
}
