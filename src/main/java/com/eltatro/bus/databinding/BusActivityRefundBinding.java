/*
 * Binds the bus_activity_refund layout to typed fields so that callers reach its 53 child views
 * without looking each one up themselves. Callers either inflate the layout through one of the
 * inflate methods, which hand the new view tree to bind, or call bind on a tree they already have.
 * bind looks up every child id in a fixed order, stops at the first one it cannot find, and throws
 * an exception naming that id. If every lookup succeeds, the private constructor stores all the
 * views in final fields. Every public method first asks PatchProxy.proxy, passing the static
 * changeQuickRedirect; when the returned result reports isSupported, the method returns that
 * result and skips its own body.
 */
package com.eltatro.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.bus.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Holds one final reference per child view plus the root. Instances come only from bind, so a
 * binding never exists with a missing view. Nothing here sets a view's contents; callers do that
 * through the public fields.
 */
public final class BusActivityRefundBinding implements ViewBinding {
    /**
     * Not assigned anywhere in this class. Every public method passes it to PatchProxy.proxy
     * before running its own body; getRootView and the constructor do not.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Found by R.id.advance_layout, the first of bind's 53 lookups. If this view is absent, the
     * exception names advance_layout and bind tries no other id.
     */
    @NonNull
    public final RelativeLayout advanceLayout;
    /**
     * Found by R.id.advance_text and cast to TPI18nTextView. If a view with this id has another
     * class, the cast throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final TPI18nTextView advanceText;
    /**
     * Found by R.id.advance_text_price, the third lookup. It is a plain TextView, unlike
     * advanceText beside it.
     */
    @NonNull
    public final TextView advanceTextPrice;
    /**
     * Found by R.id.amount_price as a plain TextView. It is checked before amount_text because
     * bind looks ids up in the same order as these fields.
     */
    @NonNull
    public final TextView amountPrice;
    /**
     * Found by R.id.amount_text and cast to TPI18nTextView, the fifth lookup.
     */
    @NonNull
    public final TPI18nTextView amountText;
    /**
     * Found by R.id.collected_layout as a RelativeLayout, the sixth lookup.
     */
    @NonNull
    public final RelativeLayout collectedLayout;
    /**
     * Found by R.id.collected_text and cast to TPI18nTextView, the seventh lookup.
     */
    @NonNull
    public final TPI18nTextView collectedText;
    /**
     * Found by R.id.date_out_text and typed as ImageView, so callers get image methods, not text
     * methods, on this field.
     */
    @NonNull
    public final ImageView dateOutText;
    /**
     * Found by R.id.date_text as a TextView, the ninth lookup.
     */
    @NonNull
    public final TextView dateText;
    /**
     * Found by R.id.dir_name_text as a TextView, checked just before dir_text.
     */
    @NonNull
    public final TextView dirNameText;
    /**
     * Found by R.id.dir_text as a TextView, the eleventh lookup.
     */
    @NonNull
    public final TextView dirText;
    /**
     * Found by R.id.exist_pay_btn and cast to TPI18nButtonView. It is the only field of that type
     * in this binding.
     */
    @NonNull
    public final TPI18nButtonView existPayBtn;
    /**
     * Found by R.id.fee_price as a plain TextView, checked before fee_text.
     */
    @NonNull
    public final TextView feePrice;
    /**
     * Found by R.id.fee_text and cast to TPI18nTextView, the fourteenth lookup.
     */
    @NonNull
    public final TPI18nTextView feeText;
    /**
     * Found by R.id.from_station_text as a TextView. Its counterpart with the return prefix is
     * returnfromStationText.
     */
    @NonNull
    public final TextView fromStationText;
    /**
     * Found by R.id.from_time_text as a TextView. Its counterpart with the return prefix is
     * returnfromTimeText.
     */
    @NonNull
    public final TextView fromTimeText;
    /**
     * Found by R.id.from_to_image as an ImageView, the seventeenth lookup.
     */
    @NonNull
    public final ImageView fromToImage;
    /**
     * Found by R.id.in_advance_layout as a RelativeLayout, first of the three in_advance ids bind
     * checks in a row.
     */
    @NonNull
    public final RelativeLayout inAdvanceLayout;
    /**
     * Found by R.id.in_advance_text. It is a plain TextView, whereas advanceText is a
     * TPI18nTextView.
     */
    @NonNull
    public final TextView inAdvanceText;
    /**
     * Found by R.id.in_advance_text_price as a TextView, the twentieth lookup.
     */
    @NonNull
    public final TextView inAdvanceTextPrice;
    /**
     * Found by R.id.in_layout as a RelativeLayout, checked after the in_advance group.
     */
    @NonNull
    public final RelativeLayout inLayout;
    /**
     * Found by R.id.order_line and typed as LinearLayout, the twenty-second lookup.
     */
    @NonNull
    public final LinearLayout orderLine;
    /**
     * Found by R.id.out_advance_layout as a RelativeLayout, first of the three out_advance ids,
     * mirroring the in_advance group.
     */
    @NonNull
    public final RelativeLayout outAdvanceLayout;
    /**
     * Found by R.id.out_advance_text as a plain TextView, like inAdvanceText.
     */
    @NonNull
    public final TextView outAdvanceText;
    /**
     * Found by R.id.out_advance_text_price as a TextView, the twenty-fifth lookup.
     */
    @NonNull
    public final TextView outAdvanceTextPrice;
    /**
     * Found by R.id.out_layout as a RelativeLayout, checked after the out_advance group.
     */
    @NonNull
    public final RelativeLayout outLayout;
    /**
     * Found by R.id.out_train_info_layout as a RelativeLayout. Its counterpart with the return
     * prefix is returnoutTrainInfoLayout.
     */
    @NonNull
    public final RelativeLayout outTrainInfoLayout;
    /**
     * Found by R.id.passenger_text as a TextView, the twenty-eighth lookup.
     */
    @NonNull
    public final TextView passengerText;
    /**
     * Found by R.id.refund_detail_line and typed as LinearLayout.
     */
    @NonNull
    public final LinearLayout refundDetailLine;
    /**
     * Found by R.id.refund_detail_text and cast to TPI18nTextView, the thirtieth lookup.
     */
    @NonNull
    public final TPI18nTextView refundDetailText;
    /**
     * Found by R.id.refund_price as a plain TextView, checked before refund_text.
     */
    @NonNull
    public final TextView refundPrice;
    /**
     * Found by R.id.refund_text and cast to TPI18nTextView, the thirty-second lookup.
     */
    @NonNull
    public final TPI18nTextView refundText;
    /**
     * The view that bind received, cast to RelativeLayout. It is not found by id, so it is the
     * only field bind does not look up. getRootView returns it directly, and getRoot returns it
     * through getRootView.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Found by R.id.return_details_layout and typed as LinearLayout. It is checked before the
     * return-prefixed ids because of its underscore.
     */
    @NonNull
    public final LinearLayout returnDetailsLayout;
    /**
     * Found by R.id.returndate_out_text and typed as ImageView, the same type as dateOutText.
     */
    @NonNull
    public final ImageView returndateOutText;
    /**
     * Found by R.id.returndate_text as a TextView, the counterpart of dateText.
     */
    @NonNull
    public final TextView returndateText;
    /**
     * Found by R.id.returndir_name_text as a TextView, the counterpart of dirNameText.
     */
    @NonNull
    public final TextView returndirNameText;
    /**
     * Found by R.id.returndir_text as a TextView, the thirty-seventh lookup.
     */
    @NonNull
    public final TextView returndirText;
    /**
     * Found by R.id.returnfrom_station_text as a TextView, the counterpart of fromStationText.
     */
    @NonNull
    public final TextView returnfromStationText;
    /**
     * Found by R.id.returnfrom_time_text as a TextView, the counterpart of fromTimeText.
     */
    @NonNull
    public final TextView returnfromTimeText;
    /**
     * Found by R.id.returnfrom_to_image as an ImageView, the counterpart of fromToImage.
     */
    @NonNull
    public final ImageView returnfromToImage;
    /**
     * Found by R.id.returnout_train_info_layout as a RelativeLayout, the forty-first lookup.
     */
    @NonNull
    public final RelativeLayout returnoutTrainInfoLayout;
    /**
     * Found by R.id.returnstation_layout as a RelativeLayout, the counterpart of stationLayout.
     */
    @NonNull
    public final RelativeLayout returnstationLayout;
    /**
     * Found by R.id.returnto_station_text as a TextView, the counterpart of toStationText.
     */
    @NonNull
    public final TextView returntoStationText;
    /**
     * Found by R.id.returnto_time_text as a TextView, the last of the return-prefixed lookups.
     */
    @NonNull
    public final TextView returntoTimeText;
    /**
     * Found by R.id.station_layout as a RelativeLayout, the forty-fifth lookup.
     */
    @NonNull
    public final RelativeLayout stationLayout;
    /**
     * Found by R.id.station_line and typed as LinearLayout.
     */
    @NonNull
    public final LinearLayout stationLine;
    /**
     * Found by R.id.switchButton, the only camel-case id in this layout, and cast to SwitchCompat.
     */
    @NonNull
    public final SwitchCompat switchButton;
    /**
     * Found by R.id.ticket_all_layout and typed as LinearLayout, checked before ticket_layout.
     */
    @NonNull
    public final LinearLayout ticketAllLayout;
    /**
     * Found by R.id.ticket_layout as a RelativeLayout, the forty-ninth lookup.
     */
    @NonNull
    public final RelativeLayout ticketLayout;
    /**
     * Found by R.id.to_station_text as a TextView, the fiftieth lookup.
     */
    @NonNull
    public final TextView toStationText;
    /**
     * Found by R.id.to_time_text as a TextView, the fifty-first lookup.
     */
    @NonNull
    public final TextView toTimeText;
    /**
     * Found by R.id.total_price as a plain TextView, the second-to-last lookup.
     */
    @NonNull
    public final TextView totalPrice;
    /**
     * Found by R.id.total_text and cast to TPI18nTextView. It is the fifty-third and last lookup,
     * so bind constructs the binding only after this one succeeds.
     */
    @NonNull
    public final TPI18nTextView totalText;

