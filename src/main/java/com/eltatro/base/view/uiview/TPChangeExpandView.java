/*
 * Inflates tp_change_expand_view into this RelativeLayout as soon as it is constructed, keeps the
 * TPPayPassengerInfoView with id expand_passenger, and lets setExpandView pass a passenger list on
 * to that view. Every method returns early when PatchProxy reports the call as supported, and
 * setExpandView then returns the patch's result instead of this.
 */
package com.eltatro.base.view.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.model.payment.business.TPPayPassengerInfoModel;
import com.eltatro.base.view.payment.TPPayPassengerInfoView;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPChangeExpandView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private TPPayPassengerInfoView passengerInfoView;

    /**
     * The shorter constructors delegate to the three-argument one, so init runs exactly once
     * whichever constructor is used.
     */
    public TPChangeExpandView(Context context) {
        this(context, null);
    }

    public TPChangeExpandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPChangeExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(72593);
        this.context = context;
        init(context);
        AppMethodBeat.o(72593);
    }

    private void init(Context context) {
        AppMethodBeat.i(72594);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11229, new Class[]{Context.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72594);
            return;
        }
        // Inflating with this as root attaches the layout's views directly under this view, which
        // initView needs so that findViewById can locate expand_passenger.
        LayoutInflater.from(context).inflate(R.layout.tp_change_expand_view, this);
        initView();
        AppMethodBeat.o(72594);
    }

    private void initView() {
        AppMethodBeat.i(72595);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11230, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(72595);
            return;
        }
        passengerInfoView = findViewById(R.id.expand_passenger);
        AppMethodBeat.o(72595);
    }

    /**
     * Relies on initView having already found expand_passenger; the list reaches
     * setPayPassengerInfoView unchanged.
     */
    private void setPassengerInfoView(List<TPPayPassengerInfoModel> passengerInfoModelList) {
        AppMethodBeat.i(72597);
        if (PatchProxy.proxy(new Object[]{passengerInfoModelList}, this, changeQuickRedirect, false, 11232, new Class[]{List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72597);
            return;
        }
        passengerInfoView.setPayPassengerInfoView(passengerInfoModelList);
        AppMethodBeat.o(72597);
    }

    /**
     * Returns this so the call can be chained after construction, for example new
     * TPChangeExpandView(context).setExpandView(list).
     */
    public TPChangeExpandView setExpandView(List<TPPayPassengerInfoModel> passengerInfoModelList) {
        AppMethodBeat.i(72596);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{passengerInfoModelList}, this, changeQuickRedirect, false, 11231, new Class[]{List.class}, TPChangeExpandView.class);
        if (result.isSupported) {
            AppMethodBeat.o(72596);
            return (TPChangeExpandView) result.result;
        }
        setPassengerInfoView(passengerInfoModelList);
        AppMethodBeat.o(72596);
        return this;
    }
}
