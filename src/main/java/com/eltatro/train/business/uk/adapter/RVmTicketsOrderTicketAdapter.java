/*
 * Turns a list of TrainmTicketDetailsModel into ticket cards in a RecyclerView. onBindViewHolder
 * stores the row position in the item view's tag and passes the row to setData. setData fills
 * every text with fallbacks and chooses colours and visibility from the coupon status. ACTIVE
 * cards also get a ticking clock, a LoopAnim animation and a colour loop driven by the ticket's
 * seed. Two timing paths are shared across all holders: a single Timer that posts to mHandler once
 * a second for the clock, and a Handler that runs one 50 ms repaint loop per holder, kept in
 * seedRunnables. The host controls them through stopTime, startRefSeed and stopRefSeed, and
 * supplies origin and destination through setOtherData.
 */
package com.eltatro.train.business.uk.adapter;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainmTicketDetailsModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.SecurityUtil;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.train.utils.SysConvert;
import com.eltatro.base.view.anim.LoopAnim;
import com.eltatro.train.business.uk.seed.SeedUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 车票列表适配器，数据为 TrainmTicketDetailsModel
 */
public class RVmTicketsOrderTicketAdapter extends RecyclerView.Adapter<RVmTicketsOrderTicketAdapter.ViewHolder>  {
    /**
     * Every method below passes this field to PatchProxy.proxy. When that call reports
     * isSupported, the method returns the proxy's result, or returns at once if it is void, and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;

    /**
     * This is the caller's own list, not a copy, so addItem and removeItem change the list the
     * caller holds.
     */
    private List<TrainmTicketDetailsModel> datas = null;
    /**
     * There is one Timer for every holder. startTime creates it on first use, and stopTime cancels
     * it for good.
     */
    private Timer timer;
    private TimerTask timerTask;
    //起始点
    private String origin, destination;
    /**
     * This handler runs the per-holder colour loops created in setSeed.
     */
    private final Handler handler = new Handler();
    /**
     * This holds the most recently created colour loop. startRefSeed and stopRefSeed only use it
     * as a sign that at least one loop was ever created.
     */
    private Runnable runnable = null;
    /**
     * Each holder maps to its current colour loop, so a rebind can remove the earlier loop before
     * posting a new one.
     */
    private final Map<ViewHolder, Runnable> seedRunnables = new HashMap<>();
    private boolean isRef = false;

