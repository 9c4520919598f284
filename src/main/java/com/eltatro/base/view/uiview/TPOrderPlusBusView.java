/*
 * Renders the PlusBus items of an order being changed: outward and return item rows, each in its
 * own section, a notice line and a total price. Callers must call setParams, and optionally
 * setSource, before build, because build reads the order detail and currency from the stored
 * TPLocalChangeSelectTimeModel. build branches on the change source. A self change shows every leg
 * that has items, while the other source also uses the model's change type to keep only the
 * outward or the return leg. Item prices are summed per leg, and the whole view hides itself when
 * no leg has items.
 */
package com.eltatro.base.view.uiview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.model.business.TPOrderPlusBusDataModel;
import com.eltatro.base.model.business.TPOrderPlusBusModel;
import com.eltatro.base.model.local.TPLocalChangeSelectTimeModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单 PlusBus 信息View
 */
public class TPOrderPlusBusView extends RelativeLayout {
    /**
     * Patch hook checked by each proxied method; a supported PatchProxy result replaces the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned by setParams and read by setPlusBusView, setSelfChange and setHighChange, so it
     * must be non-null before build runs.
     */
    private TPLocalChangeSelectTimeModel localChangeSelectTimeModel;
    /**
     * Stays as the self-change source unless setSource is called.
     */
    private int changeSource = CHANGE_SOUCE_SELF_CHANGE;
    //变更来源：自己操作
    public static final int CHANGE_SOUCE_SELF_CHANGE = 0;
    //变更来源：高铁改签【操作后自动改签】
    public static final int CHANGE_SOUCE_HING_CHANGE = 1;

    /**
     * Used to inflate one row per PlusBus item in setJourneyView.
     */
    private final Context context;
    private TextView tv_notice;
    /**
     * layout_plusbus_out and layout_plusbus_in receive the inflated item rows; layout_out and
     * layout_in are the section wrappers whose visibility the change handlers toggle.
     */
    private LinearLayout  layout_plusbus_out,  layout_plusbus_in, layout_out, layout_in;
    private TextView tv_out, tv_in, tv_price;

    public TPOrderPlusBusView(Context context) {
        this(context, null);
    }

