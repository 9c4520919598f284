/*
 * Shows a notice row that inflates its layout into itself and runs its text as an auto-scrolling
 * marquee. The constructors all route to initView, which inflates and then binds the child views,
 * so the setters work right after construction. setRollText, setOnNoticeDeleteListener and
 * setOnContentClickListener return the view for chaining, and pauseScroll and resumeScroll stop
 * and restart the scrolling text.
 */
package com.eltatro.common.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.textview.AutoScrollTextView;
import com.eltatro.train.R;

public class TPNoticeView extends RelativeLayout {

    /**
     * Static field read by every PatchProxy.proxy call here; a supported patch result replaces the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView noticeIcon;
    private AutoScrollTextView noticeText;
    private RelativeLayout deleteLayout;
    private RelativeLayout noticeLayout;

    public TPNoticeView(Context context) {
        this(context, null);
    }

    public TPNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children are inflated and bound in every constructor, so the fields are set before any
        // setter can be called.
        initView(context);
    }

    private void initView(Context context) {
        //判断是否被执行
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28879, new Class[]{Context.class}).isSupported ) {
            return;
        }
        // Passing this as the root attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_notice_view, this);
        // Must follow inflation, since the lookups search the children just added.
        bindViews();
    }

    private void bindViews() {
        // 热修复补丁拦截
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28880, new Class[]{}).isSupported) {
            return;
        }
        noticeIcon = findViewById(R.ViewIds.iv_notice);
        noticeText = findViewById(R.ViewIds.tv_notice);
        deleteLayout = findViewById(R.ViewIds.layout_delete);
        noticeLayout = findViewById(R.ViewIds.rl_notice);
    }

    
    /**
     * Sets the text, then starts scrolling at speed 2.5 with a gap of 100 between repeats; calling
     * it again restarts scrolling with the new text.
     */
    public TPNoticeView setRollText(String rollText) {
        // 热修复补丁拦截
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rollText}, this, changeQuickRedirect, false, 28881, new Class[]{String.class});
        if (result.isSupported ) {
            return (TPNoticeView) result.result;
        }
        noticeText.setText(rollText);
        noticeText.setScrollSpeed(2.5f)
                .setTextGap(100)
                .startScroll();
        return this;
    }

    public TPNoticeView setOnNoticeDeleteListener(OnClickListener listener) {
        // 热修复补丁拦截
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 28882, new Class[]{OnClickListener.class});
        if (result.isSupported ) {
            return (TPNoticeView) result.result;
        }
        // The listener goes on the delete area only, while content taps go to the separate notice
        // layout.
        deleteLayout.setOnClickListener(listener);
        return this;
    }

    public TPNoticeView setOnContentClickListener(OnClickListener listener) {
        // 热修复补丁拦截
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 28883, new Class[]{OnClickListener.class});
        if (result.isSupported ) {
            return (TPNoticeView) result.result;
        }
        noticeLayout.setOnClickListener(listener);
        return this;
    }

    /**
     * 暂停滚动
     */
    public void pauseScroll() {
        // 热修复补丁拦截
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28884, new Class[]{}).isSupported) {
            return;
        }
        // The null check keeps the call harmless when binding did not find the text view.
        if (noticeText != null) {
            noticeText.stopScroll();
        }
    }

    /**
     * 恢复滚动
     */
    public void resumeScroll() {
        // 热修复补丁拦截
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28885, new Class[]{}).isSupported) {
            return;
        }
        if (noticeText != null) {
            // Restarts with the speed and gap set by setRollText, if it has been called.
            noticeText.startScroll();
        }
    }
}