    /**
     * The Timer thread sends clock ticks here, so the TextView updates run on the looper this
     * handler was created on, not on the Timer thread.
     */
    private final Handler mHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {

            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 17952, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            // Message code 1 is the only one sent, by the TimerTask in startTime. It repaints that
            // holder's clock and schedules the next tick one second later, so a single startTime
            // call keeps ticking every second until the timer is cancelled.
            switch (msg.what) {
                case 1:
                    ViewHolder holder_m = (ViewHolder) msg.obj;
                    setNowTime(holder_m);
                    startTime(holder_m);
                    break;
            }
        }
    };

    /**
     * Origin and destination are not set here. They stay null until setOtherData is called.
     */
    public RVmTicketsOrderTicketAdapter(Context context, List<TrainmTicketDetailsModel> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17925, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (datas != null && datas.size() > 0) {
            return datas.size();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 17926, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // passed only so that the row's layout parameters are resolved.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131428207, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        // The position comes from the view's tag, which onBindViewHolder refreshes on every bind.
        // This is why addItem and removeItem re-notify the shifted range.
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17949, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is reported to UbtCollectUtils on both paths, including when the
                    // proxy handles the call.
                    UbtCollectUtils.collectClick(v);
                    return;
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, (int) v.getTag());
                }
                UbtCollectUtils.collectClick(v);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public boolean onLongClick(View v) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17950, new Class[]{View.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(v, (int) v.getTag());
                }
                // Returning false leaves the long press unconsumed. The platform therefore still
                // delivers a normal click on release, so onItemClick fires after onItemLongClick.
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder viewHolder) {
        if (PatchProxy.proxy(new Object[]{viewHolder}, this, changeQuickRedirect, false, 17940, new Class[]{ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        viewHolder.getAdapterPosition();
    }

    public void onViewDetachedFromWindow(ViewHolder viewHolder) {
    }

    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 17927, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The tag must hold the current position before the click listeners read it. It is written
        // on every bind because recycled views change rows.
        viewHolder.itemView.setTag(position);
        setData(viewHolder, position);
    }

    /**
     * This rebinds the whole card. Each call restarts the clock for the holder, then formats the
     * model's fields and applies one of five status layouts. Text that has no status-specific
     * value is set after the status branch.
     */
    private void setData(ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 17928, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The clock text is filled at once so the card does not show a blank or stale time during
        // the first second, before the Timer tick arrives.
        setNowTime(holder);
        startTime(holder);
        TrainmTicketDetailsModel model = datas.get(position);
        String activated_date = model.getActivatedDate();//激活时间
        String ticket_name_text = model.getTicketName();
        String traveller_and_class = model.getTravellerAndClass();
        String rail_card_text = model.getRailCards();
        String validity_from = model.getValidityFrom();//有效期起
        String validity_until = model.getValidityUntil();//有效期止
        String routeDescrption = model.getRouteDescrption();
        String mandatory_reservation = model.getMandatoryReservation();
        double price = model.getPrice();

        // The activation time is always formatted as a UK date followed by HH:mm. The emptiness
        // check below then replaces the result with an empty string when there is no activation
        // date.
        String dateByMills = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(activated_date), "HH:mm");
        String ticket_activate_date =  MyDateUtils.getUKDate(activated_date) + " " + dateByMills;
        if (StringUtil.emptyOrNull(activated_date)) {
            ticket_activate_date = "";
        } else {
            // A localized label is put in front of a non-empty activation text, giving "label date
            // HH:mm".
            ticket_activate_date = TPI18nUtil.getString(2131769968) + " " + ticket_activate_date;
        }
        // Missing name, traveller/class, route and reservation texts are shown as "--". A missing
        // rail card instead gets a localized text of its own.
        if (StringUtil.emptyOrNull(ticket_name_text)) {
            ticket_name_text = "--";
        }
        if (StringUtil.emptyOrNull(traveller_and_class)) {
            traveller_and_class = "--";
        }
        if (StringUtil.emptyOrNull(rail_card_text)) {
            rail_card_text = TPI18nUtil.getString(2131767579);
        }
        if (StringUtil.emptyOrNull(routeDescrption)) {
            routeDescrption = "--";
        }

        // An empty validity start gives an empty date part, so the departure line below can end up
        // as just its label and a space.
        String validity_from_text;
        if (StringUtil.emptyOrNull(validity_from)){
            validity_from_text = "";
        }else{
            validity_from_text = MyDateUtils.getUKDate_NoWeek(validity_from);
        }
        if (!StringUtil.emptyOrNull(validity_until)){
            MyDateUtils.getUKDate_NoWeek(validity_until);
        }
        if (StringUtil.emptyOrNull(mandatory_reservation)) {
            mandatory_reservation = "--";
        }

        String price_text = TPI18nUtil.getString(2131769988) + " " + PriceUtils.toFixedPrice(price, "GBP");

        String couponStatus = model.getCouponStatus();
        // The constant is placed first, so a null coupon status matches no branch and falls
        // through to the last one. INACTIVE and unrecognised statuses produce the same card: no
        // activation date, no clock, a status bar with no icon, and the grey scheme.
        if ("INACTIVE".equalsIgnoreCase(couponStatus)) {
            holder.tv_activate_date.setText("");
            holder.layout_nowtime.setVisibility(View.GONE);
            holder.layout_status.setVisibility(View.VISIBLE);
            holder.layout_status.setBackgroundColor(context.getResources().getColor(2131034360));
            holder.iv_status.setVisibility(View.GONE);
            holder.tv_status.setTextColor(context.getResources().getColor(2131034153));
            holder.tv_status.setText(TPI18nUtil.getString(2131765061));
            setBackground(holder, 2131166865, 2131166866, 2131034360, 2131034361);
            setTextColor(holder, 2131034153, 2131034363);
        } else if ("ACTIVE".equalsIgnoreCase(couponStatus)) {
            holder.tv_activate_date.setText(ticket_activate_date);
            holder.layout_nowtime.setVisibility(View.VISIBLE);
            holder.layout_status.setVisibility(View.GONE);
            setBackground(holder, 2131166867, 2131166868, 2131034354, 2131034358);
            setTextColor(holder, 2131035280, 2131034411);
            setAnim(holder.tv_nowtime, holder.layout_nowtime);
            setSeed(holder, model.getWaterMarkSeed(), model.getTicketNumber());
        } else if ("USED".equalsIgnoreCase(couponStatus)) {
            holder.tv_activate_date.setText(ticket_activate_date);
            holder.layout_nowtime.setVisibility(View.GONE);
            holder.layout_status.setVisibility(View.VISIBLE);
            holder.layout_status.setBackgroundColor(context.getResources().getColor(2131034360));
            holder.iv_status.setVisibility(View.VISIBLE);
            holder.iv_status.setImageResource(2131166629);
            holder.tv_status.setText(TPI18nUtil.getString(2131770520));
            holder.tv_status.setTextColor(context.getResources().getColor(2131034153));
            setBackground(holder, 2131166865, 2131166866, 2131034360, 2131034361);
            setTextColor(holder, 2131034153, 2131034363);
        } else if ("EXPIRED".equalsIgnoreCase(couponStatus)) {
            holder.tv_activate_date.setText(ticket_activate_date);
            holder.layout_nowtime.setVisibility(View.GONE);
            holder.layout_status.setVisibility(View.VISIBLE);
            holder.layout_status.setBackgroundColor(context.getResources().getColor(2131034362));
            holder.iv_status.setVisibility(View.VISIBLE);
            holder.iv_status.setImageResource(2131166515);
            holder.tv_status.setText(TPI18nUtil.getString(2131766544));
            holder.tv_status.setTextColor(context.getResources().getColor(2131035280));
            setBackground(holder, 2131166865, 2131166866, 2131034360, 2131034361);
            setTextColor(holder, 2131034153, 2131034363);
        } else {
            holder.tv_activate_date.setText("");
            holder.layout_nowtime.setVisibility(View.GONE);
            holder.layout_status.setVisibility(View.VISIBLE);
            holder.layout_status.setBackgroundColor(context.getResources().getColor(2131034360));
            holder.iv_status.setVisibility(View.GONE);
            holder.tv_status.setTextColor(context.getResources().getColor(2131034153));
            holder.tv_status.setText(TPI18nUtil.getString(2131765061));
            setBackground(holder, 2131166865, 2131166866, 2131034360, 2131034361);
            setTextColor(holder, 2131034153, 2131034363);
        }

        holder.tv_type.setText(ticket_name_text);
        holder.tv_type_text.setText(traveller_and_class);
        holder.tv_cardText.setText(rail_card_text);

        // Origin and destination are the same for every row and come from setOtherData, not from
        // the model.
        holder.tv_fromStation.setText(origin);
        holder.tv_toStation.setText(destination);


        holder.tv_description.setText(routeDescrption);

        // A missing end, or an end within the cutoff tested by isSameDay, gives a single line.
        // Otherwise the text has two lines: one with the start date and one with the end date.
        String activatedtext;
        if(StringUtil.emptyOrNull(validity_until)){
            activatedtext = TPI18nUtil.getString(2131769996) + " " + validity_from_text;
        }else{
            if(isSameDay(validity_from, validity_until)){
                activatedtext = TPI18nUtil.getString(2131769996) + " " + validity_from_text;
            }else{
                // The displayed end is one day before validity_until. For example, an end at 00:00
                // on day N+3 is shown as day N+2.
                Calendar calendarBy_YMD_HMS = MyDateUtils.getCalendarBy_YMD_HMS(validity_until);
                Calendar clone = (Calendar) calendarBy_YMD_HMS.clone();
                clone.add(Calendar.DAY_OF_MONTH, -1);
                String dateByCalendar = MyDateUtils.getDateByCalendar(clone, "yyyy-MM-dd HH:mm:ss");
                activatedtext = TPI18nUtil.getString(2131765196) + ": " + validity_from_text
                        +"\n"+TPI18nUtil.getString(2131770512) + ": " + MyDateUtils.getUKDate(dateByCalendar);
            }
        }
        holder.tv_departureDate.setText(activatedtext);

        holder.tv_instruction.setText(mandatory_reservation);
        holder.tv_price.setText(price_text);
    }

    /**
     * Whether end is no later than 04:30 on the day after start; true if the dates cannot be parsed.
     */
    private boolean isSameDay(String start, String end){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{start, end}, this, changeQuickRedirect, false, 17929, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Any failure while parsing or formatting is caught and treated as a same-day ticket, so
        // the card falls back to the single-line validity text.
        try {
            String validaty_from = start;
            Calendar calendar = MyDateUtils.getCalendarBy_YMD_HMS(validaty_from);
            // The clone keeps the parsed start unchanged. The cutoff is 04:30:00 on the next
            // calendar day. For example, a start at 10:00 on day D gives a cutoff of 04:30 on D+1.
            // An end at 03:00 on D+1 returns true, and an end at 05:00 on D+1 returns false.
            Calendar calendarLine = (Calendar) calendar.clone();
            calendarLine.add(Calendar.DAY_OF_MONTH, 1);
            calendarLine.set(Calendar.HOUR_OF_DAY, 4);
            calendarLine.set(Calendar.MINUTE, 30);
            calendarLine.set(Calendar.SECOND, 0);
            // Both instants are turned back into milliseconds through the same string format, so
            // the comparison uses one time basis.
            String out = MyDateUtils.getDate(calendarLine, "yyyy-MM-dd HH:mm:ss");
            long t1 = MyDateUtils.getMillsByDateStr(out);
            long t2 = MyDateUtils.getMillsByDateStr(end);
            if (t2 <= t1) {
                return true;
            } else {
                return false;
            }
        }catch (Exception e){
            return true;
        }
    }

    /**
     * The first argument is the clock text and the second is its layout. The view pair is passed
     * straight to LoopAnim.startAnim.
     */
    private void setAnim(View outAnimLayout, View innerAnimLayout) {
        if (PatchProxy.proxy(new Object[]{outAnimLayout, innerAnimLayout}, this, changeQuickRedirect, false, 17930, new Class[]{View.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        LoopAnim.startAnim(outAnimLayout, innerAnimLayout);
    }

    /**
     * This is called only for ACTIVE cards. It builds a SeedUtil from the ticket number and the
     * seed bytes, then starts a repaint loop for this holder 50 ms later.
     */
    private void setSeed(final ViewHolder holder, String seed, String ticket_number) {
        if (PatchProxy.proxy(new Object[]{holder, seed, ticket_number}, this, changeQuickRedirect, false, 17931, new Class[]{ViewHolder.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A rebound holder's earlier loop is removed first. With no seed, no runnable is created,
        // and the strips keep whatever colours they already had.
        Runnable previousLoop = seedRunnables.remove(holder);
        if (previousLoop != null) {
            handler.removeCallbacks(previousLoop);
        }
        if (CommonUtils.isEmptyOrNull(seed)) {
            return;
        }
        // The seed string is turned into bytes by SecurityUtil.decryptBase64 before SeedUtil
        // receives it.
        byte[] seeds = SecurityUtil.decryptBase64(seed);
        final SeedUtil seedUtil = new SeedUtil(ticket_number, seeds);
        isRef = true;
        // Repaints the three strips with new colours every 50 ms until the activity is finishing.
        // Each holder keeps one loop, and startRefSeed and stopRefSeed act on all of them.
        runnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17951, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Only the first three entries of the returned array are used, one for each strip:
                // left, centre and right.
                int[] integers = seedUtil.testWithVisValSeeds(50);


                String hex_R = SysConvert.DToH(integers[0]);
                // Each value goes through SysConvert.DToH. getCompletionDigital then left-pads the
                // result to six characters, and "#" is put in front before Color.parseColor reads
                // it.
                String mat_R = "#" + getCompletionDigital(hex_R);

                String hex_G = SysConvert.DToH(integers[1]);
                String mat_G = "#" + getCompletionDigital(hex_G);

                String hex_B = SysConvert.DToH(integers[2]);
                String mat_B = "#" + getCompletionDigital(hex_B);

                int color_R = Color.parseColor(mat_R);
                int color_G = Color.parseColor(mat_G);
                int color_B = Color.parseColor(mat_B);

                holder.tv_nowtime_left.setBackgroundColor(color_R);
                holder.tv_nowtime_center.setBackgroundColor(color_G);
                holder.tv_nowtime_right.setBackgroundColor(color_B);

                // The strips are repainted before this check, so the last run still paints once
                // while the activity is finishing. Only the re-posting stops.
                if (context != null && ((Activity) context).isFinishing()) {
                    return;
                }
                handler.postDelayed(this, 50);
            }
        };
        // Registering the loop lets a later rebind, startRefSeed or stopRefSeed find and remove
        // it.
        seedRunnables.put(holder, runnable);
        handler.postDelayed(runnable, 50);
    }

    /**
     * The string is left-padded with zeros to six characters. For example, "ff" becomes "0000ff"
     * and "12ab" becomes "0012ab". A string of six characters or more is returned unchanged.
     */
    private String getCompletionDigital(String hex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{hex}, this, changeQuickRedirect, false, 17932, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String newHex = "";
        int len = hex.length();
        if (len < 6) {
            for (int i = 0; i < 6 - len; i++) {
                newHex += "0";
            }
        }
        newHex += hex;
        return newHex;
    }

    /**
     * bg_layout and bg_item are drawable resources, while bg_status and backgroundColor are colour
     * resources. The rows alternate between the two colours: backgroundColor goes on type, card,
     * description and instruction, and bg_status goes on the rest.
     */
    private void setBackground(ViewHolder holder, int bg_layout, int bg_item, int bg_status, int backgroundColor) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(bg_layout), new Integer(bg_item), new Integer(bg_status), new Integer(backgroundColor)}, this, changeQuickRedirect, false, 17934, new Class[]{ViewHolder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The status bar and the clock layout are not touched here, because each status branch
        // sets them itself.
        holder.tv_activate_date.setBackgroundResource(bg_layout);
        //底部
        holder.tv_bottomView.setBackgroundResource(bg_item);
        //车票
        holder.tv_type.setBackgroundColor(context.getResources().getColor(backgroundColor));
        holder.tv_type_text.setBackgroundColor(context.getResources().getColor(bg_status));
        holder.tv_cardText.setBackgroundColor(context.getResources().getColor(backgroundColor));
        holder.tv_fromStation.setBackgroundColor(context.getResources().getColor(bg_status));
        holder.layout_toStation.setBackgroundColor(context.getResources().getColor(bg_status));
        holder.tv_toStation.setBackgroundColor(context.getResources().getColor(bg_status));
        holder.tv_description.setBackgroundColor(context.getResources().getColor(backgroundColor));
        holder.tv_departureDate.setBackgroundColor(context.getResources().getColor(bg_status));
        holder.tv_instruction.setBackgroundColor(context.getResources().getColor(backgroundColor));
        //价格
        holder.tv_price.setBackgroundColor(context.getResources().getColor(bg_status));
    }

    /**
     * color is used only for the activation date. ticket_name_color is used for every other ticket
     * text. The status text and the bottom view are left unchanged.
     */
    private void setTextColor(ViewHolder holder, int color, int ticket_name_color) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(color), new Integer(ticket_name_color)}, this, changeQuickRedirect, false, 17933, new Class[]{ViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        holder.tv_activate_date.setTextColor(context.getResources().getColor(color));
        //车票
        holder.tv_type.setTextColor(context.getResources().getColor(ticket_name_color));
        holder.tv_type_text.setTextColor(context.getResources().getColor(ticket_name_color));
        holder.tv_cardText.setTextColor(context.getResources().getColor(ticket_name_color));
        holder.tv_fromStation.setTextColor(context.getResources().getColor(ticket_name_color));
        holder.tv_toStation.setTextColor(context.getResources().getColor(ticket_name_color));
        holder.tv_description.setTextColor(context.getResources().getColor(ticket_name_color));
        holder.tv_departureDate.setTextColor(context.getResources().getColor(ticket_name_color));
        holder.tv_instruction.setTextColor(context.getResources().getColor(ticket_name_color));
        //价格
        holder.tv_price.setTextColor(context.getResources().getColor(ticket_name_color));
    }

    private void setNowTime(ViewHolder holder_m) {
        if (PatchProxy.proxy(new Object[]{holder_m}, this, changeQuickRedirect, false, 17935, new Class[]{ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // The device's current wall-clock time is shown as HH:mm:ss, not a time taken from the
        // ticket.
        String timeNow = MyDateUtils.getDateByMills(System.currentTimeMillis(), "HH:mm:ss");
        holder_m.tv_nowtime.setText(timeNow);
    }

    /**
     * This schedules one tick one second from now. The tick sends the holder to mHandler, whose
     * handler calls this method again. That chain is what keeps the clock running.
     */
    public void startTime(final ViewHolder holder_m) {
        if (PatchProxy.proxy(new Object[]{holder_m}, this, changeQuickRedirect, false, 17936, new Class[]{ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // All holders share the one Timer, so a single stopTime call ends the ticking on every
        // card.
        if (timer == null) {
            timer = new Timer();
        }
        try {
            timerTask = new TimerTask() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17953, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = holder_m;
                    mHandler.sendMessage(message);
                }
            };
            // After stopTime has cancelled the timer, schedule throws IllegalStateException. The
            // empty catch swallows it, so no more ticks are scheduled on that timer.
            timer.schedule(timerTask, 1000);
        } catch (Exception e) {
        }
    }

    public void stopTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17937, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Timer.cancel also discards tasks that are already scheduled. The timer field still
        // points to the cancelled timer, so later startTime calls never schedule anything on it.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Every registered loop is restarted 200 ms from now. This is done only if setSeed has created
     * at least one loop.
     */
    public void startRefSeed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17939, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isRef = true;
        if (null != handler && null != runnable) {
            isRef = true;
            // Removing a loop before posting it again keeps only one pending post per loop.
            // Otherwise the loop would be queued twice and repaint twice as often.
            for (Runnable loop : seedRunnables.values()) {
                handler.removeCallbacks(loop);
                handler.postDelayed(loop, 200);
            }
        }
    }

    /**
     * Removes pending posts of every holder's loop. A post already running finishes its
     * repaint.
     */
    public void stopRefSeed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17938, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isRef = false;
        if (null != handler && null != runnable) {
            isRef = false;
            for (Runnable loop : seedRunnables.values()) {
                handler.removeCallbacks(loop);
            }
        }
    }

    /**
     * A blank model is inserted, and the rows from position to the end are re-notified so each
     * shifted row rebinds and gets its new position tag. For example, inserting at 2 into 5 rows
     * leaves 6 rows, and 4 rows are re-notified.
     */
    public void addItem(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17941, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        TrainmTicketDetailsModel model = new TrainmTicketDetailsModel();
        datas.add(position, model);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, datas.size() - position);
    }

    /**
     * The rows after the removed one shift up. Re-notifying from position to the end refreshes
     * their tags. For example, removing at 2 from 6 rows re-notifies 3 rows.
     */
    public void removeItem(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17942, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        datas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, datas.size() - position);
    }

    /**
     * This is null until setOnItemClickListener is called. The click and long-click handlers do
     * nothing but report the click to UbtCollectUtils while it is null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Each view is looked up once per holder. The public fields are then read directly by setData,
     * setBackground, setTextColor and the clock and colour loops.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_nowtime, tv_nowtime_left, tv_nowtime_center, tv_nowtime_right;

        public RelativeLayout layout_nowtime, layout_status;
        public ImageView iv_status;
        public TextView tv_status;
        public TextView tv_activate_date;
        public TextView tv_type, tv_type_text;
        public TextView tv_cardText;
        public TextView tv_fromStation, tv_toStation;
        public LinearLayout layout_toStation;
        public TextView tv_description;
        public TextView tv_departureDate, tv_instruction;
        public TextView tv_price;
        public TextView tv_bottomView;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_nowtime = (TextView) itemView.findViewById(R.id.tv_nowtime);
            tv_nowtime_left = (TextView) itemView.findViewById(R.id.tv_nowtime_left);
            tv_nowtime_center = (TextView) itemView.findViewById(R.id.tv_nowtime_center);
            tv_nowtime_right = (TextView) itemView.findViewById(R.id.tv_nowtime_right);
            layout_nowtime = (RelativeLayout) itemView.findViewById(R.id.layout_nowtime);
            layout_status = (RelativeLayout) itemView.findViewById(R.id.layout_status);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);

            tv_activate_date = (TextView) itemView.findViewById(R.id.tv_activate_date);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_type_text = (TextView) itemView.findViewById(R.id.tv_type_text);
            tv_cardText = (TextView) itemView.findViewById(R.id.tv_cardText);
            tv_fromStation = (TextView) itemView.findViewById(R.id.tv_fromStation);
            tv_toStation = (TextView) itemView.findViewById(R.id.tv_toStation);
            layout_toStation = (LinearLayout) itemView.findViewById(R.id.layout_toStation);
            tv_description = (TextView) itemView.findViewById(R.id.tv_description);
            tv_departureDate = (TextView) itemView.findViewById(R.id.tv_departureDate);
            tv_instruction = (TextView) itemView.findViewById(R.id.tv_instruction);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_bottomView = (TextView) itemView.findViewById(R.id.tv_bottomView);
        }
    }

    /**
     * Rows already bound keep their old station text and pick up the new values only on their next
     * bind, because this method does not notify the adapter.
     */
    public void setOtherData(String origin, String destination) {
        this.origin = origin;
        this.destination = destination;
    }
}
