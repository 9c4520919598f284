/*
 * Shows a summary of one travel-analysis model in three text views and reports taps on three areas
 * to a single listener. Construction inflates the layout and looks up the views. setData only
 * stores the model, and nothing is written until build calls setUI, so the expected order is
 * setData, optionally setOnTopTabClickListener, then build. Each of these returns this for
 * chaining. The listener is read at tap time, so it can be set before or after build.
 */
package com.eltatro.base.view.uiview.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TPUserTravelAnalyseModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.util.PriceUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

public class TPOrderTopView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPI18nTextView tv_travel_time;
    private TPI18nTextView tv_pal_green;
    private TPI18nTextView tv_total_savings;
    private RelativeLayout layout_left;
    private RelativeLayout layout_center;
    private RelativeLayout layout_right;

    /**
     * Written only by setData and read only by build, so changing it after build leaves the shown
     * text stale until build runs again.
     */
    private TPUserTravelAnalyseModel userTravelAnalyse;

    private final Context context;

    /**
     * May stay null; each click handler checks it first, so a tap with no listener is only
     * recorded.
     */
    private OnTopTabClickListener listener;

    public TPOrderTopView(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        AppMethodBeat.i(72677);
        // A patch that handles init replaces both inflation and the view lookups in initView.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11298, new Class[]{Context.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72677);
            return;
        }
        // Inflating with this as root attaches the layout's children here; initView has to come
        // after, because findViewById only finds views once they are added.
        View view = LayoutInflater.from(context).inflate(2131428023, this);
        initView(view);
        AppMethodBeat.o(72677);
    }

    private void initView(View view) {
        AppMethodBeat.i(72678);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11299, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72678);
            return;
        }

        tv_travel_time = view.findViewById(2131234342);
        tv_pal_green = view.findViewById(2131234184);
        tv_total_savings = view.findViewById(2131234336);
        layout_left = view.findViewById(2131232363);
        layout_center = view.findViewById(2131232315);
        layout_right = view.findViewById(2131232400);
        AppMethodBeat.o(72678);
    }

    /**
     * Writes the three texts from the model, or zero placeholders when it is null, and then
     * attaches click handlers to the three areas; calling it again replaces the earlier handlers.
     */
    private void setUI(TPUserTravelAnalyseModel tpUserTravelAnalyse) {
        AppMethodBeat.i(72679);
        if (PatchProxy.proxy(new Object[]{tpUserTravelAnalyse}, this, changeQuickRedirect, false, 11300, new Class[]{TPUserTravelAnalyseModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72679);
            return;
        }
        if (tpUserTravelAnalyse != null) {
            tpUserTravelAnalyse.getTravelTotalTime();
            double journeyLength = tpUserTravelAnalyse.getTravelMiles();
            double palGreen = tpUserTravelAnalyse.getTotalEnergy();
            double totalSavings = tpUserTravelAnalyse.getSaveMoney();

            // Negative values and NaN fail this test and show 0km. Otherwise Double.toString is
            // used, so 12.5 gives 12.5km and 3 gives 3.0km.
            if (journeyLength >= 0) {
                tv_travel_time.setText(journeyLength + "km");
            } else {
                tv_travel_time.setText("0km");
            }
            // The energy number is printed the same way (1.5 becomes 1.5), followed by a localized
            // string looked up with no format arguments.
            String pg = palGreen + TPI18nUtil.getString(2131767275, new Object[0]);
            tv_pal_green.setText(pg);

            // Zero, including negative zero, skips price formatting and shows the model's currency
            // followed by 0.00, e.g. £0.00 for a £ currency.
            if (totalSavings != 0) {
                tv_total_savings.setText(PriceUtils.toFixedPrice(totalSavings, tpUserTravelAnalyse.getCurrency()));
            } else {
                tv_total_savings.setText(tpUserTravelAnalyse.getCurrency() + "0.00");
            }

        } else {
            // With no model there is no currency to read, so fixed zero texts are used; the energy
            // line shows 0, not 0.0.
            tv_travel_time.setText("0km");
            tv_pal_green.setText("0" + TPI18nUtil.getString(2131767275, new Object[0]));
            tv_total_savings.setText("£0.00");
        }

        // Handlers are attached here rather than in the constructor, so the three areas do not
        // react to taps before build has run.
        layout_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(72672);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11301, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Click collection also runs on the patched path, so each tap on this area is
                    // recorded whether or not the patch handles it.
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(72672);
                    return;
                }
                // listener is read when the tap happens, so a listener set after build is still
                // used.
                if (listener != null) {
                    listener.onLeftClick();
                }
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(72672);
            }
        });
        layout_center.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(72673);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11302, new Class[]{View.class}, Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(72673);
                    return;
                }
                if (listener != null) {
                    listener.onCenterClick();
                }
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(72673);
            }
        });
        layout_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(72674);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11303, new Class[]{View.class}, Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(72674);
                    return;
                }
                if (listener != null) {
                    listener.onRightClick();
                }
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(72674);
            }
        });
        AppMethodBeat.o(72679);
    }

    public TPOrderTopView build() {
        AppMethodBeat.i(72676);
        // A patch that handles build supplies the returned view and skips setUI entirely.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11297, new Class[0], TPOrderTopView.class);
        if (proxyResult.isSupported) {
            TPOrderTopView tpOrderTopView = (TPOrderTopView) proxyResult.result;
            AppMethodBeat.o(72676);
            return tpOrderTopView;
        }
        setUI(userTravelAnalyse);
        AppMethodBeat.o(72676);
        return this;
    }

    /**
     * Only stores the model; build must be called afterwards for it to appear.
     */
    public TPOrderTopView setData(TPUserTravelAnalyseModel userTravelAnalyse) {
        this.userTravelAnalyse = userTravelAnalyse;
        return this;
    }

    public TPOrderTopView setOnTopTabClickListener(OnTopTabClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * One callback per tappable area: left, center and right.
     */
    public interface OnTopTabClickListener {
        void onLeftClick();

        void onCenterClick();

        void onRightClick();
    }

    public TPOrderTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPOrderTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        // All constructors end here, and init runs only after super so the RelativeLayout can
        // receive the inflated children.
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(72675);
        this.context = context;
        init(context);
        AppMethodBeat.o(72675);
    }
}
