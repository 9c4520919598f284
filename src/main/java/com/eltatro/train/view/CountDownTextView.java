/*
 * Shows a countdown in a text view, built with setTime and begun with start. Each tick turns the
 * remaining milliseconds into a time string using the chosen format, the blank padding and the
 * split separator. That time string sits between frontText and behindText. stop cancels and drops
 * the timer, both on finish and on detach from the window. Only the bare time string survives
 * saved instance state.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 支持 SaveInstance 的倒计时TextView
 */
public class CountDownTextView extends AppCompatTextView {

    public static final String FORMAT_MS = "mm:ss";
    public static final String FORMAT_MSS = "mm:ss:SSS";
    public static final String FORMAT_HMS = "HH:mm:ss";
    /**
     * Unit sizes in milliseconds; each getTime_ method first reduces the remaining time modulo a
     * day or an hour, then divides down one unit at a time.
     */
    private static final long MS_IN_A_DAY = 86400000;
    private static final long MS_IN_AN_HOUR = 3600000;
    private static final long MS_IN_A_MINUTE = 60000;
    private static final long MS_IN_A_SECOND = 1000;
    /**
     * Placeholder text shown by setTime until the first tick replaces it.
     */
    private static final String DEFAULT_TIME = "  00  :  00  ";
    private static final String BLANK="  ";
    private static final String SPLIT="  :  ";

    private CountDownTimer timer;

    /**
     * Read inside every tick to pick the formatter; a value other than the three FORMAT_ constants
     * leaves the text unchanged on every tick.
     */
    private String format = FORMAT_MS;
    /**
     * Last formatted time without prefix or suffix; this is the only text onSaveInstanceState
     * keeps.
     */
    private String timeString = "";
    private String frontText = "";
    private String behindText = "";

    /**
     * Padding and separator that the getTime_ methods put around the numbers; setExtraText
     * replaces both.
     */
    private String blank =BLANK;
    private String split=SPLIT;

    public CountDownTextView(Context context) {
        super(context);
        init(context, null);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

    }

