/*
 * Renders one day cell of a calendar from a FlightMapSearchCalendarModel: the day number, an
 * optional holiday dot, and a background and text color chosen from the model's flags. init
 * inflates the layout and caches the text and dot views. setData restyles the cell on every call,
 * starting from a white background, so the same view can be bound to another model.
 */
package com.ctrip.ibu.flight.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.ibu.flight.business.model.FlightMapSearchCalendarModel;
import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class FlightMapDateItem extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private TextView tv;
    private View dot;

    public FlightMapDateItem(Context context) {
        super(context);
        init(context);
    }

    public FlightMapDateItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlightMapDateItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5567,
                new Class[]{Context.class}).isSupported)
            return;

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_flight_map_calendar, this);
        tv = findViewById(R.ViewIds.tv);
        dot = findViewById(R.ViewIds.dot);
    }

    /**
     * The model must not be null, since its fields are read directly.
     */
    public void setData(FlightMapSearchCalendarModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 5568,
                new Class[]{FlightMapSearchCalendarModel.class}).isSupported)
            return;


        // Resets the background first so a cell that was styled as selected does not keep its blue
        // fill when bound to another model.
        setBackgroundResource(R.color.color_content_white);
        // A model with no date is a blank filler cell, so both the number and the dot are hidden.
        if (model.dateTime == null) {
            dot.setVisibility(GONE);
            tv.setVisibility(GONE);

        } else {
            tv.setVisibility(VISIBLE);
            int day = model.dateTime.getDayOfMonth();
            tv.setText(String.valueOf(day));
            if (model.isHoliday) {
                dot.setVisibility(VISIBLE);
            } else {
                dot.setVisibility(GONE);
            }

            // Precedence is invalid first, then selected, then the plain state. An invalid day
            // gets grey text even if it is also flagged as selected.
            if (!model.isValid) {
                tv.setTextColor(context.getResources().getColor(R.color.color_secondary_gray));
            } else if (model.isSelected) {
                dot.setBackgroundResource(R.drawable.flight_circle_dp5_ffffff);
                tv.setTextColor(context.getResources().getColor(R.color.color_content_white));
                // The background shape follows the cell's place in the selected range: a single
                // date gets the full rounded shape, the first date the left-rounded one, the last
                // date the right-rounded one, and dates in between a plain blue fill.
                if (model.isOnlySelectOne) {//只能选择一个日期的时候
                    setBackgroundResource(R.drawable.r_4_solid_287dfa);
                } else if (model.isFirst) {//第一个日期
                    setBackgroundResource(R.drawable.r_4_solid_287dfa_left);
                } else if (model.isLast) {//最后一个日期
                    setBackgroundResource(R.drawable.r_4_solid_287dfa_right);
                } else {//中间的日期
                    setBackgroundResource(R.color.color_branding_blue);
                }
            } else {
                dot.setBackgroundResource(R.drawable.flight_circle_dp5_ff6d00);
                // An unselected valid day uses blue text when isValidStart is set; otherwise
                // IBUCalendarUtil picks the color for that date.
                tv.setTextColor(model.isValidStart ? context.getResources()
                        .getColor(R.color.color_branding_blue) :
                        IBUCalendarUtil.INSTANCE.getColor(model.dateTime, getContext()));

            }
        }

    }
}
