/*
 * Lists the tickets of an order, one row per ticket, each row showing coach, seat and position
 * code as styled text. setSeats stores the list that getCount, getItem and getView then read.
 * getCount treats a null list as empty, but getItem and getView index into it directly, so
 * setSeats must first be given a non-null list. getView reuses rows through a ViewHolder kept in
 * each row's tag, and shows a localized free-seating message when a ticket has neither coach nor
 * seat number. getCount, getItem and getView each ask PatchProxy first and return the patch's
 * result when it reports support.
 */
package com.eltatro.common.business.order.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalOrderTicketModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class OrderSeatAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    /**
     * Set only through setSeats, which stores the reference and does not call
     * notifyDataSetChanged, so the caller decides when the list redraws.
     */
    private List<TrainPalOrderTicketModel> tickets;
    /**
     * Caches the row's text view so a recycled row skips findViewById; it is created only in
     * getView and stored as the row's tag.
     */
    public class ViewHolder{
        public static ChangeQuickRedirect changeQuickRedirect;

        private ViewHolder(){

        }
        private TextView tv_text;
    }
    public OrderSeatAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getCount() {
        AppMethodBeat.i(74713);
        // When a patch supports this method, its result replaces the body; the AppMethodBeat.o
        // call before every return keeps the trace enter and exit calls paired.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13260, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            int intValue = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(74713);
            return intValue;
        }
        // The list is null until setSeats is called, which gives zero rows rather than an
        // exception.
        int size = this.tickets == null ? 0 : this.tickets.size();
        AppMethodBeat.o(74713);
        return size;
    }

    @Override
    public Object getItem(int i) {
        AppMethodBeat.i(74714);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 13261, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            Object obj = proxy.result;
            AppMethodBeat.o(74714);
            return obj;
        }
        // Indexes the list directly, so i must be within 0 to getCount() - 1 and the list must not
        // be null.
        Object obj2 = this.tickets.get(i);
        AppMethodBeat.o(74714);
        return obj2;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AppMethodBeat.i(74715);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 13262, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            View view2 = (View) proxy.result;
            AppMethodBeat.o(74715);
            return view2;
        }
        ViewHolder viewHolder;
        if (view == null) {
            // Inflated with no parent; the holder goes into the tag so the recycled branch below
            // can read it back.
            view = View.inflate(this.context, R.layout.cell_order_list_view_tickets, null);
            viewHolder = new ViewHolder();
            view.setTag(viewHolder);
            viewHolder.tv_text = (TextView) view.findViewById(R.id.cell_order_list_ticket_tv);
        } else {
            viewHolder = (ViewHolder) view.getTag();

        }
        TrainPalOrderTicketModel ticket = this.tickets.get(i);

        // When both numbers are empty or null, the whole message is styled as a grey caption and
        // the method returns early, skipping the coach and seat layout.
        if (StringUtil.emptyOrNull(ticket.getCoachNumber()) && StringUtil.emptyOrNull(ticket.getSeatNumber())) {
            String string = TPI18nUtil.getString(R.string.key_bts_train_choose_free_seats, new Object[0]);
            SpannableString spannableString = new SpannableString(string);
            spannableString.setSpan(new TextAppearanceSpan(this.context, R.style.pal_main_text_style_caption_grey), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tv_text.setText(spannableString, TextView.BufferType.SPANNABLE);
            AppMethodBeat.o(74715);
            return view;
        }
        // The two trailing spaces are part of the label, and every span offset below counts them.
        String str = TPI18nUtil.getString(R.string.key_bts_train_coach, new Object[0]) + "  ";
        String coach;
        // When only one of the two numbers is missing, it is replaced by the localized empty
        // placeholder, so the row still shows both fields.
        if (StringUtil.emptyOrNull(ticket.getCoachNumber())) {
            coach = TPI18nUtil.getString(R.string.key_bts_train_empty, new Object[0]);
        } else {
            coach = ticket.getCoachNumber();
        }
        // Ten leading spaces set the gap between the coach value and the seat label.
        String seatLabel = "          " + TPI18nUtil.getString(R.string.key_bts_bookticket_seat, new Object[0]) + "  ";
        String seat;
        if (StringUtil.emptyOrNull(ticket.getSeatNumber())) {
            seat = TPI18nUtil.getString(R.string.key_bts_train_empty, new Object[0]);
        } else {
            seat = ticket.getSeatNumber();
        }
        // If the labels resolve to "Coach" and "Seat", with coach "C", seat "12" and position "W",
        // the result is "Coach  C          Seat  12          W". An empty position code becomes a
        // single space, so the final segment is never empty.
        String str2 = str + coach + seatLabel + seat + ("          " + (StringUtil.emptyOrNull(ticket.getPositionCode()) ? " " : ticket.getPositionCode()));
        SpannableString spannableString = new SpannableString(str2);
        // In the example above, str has length 7, so the coach value spans 7 to 8. The second span
        // covers 24 to 37, from the seat value to the end. The third covers 26 to 37, from the end
        // of the seat value to the end.
        spannableString.setSpan(new TextAppearanceSpan(this.context, R.style.pal_main_text_style_caption_grey), str.length(), str.length() + coach.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this.context, R.style.pal_main_text_style_caption_grey), str.length() + coach.length() + seatLabel.length(), str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this.context, R.style.pal_main_text_style_caption_grey), str.length() + coach.length() + seatLabel.length() + seat.length(), str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.tv_text.setText(spannableString, TextView.BufferType.SPANNABLE);

        AppMethodBeat.o(74715);
        return view;
    }
    public void setSeats(List<TrainPalOrderTicketModel> list){
        tickets = list;
    }
}
