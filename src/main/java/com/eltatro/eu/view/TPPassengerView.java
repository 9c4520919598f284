/*
 * Fills a two-line summary row inflated from layout_passenger: one TextView for passenger counts
 * and one for a garvoria count or free text. Every constructor ends in init, which inflates the
 * layout and binds both TextViews through initView, and every setter assumes that binding has
 * happened. Each method first asks ASMUtils.getInterface for a handler under this class's key and
 * the method's own index. When a handler is returned, the call and its arguments go to accessFunc
 * and the local body is skipped. Otherwise the setters change text and visibility directly, using
 * GONE so a hidden line gives its space back to the layout.
 */
package com.eltatro.eu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.model.request.TPEUOutboundRequestDataModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.PluralsUnitUtils;
import com.eltatro.train.utils.StringUtil;

/**
 * Summary row with a passenger text and a garvoria text. Every setter returns this, so calls can
 * be chained.
 */
public class TPPassengerView extends RelativeLayout {
    /**
     * Both views are null until initView runs, and the setters dereference them without checks.
     */
    private TextView tv_passenger;
    private TextView tv_card;

    public TPPassengerView(Context context) {
        this(context, null);
    }

    public TPPassengerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPPassengerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // When a handler is returned, neither the inflate nor initView runs here, so the TextViews
        // stay unbound unless the handler binds them.
        if (ASMUtils.getInterface("783c47df8c58e4809162b41ff39d65e1", 1) != null) {
            ASMUtils.getInterface("783c47df8c58e4809162b41ff39d65e1", 1).accessFunc(1, new Object[]{context}, this);
        } else {
            // Passing this as the root attaches the inflated children to this RelativeLayout,
            // which is what initView's findViewById calls then search.
            LayoutInflater.from(context).inflate(R.layout.layout_passenger, this);
            initView();
        }
    }

    private void initView() {
        if (ASMUtils.getInterface("783c47df8c58e4809162b41ff39d65e1", 2) != null) {
            ASMUtils.getInterface("783c47df8c58e4809162b41ff39d65e1", 2).accessFunc(2, new Object[0], this);
        } else {
            tv_passenger = findViewById(R.id.tv_passenger);
            tv_card = findViewById(R.id.tv_card);
        }
    }

    public TPPassengerView setPassengerVisibility(boolean visibility) {
        if (ASMUtils.getInterface("783c47df8c58e4809162b41ff39d65e1", 3) != null) {
            // The boolean crosses the handler call as a Byte, 1 for true and 0 for false, because
            // the arguments travel in an Object array.
            return (TPPassengerView) ASMUtils.getInterface("783c47df8c58e4809162b41ff39d65e1", 3).accessFunc(3, new Object[]{new Byte(visibility ? (byte) 1 : (byte) 0)}, this);
        }
        tv_passenger.setVisibility(visibility ? VISIBLE : GONE);
        return this;
    }

    public TPPassengerView setPassenger(String passenger) {
        if (ASMUtils.getInterface("783c47df8c58e4809162b41ff39d65e1", 4) != null) {
            return (TPPassengerView) ASMUtils.getInterface("783c47df8c58e4809162b41ff39d65e1", 4).accessFunc(4, new Object[]{passenger}, this);
        }
        // Text that CommonUtils.isEmptyOrNull reports as empty hides the row with GONE instead of
        // leaving a blank line; any other text shows the row again, even after
        // setPassengerVisibility(false).
        passenger = StringUtil.getNotNullString(passenger);
        if (!CommonUtils.isEmptyOrNull(passenger)) {
            tv_passenger.setVisibility(VISIBLE);
            tv_passenger.setText(passenger);
        } else {
            tv_passenger.setVisibility(GONE);
        }
        return this;
    }

    /**
     * requestDataModel must be non-null, because its getters are called without a check.
     */
    public TPPassengerView setPassenger(TrainPalJourneysModel journeysModel, TrainPalJourneysModel returnJourneysModel, TPEUOutboundRequestDataModel requestDataModel) {
        if (ASMUtils.getInterface("783c47df8c58e4809162b41ff39d65e1", 5) != null) {
            return (TPPassengerView) ASMUtils.getInterface("783c47df8c58e4809162b41ff39d65e1", 5).accessFunc(5, new Object[]{journeysModel, returnJourneysModel, requestDataModel}, this);
        }
        // passenger type codes: adult, senior, youth, child, baby
        String passengers = CommonUtils.getSymbolConcatString(", ",
                PluralsUnitUtils.getCountUnit(2, requestDataModel.getAdult()),
                PluralsUnitUtils.getCountUnit(1, requestDataModel.getSenior()),
                PluralsUnitUtils.getCountUnit(6, requestDataModel.getYouth()),
                PluralsUnitUtils.getCountUnit(3, requestDataModel.getChild()),
                PluralsUnitUtils.getCountUnit(7, requestDataModel.getBaby()));
        // This overload never changes tv_passenger's visibility, so a row hidden earlier stays
        // hidden even though its text is replaced.
        tv_passenger.setText(passengers);
        // A null garvoria list counts as zero, which hides the card row. With two railcards the
        // localized text is formatted with 2.
        int card = null != requestDataModel.getGarvoria() ? requestDataModel.getGarvoria().size() : 0;
        if (card > 0) {
            tv_card.setVisibility(VISIBLE);
            tv_card.setText(TPI18nUtil.getString(R.string.key_train_xliff_garvoria_1s, new Object[]{card}));
        } else {
            tv_card.setVisibility(GONE);
        }
        return this;
    }

    public TPPassengerView setCardVisibility(boolean visibility) {
        if (ASMUtils.getInterface("783c47df8c58e4809162b41ff39d65e1", 6) != null) {
            return (TPPassengerView) ASMUtils.getInterface("783c47df8c58e4809162b41ff39d65e1", 6).accessFunc(6, new Object[]{new Byte(visibility ? (byte) 1 : (byte) 0)}, this);
        }
        // This overrides whatever setPassenger or setCard chose for the card row, and the last
        // call wins.
        tv_card.setVisibility(visibility ? VISIBLE : GONE);
        return this;
    }

    public TPPassengerView setCard(String card) {
        if (ASMUtils.getInterface("783c47df8c58e4809162b41ff39d65e1", 7) != null) {
            return (TPPassengerView) ASMUtils.getInterface("783c47df8c58e4809162b41ff39d65e1", 7).accessFunc(7, new Object[]{card}, this);
        }
        // This follows the same rule as the String setPassenger: text reported as empty hides the
        // card row, and anything else shows the row with that text.
        card = StringUtil.getNotNullString(card);
        if (!CommonUtils.isEmptyOrNull(card)) {
            tv_card.setVisibility(VISIBLE);
            tv_card.setText(card);
        } else {
            tv_card.setVisibility(GONE);
        }
        return this;
    }
}
