/*
 * Feeds an AdapterView one row per TrainPalOrderTicketModel, each row a single TextView listing
 * coach, seat and position. setSeats stores the list without refreshing; getCount treats a null
 * list as empty, while getItem and getView index into it directly. getView reuses recycled rows
 * through a ViewHolder kept in the view tag, then builds one string in which the values, not the
 * labels, take TextStyle_seat_2.
 */
package com.eltatro.train.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.model.buiness.base.TrainPalOrderTicketModel;
import com.eltatro.train.utils.StringUtil;

import java.util.List;

/**
 * <p>Title:OrderSeatAdapter </p>
 */
public class OrderSeatAdapter extends BaseAdapter {

    /**
     * the tickets
     **/
    private List<TrainPalOrderTicketModel> tickets;

    /**
     * the context
     **/
    private Context context;

    /**
     * @param context 上下文
     */
    public OrderSeatAdapter(Context context) {
        this.context = context;
    }

    /**
     * @param tickets the tickets to set
     */
    public void setSeats(List<TrainPalOrderTicketModel> tickets) {
        // Each method here first asks ASMUtils for a handler under this adapter's key and the
        // method's own index; if one exists, its result is returned and the local body never runs.
        if (ASMUtils.getInterface("696637fe5308ae50f1587a9795d2a583", 1) != null) {
            ASMUtils.getInterface("696637fe5308ae50f1587a9795d2a583", 1).accessFunc(1, new Object[]{tickets}, this);
            return;
        }

        // The list is kept by reference and no notifyDataSetChanged is issued, so the caller must
        // refresh the view itself.
        this.tickets = tickets;
    }



    @Override
    public int getCount() {
        if (ASMUtils.getInterface("696637fe5308ae50f1587a9795d2a583", 2) != null) {
            return (int) ASMUtils.getInterface("696637fe5308ae50f1587a9795d2a583", 2).accessFunc(2, new Object[0],
                    this);
        }

        return tickets != null ? tickets.size() : 0;
    }



    @Override
    public Object getItem(int position) {
        if (ASMUtils.getInterface("696637fe5308ae50f1587a9795d2a583", 3) != null) {
            return (Object) ASMUtils.getInterface("696637fe5308ae50f1587a9795d2a583", 3).accessFunc(3,
                    new Object[] {new Integer(
                    position) }, this);
        }

        return tickets.get(position);
    }



    @Override
    public long getItemId(int position) {
        if (ASMUtils.getInterface("696637fe5308ae50f1587a9795d2a583", 4) != null) {
            return (long) ASMUtils.getInterface("696637fe5308ae50f1587a9795d2a583", 4).accessFunc(4, new Object[]{
                    new Integer(position) }, this);
        }

        // Every row reports id 0 unless a handler answers.
        return 0;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("696637fe5308ae50f1587a9795d2a583", 5) != null) {
            return (View) ASMUtils.getInterface("696637fe5308ae50f1587a9795d2a583", 5).accessFunc(5, new Object[]{new Integer(
                    position), convertView, parent }, this);
        }

        ViewHolder holder = null;
        // A new row is inflated with no parent and its holder stored in the tag, so a recycled
        // convertView skips findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_seat_detail, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String textContent;
        TrainPalOrderTicketModel ticket = tickets.get(position);
        // Only when both coach and seat are empty does the row show the not-available message,
        // styled in full; if just one is empty, the no-available string fills that slot instead.
        if (StringUtil.emptyOrNull(ticket.getCoachNumber()) && StringUtil.emptyOrNull(ticket.getSeatNumber())) {
            textContent = TPI18nUtil.getString(R.string.key_train_seat_details_not_available);
            SpannableString spannableString = new SpannableString(textContent);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.TextStyle_seat_2), 0, textContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_text.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            String contentPrefix = TPI18nUtil.getString(R.string.key_train_app_com_coach) + "  ";
            String contentCoachName = StringUtil.emptyOrNull(ticket.getCoachNumber()) ? TPI18nUtil.getString(R.string.key_train_no_available) : ticket.getCoachNumber();
            String contentSeatName = "          " + TPI18nUtil.getString(R.string.key_train_seat) + "  ";
            String contentSeatNo = StringUtil.emptyOrNull(ticket.getSeatNumber()) ? TPI18nUtil.getString(R.string.key_train_no_available) : ticket.getSeatNumber();
            // A missing position code becomes a single space, so this last segment always holds at
            // least eleven characters.
            String contentPosition = "          " + (StringUtil.emptyOrNull(ticket.getPositionCode()) ? " " : ticket.getPositionCode());

            textContent = contentPrefix + contentCoachName + contentSeatName + contentSeatNo + contentPosition;
            SpannableString spannableString = new SpannableString(textContent);

            // Example: if the coach label gives "Coach  " (7 chars), coach is "C" and the seat
            // label pads to "          Seat  " (16), the coach span covers 7 to 8 and the seat
            // span starts at 7+1+16=24.
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.TextStyle_seat_2), contentPrefix.length(), (contentPrefix + contentCoachName).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.TextStyle_seat_2), (contentPrefix + contentCoachName + contentSeatName).length(), textContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This span starts after the seat number and, like the previous one, runs to the end,
            // so the position segment carries the style twice.
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.TextStyle_seat_2), (contentPrefix + contentCoachName + contentSeatName + contentSeatNo).length(), textContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_text.setText(spannableString, TextView.BufferType.SPANNABLE);
        }

        // The returned view is the recycled one when given, otherwise the newly inflated row.
        return convertView;
    }


    private class ViewHolder {
        private TextView tv_text;
    }
}