    /**
     * Only starts a timer built by setTime; after stop or a finished countdown the timer is null,
     * so setTime must be called again first.
     */
    public void start() {
        if (timer != null) {
            timer.start();
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * 添加 前后缀，空格，冒号的样式
     *
     * @param frontText  前缀文本
     * @param behindText 后缀文本
     * @param blank      空格宽度
     * @param split      冒号
     */
    public CountDownTextView setExtraText(String frontText, String behindText, String blank, String split) {
        this.frontText = frontText;
        this.behindText = behindText;
        this.blank = blank;
        this.split=split;
        return this;
    }

    public CountDownTextView setFormat(String format) {
        this.format = format;
        return this;
    }

    public CountDownTextView setTime(long time, OnFinishListener listener) {
        // Cancel any earlier countdown so two timers never write to this view at once.
        stop();
        // 初始化显示 00:00
        setText(DEFAULT_TIME);
        // A one-millisecond interval asks for updates as often as the timer can deliver them; the
        // countdown is only built here and runs after start().
        timer = new CountDownTimer(time, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                //设置倒计时时间格式
                switch (format) {
                    case FORMAT_MS:
                        timeString = getTime_MS(millisUntilFinished);
                        setCountDownText();
                        break;
                    case FORMAT_MSS:
                        timeString = getTime_MSS(millisUntilFinished);
                        setCountDownText();
                        break;
                    case FORMAT_HMS:
                        timeString = getTime_HMS(millisUntilFinished);
                        setCountDownText();
                        break;
                }
            }

            @Override
            public void onFinish() {
                // Clearing the timer before notifying means start() does nothing until setTime
                // builds a new countdown.
                stop();
                listener.onFinish();
            }
        };
        return this;
    }

    private void setCountDownText() {
        setText(frontText + timeString + behindText);
    }


    /**
     * Minutes are not capped at 59: 125000 ms gives minute 2 and second 5, so "02" + split + "05"
     * + blank, and two hours show as 120 minutes.
     */
    private String getTime_MS(long time) {
        time = time % MS_IN_A_DAY;

        long nowMinute = time / MS_IN_A_MINUTE;

        time = time % MS_IN_A_MINUTE;
        long nowSecond = time / MS_IN_A_SECOND;

        final StringBuffer sb = new StringBuffer();
        if (nowMinute >= 10) {
            sb.append(nowMinute + split);
        } else if (nowMinute >= 0 && nowMinute < 10) {
            sb.append("0" + nowMinute + split);
        }
        if (nowSecond >= 10) {
            sb.append(nowSecond + blank);
        } else if (nowSecond >=0 && nowSecond < 10) {
            sb.append("0" + nowSecond + blank);
        }
        return sb.toString();
    }

    /**
     * Wraps at one hour and adds hundredths: for 61234 ms, minute is 1, the remaining 1234 gives
     * second 1 and 234 / 10 = 23, so the result is blank + "01" + split + "01" + split + "23" +
     * blank.
     */
    private String getTime_MSS(long time) {
        time = time % MS_IN_AN_HOUR;

        long nowMinute = time / MS_IN_A_MINUTE;

        time = time % MS_IN_A_MINUTE;
        long nowSecond = time / MS_IN_A_SECOND;

       long nowCentiSecond=(time%MS_IN_A_SECOND)/10;
        final StringBuffer sb = new StringBuffer();

        if (nowMinute >= 10) {
            sb.append(blank+String.valueOf(nowMinute) + split);
        } else {
            sb.append(blank + "0" + String.valueOf(nowMinute) + split);
        }
        if (nowSecond >= 10) {
            sb.append(String.valueOf(nowSecond) + split);
        } else {
            sb.append("0" + String.valueOf(nowSecond) + split);
        }
       if (nowCentiSecond >= 10) {
            sb.append(String.valueOf(nowCentiSecond) + blank);
        } else {
            sb.append("0" + String.valueOf(nowCentiSecond) + blank);
        }
        return sb.toString();

    }

    /**
     * For 3723000 ms this gives hour 1, minute 2 and second 3, so blank + "01" + split + "02" +
     * split + "03" + blank; exactly one day wraps to zero hours.
     */
    public String getTime_HMS(long ms) {
        ms = ms % MS_IN_A_DAY;

        long hour = ms / MS_IN_AN_HOUR;
        ms = ms % MS_IN_AN_HOUR;
        long minute = ms / MS_IN_A_MINUTE;
        ms = ms % MS_IN_A_MINUTE;
        long second = ms / MS_IN_A_SECOND;
        final StringBuffer sb = new StringBuffer();

        if (hour >= 10) {
            sb.append(blank + hour + split);
        } else if (hour >= 0 && hour < 10) {
            sb.append(blank + "0" + hour + split);
        }
        if (minute >= 10) {
            sb.append(minute + split);
        } else if (minute >= 0 && minute < 10) {
            sb.append("0" + minute + split);
        }
        if (second >= 10) {
            sb.append(second + blank);
        } else if (second >= 0 && second < 10) {
            sb.append("0" + second + blank);
        }
        return sb.toString();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superParcelable = super.onSaveInstanceState();
        SaveState saveState = new SaveState(superParcelable);
        // The restored text therefore lacks frontText and behindText, and the countdown itself is
        // not restored.
        saveState.text = timeString;
        return saveState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the object produced by onSaveInstanceState above; any other Parcelable type
        // would throw ClassCastException here.
        SaveState saveState = (SaveState) state;
        super.onRestoreInstanceState(saveState.getSuperState());
        setText(saveState.text);
    }

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * Parcel record carrying the time string after the superclass state; writeToParcel and the
     * Parcel constructor must write and read it in the same order.
     */
    static class SaveState extends View.BaseSavedState {

        public static final Parcelable.Creator<SaveState> CREATOR = new Parcelable.Creator<SaveState>() {
            @Override
            public SaveState createFromParcel(Parcel source) {
                return new SaveState(source);
            }

            @Override
            public SaveState[] newArray(int size) {
                return new SaveState[size];
            }
        };
        private String text;

        public SaveState(Parcel source) {
            super(source);
            this.text = source.readString();
        }

        public SaveState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(text);
        }
    }
}
