/*
 * Shows one ticket option as a row inflated from a layout: name, fare-policy text, formatted
 * price, an optional seat line, a few-left count and a book button. setTicket fills every part
 * from a TrainPalTicketsModel and keeps the model, which setOnBookClickListener later reads, so
 * setTicket has to be called first; the other setters return this for chaining and overwrite
 * single parts afterwards. Each method other than the constructors first offers its arguments to
 * PatchProxy.proxy and, when the result is supported, returns that result without running its own
 * body. AppMethodBeat.i and AppMethodBeat.o bracket each method with the same number, and every
 * return path calls o before leaving.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.train.TPEUCommonUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPTicketChildView extends RelativeLayout {

    /**
     * Static, so one value is shared by every instance; each method passes it to PatchProxy.proxy
     * together with its own method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A TextView, shown or hidden only through setCheapestVisibility.
     */
    private TextView iv_cheapest;
    private ImageView iv_instruction;
    private TextView tv_left;
    private TextView tv_content;
    private TextView tv_price;
    private TextView tv_description;
    private Button btn_book;
    private TextView tv_seat;
    /**
     * Kept by setTicket so setOnBookClickListener can check the ticket count; stays null until
     * setTicket runs.
     */
    private TrainPalTicketsModel ticketsModel;

    /**
     * Both shorter constructors delegate to the three-argument one, passing null attrs and style
     * 0, so every path ends in init.
     */
    public TPTicketChildView(Context context) {
        this(context, null);
    }

    public TPTicketChildView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPTicketChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(71584);
        init(context);
        AppMethodBeat.o(71584);
    }

    private void init(Context context) {
        AppMethodBeat.i(71585);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10357, new Class[]{Context.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71585);
            return;
        }
        // Inflating with this as root adds the layout's children to this RelativeLayout, which is
        // why initView must come after it: findViewById finds nothing before inflation.
        LayoutInflater.from(context).inflate(2131427812, this);
        initView();
        AppMethodBeat.o(71585);
    }

    private void initView() {
        AppMethodBeat.i(71586);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10358, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71586);
            return;
        }
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_seat = (TextView) findViewById(R.id.tv_seat);
        tv_description = (TextView) findViewById(R.id.tv_description);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_price = (TextView) findViewById(R.id.tv_price);
        iv_instruction = (ImageView) findViewById(R.id.iv_instruction);
        iv_cheapest = (TextView) findViewById(R.id.iv_cheapest);
        btn_book = (Button) findViewById(R.id.btn_book);
        AppMethodBeat.o(71586);
    }

    public TPTicketChildView setTicket(String currencyCode, TrainPalTicketsModel ticketsModel){
        AppMethodBeat.i(71587);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currencyCode, ticketsModel}, this, changeQuickRedirect, false, 10359, new Class[]{String.class, TrainPalTicketsModel.class}, TPTicketChildView.class);
        if (result.isSupported) {
            TPTicketChildView patched = (TPTicketChildView) result.result;
            AppMethodBeat.o(71587);
            return patched;
        }
        // ticketsModel must be non-null; the next line dereferences it before any check.
        this.ticketsModel = ticketsModel;
        boolean fareChangeableFlag = ticketsModel.isFareChangeableFlag();
        boolean isFareRefundableFlag = ticketsModel.isFareRefundableFlag();
        tv_content.setText(ticketsModel.getTicketName());
        tv_description.setText(getFarePolicy(isFareRefundableFlag, fareChangeableFlag));
        tv_price.setText(PriceUtils.toFixedPrice(ticketsModel.getPrice(), currencyCode));
        List<String> ticketPolicyList = ticketsModel.getTicketPolicyList();
        // The seat line uses the second policy entry, so it is shown only for the supplier
        // accepted by TPEUCommonUtils.isFR, with a list of at least two entries whose second is
        // not empty. Example: ["x", "Window"] shows "Window"; ["x"] or ["x", ""] hides the view.
        if (TPEUCommonUtils.isFR(ticketsModel.getSupplierCode()) && ticketPolicyList != null && ticketPolicyList.size() > 1 && !CommonUtils.isEmptyOrNull(ticketPolicyList.get(1))) {
            tv_seat.setVisibility(View.VISIBLE);
            tv_seat.setText(ticketPolicyList.get(1));
        } else {
            // GONE rather than INVISIBLE, so the row takes no space for the seat line; it also
            // resets a view reused from an earlier ticket.
            tv_seat.setVisibility(View.GONE);
        }
        // Count 0 or below means sold out: the few-left text is hidden and the button gets the
        // other text, background and is made unclickable. Count 3 shows "3  " followed by the
        // localized suffix; count 10 or more hides that text but keeps booking enabled.
        if (ticketsModel.getTicketCount() > 0) {
            if (ticketsModel.getTicketCount() < 10) {
                tv_left.setVisibility(View.VISIBLE);
                tv_left.setText(ticketsModel.getTicketCount() + "  " + TPI18nUtil.getString(2131769990, new Object[0]));
            } else {
                tv_left.setVisibility(GONE);
            }
            btn_book.setText(TPI18nUtil.getString(2131765548, new Object[0]));
            btn_book.setBackgroundResource(2131166787);
            btn_book.setClickable(true);
        } else {
            tv_left.setVisibility(GONE);
            btn_book.setText(TPI18nUtil.getString(2131769953, new Object[0]));
            btn_book.setBackgroundResource(2131166802);
            btn_book.setClickable(false);
        }
        AppMethodBeat.o(71587);
        return this;
    }

    /**
     * Replaces only the name; a later setTicket call overwrites it again.
     */
    public TPTicketChildView setTicketName(String ticketName){
        AppMethodBeat.i(71589);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ticketName}, this, changeQuickRedirect, false, 10361, new Class[]{String.class}, TPTicketChildView.class);
        if (result.isSupported) {
            TPTicketChildView patched = (TPTicketChildView) result.result;
            AppMethodBeat.o(71589);
            return patched;
        }
        tv_content.setText(ticketName);
        AppMethodBeat.o(71589);
        return this;
    }

    /**
     * Replaces the fare-policy text produced by getFarePolicy until the next setTicket.
     */
    public TPTicketChildView setDescription(String description){
        AppMethodBeat.i(71590);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{description}, this, changeQuickRedirect, false, 10362, new Class[]{String.class}, TPTicketChildView.class);
        if (result.isSupported) {
            TPTicketChildView patched = (TPTicketChildView) result.result;
            AppMethodBeat.o(71590);
            return patched;
        }
        tv_description.setText(description);
        AppMethodBeat.o(71590);
        return this;
    }

    /**
     * Takes an already formatted string, unlike setTicket, which formats through
     * PriceUtils.toFixedPrice with a currency code.
     */
    public TPTicketChildView setPrice(String price){
        AppMethodBeat.i(71591);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, changeQuickRedirect, false, 10363, new Class[]{String.class}, TPTicketChildView.class);
        if (result.isSupported) {
            TPTicketChildView patched = (TPTicketChildView) result.result;
            AppMethodBeat.o(71591);
            return patched;
        }
        tv_price.setText(price);
        AppMethodBeat.o(71591);
        return this;
    }

    public TPTicketChildView setCheapestVisibility(boolean bol){
        AppMethodBeat.i(71592);
        Object[] args = new Object[1];
        // The boolean is passed to the proxy boxed as a Byte of 1 or 0, matching the boolean.class
        // entry in types.
        args[0] = new Byte(bol ? (byte) 1 : (byte) 0);
        Class[] types = new Class[1];
        types[0] = boolean.class;
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 10364, types, TPTicketChildView.class);
        // The branches are the other way round from the other setters: the view is updated when
        // the proxy result is not supported.
        if (!result.isSupported) {
            iv_cheapest.setVisibility(bol ? View.VISIBLE : GONE);
            AppMethodBeat.o(71592);
            return this;
        }
        TPTicketChildView tPTicketChildView = (TPTicketChildView) result.result;
        AppMethodBeat.o(71592);
        return tPTicketChildView;
    }

    public TPTicketChildView setOnInstructionClickListener(OnClickListener onInstructionClickListener){
        AppMethodBeat.i(71593);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onInstructionClickListener}, this, changeQuickRedirect, false, 10365, new Class[]{OnClickListener.class}, TPTicketChildView.class);
        if (result.isSupported) {
            TPTicketChildView patched = (TPTicketChildView) result.result;
            AppMethodBeat.o(71593);
            return patched;
        }
        iv_instruction.setOnClickListener(onInstructionClickListener);
        AppMethodBeat.o(71593);
        return this;
    }

    public TPTicketChildView setOnBookClickListener(OnClickListener onBookClickListener){
        AppMethodBeat.i(71594);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onBookClickListener}, this, changeQuickRedirect, false, 10366, new Class[]{OnClickListener.class}, TPTicketChildView.class);
        if (result.isSupported) {
            TPTicketChildView patched = (TPTicketChildView) result.result;
            AppMethodBeat.o(71594);
            return patched;
        }
        // The listener is attached only after setTicket has stored a model with a positive count.
        // View.setOnClickListener makes a view clickable again, so this check keeps a sold-out
        // button from responding; a call made before setTicket is silently ignored.
        if (ticketsModel != null && ticketsModel.getTicketCount() > 0) {
            btn_book.setOnClickListener(onBookClickListener);
        }
        AppMethodBeat.o(71594);
        return this;
    }

    /**
     * 获取FarePolicy
     *
     * @param fareRefundableFlag bool 能不能退票
     * @param fareChangeableFlag bool 能不能改签
     * @return String
     */
    private String getFarePolicy(boolean fareRefundableFlag, boolean fareChangeableFlag) {
        AppMethodBeat.i(71588);
        Object[] args = new Object[2];
        args[0] = new Byte(fareRefundableFlag ? (byte) 1 : (byte) 0);
        args[1] = new Byte(fareChangeableFlag ? (byte) 1 : (byte) 0);
        // A local copy of the static field, with the same value, passed to the proxy below.
        ChangeQuickRedirect changeQuickRedirect = TPTicketChildView.changeQuickRedirect;
        Class[] types = new Class[2];
        types[0] = Boolean.TYPE;
        types[1] = Boolean.TYPE;
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 10360, types, String.class);
        if (result.isSupported) {
            String str = (String) result.result;
            AppMethodBeat.o(71588);
            return str;
        }
        // Each flag picks one of two localized strings; the result is refundable text, a space, a
        // joining string, a space, then changeable text, four lookups in all.
        String refundable = fareRefundableFlag ? TPI18nUtil.getString(2131765973, new Object[0]) : TPI18nUtil.getString(2131767582, new Object[0]);
        String changeable = fareChangeableFlag ? TPI18nUtil.getString(2131765169, new Object[0]) : TPI18nUtil.getString(2131767565, new Object[0]);
        String text = refundable + " " + TPI18nUtil.getString(2131765095, new Object[0]) + " " + changeable;
        AppMethodBeat.o(71588);
        return text;
    }
}
