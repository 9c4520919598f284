/*
 * Builds a settings row with a left label, an optional left font icon and a SwitchCompat, inflated
 * into this RelativeLayout. The two shorter constructors chain to the three-argument one, so init
 * runs once per instance: it inflates the layout and then bindViews looks up the three children.
 * The fluent setters use those fields, so they can only be called after construction. Each setter
 * returns this so calls can be chained, and build returns the same instance. Callers reach the
 * switch itself through getSwitchCompat.
 */
package com.eltatro.common.business.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import com.eltatro.base.util.util.StringUtils;

public class TPAccountCommonSwitchView extends RelativeLayout {

    /**
     * Static hook passed to every PatchProxy.proxy call below. When the returned result reports
     * isSupported, the method returns at once, and a setter returns the proxy's result instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private TPI18nTextView leftText;
    private TPIconFontView leftIcon;
    private SwitchCompat switchCompat;

    public TPAccountCommonSwitchView(Context context) {
        this(context, null);
        this.context = context;
    }

    public TPAccountCommonSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }
    public TPAccountCommonSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // AppMethodBeat.i and AppMethodBeat.o bracket each method with the same id. Every early
        // return calls o first, so each i is matched by an o.
        AppMethodBeat.i(8250);
        this.context = context;
        init(context);
        AppMethodBeat.o(8250);
    }
    private void init(Context context) {
        AppMethodBeat.i(8254);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27487, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(8254);
            return;
        }
        // Passing this as the root attaches the layout's children to this view and returns this.
        // bindViews then finds them with findViewById.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_account_common_switch_view, this);
        bindViews(view);
        postInit();
        AppMethodBeat.o(8254);
    }
    private void postInit() {

    }
    private void bindViews(View view) {
        AppMethodBeat.i(8255);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27488, new Class[]{View.class}).isSupported) {
            AppMethodBeat.o(8255);
            return;
        }
        // These ids must exist in layout_account_common_switch_view, because the setters use the
        // fields without null checks.
        leftText = (TPI18nTextView) view.findViewById(R.id.tv_left);
        leftIcon = view.findViewById(R.id.iv_left);
        switchCompat = view.findViewById(R.id.switchButton);
        AppMethodBeat.o(8255);
    }
    public SwitchCompat getSwitchCompat(){
        // Returns the bound switch itself, so the caller sets its checked state and change
        // listener directly.
        return switchCompat;
    }

    /**
     * Set left icon Text/ID (optional)
     */
    public TPAccountCommonSwitchView setLeftImageIconID(String leftImageIconID) {
        AppMethodBeat.i(8253);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{leftImageIconID}, this, changeQuickRedirect, false, 27486, new Class[]{String.class});
        if (proxyResult.isSupported) {
            TPAccountCommonSwitchView view = (TPAccountCommonSwitchView) proxyResult.result;
            AppMethodBeat.o(8253);
            return view;
        }

        // An empty id hides the icon with GONE, which also frees its space. Any other value shows
        // the icon and passes the id to setCode.
        if (StringUtils.isEmpty(leftImageIconID)) {
            leftIcon.setVisibility(GONE);
        } else {
            leftIcon.setVisibility(VISIBLE);
            leftIcon.setCode(leftImageIconID);
        }
        AppMethodBeat.o(8253);
        return this;
    }
    /**
     * Set left TextView Text (optional)
     */
    public TPAccountCommonSwitchView setLeftText(String leftText) {
        AppMethodBeat.i(8251);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{leftText}, this, changeQuickRedirect, false, 27484, new Class[]{String.class});
        if (proxyResult.isSupported) {
            TPAccountCommonSwitchView view = (TPAccountCommonSwitchView) proxyResult.result;
            AppMethodBeat.o(8251);
            return view;
        }

        if (!StringUtils.isEmpty(leftText)) {
            this.leftText.setVisibility(VISIBLE);
            this.leftText.setText(leftText);
        } else {
            this.leftText.setVisibility(GONE);
        }

        AppMethodBeat.o(8251);
        return this;
    }


    /**
     * Uses the same visibility rule as the one-argument setLeftText and also sets an optional
     * colour.
     */
    public TPAccountCommonSwitchView setLeftText(String leftText, int leftTextColor) {
        AppMethodBeat.i(8252);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{leftText, new Integer(leftTextColor)}, this, changeQuickRedirect, false, 27485, new Class[]{String.class, int.class});
        if (proxyResult.isSupported) {
            TPAccountCommonSwitchView view = (TPAccountCommonSwitchView) proxyResult.result;
            AppMethodBeat.o(8252);
            return view;
        }

        if (!StringUtils.isEmpty(leftText)) {
            this.leftText.setVisibility(VISIBLE);
            this.leftText.setText(leftText);
        } else {
            this.leftText.setVisibility(GONE);
        }

        // A value of 0 keeps the current colour. Any other value is read as a colour resource id
        // and resolved through getResources, not used as an ARGB value.
        if (leftTextColor != 0) {
            this.leftText.setTextColor(getResources().getColor(leftTextColor));
        }

        AppMethodBeat.o(8252);
        return this;
    }


    /**
     * Returns this unchanged and only ends a chain of setter calls.
     */
    public TPAccountCommonSwitchView build() {
        return this;
    }
}
