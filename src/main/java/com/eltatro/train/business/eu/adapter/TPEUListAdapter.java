/*
 * Binds a mixed list of train-journey rows and divider header rows for a multi-item list,
 * dispatching in convert on each holder's view type. Journey rows pass through setItemData, which
 * runs setContent (times, stations, prices, visibility flags, click listeners, then setEnable and
 * setTicketLeft), setTag and setLogo in that order. The currency field formats every price and the
 * click listener receives row and station-info taps; both are read at bind or click time, so set
 * them before rows are bound. Every method first offers its call to PatchProxy and returns the
 * patched result when supported, and brackets its work with AppMethodBeat.i/o on each exit path.
 */
package com.eltatro.train.business.eu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.listener.OnTPEUListItemClickListener;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.decotation.TPListMultiItemEntity;
import com.eltatro.train.R;
import com.eltatro.train.business.eu.helper.TPEUListHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

public class TPEUListAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Shared redirect handed to every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the patched result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Currency passed to StringUtil.doubleWeiPrice for all three price strings; it stays null
     * until setCurrency is called.
     */
    private String currency;

    /**
     * Optional receiver for journey and station-info clicks; null-checked at click time, so it may
     * be set or replaced after rows are bound.
     */
    private OnTPEUListItemClickListener onTPEUListItemClickListener;

    /**
     * Registers type 1 as the journey layout and type 2 as the divider layout; the item types
     * reported by the list entities must be one of these, because convert only binds these two.
     */
    public TPEUListAdapter(List data) {
        super(data);
        AppMethodBeat.i(75790);
        addItemType(1, R.layout.train_eu_item_journey);
        addItemType(2, R.layout.train_eu_item_divider);
        AppMethodBeat.o(75790);
    }

    /**
     * Struck-through "before discount" price: the cheapest fare's original total, or an empty
     * string when the journey or its cheapest fare is missing.
     */
    private String getOriginalTicketPrice(TrainPalJourneysModel journeysModel) {
        AppMethodBeat.i(75794);
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{journeysModel}, this, changeQuickRedirect, false, 16747, new Class[]{TrainPalJourneysModel.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(75794);
            return str;
        }
        if (null == journeysModel || null == journeysModel.getCheapestFareInfo()) {
            AppMethodBeat.o(75794);
            return "";
        }
        String str = StringUtil.doubleWeiPrice(journeysModel.getCheapestFareInfo().getOriginTotalPrice(), currency);
        AppMethodBeat.o(75794);
        return str;
    }

    /**
     * Shown price prefers the cheapest fare's discounted total and falls back to the journey's own
     * total when no cheapest fare exists; a null journey yields "".
     */
    private String getTotalPrice(TrainPalJourneysModel journeysModel) {
        AppMethodBeat.i(75795);
        String str = "";
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{journeysModel}, this, changeQuickRedirect, false, 16748, new Class[]{TrainPalJourneysModel.class}, String.class);
        if (proxyResult.isSupported) {
            str = (String) proxyResult.result;
            AppMethodBeat.o(75795);
            return str;
        } else if (null != journeysModel) {
            if (journeysModel.getCheapestFareInfo() != null) {
                str = StringUtil.doubleWeiPrice(journeysModel.getCheapestFareInfo().getDiscountTotalPrice(), currency);
            } else {
                str = StringUtil.doubleWeiPrice(journeysModel.getTotalPrice(), currency);
            }
        }
        AppMethodBeat.o(75795);
        return str;
    }

    /**
     * True only when a cheapest fare exists and its coupon code is non-empty; drives both the
     * coupon tag and the original-price text in setContent.
     */
    private boolean isApplyCoupon(TrainPalJourneysModel journeysModel) {
        AppMethodBeat.i(75796);
        boolean bVar = true;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{journeysModel}, this, changeQuickRedirect, false, 16749, new Class[]{TrainPalJourneysModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(75796);
            return booleanValue;
        }
        if (journeysModel.getCheapestFareInfo() == null || CommonUtils.isEmptyOrNull(journeysModel.getCheapestFareInfo().getCouponCode())) {
            bVar = false;
        }
        AppMethodBeat.o(75796);
        return bVar;
    }

    /**
     * Glide request scoped to the adapter context, with animation off and a loading placeholder
     * shown until the logo URL resolves.
     */
    private void loadImage(ImageView imageView, String str) {
        AppMethodBeat.i(75801);
        if (PatchProxy.proxy(new Object[]{imageView, str}, this, changeQuickRedirect, false, 16754, new Class[]{ImageView.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75801);
            return;
        }
        Glide.with(mContext).load(str).dontAnimate().placeholder(R.drawable.loading_black).into(imageView);
        AppMethodBeat.o(75801);
    }

    /**
     * Fills one journey row and wires its two click targets; the journey is captured as final so
     * each listener reports the row it was bound with.
     */
    private void setContent(BaseViewHolder baseViewHolder, final TrainPalJourneysModel journey) {
        AppMethodBeat.i(75793);
        if (PatchProxy.proxy(new Object[]{baseViewHolder, journey}, this, changeQuickRedirect, false, 16746, new Class[]{BaseViewHolder.class, TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75793);
            return;
        }
        // Decides the next-day marker by comparing departure and arrival dates.
        boolean isCrossDays = MyDateUtils.isCrossDays(journey.getDepartureDate(), journey.getArrivalDate());
        String trainID = TPEUListHelper.getTrainID(journey);
        // XOR with true negates the emptiness test, so the train-number text and the station-info
        // control receive the same flag, true exactly when a train ID exists. The coupon tag and
        // original price likewise share the isApplyCoupon result.
        baseViewHolder.setText(R.id.departureTime, journey.getDepartureTime()).setText(R.id.originName, journey.getOrigin()).setText(R.id.arrivalTime, journey.getArrivalTime()).setText(R.id.destinationName, journey.getDestination()).setText(R.id.ticketPrice, getTotalPrice(journey)).setText(R.id.journeyDetailInfo, CommonUtils.getSymbolConcatString(", ", journey.getDuration(), journey.getChangeInfo())).setText(R.id.trainNumberText, trainID).setGone(R.id.trainNumberText, CommonUtils.isEmptyOrNull(trainID) ^ true).setGone(R.id.click_station_info, CommonUtils.isEmptyOrNull(trainID) ^ true).setGone(R.id.iv_next_day, isCrossDays).setGone(R.id.isShowStationText, journey.isShowStation).setGone(R.id.couponTag, isApplyCoupon(journey)).setText(R.id.eu_ticket_price, getOriginalTicketPrice(journey)).setGone(R.id.eu_ticket_price, isApplyCoupon(journey)).setOnClickListener(R.id.cl_content, new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                AppMethodBeat.i(75789);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16757, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Click collection still runs when a patch takes over, so collection is not
                    // lost on the patched path.
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(75789);
                    return;
                }
                // The whole row reports a journey click; without a listener only the click
                // collection happens.
                if (onTPEUListItemClickListener != null) {
                    onTPEUListItemClickListener.onTPEUItemJourneyClick(journey);
                }
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(75789);
            }
        }).setOnClickListener(R.id.click_station_info, new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                AppMethodBeat.i(75788);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16756, new Class[]{View.class}, Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(75788);
                    return;
                }
                // The station-info control reports a stop-info click for the same journey instead
                // of the row click.
                if (onTPEUListItemClickListener != null) {
                    onTPEUListItemClickListener.onTPEUItemStopInfoClick(journey);
                }
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(75788);
            }
        });
        // Must run after the price text is set above, because it overwrites that text for disabled
        // journeys.
        setEnable(baseViewHolder, journey);
        setTicketLeft(baseViewHolder, journey);
        TextView euTicketPrice = (TextView) baseViewHolder.getView(R.id.eu_ticket_price);
        // ORs an extra paint flag into the existing ones on the original-price view, keeping any
        // flags already set.
        euTicketPrice.getPaint().setFlags(euTicketPrice.getPaint().getFlags() | 16);
        AppMethodBeat.o(75793);
    }

    /**
     * 设置火车票不可用效果
     */
    private void setEnable(BaseViewHolder baseViewHolder, TrainPalJourneysModel journeysModel) {
        // Disabled journeys show the sold-out string in place of the price; enabled ones keep the
        // price from setContent, which is the only source of that text.
        AppMethodBeat.i(75798);
        if (PatchProxy.proxy(new Object[]{baseViewHolder, journeysModel}, this, changeQuickRedirect, false, 16751, new Class[]{BaseViewHolder.class, TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75798);
            return;
        }
        TextView textView = (TextView) baseViewHolder.getView(R.id.ticketPrice);
        if (!journeysModel.isEnabled()) {
            textView.setText(TPI18nUtil.getString(R.string.key_train_ticket_sell_out, new Object[0]));
        }
        AppMethodBeat.o(75798);
    }

    /**
     * Order matters: setContent sets price, visibility and listeners, then tags and logos are
     * applied on top.
     */
    private void setItemData(BaseViewHolder holder, TrainPalJourneysModel journeysModel) {
        AppMethodBeat.i(75792);
        if (PatchProxy.proxy(new Object[]{holder, journeysModel}, this, changeQuickRedirect, false, 16745, new Class[]{BaseViewHolder.class, TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75792);
            return;
        }
        setContent(holder, journeysModel);
        setTag(holder, journeysModel);
        setLogo(holder, journeysModel);
        AppMethodBeat.o(75792);
    }

    private void setLogo(BaseViewHolder baseViewHolder, TrainPalJourneysModel journeysModel) {
        AppMethodBeat.i(75800);
        if (PatchProxy.proxy(new Object[]{baseViewHolder, journeysModel}, this, changeQuickRedirect, false, 16753, new Class[]{BaseViewHolder.class, TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75800);
            return;
        }
        // removeAllViews clears logos left by a recycled holder or an earlier setLogo call, so
        // repeated binding does not stack duplicate images.
        LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.logoUrlLayout);
        linearLayout.removeAllViews();
        // An empty or null URL list leaves the container empty; otherwise one inflated logo view
        // per URL is added in list order.
        if (!CommonUtils.isEmptyOrNull(journeysModel.getLogoUrlList())) {
            List<String> logoUrlList = journeysModel.getLogoUrlList();
            for (int i = 0; i < logoUrlList.size(); i++) {
                View inflate = View.inflate(mContext, R.layout.train_product_item_logo, null);
                loadImage((ImageView) inflate.findViewById(R.id.img_logo), logoUrlList.get(i));
                linearLayout.addView(inflate);
            }
        }
        AppMethodBeat.o(75800);
    }

    /**
     * 设置标签
     */
    private void setTag(BaseViewHolder helper, TrainPalJourneysModel item) {
        // The tag container is visible when at least one of the cheapest or fastest flags is set,
        // and each tag view follows its own flag; for example cheapest true and fastest false
        // shows the container with only the first tag.
        AppMethodBeat.i(75799);
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 16752, new Class[]{BaseViewHolder.class, TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75799);
            return;
        }
        TextView textView = (TextView) helper.getView(R.id.ticketPrice);
        TextView tvCheap = (TextView) helper.getView(R.id.tv_tag_1);
        TextView tvFast = (TextView) helper.getView(R.id.tv_tag_2);
        LinearLayout llTag = (LinearLayout) helper.getView(R.id.ll_tag);
        boolean isDetailShow = false;
        if (item.isCheapest) {
            tvCheap.setVisibility(View.VISIBLE);
        } else {
            tvCheap.setVisibility(View.GONE);
        }
        if (item.isFastest) {
            tvFast.setVisibility(View.VISIBLE);
        } else {
            tvFast.setVisibility(View.GONE);
        }
        if (item.isCheapest || item.isFastest) {
            isDetailShow = true;
        }
        llTag.setVisibility(isDetailShow ? View.VISIBLE : View.GONE);
        // Rebuilds the logo row; setLogo clears first, so calling it again here leaves one copy of
        // each logo.
        setLogo(helper, item);
        AppMethodBeat.o(75799);
    }

    private void setTicketLeft(BaseViewHolder baseViewHolder, TrainPalJourneysModel journeysModel) {
        AppMethodBeat.i(75797);
        if (PatchProxy.proxy(new Object[]{baseViewHolder, journeysModel}, this, changeQuickRedirect, false, 16750, new Class[]{BaseViewHolder.class, TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75797);
            return;
        }
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_tag_3);
        // Without a cheapest fare there is no ticket count, so the remaining-tickets label is
        // hidden.
        if (journeysModel == null || journeysModel.getCheapestFareInfo() == null) {
            textView.setVisibility(View.GONE);
            AppMethodBeat.o(75797);
            return;
        }
        int ticketCount = journeysModel.getCheapestFareInfo().getTicketCount();
        boolean z = false;
        // The label shows only for counts 1 to 8, and counts 1 to 3 use the alternate string.
        // Example: 2 shows the alternate text, 5 shows the regular text, and 0 or 9 hide the
        // label.
        boolean z2 = ticketCount >= 1 && ticketCount <= 8;
        if (ticketCount >= 1 && ticketCount <= 3) {
            z = true;
        }
        // The string is built before the visibility check and is discarded when the count is
        // outside 1 to 8.
        String string = TPI18nUtil.getString(z ? R.string.key_com_remaining_ticket_quantity_1 : R.string.key_com_remaining_ticket_quantity, Integer.valueOf(ticketCount));
        if (z2) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(string);
            AppMethodBeat.o(75797);
            return;
        }
        textView.setVisibility(View.GONE);
        AppMethodBeat.o(75797);
    }

    /**
     * Untyped entry point that casts to TPListMultiItemEntity and forwards to the typed overload;
     * an item of any other class fails the cast.
     */
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        AppMethodBeat.i(75802);
        if (PatchProxy.proxy(new Object[]{baseViewHolder, obj}, this, changeQuickRedirect, false, 16755, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75802);
            return;
        }
        convert(baseViewHolder, (TPListMultiItemEntity) obj);
        AppMethodBeat.o(75802);
    }

    /**
     * Only stored; prices already on screen change when rows are bound again.
     */
    public void setCurrency(String str) {
        this.currency = str;
    }

    public void setOnTPEUListItemClickListener(OnTPEUListItemClickListener onTPEUListItemClickListener) {
        this.onTPEUListItemClickListener = onTPEUListItemClickListener;
    }

    /**
     * Divider rows (type 2) get a localized header text, journey rows (type 1) unwrap the entity's
     * data as a journey model; any other view type is left unbound.
     */
    public void convert(BaseViewHolder helper, TPListMultiItemEntity item) {
        AppMethodBeat.i(75791);
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 16744, new Class[]{BaseViewHolder.class, TPListMultiItemEntity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75791);
            return;
        }
        switch (helper.getItemViewType()) {
            case 2:
                helper.setText(R.id.headText, TPI18nUtil.getString(R.string.key_com_might_price, new Object[0]));
                break;
            case 1:
                setItemData(helper, (TrainPalJourneysModel) item.getData());
                break;
        }
        AppMethodBeat.o(75791);
    }
}
