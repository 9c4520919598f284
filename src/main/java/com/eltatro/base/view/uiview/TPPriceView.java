/*
 * Renders a price panel: a total line, a price line, an optional image, a message and a continue
 * button, all inflated from one layout into this RelativeLayout. Each setter updates one child at
 * once and returns this, so calls can be chained in any order. The text setters hide their view
 * when CommonUtils.isEmptyOrNull is true for the text, and setImageResource hides the image for
 * ids at or below zero. A button click goes from the lambda set in initView to
 * notifyContinueClick, which forwards it to the listener stored by setOnContinueClickListener.
 * Patchable methods consult Robust's PatchProxy first and return the patched result when one is
 * installed.
 */
package com.eltatro.base.view.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.util.util.CommonUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPPriceView extends RelativeLayout {

    // Hot-patch redirect used by Robust's PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callback for the continue button. It receives no arguments, so a caller with several panels
     * tells them apart by the listener instance it registers on each.
     */
    public interface OnContinueClickListener {
        void onContinueClick();
    }

    private TPI18nTextView tv_total;
    private TPI18nTextView tv_price;
    private ImageView iv;
    private TPI18nTextView tv_message;
    private TPI18nButtonView btn_continue;
    /**
     * May stay null; notifyContinueClick checks it, so clicks made before a listener is set are
     * dropped.
     */
    private TPPriceView.OnContinueClickListener onContinueClickListener;

    public TPPriceView(Context context) {
        this(context, null);
    }

    public TPPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so inflation and view binding happen once per
     * instance.
     */
    public TPPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(72653);
        this.init(context);
        AppMethodBeat.o(72653);
    }

    private void init(Context context) {
        AppMethodBeat.i(72654);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11282, new Class[]{Context.class},
                void.class).isSupported) {
            AppMethodBeat.o(72654);
            return;
        }
        // The returned view is not kept. With this as root, the children are attached here, and
        // initView finds them through this view's own findViewById.
        LayoutInflater.from(context).inflate(R.layout.layout_price_view, this);
        this.initView();
        AppMethodBeat.o(72654);
    }

    private void initView() {
        AppMethodBeat.i(72661);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11289, new Class[0],
                void.class).isSupported) {
            AppMethodBeat.o(72661);
            return;
        }
        tv_total = findViewById(R.id.tv_total);
        tv_price = findViewById(R.id.tv_price);
        iv = findViewById(R.id.iv);
        tv_message = findViewById(R.id.tv_message);
        btn_continue = findViewById(R.id.btn_continue);
        // The lambda is set only once. notifyContinueClick reads the listener field at click time,
        // so replacing the listener later needs no rebinding.
        btn_continue.setOnClickListener(v -> {
            notifyContinueClick(v);
        });
        AppMethodBeat.o(72661);
    }

    /**
     * Example: "Total" shows tv_total with that text. Null or "" hides it, and the earlier text
     * stays in the hidden view because setText is skipped.
     */
    public TPPriceView setTotalText(String totalText) {
        AppMethodBeat.i(72655);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{totalText}, this, changeQuickRedirect, false, 11283,
                new Class[]{String.class}, TPPriceView.class);
        if (proxyResult.isSupported) {
            TPPriceView patched = (TPPriceView) proxyResult.result;
            AppMethodBeat.o(72655);
            return patched;
        }
        if (!CommonUtils.isEmptyOrNull(totalText)) {
            tv_total.setVisibility(VISIBLE);
            tv_total.setText(totalText);
        } else {
            tv_total.setVisibility(GONE);
        }
        AppMethodBeat.o(72655);
        return this;
    }

    public TPPriceView setPriceText(String priceText) {
        AppMethodBeat.i(72656);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{priceText}, this, changeQuickRedirect, false, 11284,
                new Class[]{String.class}, TPPriceView.class);
        if (proxyResult.isSupported) {
            TPPriceView patched = (TPPriceView) proxyResult.result;
            AppMethodBeat.o(72656);
            return patched;
        }
        if (!CommonUtils.isEmptyOrNull(priceText)) {
            tv_price.setVisibility(VISIBLE);
            tv_price.setText(priceText);
        } else {
            tv_price.setVisibility(GONE);
        }
        AppMethodBeat.o(72656);
        return this;
    }

    public TPPriceView setImageResource(int resourceId) {
        AppMethodBeat.i(72657);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resourceId)}, this,
                changeQuickRedirect, false, 11285, new Class[]{int.class}, TPPriceView.class);
        if (proxyResult.isSupported) {
            TPPriceView patched = (TPPriceView) proxyResult.result;
            AppMethodBeat.o(72657);
            return patched;
        }
        // Only positive ids count as images, so passing 0 hides iv instead of loading anything.
        // The drawable set earlier remains on the hidden view.
        if (resourceId == 0 || resourceId < 0) {
            iv.setVisibility(GONE);
        } else {
            iv.setVisibility(VISIBLE);
            iv.setImageResource(resourceId);
        }
        AppMethodBeat.o(72657);
        return this;
    }

    public TPPriceView setMessageText(String messageText) {
        AppMethodBeat.i(72658);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{messageText}, this, changeQuickRedirect, false,
                11286, new Class[]{String.class}, TPPriceView.class);
        if (proxyResult.isSupported) {
            TPPriceView patched = (TPPriceView) proxyResult.result;
            AppMethodBeat.o(72658);
            return patched;
        }
        if (!CommonUtils.isEmptyOrNull(messageText)) {
            tv_message.setVisibility(VISIBLE);
            tv_message.setText(messageText);
        } else {
            tv_message.setVisibility(GONE);
        }
        AppMethodBeat.o(72658);
        return this;
    }

    public TPPriceView setButtonText(String btnText) {
        AppMethodBeat.i(72659);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{btnText}, this, changeQuickRedirect, false, 11287,
                new Class[]{String.class}, TPPriceView.class);
        if (proxyResult.isSupported) {
            TPPriceView patched = (TPPriceView) proxyResult.result;
            AppMethodBeat.o(72659);
            return patched;
        }
        // A GONE button takes no touches, so hiding it with empty text stops continue clicks from
        // reaching the listener until text is set again.
        if (!CommonUtils.isEmptyOrNull(btnText)) {
            btn_continue.setVisibility(VISIBLE);
            btn_continue.setText(btnText);
        } else {
            btn_continue.setVisibility(GONE);
        }
        AppMethodBeat.o(72659);
        return this;
    }

    /**
     * The boolean is boxed as a Byte for PatchProxy, 1 for true and 0 for false, while the
     * declared parameter class stays boolean.
     */
    public TPPriceView setNotAvailable(boolean notAvailable) {
        AppMethodBeat.i(72660);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(notAvailable ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 11288, new Class[]{boolean.class}, TPPriceView.class);
        if (proxyResult.isSupported) {
            TPPriceView patched = (TPPriceView) proxyResult.result;
            AppMethodBeat.o(72660);
            return patched;
        }
        // Only clickability and background change here. Visibility and text are left to
        // setButtonText, so a disabled button stays on screen.
        if (notAvailable) {
            btn_continue.setClickable(false);
            btn_continue.setBackgroundResource(R.drawable.bg_btn_box_search_btn_disable);
        } else {
            btn_continue.setClickable(true);
            btn_continue.setBackgroundResource(R.drawable.bg_btn_box_search_btn_normal);
        }
        AppMethodBeat.o(72660);
        return this;
    }

    /**
     * Replaces any earlier listener; passing null stops clicks from being forwarded.
     */
    public TPPriceView setOnContinueClickListener(TPPriceView.OnContinueClickListener onContinueClickListener) {
        this.onContinueClickListener = onContinueClickListener;
        return this;
    }

    /**
     * Runs on each click the button receives. With no listener set, it does nothing beyond the
     * trace calls.
     */
    private void notifyContinueClick(View v) {
        AppMethodBeat.i(72662);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11290, new Class[]{View.class},
                void.class).isSupported) {
            AppMethodBeat.o(72662);
            return;
        }
        if (onContinueClickListener != null)
            onContinueClickListener.onContinueClick();
        AppMethodBeat.o(72662);
    }

}
