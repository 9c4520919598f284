/*
 * Shows a departure and a destination station as two tappable TextViews with a switch icon between
 * them, and animates their exchange when the icon is tapped. Construction inflates
 * layout_station_app, binds the views in initView and only then attaches click handlers in
 * intListener, because the handlers are set on those bound fields. Station names and hints live in
 * four String fields; each setter stores one, and setData rewrites all four into the TextViews.
 * Taps are forwarded to the two listener fields when they are set. Each body first offers the call
 * to an ASMUtils handler under a key and index, and runs locally only when none is returned.
 */
package com.eltatro.eu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.listener.OnTPStationClickListener;
import com.eltatro.eu.listener.OnTPStationSwitchClickListener;
import com.eltatro.train.R;
import com.eltatro.train.utils.AnimationUtils;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.PubFun;

public class TPStationView extends RelativeLayout {

    private TextView fromText;//起始站
    /**
     * _fromText and _toText are overlay copies that appear only during the swap animation,
     * carrying the old names while the real views already hold the swapped ones.
     */
    private TextView _fromText;
    private TextView toText;//目的地
    private TextView _toText;
    private ImageView iv_switch;
    /**
     * These fields hold what the setters stored. A swap through the switch icon changes only the
     * TextViews, not these fields.
     */
    private String fromStation;//起始站
    private String toStation;//目的地
    private String fromStationHint;//起始站 hint
    private String toStationHint;//目的地 hint

    private OnTPStationSwitchClickListener switchClickListener;
    private OnTPStationClickListener stationClickListener;

    public TPStationView(Context context) {
        this(context, null);
    }

