/*
 * Wraps a switch from an inflated layout as a compound view for turning a fast-pay option on and
 * off. Callers read the choice with isSelectFastPay and set it with setCheck. They also register
 * click and checked-change listeners, which this view forwards to the inner switch instead of
 * handling them itself. Listener references are kept in fields as well, and bindListeners copies
 * those fields onto the switch.
 */
package com.eltatro.pay.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPFastPayView extends RelativeLayout {
    private OnClickListener  clickListener;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private final Context context;
    private SwitchCompat switchButton;
    public static ChangeQuickRedirect changeQuickRedirect;

    public TPFastPayView(Context context2) {
        this(context2, null);
    }

    public TPFastPayView(Context context2, AttributeSet attributeSet) {
        this(context2, attributeSet, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and the switch is looked up once,
     * whether the view is built in code or from XML.
     */
    public TPFastPayView(Context context2, AttributeSet attributeSet, int i) {
        super(context2, attributeSet, i);
        AppMethodBeat.i(12114);
        this.context = context2;
        initView(context2);
        AppMethodBeat.o(12114);
    }

    private void initView(Context context2) {
        AppMethodBeat.i(12115);
        // When a hot patch handles initView, isSupported is true and inflation is skipped; the
        // trace exit is called on that path too, so entry and exit marks stay paired.
        if (PatchProxy.proxy(new Object[]{context2}, this, changeQuickRedirect, false, 33881, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(12115);
            return;
        }
        // Inflating with this view as the root attaches the layout's children to it, which is why
        // findViewById on the next line can find the switch.
        LayoutInflater.from(context2).inflate(R.layout.layout_fastpay_view, this);
        this.switchButton = (SwitchCompat) findViewById(R.id.switchButton);
        bindListeners();
        AppMethodBeat.o(12115);
    }

    private void bindListeners() {
        AppMethodBeat.i(12118);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33884, new Class[0]).isSupported) {
            AppMethodBeat.o(12118);
            return;
        }
        // During construction this runs before any setter, so it attaches whatever the fields hold
        // at that moment; later listeners are attached directly by the setters.
        this.switchButton.setOnClickListener(this.clickListener);
        this.switchButton.setOnCheckedChangeListener(this.checkedChangeListener);
        AppMethodBeat.o(12118);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        AppMethodBeat.i(12116);
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 33882, new Class[]{OnClickListener.class}).isSupported) {
            AppMethodBeat.o(12116);
            return;
        }
        this.clickListener = onClickListener;
        this.switchButton.setOnClickListener(onClickListener);
        AppMethodBeat.o(12116);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        AppMethodBeat.i(12117);
        if (PatchProxy.proxy(new Object[]{onCheckedChangeListener}, this, changeQuickRedirect, false, 33883, new Class[]{CompoundButton.OnCheckedChangeListener.class}).isSupported) {
            AppMethodBeat.o(12117);
            return;
        }
        this.checkedChangeListener = onCheckedChangeListener;
        this.switchButton.setOnCheckedChangeListener(onCheckedChangeListener);
        AppMethodBeat.o(12117);
    }

    public boolean isSelectFastPay() {
        AppMethodBeat.i(12119);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33885, new Class[0]);
        if (result.isSupported) {
            boolean booleanValue = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(12119);
            return booleanValue;
        }
        boolean isChecked = this.switchButton.isChecked();
        AppMethodBeat.o(12119);
        return isChecked;
    }

    public void setCheck(boolean z) {
        AppMethodBeat.i(12120);
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 33886, new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(12120);
            return;
        }
        // Changing the state here also fires the checked-change listener when the state actually
        // differs, as setChecked does on any CompoundButton.
        this.switchButton.setChecked(z);
        AppMethodBeat.o(12120);
    }
}