    public TPOrderPlusBusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the child views are bound before setParams or build
     * can be called.
     */
    public TPOrderPlusBusView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(72637);
        this.context = context;
        init(context);
        AppMethodBeat.o(72637);
    }

    private void init(Context context) {
        AppMethodBeat.i(72638);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11268,
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72638);
            return;
        }
        // With a parent and no attach flag, the layout is attached to this view, and the returned
        // root is used for the lookups in initView.
        View view = LayoutInflater.from(context).inflate(
                R.layout.tp_train_view_order_plusbus, this);
        initView(view);
        AppMethodBeat.o(72638);
    }

    private void initView(View view) {
        AppMethodBeat.i(72639);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11269,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72639);
            return;
        }
        tv_notice = (TextView) view.findViewById(R.id.tv_order_plus_bus_notice);
        layout_plusbus_out = (LinearLayout) view.findViewById(R.id.layout_plusbus_out);
        layout_plusbus_in = (LinearLayout) view.findViewById(R.id.layout_plusbus_in);
        layout_out = (LinearLayout) view.findViewById(R.id.layout_out);
        layout_in = (LinearLayout) view.findViewById(R.id.layout_in);
        tv_price = (TextView) view.findViewById(R.id.tv_plus_bus_total_price);
        AppMethodBeat.o(72639);
    }

    /**
     * Fills the views from the current params and source. Calling it again does not duplicate
     * rows, because setJourneyView clears each container first, but section visibilities set by an
     * earlier call are not reset.
     */
    public void build() {
        AppMethodBeat.i(72640);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11270,
                new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(72640);
            return;
        }
        setPlusBusView();
        AppMethodBeat.o(72640);
    }

    private void setPlusBusView() {
        AppMethodBeat.i(72641);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11271,
                new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(72641);
            return;
        }
        // The order detail model must be present; only a null PlusBus info is tolerated, and in
        // that case no view is changed.
        TPOrderPlusBusModel plusBusModel = localChangeSelectTimeModel.getOrderDetailModel().getPlusBusInfo();
        if (plusBusModel != null) {
            // Any source value other than the two constants is handled as a self change.
            if (changeSource == CHANGE_SOUCE_HING_CHANGE) {
                setHighChange(plusBusModel);
            } else if (changeSource == CHANGE_SOUCE_SELF_CHANGE) {
                setSelfChange(plusBusModel);
            } else {
                setSelfChange(plusBusModel);
            }
        }
        AppMethodBeat.o(72641);
    }


    private void setSelfChange(TPOrderPlusBusModel plusBusModel) {
        AppMethodBeat.i(72642);
        if (PatchProxy.proxy(new Object[]{plusBusModel}, this, changeQuickRedirect, false, 11272,
                new Class[]{TPOrderPlusBusModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72642);
            return;
        }
        // Journey flag 0 selects the outward items and 1 the return items.
        List<TPOrderPlusBusDataModel> dataModels = plusBusModel.getPlusBusItemList();
        List<TPOrderPlusBusDataModel> outList = getPlusBusList(dataModels, 0);
        List<TPOrderPlusBusDataModel> inList = getPlusBusList(dataModels, 1);
        double outPrice = getPlusBusPrice(outList);
        double inPrice = getPlusBusPrice(inList);
        double total = plusBusModel.getPlusBusTotalPrice();
        boolean showOut = !CommonUtils.isEmptyOrNull(outList);
        boolean showIn = !CommonUtils.isEmptyOrNull(inList);
        if (showOut) {
            layout_out.setVisibility(View.VISIBLE);
            setJourneyView(layout_plusbus_out, outList);
        } else {
            outPrice = 0;
        }
        if (showIn) {
            layout_in.setVisibility(View.VISIBLE);
            setJourneyView(layout_plusbus_in, inList);
        } else {
            inPrice = 0;
        }
        // 只有单程时，总价取该程的价格
        if (!(showOut && showIn)) {
            total = outPrice + inPrice;
        }

        // With no items on either leg, the view hides itself and the price shows zero.
        if (!showIn && !showOut) {
            this.setVisibility(View.GONE);
            total = 0;
        }
        tv_price.setText(PriceUtils.toFixedPrice(total, localChangeSelectTimeModel.getOrderDetailModel().getCurrency()));
        AppMethodBeat.o(72642);
    }


    private void setHighChange(TPOrderPlusBusModel plusBusModel) {
        AppMethodBeat.i(72643);
        if (PatchProxy.proxy(new Object[]{plusBusModel}, this, changeQuickRedirect, false, 11273,
                new Class[]{TPOrderPlusBusModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72643);
            return;
        }
        List<TPOrderPlusBusDataModel> dataModels = plusBusModel.getPlusBusItemList();
        List<TPOrderPlusBusDataModel> outList = getPlusBusList(dataModels, 0);
        List<TPOrderPlusBusDataModel> inList = getPlusBusList(dataModels, 1);
        double outPrice = getPlusBusPrice(outList);
        double inPrice = getPlusBusPrice(inList);
        double total = plusBusModel.getPlusBusTotalPrice();
        // With changeType 1, both legs are shown and the model total is used; 2 keeps only the
        // outward leg and its summed price; 3 keeps only the return leg. Any other value leaves
        // the sections as they were and the price at 0.
        int changeType = localChangeSelectTimeModel.getChangeType();
        boolean showOut = !CommonUtils.isEmptyOrNull(outList);
        boolean showIn = !CommonUtils.isEmptyOrNull(inList);
        double finalTotal = 0;
        if (changeType == 1) {
            if (showOut) {
                layout_out.setVisibility(View.VISIBLE);
                setJourneyView(layout_plusbus_out, outList);
            }
            if (showIn) {
                layout_in.setVisibility(View.VISIBLE);
                setJourneyView(layout_plusbus_in, inList);
            }
            if (!showOut && !showIn) {
                this.setVisibility(View.GONE);
            }
            finalTotal = total;
        } else if (changeType == 2) {
            //仅去程信息
            layout_in.setVisibility(View.GONE);
            if (showOut) {
                layout_out.setVisibility(View.VISIBLE);
                setJourneyView(layout_plusbus_out, outList);
            } else {
                // The view hides when the one requested leg has no items; the price then shows
                // outPrice, which is 0 for an empty list.
                this.setVisibility(View.GONE);
            }
            finalTotal = outPrice;
        } else if (changeType == 3) {
            //仅返程信息
            layout_out.setVisibility(View.GONE);
            if (showIn) {
                layout_in.setVisibility(View.VISIBLE);
                setJourneyView(layout_plusbus_in, inList);
            } else {
                this.setVisibility(View.GONE);
            }
            finalTotal = inPrice;
        }

        tv_price.setText(PriceUtils.toFixedPrice(finalTotal, localChangeSelectTimeModel.getOrderDetailModel().getCurrency()));
        AppMethodBeat.o(72643);
    }


    /**
     * Rewrites the shared notice on every call, with wording chosen by changeSource, and then
     * rebuilds one leg container. The container is cleared and hidden first, then shown with one
     * inflated row per item if the list is non-empty. Because the two leg calls share it, the
     * notice simply gets the same text twice.
     */
    private TPOrderPlusBusView setJourneyView(LinearLayout view, List<TPOrderPlusBusDataModel> viewData) {
        AppMethodBeat.i(72646);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, viewData}, this, changeQuickRedirect, false,
                11276, new Class[]{LinearLayout.class, List.class}, TPOrderPlusBusView.class);
        if (proxyResult.isSupported) {
            TPOrderPlusBusView result = (TPOrderPlusBusView) proxyResult.result;
            AppMethodBeat.o(72646);
            return result;
        }
        // The included-travel label is wrapped in a font tag so Html.fromHtml colours it, and the
        // source-specific reissue text follows after a space.
        String html = "<font color='#FF773B'>" + TPI18nUtil.getString(R.string.key_shared_transport_text_travel_included) + "</font>"
                + " " + (changeSource == CHANGE_SOUCE_HING_CHANGE ? TPI18nUtil.getString(R.string.key_train_label_reissued_high_change) : TPI18nUtil.getString(R.string.key_train_label_reissued_busy_change));
        tv_notice.setText(Html.fromHtml(html));
        view.setVisibility(View.GONE);
        // Clearing before adding keeps repeated build calls from stacking duplicate rows.
        view.removeAllViews();
        if (!CommonUtils.isEmptyOrNull(viewData)) {
            view.setVisibility(View.VISIBLE);
            for (int i = 0; i < viewData.size(); i++) {
                View journeyItem = View.inflate(context, R.layout.tp_item_order_plus_bus, null);
                TextView localName = (TextView) journeyItem.findViewById(R.id.tv_item_plus_bus_name);
                TextView localValidDate = (TextView) journeyItem.findViewById(R.id.tv_item_plus_bus_valid_date);
                TPOrderPlusBusDataModel itemData = viewData.get(i);
                // The row reads as the location name followed by " x" and the passenger count, so
                // a count of 2 ends in "x2".
                localName.setText(itemData.getLocationName() + " x" + itemData.getPassengerNumber());
                // The valid-until date is formatted without the year.
                localValidDate.setText(TPI18nUtil.getString(R.string.key_shared_train_text_valid_until) + " " + MyDateUtils.getUKDate_NoYearByYMD(itemData.getValiduntil()));
                view.addView(journeyItem);
            }
        }
        AppMethodBeat.o(72646);
        return this;
    }


    /**
     * Adds the prices of non-null items and skips nulls, so a null or empty list gives 0. The sum
     * then goes through PriceUtils.toFixedNumber and back through Double.parseDouble, so callers
     * get the fixed-format value rather than the raw floating sum; for example, items of 1.25 and
     * 2.5 sum to 3.75 before that step.
     */
    private double getPlusBusPrice(List<TPOrderPlusBusDataModel> plusBusItemList) {
        AppMethodBeat.i(72644);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{plusBusItemList}, this, changeQuickRedirect, false,
                11274, new Class[]{List.class}, Double.TYPE);
        if (proxyResult.isSupported) {
            double result = (Double) proxyResult.result;
            AppMethodBeat.o(72644);
            return result;
        }
        double price = 0;
        if (!CommonUtils.isEmptyOrNull(plusBusItemList)) {
            for (int i = 0; i < plusBusItemList.size(); i++) {
                TPOrderPlusBusDataModel plusBusDataModel = plusBusItemList.get(i);
                if (plusBusDataModel != null) {
                    price = price + plusBusDataModel.getPrice();
                }

            }
        }
        String temp = PriceUtils.toFixedNumber(price);
        double fixedPrice = Double.parseDouble(temp);
        AppMethodBeat.o(72644);
        return fixedPrice;
    }

    /**
     * Returns a new list, never null, holding the non-null items whose journey flag equals
     * journeyFlag, in input order; a null or empty input gives an empty list.
     */
    private List<TPOrderPlusBusDataModel> getPlusBusList(List<TPOrderPlusBusDataModel> plusBusItemList, int journeyFlag) {
        AppMethodBeat.i(72645);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{plusBusItemList, new Integer(journeyFlag)}, this,
                changeQuickRedirect, false, 11275, new Class[]{List.class,
                        Integer.TYPE}, List.class);
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(72645);
            return result;
        }
        List<TPOrderPlusBusDataModel> retList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(plusBusItemList)) {
            for (int i = 0; i < plusBusItemList.size(); i++) {
                TPOrderPlusBusDataModel model = plusBusItemList.get(i);
                if (model != null && journeyFlag == model.getJourneyFlag()) {
                    retList.add(model);
                }
            }
        }
        AppMethodBeat.o(72645);
        return retList;
    }

    /**
     * Returns this so calls can be chained, as in setParams(model).setSource(source).build().
     */
    public TPOrderPlusBusView setParams(TPLocalChangeSelectTimeModel localChangeSelectTimeModel) {
        this.localChangeSelectTimeModel = localChangeSelectTimeModel;
        return this;
    }

    /**
     * Expects one of the CHANGE_SOUCE constants; build treats any other value as a self change.
     */
    public TPOrderPlusBusView setSource(int changeSource) {
        this.changeSource = changeSource;
        return this;
    }
}