    /**
     * Private, so bind is the only caller, and bind calls it only after all 53 lookups return
     * non-null views. Parameter order is rootView first, then the fields in declaration order.
     * Many neighbouring parameters share the type TextView, so swapping two arguments in the call
     * would still compile while wiring the wrong views.
     */
    private BusActivityRefundBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout advanceLayout, @NonNull TPI18nTextView advanceText, @NonNull TextView advanceTextPrice, @NonNull TextView amountPrice, @NonNull TPI18nTextView amountText, @NonNull RelativeLayout collectedLayout, @NonNull TPI18nTextView collectedText, @NonNull ImageView dateOutText, @NonNull TextView dateText, @NonNull TextView dirNameText, @NonNull TextView dirText, @NonNull TPI18nButtonView existPayBtn, @NonNull TextView feePrice, @NonNull TPI18nTextView feeText, @NonNull TextView fromStationText, @NonNull TextView fromTimeText, @NonNull ImageView fromToImage, @NonNull RelativeLayout inAdvanceLayout, @NonNull TextView inAdvanceText, @NonNull TextView inAdvanceTextPrice, @NonNull RelativeLayout inLayout, @NonNull LinearLayout orderLine, @NonNull RelativeLayout outAdvanceLayout, @NonNull TextView outAdvanceText, @NonNull TextView outAdvanceTextPrice, @NonNull RelativeLayout outLayout, @NonNull RelativeLayout outTrainInfoLayout, @NonNull TextView passengerText, @NonNull LinearLayout refundDetailLine, @NonNull TPI18nTextView refundDetailText, @NonNull TextView refundPrice, @NonNull TPI18nTextView refundText, @NonNull LinearLayout returnDetailsLayout, @NonNull ImageView returndateOutText, @NonNull TextView returndateText, @NonNull TextView returndirNameText, @NonNull TextView returndirText, @NonNull TextView returnfromStationText, @NonNull TextView returnfromTimeText, @NonNull ImageView returnfromToImage, @NonNull RelativeLayout returnoutTrainInfoLayout, @NonNull RelativeLayout returnstationLayout, @NonNull TextView returntoStationText, @NonNull TextView returntoTimeText, @NonNull RelativeLayout stationLayout, @NonNull LinearLayout stationLine, @NonNull SwitchCompat switchButton, @NonNull LinearLayout ticketAllLayout, @NonNull RelativeLayout ticketLayout, @NonNull TextView toStationText, @NonNull TextView toTimeText, @NonNull TextView totalPrice, @NonNull TPI18nTextView totalText) {
        // Stores the root first. Every assignment is a plain copy of the argument, so the binding
        // holds exactly the view objects bind found.
        this.rootView = rootView;
        this.advanceLayout = advanceLayout;
        this.advanceText = advanceText;
        this.advanceTextPrice = advanceTextPrice;
        this.amountPrice = amountPrice;
        this.amountText = amountText;
        this.collectedLayout = collectedLayout;
        this.collectedText = collectedText;
        this.dateOutText = dateOutText;
        this.dateText = dateText;
        this.dirNameText = dirNameText;
        this.dirText = dirText;
        this.existPayBtn = existPayBtn;
        this.feePrice = feePrice;
        this.feeText = feeText;
        this.fromStationText = fromStationText;
        this.fromTimeText = fromTimeText;
        this.fromToImage = fromToImage;
        this.inAdvanceLayout = inAdvanceLayout;
        this.inAdvanceText = inAdvanceText;
        this.inAdvanceTextPrice = inAdvanceTextPrice;
        this.inLayout = inLayout;
        this.orderLine = orderLine;
        this.outAdvanceLayout = outAdvanceLayout;
        this.outAdvanceText = outAdvanceText;
        this.outAdvanceTextPrice = outAdvanceTextPrice;
        this.outLayout = outLayout;
        this.outTrainInfoLayout = outTrainInfoLayout;
        this.passengerText = passengerText;
        this.refundDetailLine = refundDetailLine;
        this.refundDetailText = refundDetailText;
        this.refundPrice = refundPrice;
        this.refundText = refundText;
        this.returnDetailsLayout = returnDetailsLayout;
        this.returndateOutText = returndateOutText;
        this.returndateText = returndateText;
        this.returndirNameText = returndirNameText;
        this.returndirText = returndirText;
        this.returnfromStationText = returnfromStationText;
        this.returnfromTimeText = returnfromTimeText;
        this.returnfromToImage = returnfromToImage;
        this.returnoutTrainInfoLayout = returnoutTrainInfoLayout;
        this.returnstationLayout = returnstationLayout;
        this.returntoStationText = returntoStationText;
        this.returntoTimeText = returntoTimeText;
        this.stationLayout = stationLayout;
        this.stationLine = stationLine;
        this.switchButton = switchButton;
        this.ticketAllLayout = ticketAllLayout;
        this.ticketLayout = ticketLayout;
        this.toStationText = toStationText;
        this.toTimeText = toTimeText;
        this.totalPrice = totalPrice;
        this.totalText = totalText;
    }

    @NonNull
    public static BusActivityRefundBinding bind(@NonNull View view) {
        // Holds the id of the first lookup that failed. Only the failure path reads it, to build
        // the exception message. Exactly one else branch below assigns it on any run that reaches
        // the throw.
        int i;
        // Opens the AppMethodBeat pair with the same number that every exit of this method passes
        // to AppMethodBeat.o: the proxied return, the successful return and the throw.
        AppMethodBeat.i(73220);
        // Passes the view, a null receiver because bind is static, changeQuickRedirect, and the
        // parameter and return types. A supported result replaces everything below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 11827, new Class[]{View.class}, BusActivityRefundBinding.class);
        // When the proxy handles the call, bind returns its result as is, with no lookups and no
        // null checks.
        if (proxy.isSupported) {
            BusActivityRefundBinding busActivityRefundBinding = (BusActivityRefundBinding) proxy.result;
            AppMethodBeat.o(73220);
            return busActivityRefundBinding;
        }
        // Start of a chain of 53 nested lookups. Each findViewById runs only if every earlier one
        // returned non-null. findViewById searches the view itself and its descendants. Example:
        // if advance_text is absent, advanceLayout is found, advanceText is null, i becomes
        // R.id.advance_text, and no later id is looked up.
        RelativeLayout advanceLayout = (RelativeLayout) view.findViewById(R.id.advance_layout);
        // A null here skips all remaining lookups and goes straight to the else branch that
        // records advance_layout.
        if (advanceLayout != null) {
            // Each cast is unchecked until it runs. A view with this id of a different class
            // throws ClassCastException here, not the missing-view exception.
            TPI18nTextView advanceText = (TPI18nTextView) view.findViewById(R.id.advance_text);
            if (advanceText != null) {
                TextView advanceTextPrice = (TextView) view.findViewById(R.id.advance_text_price);
                if (advanceTextPrice != null) {
                    TextView amountPrice = (TextView) view.findViewById(R.id.amount_price);
                    if (amountPrice != null) {
                        TPI18nTextView amountText = (TPI18nTextView) view.findViewById(R.id.amount_text);
                        if (amountText != null) {
                            RelativeLayout collectedLayout = (RelativeLayout) view.findViewById(R.id.collected_layout);
                            if (collectedLayout != null) {
                                TPI18nTextView collectedText = (TPI18nTextView) view.findViewById(R.id.collected_text);
                                if (collectedText != null) {
                                    ImageView dateOutText = (ImageView) view.findViewById(R.id.date_out_text);
                                    if (dateOutText != null) {
                                        TextView dateText = (TextView) view.findViewById(R.id.date_text);
                                        if (dateText != null) {
                                            TextView dirNameText = (TextView) view.findViewById(R.id.dir_name_text);
                                            if (dirNameText != null) {
                                                TextView dirText = (TextView) view.findViewById(R.id.dir_text);
                                                if (dirText != null) {
                                                    // The only lookup cast to TPI18nButtonView. Changing
                                                    // that view's class in the layout makes this cast
                                                    // fail at run time.
                                                    TPI18nButtonView existPayBtn = (TPI18nButtonView) view.findViewById(R.id.exist_pay_btn);
                                                    if (existPayBtn != null) {
                                                        TextView feePrice = (TextView) view.findViewById(R.id.fee_price);
                                                        if (feePrice != null) {
                                                            TPI18nTextView feeText = (TPI18nTextView) view.findViewById(R.id.fee_text);
                                                            if (feeText != null) {
                                                                TextView fromStationText = (TextView) view.findViewById(R.id.from_station_text);
                                                                if (fromStationText != null) {
                                                                    TextView fromTimeText = (TextView) view.findViewById(R.id.from_time_text);
                                                                    if (fromTimeText != null) {
                                                                        ImageView fromToImage = (ImageView) view.findViewById(R.id.from_to_image);
                                                                        if (fromToImage != null) {
                                                                            // The in_advance and out_advance groups are checked
                                                                            // in order: in_advance_layout, in_advance_text and
                                                                            // in_advance_text_price, then later
                                                                            // out_advance_layout, out_advance_text and
                                                                            // out_advance_text_price.
                                                                            RelativeLayout inAdvanceLayout = (RelativeLayout) view.findViewById(R.id.in_advance_layout);
                                                                            if (inAdvanceLayout != null) {
                                                                                TextView inAdvanceText = (TextView) view.findViewById(R.id.in_advance_text);
                                                                                if (inAdvanceText != null) {
                                                                                    TextView inAdvanceTextPrice = (TextView) view.findViewById(R.id.in_advance_text_price);
                                                                                    if (inAdvanceTextPrice != null) {
                                                                                        RelativeLayout inLayout = (RelativeLayout) view.findViewById(R.id.in_layout);
                                                                                        if (inLayout != null) {
                                                                                            LinearLayout orderLine = (LinearLayout) view.findViewById(R.id.order_line);
                                                                                            if (orderLine != null) {
                                                                                                RelativeLayout outAdvanceLayout = (RelativeLayout) view.findViewById(R.id.out_advance_layout);
                                                                                                if (outAdvanceLayout != null) {
                                                                                                    TextView outAdvanceText = (TextView) view.findViewById(R.id.out_advance_text);
                                                                                                    if (outAdvanceText != null) {
                                                                                                        TextView outAdvanceTextPrice = (TextView) view.findViewById(R.id.out_advance_text_price);
                                                                                                        if (outAdvanceTextPrice != null) {
                                                                                                            RelativeLayout outLayout = (RelativeLayout) view.findViewById(R.id.out_layout);
                                                                                                            if (outLayout != null) {
                                                                                                                RelativeLayout outTrainInfoLayout = (RelativeLayout) view.findViewById(R.id.out_train_info_layout);
                                                                                                                if (outTrainInfoLayout != null) {
                                                                                                                    TextView passengerText = (TextView) view.findViewById(R.id.passenger_text);
                                                                                                                    if (passengerText != null) {
                                                                                                                        LinearLayout refundDetailLine = (LinearLayout) view.findViewById(R.id.refund_detail_line);
                                                                                                                        if (refundDetailLine != null) {
                                                                                                                            TPI18nTextView refundDetailText = (TPI18nTextView) view.findViewById(R.id.refund_detail_text);
                                                                                                                            if (refundDetailText != null) {
                                                                                                                                TextView refundPrice = (TextView) view.findViewById(R.id.refund_price);
                                                                                                                                if (refundPrice != null) {
                                                                                                                                    TPI18nTextView refundText = (TPI18nTextView) view.findViewById(R.id.refund_text);
                                                                                                                                    if (refundText != null) {
                                                                                                                                        // From here the return-prefixed ids are checked,
                                                                                                                                        // starting with return_details_layout and ending
                                                                                                                                        // with returnto_time_text.
                                                                                                                                        LinearLayout returnDetailsLayout = (LinearLayout) view.findViewById(R.id.return_details_layout);
                                                                                                                                        if (returnDetailsLayout != null) {
                                                                                                                                            ImageView returndateOutText = (ImageView) view.findViewById(R.id.returndate_out_text);
                                                                                                                                            if (returndateOutText != null) {
                                                                                                                                                TextView returndateText = (TextView) view.findViewById(R.id.returndate_text);
                                                                                                                                                if (returndateText != null) {
                                                                                                                                                    TextView returndirNameText = (TextView) view.findViewById(R.id.returndir_name_text);
                                                                                                                                                    if (returndirNameText != null) {
                                                                                                                                                        TextView returndirText = (TextView) view.findViewById(R.id.returndir_text);
                                                                                                                                                        if (returndirText != null) {
                                                                                                                                                            TextView returnfromStationText = (TextView) view.findViewById(R.id.returnfrom_station_text);
                                                                                                                                                            if (returnfromStationText != null) {
                                                                                                                                                                TextView returnfromTimeText = (TextView) view.findViewById(R.id.returnfrom_time_text);
                                                                                                                                                                if (returnfromTimeText != null) {
                                                                                                                                                                    ImageView returnfromToImage = (ImageView) view.findViewById(R.id.returnfrom_to_image);
                                                                                                                                                                    if (returnfromToImage != null) {
                                                                                                                                                                        RelativeLayout returnoutTrainInfoLayout = (RelativeLayout) view.findViewById(R.id.returnout_train_info_layout);
                                                                                                                                                                        if (returnoutTrainInfoLayout != null) {
                                                                                                                                                                            RelativeLayout returnstationLayout = (RelativeLayout) view.findViewById(R.id.returnstation_layout);
                                                                                                                                                                            if (returnstationLayout != null) {
                                                                                                                                                                                TextView returntoStationText = (TextView) view.findViewById(R.id.returnto_station_text);
                                                                                                                                                                                if (returntoStationText != null) {
                                                                                                                                                                                    TextView returntoTimeText = (TextView) view.findViewById(R.id.returnto_time_text);
                                                                                                                                                                                    if (returntoTimeText != null) {
                                                                                                                                                                                        RelativeLayout stationLayout = (RelativeLayout) view.findViewById(R.id.station_layout);
                                                                                                                                                                                        if (stationLayout != null) {
                                                                                                                                                                                            LinearLayout stationLine = (LinearLayout) view.findViewById(R.id.station_line);
                                                                                                                                                                                            if (stationLine != null) {
                                                                                                                                                                                                // The id is switchButton in camel case, unlike every
                                                                                                                                                                                                // other id here. A rename in the layout must be
                                                                                                                                                                                                // matched exactly.
                                                                                                                                                                                                SwitchCompat switchButton = (SwitchCompat) view.findViewById(R.id.switchButton);
                                                                                                                                                                                                if (switchButton != null) {
                                                                                                                                                                                                    LinearLayout ticketAllLayout = (LinearLayout) view.findViewById(R.id.ticket_all_layout);
                                                                                                                                                                                                    if (ticketAllLayout != null) {
                                                                                                                                                                                                        RelativeLayout ticketLayout = (RelativeLayout) view.findViewById(R.id.ticket_layout);
                                                                                                                                                                                                        if (ticketLayout != null) {
                                                                                                                                                                                                            TextView toStationText = (TextView) view.findViewById(R.id.to_station_text);
                                                                                                                                                                                                            if (toStationText != null) {
                                                                                                                                                                                                                TextView toTimeText = (TextView) view.findViewById(R.id.to_time_text);
                                                                                                                                                                                                                if (toTimeText != null) {
                                                                                                                                                                                                                    TextView totalPrice = (TextView) view.findViewById(R.id.total_price);
                                                                                                                                                                                                                    if (totalPrice != null) {
                                                                                                                                                                                                                        // The last lookup. Only when it also succeeds does
                                                                                                                                                                                                                        // control reach the constructor.
                                                                                                                                                                                                                        TPI18nTextView totalText = (TPI18nTextView) view.findViewById(R.id.total_text);
                                                                                                                                                                                                                        if (totalText != null) {
                                                                                                                                                                                                                            // The root is cast to RelativeLayout, so bind
                                                                                                                                                                                                                            // requires the view passed in to be a
                                                                                                                                                                                                                            // RelativeLayout, or the cast throws
                                                                                                                                                                                                                            // ClassCastException even though every child was
                                                                                                                                                                                                                            // found. Argument order must match the constructor
                                                                                                                                                                                                                            // parameters.
                                                                                                                                                                                                                            BusActivityRefundBinding binding = new BusActivityRefundBinding((RelativeLayout) view, advanceLayout, advanceText, advanceTextPrice, amountPrice, amountText, collectedLayout, collectedText, dateOutText, dateText, dirNameText, dirText, existPayBtn, feePrice, feeText, fromStationText, fromTimeText, fromToImage, inAdvanceLayout, inAdvanceText, inAdvanceTextPrice, inLayout, orderLine, outAdvanceLayout, outAdvanceText, outAdvanceTextPrice, outLayout, outTrainInfoLayout, passengerText, refundDetailLine, refundDetailText, refundPrice, refundText, returnDetailsLayout, returndateOutText, returndateText, returndirNameText, returndirText, returnfromStationText, returnfromTimeText, returnfromToImage, returnoutTrainInfoLayout, returnstationLayout, returntoStationText, returntoTimeText, stationLayout, stationLine, switchButton, ticketAllLayout, ticketLayout, toStationText, toTimeText, totalPrice, totalText);
                                                                                                                                                                                                                            // Closes the trace pair before returning the new
                                                                                                                                                                                                                            // binding.
                                                                                                                                                                                                                            AppMethodBeat.o(73220);
                                                                                                                                                                                                                            return binding;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        // Reached only when every earlier lookup succeeded
                                                                                                                                                                                                                        // and total_text alone is missing. Each else branch
                                                                                                                                                                                                                        // below follows the same pattern, recording the id
                                                                                                                                                                                                                        // of the lookup whose null ended the chain.
                                                                                                                                                                                                                        i = R.id.total_text;
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        i = R.id.total_price;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    i = R.id.to_time_text;
                                                                                                                                                                                                                }
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                i = R.id.to_station_text;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            i = R.id.ticket_layout;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        i = R.id.ticket_all_layout;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    // Records the camel-case switchButton id, which then
                                                                                                                                                                                                    // appears in the exception message as written.
                                                                                                                                                                                                    i = R.id.switchButton;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                i = R.id.station_line;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            i = R.id.station_layout;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        i = R.id.returnto_time_text;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    i = R.id.returnto_station_text;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                i = R.id.returnstation_layout;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            i = R.id.returnout_train_info_layout;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        i = R.id.returnfrom_to_image;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    i = R.id.returnfrom_time_text;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                i = R.id.returnfrom_station_text;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            i = R.id.returndir_text;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        i = R.id.returndir_name_text;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    i = R.id.returndate_text;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                i = R.id.returndate_out_text;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            // Records return_details_layout, which means every
                                                                                                                                            // view up to refund_text was found.
                                                                                                                                            i = R.id.return_details_layout;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        i = R.id.refund_text;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    i = R.id.refund_price;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                i = R.id.refund_detail_text;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            i = R.id.refund_detail_line;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        i = R.id.passenger_text;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    i = R.id.out_train_info_layout;
                                                                                                                }
                                                                                                            } else {
                                                                                                                i = R.id.out_layout;
                                                                                                            }
                                                                                                        } else {
                                                                                                            i = R.id.out_advance_text_price;
                                                                                                        }
                                                                                                    } else {
                                                                                                        i = R.id.out_advance_text;
                                                                                                    }
                                                                                                } else {
                                                                                                    i = R.id.out_advance_layout;
                                                                                                }
                                                                                            } else {
                                                                                                i = R.id.order_line;
                                                                                            }
                                                                                        } else {
                                                                                            i = R.id.in_layout;
                                                                                        }
                                                                                    } else {
                                                                                        i = R.id.in_advance_text_price;
                                                                                    }
                                                                                } else {
                                                                                    i = R.id.in_advance_text;
                                                                                }
                                                                            } else {
                                                                                i = R.id.in_advance_layout;
                                                                            }
                                                                        } else {
                                                                            i = R.id.from_to_image;
                                                                        }
                                                                    } else {
                                                                        i = R.id.from_time_text;
                                                                    }
                                                                } else {
                                                                    i = R.id.from_station_text;
                                                                }
                                                            } else {
                                                                i = R.id.fee_text;
                                                            }
                                                        } else {
                                                            i = R.id.fee_price;
                                                        }
                                                    } else {
                                                        i = R.id.exist_pay_btn;
                                                    }
                                                } else {
                                                    i = R.id.dir_text;
                                                }
                                            } else {
                                                i = R.id.dir_name_text;
                                            }
                                        } else {
                                            i = R.id.date_text;
                                        }
                                    } else {
                                        i = R.id.date_out_text;
                                    }
                                } else {
                                    i = R.id.collected_text;
                                }
                            } else {
                                i = R.id.collected_layout;
                            }
                        } else {
                            i = R.id.amount_text;
                        }
                    } else {
                        i = R.id.amount_price;
                    }
                } else {
                    i = R.id.advance_text_price;
                }
            } else {
                i = R.id.advance_text;
            }
        } else {
            // The outermost else branch, taken when the very first lookup, advance_layout, returns
            // null.
            i = R.id.advance_layout;
        }
        // Turns the numeric id into its full resource name, in package:type/entry form, so the
        // message reads the id as written in the layout instead of a number.
        String resourceName = view.getResources().getResourceName(i);
        // The message is the fixed prefix joined with that name, for example the prefix followed
        // by the full name ending in id/total_text when only total_text is missing.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        // Closes the trace pair on the failure path too, before throwing, so every entry recorded
        // by AppMethodBeat.i has a matching exit.
        AppMethodBeat.o(73220);
        // bind reports a missing view only by throwing this NullPointerException. It never returns
        // null.
        throw nullPointerException;
    }

    /**
     * Convenience form that inflates with no parent and without attaching. With a null parent,
     * LayoutInflater ignores the root's layout_ attributes in the XML, and the returned root has
     * no parent until the caller adds it.
     */
    @NonNull
    public static BusActivityRefundBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses its own number for the AppMethodBeat pair, distinct from the one used by the
        // three-argument inflate it calls.
        AppMethodBeat.i(73218);
        // The single argument is wrapped in an Object array with LayoutInflater as its declared
        // type. A supported result skips inflation entirely.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 11825, new Class[]{LayoutInflater.class}, BusActivityRefundBinding.class);
        if (proxy.isSupported) {
            BusActivityRefundBinding busActivityRefundBinding = (BusActivityRefundBinding) proxy.result;
            AppMethodBeat.o(73218);
            return busActivityRefundBinding;
        }
        // Delegates to the three-argument inflate with null and false, so addView is never reached
        // from this path.
        BusActivityRefundBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(73218);
        return inflate;
    }

    /**
     * Meets the ViewBinding contract by returning the same RelativeLayout that getRootView
     * returns, typed as a plain View.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(73221);
        // The receiver is this and the static flag is false, unlike the static factory methods.
        // The argument and type arrays are empty because getRoot takes no parameters.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11828, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(73221);
            return view;
        }
        // Goes through getRootView rather than reading the field directly. Both give the view bind
        // was called with.
        RelativeLayout rootView = getRootView();
        AppMethodBeat.o(73221);
        return rootView;
    }

    /**
     * Inflates bus_activity_refund, optionally adds it to viewGroup, and binds it. If z is true,
     * viewGroup must be non-null, or the addView call throws a NullPointerException.
     */
    @NonNull
    public static BusActivityRefundBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(73219);
        // The boolean z goes into the argument array as a Byte of 1 or 0, while the type array
        // declares it as Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11826, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BusActivityRefundBinding.class);
        if (proxy.isSupported) {
            BusActivityRefundBinding busActivityRefundBinding = (BusActivityRefundBinding) proxy.result;
            AppMethodBeat.o(73219);
            return busActivityRefundBinding;
        }
        // Inflates with attachToRoot false even when viewGroup is given. LayoutInflater then
        // returns the layout's own root, not the parent, and still builds the root's layout params
        // from viewGroup when it is non-null.
        View inflate = layoutInflater.inflate(R.layout.bus_activity_refund, viewGroup, false);
        // Attaching by hand keeps inflate as the layout root, which is what bind needs to cast to
        // RelativeLayout and search.
        if (z) {
            // Runs before bind, so when bind throws for a missing view, the inflated tree is
            // already a child of viewGroup.
            viewGroup.addView(inflate);
        }
        // Validates the fresh tree. A layout that lacks any of the 53 ids throws here, and this
        // method returns no binding.
        BusActivityRefundBinding bind = bind(inflate);
        AppMethodBeat.o(73219);
        return bind;
    }

    /**
     * Returns the stored root with its concrete type, with no proxy check and no trace calls,
     * unlike the other methods of this class.
     */
    @NonNull
    public RelativeLayout getRootView() {
        // Returns the same object on every call. A binding never swaps its root after
        // construction.
        return this.rootView;
    }
}
