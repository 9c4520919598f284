/*
 * A bottom bar view that inflates its own layout holding a price label, an optional description
 * and a continue button, and forwards button clicks to a listener the caller supplies. All
 * constructors funnel into init, which inflates the child views, wires the click handler and then
 * copies the current field values into those views. The chainable setters only store values, and
 * nothing reaches the screen until show() runs refreshData again, so callers set fields first and
 * then call show(). Each method with a body beyond a plain get or set first asks PatchProxy.proxy
 * and skips its own body when that call reports isSupported.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

public class CustomBottomLayout extends RelativeLayout {
    /**
     * Static redirect handle passed to every PatchProxy.proxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Button btn_continue;
    private String buttonText;
    private View contentView;
    private String descriptionText;
    /**
     * Defaults to false, so the description stays hidden until this is set to true and show() is
     * called.
     */
    private boolean descriptionVisibility;
    /**
     * May stay null, in which case a button click is only recorded, with no callback.
     */
    private OnContinueClickListener onContinueClickListener;
    private String priceText;
    private TextView tv_description;
    private TextView tv_price;

    public interface OnContinueClickListener {
        void onContinueClick();
    }

    public CustomBottomLayout(Context context) {
        this(context, null);
    }

    public CustomBottomLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The one- and two-argument constructors reach here with a null attribute set and style 0.
     */
    public CustomBottomLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        AppMethodBeat.i(71090);
        init(context);
        AppMethodBeat.o(71090);
    }

    private void init(Context context) {
        AppMethodBeat.i(71091);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9939, new Class[]{Context.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71091);
            return;
        }
        // initView must run first because initListener and refreshData dereference the views it
        // looks up. At this point every text field is still null, so the first refresh writes null
        // texts and hides the description.
        initView(context);
        initListener();
        refreshData();
        AppMethodBeat.o(71091);
    }

    private void initListener() {
        AppMethodBeat.i(71093);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9941, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71093);
            return;
        }
        this.btn_continue.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                AppMethodBeat.i(71089);
                // When PatchProxy handles the call, the listener is skipped, but the click is
                // still reported to UbtCollectUtils in both branches.
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9944, new Class[]{View.class}, Void.TYPE).isSupported) {
                    if (CustomBottomLayout.this.onContinueClickListener != null) {
                        CustomBottomLayout.this.onContinueClickListener.onContinueClick();
                    }
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(71089);
                    return;
                }
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(71089);
            }
        });
        AppMethodBeat.o(71093);
    }

    private void initView(Context context) {
        AppMethodBeat.i(71092);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9940, new Class[]{Context.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71092);
            return;
        }
        // With this view as the root, inflate attaches the layout to this view and returns the
        // root, so contentView ends up referring to this view itself.
        this.contentView = LayoutInflater.from(context).inflate(2131427962, this);
        this.tv_price = (TextView) this.contentView.findViewById(2131234207);
        this.tv_description = (TextView) this.contentView.findViewById(2131234004);
        this.btn_continue = (Button) this.contentView.findViewById(2131230997);
        AppMethodBeat.o(71092);
    }

    private void refreshData() {
        AppMethodBeat.i(71094);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9942, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71094);
            return;
        }
        this.tv_price.setText(this.priceText);
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden description takes up no space in the
        // layout.
        this.tv_description.setVisibility(this.descriptionVisibility ? 0 : 8);
        this.tv_description.setText(this.descriptionText);
        this.btn_continue.setText(this.buttonText);
        AppMethodBeat.o(71094);
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public String getDescriptionText() {
        return this.descriptionText;
    }

    /**
     * Returns contentView, which is this view, because inflate returned its root.
     */
    public View getLayout() {
        return this.contentView;
    }

    public String getPriceText() {
        return this.priceText;
    }

    /**
     * Setters return this so calls can be chained, and they leave the child views untouched until
     * show().
     */
    public CustomBottomLayout setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public CustomBottomLayout setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
        return this;
    }

    public CustomBottomLayout setDescriptionVisibility(boolean descriptionVisibility) {
        this.descriptionVisibility = descriptionVisibility;
        return this;
    }

    public CustomBottomLayout setOnContinueClickListener(OnContinueClickListener onContinueClickListener) {
        this.onContinueClickListener = onContinueClickListener;
        return this;
    }

    public CustomBottomLayout setPriceText(String priceText) {
        this.priceText = priceText;
        return this;
    }

    /**
     * Leaves this view's own visibility unchanged; it only pushes the stored fields into the child
     * views.
     */
    public void show() {
        AppMethodBeat.i(71095);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9943, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71095);
            return;
        }
        refreshData();
        AppMethodBeat.o(71095);
    }
}
