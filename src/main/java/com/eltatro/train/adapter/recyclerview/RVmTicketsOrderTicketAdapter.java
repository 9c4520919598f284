/*
 * Turns a list of ticket detail models into cards, styling each card by its coupon status and
 * filling in dates, price and fallback texts. onBindViewHolder tags the item view with its
 * position and calls setData. setData then starts up to two refresh loops per holder: a one-second
 * clock chain (shared Timer to mHandler and back) and, for active tickets with a seed, a 50 ms
 * loop on handler that recolours three strips. The maps timerTasks and seedRunnables keep one
 * pending loop per holder, so a rebind replaces a loop instead of stacking it. Each method first
 * asks ASMUtils.getInterface for a delegate and, if one is returned, passes the call to it and
 * skips its own body.
 */
package com.eltatro.train.adapter.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.anim.LoopAnim;
import com.eltatro.train.model.business.TrainmTicketDetailsModel;
import com.eltatro.train.seed.SeedUtil;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.SecurityUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.SysConvert;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class RVmTicketsOrderTicketAdapter extends RecyclerView.Adapter<RVmTicketsOrderTicketAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list itself, so addItem and removeItem change that same
     * list, and the caller sees every insert and removal.
     */
    private List<TrainmTicketDetailsModel> datas = null;
    private Context context;

    public RVmTicketsOrderTicketAdapter(Context context, List<TrainmTicketDetailsModel> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Shared by every card, not taken from each ticket: setData writes these two values into each
     * card's station fields. They stay null until setOtherData is called.
     */
    private String origin;
    private String destination;

    public void setOtherData(String origin, String destination) {
        // When ASMUtils returns a delegate for this key and index, the arguments go to it and the
        // assignments below never run. Every method in this adapter starts with the same guard.
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 1) != null) {
            ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 1).accessFunc(1, new Object[]{origin, destination}, this);
            return;
        }

        this.origin = origin;
        this.destination = destination;
    }

    @Override
    public int getItemCount() {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 2) != null) {
            return (int) ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 2).accessFunc(2, new Object[0], this);
        }

        // A null or empty list yields 0, so the list shows no rows and setData is never reached
        // with a null list.
        if (datas != null && datas.size() > 0) {
            return datas.size();
        } else {
            return 0;
        }
    }

    ;

    @Override
    public RVmTicketsOrderTicketAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 3) != null) {
            return (RVmTicketsOrderTicketAdapter.ViewHolder) ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 3).accessFunc(3, new Object[]{parent, new Integer(viewType)}, this);
        }

        // attachToRoot is false because the RecyclerView attaches the view itself. The parent is
        // still passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_mtickets_order_ticket_app, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is attached once, when the view is created. It reads the position from the
        // view tag, so after a recycle it reports the position of the latest bind, and it depends
        // on onBindViewHolder having set that tag.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("b804b453c65a08960e5a77b41aec5de2", 1) != null) {
                    ASMUtils.getInterface("b804b453c65a08960e5a77b41aec5de2", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }

                // With no listener registered, a click is ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
                }

            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ASMUtils.getInterface("c4059c9a37413209a1c0eeff13f06835", 1) != null) {
                    return (boolean) ASMUtils.getInterface("c4059c9a37413209a1c0eeff13f06835", 1).accessFunc(1, new Object[]{v}, this);
                }

                if (mOnItemClickListener != null) {
                    // Returning true consumes the long press, so no plain click follows when the
                    // finger lifts.
                    mOnItemClickListener.onItemLongClick(v, (Integer) v.getTag());
                    return true;
                }
                // Without a listener, the long press is left unconsumed and the view's normal
                // click handling goes ahead.
                return false;
            }
        });
        return holder;
    }



    @Override
    public void onBindViewHolder(RVmTicketsOrderTicketAdapter.ViewHolder holder, int position) {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 4) != null) {
            ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 4).accessFunc(4, new Object[]{holder, new Integer(position)}, this);
            return;
        }

        // The position tag must be set on every bind, because recycled views keep the tag of their
        // previous row and both click listeners read it.
        holder.itemView.setTag(position);
        setData(holder, position);
    }

    private void setData(ViewHolder holder, int position) {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 5) != null) {
            ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 5).accessFunc(5, new Object[]{holder, new Integer(position)}, this);
            return;
        }

        // The clock text is set immediately, and the tick chain for this holder is restarted on
        // every bind.
        setNowTime(holder);
        startTime(holder);
        // Every text field is read from the model at this position before the status branch
        // decides which of them are shown.
        TrainmTicketDetailsModel msg = datas.get(position);
        String activateDate = msg.getActivatedDate();
        String type = msg.getTicketName();
        String type_text = msg.getTravellerAndClass();
        String cardText = msg.getRailCards();
        String departureDate = msg.getValidityFrom();
        String departureDate11 = msg.getValidityUntil();
        String description = msg.getRouteDescrption();
        String instruction = msg.getMandatoryReservation();
        double price = msg.getPrice();
        // The activation time is derived through milliseconds as "HH:mm" and appended to the UK
        // date with a single space. The result is used only by the ACTIVE, USED and EXPIRED
        // branches, which show activateDate.
        String priceete = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(activateDate), "HH:mm");
        String activateDate1 = MyDateUtils.getUKDate(activateDate) + " " + priceete;

        // An empty activation date leaves the header blank. Otherwise the localized activation
        // hint comes first, then the date and time.
        if (StringUtil.emptyOrNull(activateDate)) {
            activateDate = "";
        } else {
            activateDate = TPI18nUtil.getString(R.string.key_train_space_activate_hint) + " " + activateDate1;
        }

        // Missing ticket name, traveller and class, description and reservation text each show
        // "--", so no card field is ever left empty.
        if (StringUtil.emptyOrNull(type)) {
            type = "--";
        }

        if (StringUtil.emptyOrNull(type_text)) {
            type_text = "--";
        }

        // An empty garvoria value shows the localized "no railcards" text, not "--".
        if (StringUtil.emptyOrNull(cardText)) {
            cardText = TPI18nUtil.getString(R.string.key_train_no_railcards);
        }

        if (StringUtil.emptyOrNull(description)) {
            description = "--";
        }

        // With no validity start the date text is empty. Otherwise it is formatted without a
        // weekday, and it feeds every form of the travel line below.
        String departureDateText;
        if (StringUtil.emptyOrNull(departureDate)) {
            departureDateText = "";
        } else {
            departureDateText = MyDateUtils.getUKDate_NoWeek(departureDate);
        }

        if (!StringUtil.emptyOrNull(departureDate11)) {
            MyDateUtils.getUKDate_NoWeek(departureDate11);
        }

        if (StringUtil.emptyOrNull(instruction)) {
            instruction = "--";
        }

        // The price always shows, whatever the status, as the localized price hint, a space, then
        // StringUtil.doubleWeiPriceUK's formatting of the double.
        String priceText = TPI18nUtil.getString(R.string.key_train_space_price_hint) + " " + StringUtil.doubleWeiPriceUK(price);

        //当前票状态
        String ticketStatus = msg.getCouponStatus();
        // Status is matched ignoring case. A null status matches none of the four names, because
        // equalsIgnoreCase(null) is false, so it falls to the final branch.
        if ("INACTIVE".equalsIgnoreCase(ticketStatus)) {
            holder.tv_activate_date.setText("");
            holder.layout_nowtime.setVisibility(View.GONE);
            holder.layout_status.setVisibility(View.VISIBLE);
            holder.layout_status.setBackgroundColor(context.getResources().getColor(R.color.color_mTicket_ticket_expire_2));
            holder.iv_status.setVisibility(View.GONE);
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_status.setText(TPI18nUtil.getString(R.string.key_train_activate_use));
            setBackground(holder, R.drawable.shape_corner_bg_gray_first, R.drawable.shape_corner_bg_gray_second, R.color.color_mTicket_ticket_expire_2, R.color.color_mTicket_ticket_expire_3);
            setTextColor(holder, R.color.black, R.color.color_mTicket_ticket_text);

        } else if ("ACTIVE".equalsIgnoreCase(ticketStatus)) {
            holder.tv_activate_date.setText(activateDate);
            holder.layout_nowtime.setVisibility(View.VISIBLE);
            holder.layout_status.setVisibility(View.GONE);
            setBackground(holder, R.drawable.shape_corner_bg_orange_first, R.drawable.shape_corner_bg_orange_second, R.color.color_mTicket_ticket_activate_dirt, R.color.color_mTicket_ticket_activate_white);
            setTextColor(holder, R.color.white, R.color.color_second_text_222222);
            setAnim(holder.tv_nowtime, holder.layout_nowtime);

            // The watermark seed and ticket number drive the colour strips. An empty seed only
            // stops this holder's earlier loop.
            setSeed(holder, msg.getWaterMarkSeed(), msg.getTicketNumber());
        } else if ("USED".equalsIgnoreCase(ticketStatus)) {
            holder.tv_activate_date.setText(activateDate);
            holder.layout_nowtime.setVisibility(View.GONE);
            holder.layout_status.setVisibility(View.VISIBLE);
            holder.layout_status.setBackgroundColor(context.getResources().getColor(R.color.color_mTicket_ticket_expire_2));

            holder.iv_status.setVisibility(View.VISIBLE);
            holder.iv_status.setImageResource(R.drawable.icon_used_small);
            holder.tv_status.setText(TPI18nUtil.getString(R.string.key_train_used_ticket));
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.black));

            setBackground(holder, R.drawable.shape_corner_bg_gray_first, R.drawable.shape_corner_bg_gray_second, R.color.color_mTicket_ticket_expire_2, R.color.color_mTicket_ticket_expire_3);
            setTextColor(holder, R.color.black, R.color.color_mTicket_ticket_text);

        } else if ("EXPIRED".equalsIgnoreCase(ticketStatus)) {
            holder.tv_activate_date.setText(activateDate);
            holder.layout_nowtime.setVisibility(View.GONE);
            holder.layout_status.setVisibility(View.VISIBLE);
            holder.layout_status.setBackgroundColor(context.getResources().getColor(R.color.color_mTicket_ticket_expire_status));

            holder.iv_status.setVisibility(View.VISIBLE);
            holder.iv_status.setImageResource(R.drawable.icon_expired_small);
            holder.tv_status.setText(TPI18nUtil.getString(R.string.key_train_expired_ticket));
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.white));

            setBackground(holder, R.drawable.shape_corner_bg_gray_first, R.drawable.shape_corner_bg_gray_second, R.color.color_mTicket_ticket_expire_2, R.color.color_mTicket_ticket_expire_3);
            setTextColor(holder, R.color.black, R.color.color_mTicket_ticket_text);

        } else {
            holder.tv_activate_date.setText("");
            holder.layout_nowtime.setVisibility(View.GONE);
            holder.layout_status.setVisibility(View.VISIBLE);
            holder.layout_status.setBackgroundColor(context.getResources().getColor(R.color.color_mTicket_ticket_expire_2));
            holder.iv_status.setVisibility(View.GONE);
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_status.setText(TPI18nUtil.getString(R.string.key_train_activate_use));
            setBackground(holder, R.drawable.shape_corner_bg_gray_first, R.drawable.shape_corner_bg_gray_second, R.color.color_mTicket_ticket_expire_2, R.color.color_mTicket_ticket_expire_3);
            setTextColor(holder, R.color.black, R.color.color_mTicket_ticket_text);
        }

        // These fields do not depend on status and are written after the branch, so every card
        // gets the same set.
        holder.tv_type.setText(type);
        holder.tv_type_text.setText(type_text);
        holder.tv_cardText.setText(cardText);
        holder.tv_fromStation.setText(origin);
        holder.tv_toStation.setText(destination);
        holder.tv_description.setText(description);
        // There are three cases. With no validity end, the line reads "travel on" plus the start
        // date. An end counted as the same travel day by isSameDay gives the same line. Otherwise
        // there are two lines, "From" with the start and "Until" with the end date moved back one
        // day.
        String travelOnStr = "";
        if (StringUtil.emptyOrNull(departureDate11)) {
            travelOnStr = TPI18nUtil.getString(R.string.key_train_space_travel_on_hint) + " " + departureDateText;
        } else {
            boolean isSameDay = isSameDay(departureDate, departureDate11);
            if (isSameDay) {
                travelOnStr = TPI18nUtil.getString(R.string.key_train_space_travel_on_hint) + " " + departureDateText;
            } else {
                // The Calendar is cloned, so subtracting a day changes a copy and not the object
                // getCalendarBy_YMD_HMS returned. The shown last day is one day before the stored
                // end, so an end at 06:00 on the third day reads as the second day.
                Calendar calendar = (Calendar) MyDateUtils.getCalendarBy_YMD_HMS(departureDate11).clone();
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                String until = MyDateUtils.getDateByCalendar(calendar, "yyyy-MM-dd HH:mm:ss");
                travelOnStr = TPI18nUtil.getString(R.string.key_train_app_com_from) + ": " + departureDateText + "\n" +
                        TPI18nUtil.getString(R.string.key_train_until) + ": " + MyDateUtils.getUKDate(until);
            }
        }

        holder.tv_departureDate.setText(travelOnStr);
        holder.tv_instruction.setText(instruction);
        holder.tv_price.setText(priceText);
    }

    // Same travel day unless time2 is after 04:30 on the day following time1
    private boolean isSameDay(String time1, String time2) {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 6) != null) {
            return (boolean) ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 6).accessFunc(6, new Object[]{time1, time2}, this);
        }

        // The default is true. It is also returned when parsing either string throws, so a bad
        // timestamp falls back to the single "travel on" line.
        boolean isSameDay = true;

        try {
            // The limit is built from time1: the next day at 04:30:00. It goes through a string
            // and getMillsByDateStr, so both sides are parsed the same way. With time1 at 09:00,
            // time2 at 03:00 the next day is the same day and 04:31 is not. Exactly 04:30:00 still
            // counts as the same day, because the test is strict.
            Calendar calendar = (Calendar) MyDateUtils.getCalendarBy_YMD_HMS(time1).clone();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 4);
            calendar.set(Calendar.MINUTE, 30);
            calendar.set(Calendar.SECOND, 0);
            long time1Mills = MyDateUtils.getMillsByDateStr(MyDateUtils.getDate(calendar, "yyyy-MM-dd HH:mm:ss"));
            long time2Mills = MyDateUtils.getMillsByDateStr(time2);

            if (time1Mills < time2Mills) {
                isSameDay = false;
            } else {
                isSameDay = true;
            }

        } catch (Exception e) {

        }
        return isSameDay;
    }

    private void setAnim(View costTimeText, View costTimeTime) {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 7) != null) {
            ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 7).accessFunc(7, new Object[]{costTimeText, costTimeTime}, this);
            return;
        }

        // The clock text and its layout are handed to LoopAnim.startAnim, which runs the active
        // ticket's looping animation.
        LoopAnim.startAnim(costTimeText, costTimeTime);
    }

    private void setSeed(ViewHolder holder, String seed, String ticketNumber) {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 8) != null) {
            ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 8).accessFunc(8, new Object[]{holder, seed, ticketNumber}, this);
            return;
        }

        // The holder's previous loop is removed and cancelled before the empty-seed check, so
        // rebinding a holder with no seed still stops its old colour updates.
        Runnable previousLoop = seedRunnables.remove(holder);
        if (previousLoop != null) {
            handler.removeCallbacks(previousLoop);
        }

        if (CommonUtils.isEmptyOrNull(seed)) {
            return;
        }

        // The seed is Base64-decoded and paired with the ticket number in a new SeedUtil. Each
        // call builds its own instance, so loops for different holders keep separate state.
        final byte[] seedByte = SecurityUtil.decryptBase64(seed);
        SeedUtil seedUtil = new SeedUtil(ticketNumber, seedByte);
        isRef = true;
        // The loop reposts itself every 50 ms and stops only when the hosting Activity is
        // finishing or stopRefSeed removes it. Each holder keeps one loop, and stop and restart
        // act on all of them.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("f1f39ba66a16a3e6c056a80624abfb13", 1) != null) {
                    ASMUtils.getInterface("f1f39ba66a16a3e6c056a80624abfb13", 1).accessFunc(1, new Object[0], this);
                    return;
                }

                // Each tick takes three values from SeedUtil, one per strip, left, centre and
                // right, passing the same 50 that the loop uses as its delay.
                int[] visValSeeds = seedUtil.testWithVisValSeeds(50);
                String numLeft = SysConvert.DToH(visValSeeds[0]);
                String numCenter = SysConvert.DToH(visValSeeds[1]);
                String numRight = SysConvert.DToH(visValSeeds[2]);
                // Each SysConvert.DToH string is padded to six characters and given a leading '#',
                // the #RRGGBB form Color.parseColor reads. A result "ff00" becomes "#00ff00".
                numLeft = "#" + getCompletionDigital(numLeft);
                numCenter = "#" + getCompletionDigital(numCenter);
                numRight = "#" + getCompletionDigital(numRight);

                int parseColorLeft = Color.parseColor(numLeft);
                int parseColorCenter = Color.parseColor(numCenter);
                int parseColorRight = Color.parseColor(numRight);

                holder.tv_nowtime_left.setBackgroundColor(parseColorLeft);
                holder.tv_nowtime_center.setBackgroundColor(parseColorCenter);
                holder.tv_nowtime_right.setBackgroundColor(parseColorRight);

                // Reposting stops once the hosting Activity is finishing. The context is cast to
                // Activity here, so this adapter expects an Activity context.
                if (null != context && ((Activity) context).isFinishing()) {
                    return;
                }
                // The runnable reposts itself, so one setSeed call keeps updating until it is
                // removed from handler or the Activity finishes.
                handler.postDelayed(this, 50);
            }
        };
        // The loop is stored against its holder so the next setSeed for that holder, or
        // stopRefSeed and startRefSeed, can find it. The runnable field holds only the most recent
        // one.
        seedRunnables.put(holder, runnable);
        // The first colour update comes 50 ms after binding, not at once.
        handler.postDelayed(runnable, 50);
    }

    /**
     * Pads with leading zeros to six characters: "abc" becomes "000abc" and "" becomes "000000".
     * Strings of six or more characters come back unchanged.
     */
    private String getCompletionDigital(String targetStr) {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 9) != null) {
            return (String) ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 9).accessFunc(9, new Object[]{targetStr}, this);
        }

        String target = "";
        int strSize = targetStr.length();
        if (strSize < 6) {
            int size = 6 - strSize;
            for (int i = 0; i < size; i++) {
                target += "0";
            }
        }
        return target + targetStr;
    }

    /**
     * Only the activation header gets activeColor. All body fields share normolColor, which is how
     * status changes the card's text colours.
     */
    private void setTextColor(ViewHolder holder, int activeColor, int normolColor) {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 10) != null) {
            ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 10).accessFunc(10, new Object[]{holder, new Integer(activeColor), new Integer(normolColor)}, this);
            return;
        }

        holder.tv_activate_date.setTextColor(context.getResources().getColor(activeColor));
        holder.tv_type.setTextColor(context.getResources().getColor(normolColor));
        holder.tv_type_text.setTextColor(context.getResources().getColor(normolColor));
        holder.tv_cardText.setTextColor(context.getResources().getColor(normolColor));
        holder.tv_fromStation.setTextColor(context.getResources().getColor(normolColor));
        holder.tv_toStation.setTextColor(context.getResources().getColor(normolColor));
        holder.tv_description.setTextColor(context.getResources().getColor(normolColor));
        holder.tv_departureDate.setTextColor(context.getResources().getColor(normolColor));
        holder.tv_instruction.setTextColor(context.getResources().getColor(normolColor));
        holder.tv_price.setTextColor(context.getResources().getColor(normolColor));
    }


    /**
     * The header and bottom view take drawables. The body rows alternate between the two colour
     * ids: type, card, description and instruction take secondId, while traveller and class,
     * stations, departure and price take firstId. This produces the striped card.
     */
    private void setBackground(ViewHolder holder, int activateId, int nowtimeId, int firstId, int secondId) {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 11) != null) {
            ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 11).accessFunc(11, new Object[]{holder, new Integer(activateId), new Integer(nowtimeId), new Integer(firstId), new Integer(secondId)}, this);
            return;
        }

        holder.tv_activate_date.setBackgroundResource(activateId);

        holder.tv_bottomView.setBackgroundResource(nowtimeId);
        holder.tv_type.setBackgroundColor(context.getResources().getColor(secondId));
        holder.tv_type_text.setBackgroundColor(context.getResources().getColor(firstId));
        holder.tv_cardText.setBackgroundColor(context.getResources().getColor(secondId));
        holder.tv_fromStation.setBackgroundColor(context.getResources().getColor(firstId));
        holder.layout_toStation.setBackgroundColor(context.getResources().getColor(firstId));
        holder.tv_toStation.setBackgroundColor(context.getResources().getColor(firstId));
        holder.tv_description.setBackgroundColor(context.getResources().getColor(secondId));
        holder.tv_departureDate.setBackgroundColor(context.getResources().getColor(firstId));
        holder.tv_instruction.setBackgroundColor(context.getResources().getColor(secondId));
        holder.tv_price.setBackgroundColor(context.getResources().getColor(firstId));
    }

    private void setNowTime(ViewHolder holder) {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 12) != null) {
            ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 12).accessFunc(12, new Object[]{holder}, this);
            return;
        }

        // Each clock tick shows the device's current time as HH:mm:ss.
        holder.tv_nowtime.setText(MyDateUtils.getDateByMills(System.currentTimeMillis(), "HH:mm:ss"));
    }

    /**
     * timer is created lazily on first use and shared by all holders. timerTask holds the last
     * task created. timerTasks maps each holder to its pending tick.
     */
    private Timer timer;
    private TimerTask timerTask;
    private final Map<ViewHolder, TimerTask> timerTasks = new HashMap<>();

    public void startTime(final ViewHolder holder) {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 13) != null) {
            ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 13).accessFunc(13, new Object[]{holder}, this);
            return;
        }

        // One Timer is shared by every holder. Each call replaces the holder's pending one-shot
        // task.
        if (timer == null) {
            timer = new Timer();
        }
        // The old task is cancelled and any queued what==1 message for this same holder is
        // removed, so a rebind leaves a single clock chain per holder instead of two.
        TimerTask previousTask = timerTasks.remove(holder);
        if (previousTask != null) {
            previousTask.cancel();
        }
        mHandler.removeMessages(1, holder);
        try {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("e4d3440d9ceb4b0d402018e08a217ec0", 1) != null) {
                        ASMUtils.getInterface("e4d3440d9ceb4b0d402018e08a217ec0", 1).accessFunc(1, new Object[0], this);
                        return;
                    }

                    // TimerTask runs on the Timer's background thread, so it only sends a message.
                    // The text is changed in mHandler on the thread that created the adapter.
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = holder;
                    mHandler.sendMessage(message);  //发送一条消息
                }
            };
            // One-shot tick after 1s; handleMessage schedules the next one
            timer.schedule(timerTask, 1000);
            timerTasks.put(holder, timerTask);
        } catch (Exception e) {
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the adapter, and
     * clock updates run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (ASMUtils.getInterface("657c32c3620c03037bbe9353e558500b", 1) != null) {
                ASMUtils.getInterface("657c32c3620c03037bbe9353e558500b", 1).accessFunc(1, new Object[]{msg}, this);
                return;
            }

            // Each what==1 message updates that holder's clock and schedules the next one-shot
            // task, so the clock advances about once a second until the chain is cut.
            if (msg.what == 1) {
                ViewHolder holder = (ViewHolder) msg.obj;
                setNowTime(holder);
                startTime(holder);
            }
        }
    };

    public void stopTime() {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 14) != null) {
            ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 14).accessFunc(14, new Object[0], this);
            return;
        }

        // Cancelling the shared Timer drops every holder's pending tick at once. The field is not
        // cleared, so later startTime calls find the cancelled Timer.
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * handler runs the seed colour loops. seedRunnables keeps one loop per holder, and these are
     * the loops stopRefSeed and startRefSeed act on.
     */
    private Handler handler = new Handler();
    private Runnable runnable = null;
    private final Map<ViewHolder, Runnable> seedRunnables = new HashMap<>();
    private boolean isRef = false;

    public void stopRefSeed() {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 15) != null) {
            ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 15).accessFunc(15, new Object[0], this);
            return;
        }

        // Stopping only removes pending callbacks. The map entries stay, so startRefSeed can post
        // the same loops again later.
        isRef = false;
        // Every holder's loop is removed.
        if (handler != null && runnable != null) {
            isRef = false;
            for (Runnable loop : seedRunnables.values()) {
                handler.removeCallbacks(loop);
            }
        }
    }

    public void startRefSeed() {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 16) != null) {
            ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 16).accessFunc(16, new Object[0], this);
            return;
        }

        isRef = true;
        // Nothing is posted unless setSeed has created at least one loop. Each stored loop resumes
        // after 200 ms and then continues at its own 50 ms pace.
        if (handler != null && runnable != null) {
            isRef = true;
            for (Runnable loop : seedRunnables.values()) {
                handler.postDelayed(loop, 200);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 17) != null) {
            ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 17).accessFunc(17, new Object[]{holder}, this);
            return;
        }

        holder.getAdapterPosition();
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 18) != null) {
            ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 18).accessFunc(18, new Object[]{holder}, this);
            return;
        }

    }

    /**
     * Looks up every child view once per inflated layout. The adapter writes to these public
     * fields directly, and the refresh loops keep holding on to the holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        //nowtime
        public TextView tv_nowtime;
        public TextView tv_nowtime_left;
        public TextView tv_nowtime_center;
        public TextView tv_nowtime_right;
        public RelativeLayout layout_nowtime;
        public RelativeLayout layout_status;
        public ImageView iv_status;
        public TextView tv_status;


        //other
        public TextView tv_activate_date;
        public TextView tv_type;
        public TextView tv_type_text;
        public TextView tv_cardText;
        public TextView tv_fromStation;
        public TextView tv_toStation;
        public LinearLayout layout_toStation;
        public TextView tv_description;
        public TextView tv_departureDate;
        public TextView tv_instruction;
        public TextView tv_price;
        public TextView tv_bottomView;

        public ViewHolder(View view) {
            super(view);

            tv_nowtime = view.findViewById(R.id.tv_nowtime);
            tv_nowtime_left = view.findViewById(R.id.tv_nowtime_left);
            tv_nowtime_center = view.findViewById(R.id.tv_nowtime_center);
            tv_nowtime_right = view.findViewById(R.id.tv_nowtime_right);
            layout_nowtime = view.findViewById(R.id.layout_nowtime);
            layout_status = view.findViewById(R.id.layout_status);
            iv_status = view.findViewById(R.id.iv_status);
            tv_status = view.findViewById(R.id.tv_status);

            tv_activate_date = view.findViewById(R.id.tv_activate_date);
            tv_type = view.findViewById(R.id.tv_type);
            tv_type_text = view.findViewById(R.id.tv_type_text);
            tv_cardText = view.findViewById(R.id.tv_cardText);
            tv_fromStation = view.findViewById(R.id.tv_fromStation);
            tv_toStation = view.findViewById(R.id.tv_toStation);
            layout_toStation = view.findViewById(R.id.layout_toStation);
            tv_description = view.findViewById(R.id.tv_description);
            tv_departureDate = view.findViewById(R.id.tv_departureDate);
            tv_instruction = view.findViewById(R.id.tv_instruction);
            tv_price = view.findViewById(R.id.tv_price);
            tv_bottomView = view.findViewById(R.id.tv_bottomView);
        }
    }

    public void addItem(int position) {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 19) != null) {
            ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 19).accessFunc(19, new Object[]{new Integer(position)}, this);
            return;
        }

        // A blank model is inserted. Its getters drive the fallback texts in setData, and its
        // status falls to the default branch.
        datas.add(position, new TrainmTicketDetailsModel());
        notifyItemInserted(position);
        // Later rows are rebound so their position tags move. With 5 items, inserting at 2 gives
        // size 6 and refreshes 4 rows, positions 2 to 5.
        notifyItemRangeChanged(position, datas.size() - position);
    }

    public void removeItem(int position) {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 20) != null) {
            ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 20).accessFunc(20, new Object[]{new Integer(position)}, this);
            return;
        }

        datas.remove(position);
        // With 5 items, removing at 1 leaves 4 and refreshes 3 rows, positions 1 to 3, so each
        // later row's tag again matches its index.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, datas.size() - position);
    }


    /**
     * Both callbacks receive the position read from the item view's tag, which is the position at
     * its latest bind.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        if (ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 21) != null) {
            ASMUtils.getInterface("7fe2775da24d01655ab59dbd7979f1a8", 21).accessFunc(21, new Object[]{listener}, this);
            return;
        }

        // Passing null turns off clicks, and long presses are then no longer consumed.
        this.mOnItemClickListener = listener;
    }

}
