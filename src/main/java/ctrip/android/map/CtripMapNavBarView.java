/*
 * Builds a two-row bar in code: a back button and message text on top, driving and walking choices
 * below. A back tap goes to the CRN listener when setFromCRN(true) has been called and that
 * listener is set; otherwise it goes to the plain click listener. A choice tap always updates the
 * highlighted choice, but reports the type name only in CRN mode. setSelectRouterType also records
 * that an initial type has been chosen, which isInitTypeDone exposes.
 */
package ctrip.android.map;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The route map's title bar: a back button, a title message and the driving / walking choice with
 * each one's travel time. A choice tap selects it and is reported to the React Native listener.
 */
public class CtripMapNavBarView extends LinearLayout {

    public interface OnRNBackBtnClickListener {
        void onClick(CtripMapNavBarView view);
    }

    public interface OnRNNavBarTypeSelectListener {
        void navBarTypeSelect(CtripMapNavBarView view, String type);
    }

    public String mBizType;
    /**
     * False by default, so the CRN listeners are not called until setFromCRN(true).
     */
    private boolean mFromCRN;
    /**
     * Set true by the first setSelectRouterType call, whether it comes from code or a tap, and
     * never reset.
     */
    private boolean mInitTypeDone;
    private CtripMapRouterModel.RouterType mSelectedType;
    private OnRNBackBtnClickListener mRNBackBtnClickListener;
    private OnRNNavBarTypeSelectListener mRNNavBarSelectListener;
    private OnClickListener mBackClickListener;
    private final TextView mBackView;
    private final TextView mMessageView;
    private final LinearLayout mChoicesView;
    private final TextView mDrivingView;
    private final TextView mWalkingView;

    public CtripMapNavBarView(Context context) {
        this(context, null);
    }

    public CtripMapNavBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout top = new LinearLayout(context);
        top.setOrientation(HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackView = new TextView(context);
        mBackView.setText("‹");
        mMessageView = new TextView(context);
        top.addView(mBackView);
        top.addView(mMessageView);
        mChoicesView = new LinearLayout(context);
        mChoicesView.setOrientation(HORIZONTAL);
        mDrivingView = new TextView(context);
        mWalkingView = new TextView(context);
        mChoicesView.addView(mDrivingView);
        mChoicesView.addView(mWalkingView);
        addView(top);
        addView(mChoicesView);
        // 8 dp in px, used for the bar's padding and for the gap after the driving choice.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mDrivingView.setPadding(0, 0, pad, 0);
        // Gives both choices their bare labels until travel times arrive.
        setNavBarChoiceText(null, null);

        mBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two back listeners are exclusive: in CRN mode with a CRN listener set, the
                // plain listener is not called.
                if (mFromCRN && mRNBackBtnClickListener != null) {
                    mRNBackBtnClickListener.onClick(CtripMapNavBarView.this);
                } else if (mBackClickListener != null) {
                    mBackClickListener.onClick(v);
                }
            }
        });
        mDrivingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTypeClicked(CtripMapRouterModel.RouterType.DRIVING);
            }
        });
        mWalkingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTypeClicked(CtripMapRouterModel.RouterType.WALKING);
            }
        });
    }

    /**
     * The selection changes even when nothing is reported; outside CRN mode a tap only moves the
     * highlight.
     */
    private void onTypeClicked(CtripMapRouterModel.RouterType type) {
        setSelectRouterType(type);
        if (mFromCRN && mRNNavBarSelectListener != null) {
            // Reports the lowercase type name, for example "walking" for WALKING.
            mRNNavBarSelectListener.navBarTypeSelect(this, type.mName);
        }
    }

    public void setFromCRN(boolean fromCRN) {
        mFromCRN = fromCRN;
    }

    public void setRNBackBtnClickListener(OnRNBackBtnClickListener listener) {
        mRNBackBtnClickListener = listener;
    }

    public void setRNNavBarSelectListener(OnRNNavBarTypeSelectListener listener) {
        mRNNavBarSelectListener = listener;
    }

    public void setBackClickListener(OnClickListener listener) {
        mBackClickListener = listener;
    }

    public void showNavBarMessage(String message) {
        mMessageView.setText(message);
    }

    /**
     * GONE removes the row from layout, so the bar shrinks to its top row.
     */
    public void hideNavBarChoice() {
        mChoicesView.setVisibility(GONE);
    }

    /**
     * Shows the driving / walking choice, selecting the given type when one is passed.
     */
    public void showNavBarChoices(CtripMapRouterModel.RouterType selectType) {
        mChoicesView.setVisibility(VISIBLE);
        // A null type only shows the row and keeps the current selection.
        if (selectType != null) {
            setSelectRouterType(selectType);
        }
    }

    public boolean isInitTypeDone() {
        return mInitTypeDone;
    }

    /**
     * Each choice is selected only if it matches. A null type deselects both, yet still marks the
     * initial type as done.
     */
    public void setSelectRouterType(CtripMapRouterModel.RouterType type) {
        mSelectedType = type;
        mInitTypeDone = true;
        mDrivingView.setSelected(type == CtripMapRouterModel.RouterType.DRIVING);
        mWalkingView.setSelected(type == CtripMapRouterModel.RouterType.WALKING);
    }

    /**
     * A null or empty time gives the bare label; otherwise the time follows after one space, for
     * example "Drive 12 min".
     */
    public void setNavBarChoiceText(String drivingTime, String walkingTime) {
        mDrivingView.setText(TextUtils.isEmpty(drivingTime) ? "Drive" : "Drive " + drivingTime);
        mWalkingView.setText(TextUtils.isEmpty(walkingTime) ? "Walk" : "Walk " + walkingTime);
    }
}
