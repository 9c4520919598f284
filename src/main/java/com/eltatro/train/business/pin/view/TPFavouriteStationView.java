/*
 * A compound view that inflates its own layout with an origin field, a destination field, a switch
 * icon and a circle marker. Taps on either field go to a station click listener, and a tap on the
 * switch swaps the two texts before the switch listener is told. Each public setter stores its
 * value and then re-applies all four texts and hints through setData, returning the view so calls
 * can be chained. The swap writes the new texts at once but hides those fields while two overlay
 * labels carrying the old texts slide past each other for 300 ms, after which the overlays are
 * removed and the fields shown again.
 */
package com.eltatro.train.business.pin.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.base.model.listener.OnTPStationClickListener;
import com.eltatro.base.model.listener.OnTPStationSwitchClickListener;
import com.eltatro.base.util.util.AnimationUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.view.CircleView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;

import ctrip.foundation.collect.UbtCollectUtils;

/**
 * 收藏车站视图
 */
public class TPFavouriteStationView extends RelativeLayout {

    /**
     * fromText and toText are the tappable fields; _fromText and _toText are overlay labels shown
     * only while the swap animation runs.
     */
    private TextView fromText, _fromText;
    private TextView toText, _toText;
    private TPIconFontView iv_switch;
    private CircleView originCircleView;

    private String fromStation;
    private String toStation;
    private String fromStationHint;
    private String toStationHint;

    private OnTPStationClickListener stationClickListener;
    private OnTPStationSwitchClickListener switchClickListener;

    public TPFavouriteStationView(Context context) {
        this(context, null);
    }

    public TPFavouriteStationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, and the layout must be inflated before initView because
     * findViewById only searches children that already exist.
     */
    public TPFavouriteStationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as root attaches the layout's children directly to this view, so the
        // lookups in initView find them.
        LayoutInflater.from(context).inflate(R.layout.tp_view_favourite_station, this);
        initView();
        intListener();
    }

    private void initView() {
        fromText = (TextView) findViewById(R.id.tv_origin);
        _fromText = (TextView) findViewById(R.id.tv_origin_);
        toText = (TextView) findViewById(R.id.tv_dest);
        _toText = (TextView) findViewById(R.id.tv_dest_);
        iv_switch = findViewById(R.id.iv_switch);
        originCircleView = findViewById(R.id.originCircleView);
    }

    /**
     * Re-applies all four strings every time, so a value not yet set (null) leaves that field or
     * hint empty; the circle style is also set again on each call.
     */
    private void setData() {
        fromText.setText(fromStation);
        toText.setText(toStation);
        fromText.setHint(fromStationHint);
        toText.setHint(toStationHint);
        setCircleView();
    }

    private void setCircleView() {
        originCircleView.setRadius((int) CommonUtils.getResDimen(R.dimen.LENGTH_6PX));
        originCircleView.setColor(Color.WHITE);
        originCircleView.setOutside(CommonUtils.getResColor(R.color.DEBUG_C10), (int) CommonUtils.getResDimen(R.dimen.LENGTH_12PX));
    }

    private void intListener() {
        fromText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stationClickListener != null) {
                    stationClickListener.onFromStationClick();
                }
                // The click is recorded after the listener call, whether or not a listener is set.
                UbtCollectUtils.collectClick(v);
            }
        });
        toText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stationClickListener != null) {
                    stationClickListener.onToStationClick();
                }
                UbtCollectUtils.collectClick(v);
            }
        });

        iv_switch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swap runs first, so a switch listener that reads getFromTextView or
                // getToTextView already sees the exchanged texts.
                changeStation();
                if (switchClickListener != null) {
                    switchClickListener.onStationSwitchClick();
                }
                UbtCollectUtils.collectClick(v);
            }
        });
    }

    private void changeStation() {
        String tostation_str = toText.getText().toString();
        String fromstation_str = fromText.getText().toString();
        // If either field is empty, nothing is swapped and no animation runs, though the click
        // handler still notifies the switch listener.
        if (PubFun.emptyOrNull(tostation_str) || PubFun.emptyOrNull(fromstation_str)) {
            return;
        }
        fromText.setText(tostation_str);
        toText.setText(fromstation_str);

        _fromText.setVisibility(View.VISIBLE);
        _toText.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the fields' layout positions, which are measured below
        // to get the slide distance.
        fromText.setVisibility(View.INVISIBLE);
        toText.setVisibility(View.INVISIBLE);
        // The overlays start with the old texts: _fromText shows the old origin and _toText the
        // old destination.
        _fromText.setText(fromstation_str);
        _toText.setText(tostation_str);

        int[] fLocation = new int[2];
        int[] tLocation = new int[2];
        fromText.getLocationInWindow(fLocation);
        toText.getLocationInWindow(tLocation);
        // Vertical gap between the fields in window coordinates; for example, origin at y=200 and
        // destination at y=320 gives 120, so the old destination label moves up 120 and the old
        // origin label moves down 120.
        float height = tLocation[1] - fLocation[1];
        stationAnimation(_toText, 0, 0 - height);
        stationAnimation(_fromText, 0, height);
        switchAnimation();
    }

    private void stationAnimation(final View v, float fromyDelta,
            float toyDelta) {
        // Stops any slide still running on this label before a new one starts, for example when
        // the switch is tapped again quickly.
        v.clearAnimation();
        // ABSOLUTE deltas are in pixels; x stays at 0 and only y moves.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, fromyDelta, Animation.ABSOLUTE,
                toyDelta);
        translateAnimation.setDuration(300);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // Both slides register this listener, so it runs twice per swap; each run hides both
            // overlays and shows both fields, so running it a second time changes nothing.
            @Override
            public void onAnimationEnd(Animation animation) {
                _fromText.setVisibility(View.GONE);
                _toText.setVisibility(View.GONE);

                fromText.setVisibility(View.VISIBLE);
                toText.setVisibility(View.VISIBLE);
            }
        });

        v.startAnimation(translateAnimation);
    }

    private void switchAnimation() {
        AnimationUtils.set180Rotate(iv_switch);
    }

    /**
     * Returns this for chaining, e.g. setFromStation(a).setToStation(b); until the other setter is
     * called, that field's text stays empty.
     */
    public TPFavouriteStationView setFromStation(String fromStation) {
        this.fromStation = fromStation;
        setData();
        return this;
    }

    public TPFavouriteStationView setToStation(String toStation) {
        this.toStation = toStation;
        setData();
        return this;
    }

    public TPFavouriteStationView setFromStationHint(String fromStationHint) {
        this.fromStationHint = fromStationHint;
        setData();
        return this;
    }

    public TPFavouriteStationView setToStationHint(String toStationHint) {
        this.toStationHint = toStationHint;
        setData();
        return this;
    }

    public TPFavouriteStationView setImage(String url) {
        return this;
    }

    /**
     * Returns the tappable origin field, not the overlay label used during the animation.
     */
    public TextView getFromTextView() {
        return fromText;
    }

    public TextView getToTextView() {
        return toText;
    }

    public String getFromStation() {
        return fromStation;
    }

    public String getToStation() {
        return toStation;
    }

    /**
     * The listener is read at click time, so it can be set or replaced after the view is shown;
     * with none set, clicks are still recorded.
     */
    public TPFavouriteStationView setOnStationClickListener(OnTPStationClickListener stationClickListener) {
        this.stationClickListener = stationClickListener;
        return this;
    }

    public TPFavouriteStationView setOnSwitchClickListener(OnTPStationSwitchClickListener switchClickListener) {
        this.switchClickListener = switchClickListener;
        return this;
    }
}