    public TPStationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPStationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",1)!=null) {
            ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",1).accessFunc(1,new Object[]{context},this);
            // The return skips inflation, binding and listener setup entirely when a handler takes
            // the call.
            return;
        }
        // The order matters: findViewById needs the inflated children, and intListener calls
        // setOnClickListener on fields that would still be null before initView.
        LayoutInflater.from(context).inflate(R.layout.layout_station_app, this);
        initView();
        intListener();
    }

    private void initView() {
        if (ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",2)!=null) {
            ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",2).accessFunc(2,new Object[0],this);
            return;
        }
        fromText = findViewById(R.id.fromText);
        _fromText = findViewById(R.id._fromText);
        toText = findViewById(R.id.toText);
        _toText = findViewById(R.id._toText);
        iv_switch = findViewById(R.id.iv_switch);
    }

    /**
     * 设置数据
     */
    private void setData() {
        if (ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",3)!=null) {
            ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",3).accessFunc(3,new Object[0],this);
            return;
        }
        // All four values are written on every call, so setting only the departure also rewrites
        // toText from toStation, and a null there shows as empty text. After an icon swap, any
        // setter call rewrites both TextViews from the stored fields and undoes the visible
        // exchange.
        fromText.setText(fromStation);
        toText.setText(toStation);
        fromText.setHint(fromStationHint);
        // A hint shows only while its TextView's text is empty.
        toText.setHint(toStationHint);
    }

    /**
     * 设置点击监听
     */
    private void intListener() {
        if (ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",4)!=null) {
            ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",4).accessFunc(4,new Object[0],this);
            return;
        }
        fromText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside the anonymous listeners, this is the listener object rather than the
                // TPStationView, so that object is what the handler receives.
                if (ASMUtils.getInterface("b23bf865979e047a543012105b4f871c",1)!=null) {
                    ASMUtils.getInterface("b23bf865979e047a543012105b4f871c",1).accessFunc(1,new Object[]{view},this);
                    return;
                }
                // With no stationClickListener set, a tap on the departure does nothing.
                if (null != stationClickListener) stationClickListener.onFromStationClick();
            }
        });

        toText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("2e125cd942eff0d486deb86086536403",1)!=null) {
                    ASMUtils.getInterface("2e125cd942eff0d486deb86086536403",1).accessFunc(1,new Object[]{view},this);
                    return;
                }
                if (null != stationClickListener) stationClickListener.onToStationClick();
            }
        });

        iv_switch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("7352b494c425832dde29bd35b095e471",1)!=null) {
                    ASMUtils.getInterface("7352b494c425832dde29bd35b095e471",1).accessFunc(1,new Object[]{view},this);
                    return;
                }
                // The swap runs before the callback, so switchClickListener sees the TextViews
                // already exchanged. The callback is still made when changeStation returned early
                // because a name was empty.
                changeStation();
                if (null != switchClickListener) switchClickListener.onStationSwitchClick();
            }
        });
    }

    /**
     * 改变起点站目的地
     */
    private void changeStation() {
        if (ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",5)!=null) {
            ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",5).accessFunc(5,new Object[0],this);
            return;
        }
        // Names are read from the TextViews rather than from the fields, so text put in through
        // getFromTextView or getToTextView is what gets swapped.
        String toTextStation = toText.getText().toString();
        String fromTextStation = fromText.getText().toString();
        // If either side is empty, for example when no destination has been chosen yet, nothing is
        // swapped and no animation runs.
        if (PubFun.emptyOrNull(toTextStation) || PubFun.emptyOrNull(fromTextStation)) return;
        fromText.setText(toTextStation);
        toText.setText(fromTextStation);

        _fromText.setVisibility(VISIBLE);
        _toText.setVisibility(VISIBLE);

        // The real views already show the new names but turn INVISIBLE, which keeps their layout
        // space. The overlays appear with the old names and slide across to cover the exchange.
        fromText.setVisibility(INVISIBLE);
        toText.setVisibility(INVISIBLE);

        _fromText.setText(fromTextStation);
        _toText.setText(toTextStation);

        int[] toLocation = new int[2];
        int[] fromLocation = new int[2];
        toText.getLocationInWindow(toLocation);
        fromText.getLocationInWindow(fromLocation);

        // Each overlay moves by common_57 minus common_5. With resolved values of 114 and 10,
        // _toText slides from 0 to -104 and _fromText from 0 to +104, so the two pass each other.
        float fromPosition = CommonUtils.getResDimen(R.dimen.common_57);
        stationAnimation(_toText, 0, -fromPosition + CommonUtils.getResDimen(R.dimen.common_5));
        stationAnimation(_fromText, 0, fromPosition - CommonUtils.getResDimen(R.dimen.common_5));

        switchAnimation();
    }

    /**
     * 开关180旋转
     */
    private void switchAnimation() {
        if (ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",6)!=null) {
            ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",6).accessFunc(6,new Object[0],this);
            return;
        }
        // The icon's rotation starts together with the two 300 ms slides.
        AnimationUtils.set180Rotate(iv_switch);
    }

    /**
     * 站点切换动画
     *
     * @param target
     * @param fromY
     * @param toY
     */
    private void stationAnimation(final View target, float fromY, float toY) {
        if (ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",7)!=null) {
            ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",7).accessFunc(7,new Object[]{target,new Float(fromY),new Float(toY)},this);
            return;
        }
        // Removes any animation still attached to this overlay before a new one is started on it.
        target.clearAnimation();
        // Only Y moves, and X stays 0 at both ends. Offsets are relative to the view's laid-out
        // position, and without fillAfter the view is drawn back there when the run ends, which is
        // why the overlays are then hidden.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, fromY, toY);
        translateAnimation.setDuration(300);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (ASMUtils.getInterface("6c7b4173031ffb51bd5749a1313c6f85",1)!=null) {
                    ASMUtils.getInterface("6c7b4173031ffb51bd5749a1313c6f85",1).accessFunc(1,new Object[]{animation},this);
                    return;
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (ASMUtils.getInterface("6c7b4173031ffb51bd5749a1313c6f85",2)!=null) {
                    ASMUtils.getInterface("6c7b4173031ffb51bd5749a1313c6f85",2).accessFunc(2,new Object[]{animation},this);
                    return;
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (ASMUtils.getInterface("6c7b4173031ffb51bd5749a1313c6f85",3)!=null) {
                    ASMUtils.getInterface("6c7b4173031ffb51bd5749a1313c6f85",3).accessFunc(3,new Object[]{animation},this);
                    return;
                }
                // Both overlays' animations carry this listener and start from the same tap with
                // the same 300 ms duration. Whichever ends first restores the real views, and the
                // second call sets the same states again.
                _fromText.setVisibility(GONE);
                _toText.setVisibility(GONE);
                fromText.setVisibility(VISIBLE);
                toText.setVisibility(VISIBLE);
            }
        });
        target.startAnimation(translateAnimation);
    }

    /*********************************************** 提供开放参数 ***********************************************/
    /**
     * 获取起点站
     *
     * @return
     */
    public TextView getFromTextView() {
        if (ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",8)!=null) {
            return (TextView)ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",8).accessFunc(8,new Object[0],this);
        }
        // Returns the live view. Text changed through it bypasses fromStation and is overwritten
        // on the next setData.
        return fromText;
    }

    /**
     * 获取目的地
     *
     * @return
     */
    public TextView getToTextView() {
        if (ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",9)!=null) {
            return (TextView)ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",9).accessFunc(9,new Object[0],this);
        }
        // Returns the live view, with the same rule as getFromTextView: text changed through it
        // bypasses toStation and is overwritten on the next setData.
        return toText;
    }

    /**
     * 设置起点站
     *
     * @param station
     * @return
     */
    public TPStationView setFromStation(String station) {
        if (ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",10)!=null) {
            return (TPStationView)ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",10).accessFunc(10,new Object[]{station},this);
        }
        // The value is stored and then pushed through setData, and this is returned so calls can
        // be chained.
        this.fromStation = station;
        setData();
        return this;
    }

    /**
     * 起始站 hint
     *
     * @param stationHint
     * @return
     */
    public TPStationView setFromStationHint(String stationHint) {
        if (ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",11)!=null) {
            return (TPStationView)ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",11).accessFunc(11,new Object[]{stationHint},this);
        }
        this.fromStationHint = stationHint;
        setData();
        return this;
    }

    /**
     * 获取起始站
     *
     * @return
     */
    public String getFromStation() {
        if (ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",12)!=null) {
            return (String)ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",12).accessFunc(12,new Object[0],this);
        }
        // Returns the stored value, which a switch-icon swap does not change even though the
        // visible text does.
        return fromStation;
    }

    /**
     * 设置目的地
     *
     * @param station
     * @return
     */
    public TPStationView setToStation(String station) {
        if (ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",13)!=null) {
            return (TPStationView)ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",13).accessFunc(13,new Object[]{station},this);
        }
        this.toStation = station;
        setData();
        return this;
    }

    /**
     * 目的地 hint
     *
     * @param stationHint
     * @return
     */
    public TPStationView setToStationHint(String stationHint) {
        if (ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",14)!=null) {
            return (TPStationView)ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",14).accessFunc(14,new Object[]{stationHint},this);
        }
        // Storing only the hint still runs setData, which rewrites both station texts from the
        // fields as well.
        this.toStationHint = stationHint;
        setData();
        return this;
    }

    /**
     * 获取目的地
     *
     * @return
     */
    public String getToStation() {
        if (ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",15)!=null) {
            return (String)ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",15).accessFunc(15,new Object[0],this);
        }
        // Like getFromStation, this returns the value last given to setToStation, not what toText
        // currently shows.
        return toStation;
    }

    /**
     * 设置开关点击回调监听
     *
     * @param switchClickListener
     * @return
     */
    public TPStationView setOnSwitchClickListener(OnTPStationSwitchClickListener switchClickListener) {
        if (ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",16)!=null) {
            return (TPStationView)ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",16).accessFunc(16,new Object[]{switchClickListener},this);
        }
        // Replaces any earlier listener. Passing null turns the callback off, because the icon's
        // onClick checks for null.
        this.switchClickListener = switchClickListener;
        return this;
    }

    /**
     * 设置站点点击回调监听
     *
     * @param stationClickListener
     * @return
     */
    public TPStationView setOnStationClickListener(OnTPStationClickListener stationClickListener) {
        if (ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",17)!=null) {
            return (TPStationView)ASMUtils.getInterface("bcf05c2543638a7500dea131a2b4ca55",17).accessFunc(17,new Object[]{stationClickListener},this);
        }
        // Replaces any earlier listener. Null is allowed, because both station taps check for it
        // before calling.
        this.stationClickListener = stationClickListener;
        return this;
    }
}
