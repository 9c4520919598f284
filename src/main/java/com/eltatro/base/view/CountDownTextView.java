/*
 * Shows a countdown inside a text view and redraws the remaining time on each timer tick in one of
 * three layouts. A caller sets the layout with setFormat and the surrounding text and separators
 * with setExtraText. The caller then calls setTime to build a fresh timer and start to run it. On
 * each tick the anonymous timer picks a formatter by the current format, stores its output in
 * timeString, and setCountDownText joins it with the front and behind text. The timer field is
 * shared by setTime, start, stop and the finish callback, and stop clears it, so start only runs a
 * timer that setTime built after the last stop. Many methods first ask PatchProxy whether to
 * return its result instead of running their own body.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class CountDownTextView extends AppCompatTextView {
    /**
     * Millisecond unit sizes the formatters divide by; even the largest, 86,400,000, fits in an
     * int before it is widened to long.
     */
    private static final long MS_IN_A_SECOND = 1000;

    private static final long MS_IN_A_MINUTE = 60 * 1000;

    private static final long MS_IN_AN_HOUR = 60 * 60 * 1000;

    private static final long MS_IN_A_DAY = 24 * 60 * 60 * 1000;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by setTime and nulled by stop, so a non-null value means a timer exists that has not
     * been cancelled or finished.
     */
    private CountDownTimer timer;

    public static final String FORMAT_MS = "mm:ss";
    public static final String FORMAT_MSS = "mm:ss:SSS";
    public static final String FORMAT_HMS = "HH:mm:ss";

    /**
     * Must equal one of the three FORMAT constants for onTick's switch to draw anything; any other
     * value leaves the text as it was on every tick.
     */
    private String format = FORMAT_MS;
    /**
     * Latest formatted remaining time without the front and behind text; this bare string is what
     * onSaveInstanceState keeps.
     */
    private String timeString = "";

    private String frontText = "";

    private String behindText = "";

    /**
     * Padding and separator that the formatters put around and between fields; setExtraText
     * replaces both.
     */
    private String blank = "  ";
    private String split = "  :  ";

    private static final String BLANK = "  ";
    private static final String SPLIT = "  :  ";

    /**
     * Placeholder that setTime shows until the first tick replaces it.
     */
    private static final String DEFAULT_TIME = "  00  :  00  ";

    public CountDownTextView(Context context) {
        super(context);
        AppMethodBeat.i(6335);
        init(context, null);
        AppMethodBeat.o(6335);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(6336);
        init(context, attrs);
        AppMethodBeat.o(6336);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(6337);
        init(context, attrs);
        AppMethodBeat.o(6337);
    }

    private void init(Context mContext, AttributeSet attrs) {

    }

    public interface CountDownListener {

        void onFinish();
    }


    /**
     * Only stores the value, so the new layout appears at the next tick; it returns this so that
     * setup calls can chain.
     */
    public CountDownTextView setFormat(String format) {
        this.format = format;

        return this;
    }

    // Minutes are not wrapped at the hour, so times over an hour show more than 59 minutes.
    private String getTime_MS(long time) {
        AppMethodBeat.i(6342);
        // When the proxy reports the call as supported, its result is returned instead, and
        // AppMethodBeat.o still runs first so the i and o calls stay paired.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)},
                this, changeQuickRedirect, false, 25593, new Class[]{Long.TYPE});
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(6342);
            return patched;
        }
        // Worked example: 3,725,000 ms keeps its value after the day modulo, gives 62 minutes and
        // 5,000 ms left, so 5 seconds, and with the default separators the text is "62  :  05  ".
        long time_all = time % MS_IN_A_DAY;
        long minutes = time_all / MS_IN_A_MINUTE;
        time_all = time_all % MS_IN_A_MINUTE;
        long seconds = time_all / MS_IN_A_SECOND;

        StringBuffer sf = new StringBuffer();
        // Values under 10 get a leading zero so each field is two digits wide; a negative value
        // matches neither branch and adds nothing.
        if (minutes >= 10)
            sf.append(minutes + split);
        else if (minutes >= 0 && minutes < 10)
            sf.append("0" + minutes + split);
        if (seconds >= 10)
            sf.append(seconds + blank);
        else if (seconds >= 0 && seconds < 10)
            sf.append("0" + seconds + blank);
        String time_str = sf.toString();
        AppMethodBeat.o(6342);
        return time_str;
    }

    private String getTime_MSS(long time) {
        AppMethodBeat.i(6343);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)},
                this, changeQuickRedirect, false, 25594, new Class[]{Long.TYPE});
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(6343);
            return patched;
        }
        // Hours are dropped here, so 3,665,432 ms leaves 65,432, which gives 1 minute, 5 seconds
        // and 43 hundredths and the text "  01  :  05  :  43  " with the default separators.
        long time_all = time % MS_IN_AN_HOUR;
        long minutes = time_all / MS_IN_A_MINUTE;
        time_all = time_all % MS_IN_A_MINUTE;
        long seconds = time_all / MS_IN_A_SECOND;
        time_all = time_all % MS_IN_A_SECOND;
        // hundredths of a second
        long millisecond = time_all / 10;
        StringBuffer sf = new StringBuffer();
        if (minutes >= 10)
            sf.append(blank + minutes + split);
        else
            sf.append(blank + "0" + minutes + split);
        if (seconds >= 10)
            sf.append(seconds + split);
        else
            sf.append("0" + seconds + split);


        if (millisecond >= 10)
            sf.append(millisecond + blank);
        else
            sf.append("0" + millisecond + blank);

        String time_str = sf.toString();
        AppMethodBeat.o(6343);
        return time_str;
    }

    private void setCountDownText() {
        AppMethodBeat.i(6341);
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25592, new Class[]{}).isSupported) {
            AppMethodBeat.o(6341);
            return;
        }
        // Front and behind text are joined on every tick, so a change made by setExtraText shows
        // only at the next tick.
        setText(frontText + timeString + behindText);
        AppMethodBeat.o(6341);
    }

    public CountDownTextView setExtraText(String frontText, String behindText, String blank, String split) {
        this.frontText = frontText;
        this.behindText = behindText;
        this.blank = blank;
        this.split = split;

        return this;
    }

    /**
     * Builds the timer but does not start it, so start must follow. The listener must be non-null,
     * because onFinish calls it without a check.
     */
    public CountDownTextView setTime(long time, final CountDownListener listener) {
        AppMethodBeat.i(6340);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time), listener}, this, changeQuickRedirect, false, 25591, new Class[]{Long.TYPE, CountDownTextView.CountDownListener.class});
        if (result.isSupported) {
            CountDownTextView patched = (CountDownTextView) result.result;
            AppMethodBeat.o(6340);
            return patched;
        }
        // Cancels any earlier timer first so that only one timer writes to this view.
        stop();
        setText(DEFAULT_TIME);
        // The interval is one millisecond, so ticks come as often as the timer can deliver them,
        // which keeps the hundredths field of FORMAT_MSS moving.
        timer = new CountDownTimer(time, 1) {

            @Override
            public void onTick(long millisUntilFinished) {
                AppMethodBeat.i(6329);
                if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 25601, new Class[]{Long.TYPE}).isSupported) {
                    AppMethodBeat.o(6329);
                    return;
                }
                // Read at every tick rather than when the timer is built, so setFormat takes
                // effect while the countdown runs.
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
                    default:
                        break;
                }
                AppMethodBeat.o(6329);
            }

            @Override
            public void onFinish() {
                AppMethodBeat.i(6330);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25602, new Class[0]).isSupported) {
                    AppMethodBeat.o(6330);
                    return;
                }
                // stop clears the field before the listener runs, so a listener that calls setTime
                // and start again gets a new timer that is not cancelled afterwards.
                stop();
                listener.onFinish();
                AppMethodBeat.o(6330);
            }
        };
        AppMethodBeat.o(6340);
        return this;
    }

    public void start() {
        AppMethodBeat.i(6338);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25589, new Class[0]).isSupported) {
            AppMethodBeat.o(6338);
            return;
        }
        // Does nothing until setTime has built a timer, and again after stop or a finish, because
        // both clear the field.
        if (timer != null) {
            timer.start();
        }
        AppMethodBeat.o(6338);
    }

    public void stop() {
        AppMethodBeat.i(6339);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25590, new Class[0]).isSupported) {
            AppMethodBeat.o(6339);
            return;
        }
        if (timer != null) {
            // Nulling after cancel means a later start does nothing until setTime is called again.
            timer.cancel();
            timer = null;
        }
        AppMethodBeat.o(6339);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the timer so that it stops updating a view that has left the window.
        stop();
        super.onDetachedFromWindow();
    }

    public String getTime_HMS(long time) {
        AppMethodBeat.i(6344);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)},
                this, changeQuickRedirect, false, 25595, new Class[]{Long.TYPE});
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(6344);
            return patched;
        }
        // Worked example: 90,061,000 ms is 25 h 1 min 1 s, and the day modulo leaves 3,661,000, so
        // the text is "  01  :  01  :  01  ".
        long time_all = time % MS_IN_A_DAY;
        long hours = time_all / MS_IN_AN_HOUR;
        time_all = time_all % MS_IN_AN_HOUR;
        long minutes = time_all / MS_IN_A_MINUTE;
        time_all = time_all % MS_IN_A_MINUTE;
        long seconds = time_all / MS_IN_A_SECOND;
        StringBuffer sf = new StringBuffer();
        if (hours >= 10)
            sf.append(blank + hours + split);
        else if (hours >= 0 && hours < 10)
            sf.append(blank + "0" + hours + split);

        if (minutes >= 10)
            sf.append(minutes + split);
        else if (minutes >= 0 && minutes < 10)
            sf.append("0" + minutes + split);
        if (seconds >= 10)
            sf.append(seconds + blank);
        else if (seconds >= 0 && seconds < 10)
            sf.append("0" + seconds + blank);
        String time_str = sf.toString();
        AppMethodBeat.o(6344);
        return time_str;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        AppMethodBeat.i(6346);
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 25597, new Class[]{Parcelable.class}).isSupported) {
            AppMethodBeat.o(6346);
            return;
        }
        // The cast expects the state built by onSaveInstanceState. The restored text is the bare
        // time without the front and behind text, and no timer is rebuilt, so the view shows a
        // fixed value until setTime runs.
        SaveState saveState = (SaveState) state;
        super.onRestoreInstanceState(saveState.getSuperState());
        setText(saveState.text);
        AppMethodBeat.o(6346);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        AppMethodBeat.i(6345);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25596, new Class[0]);
        if (result.isSupported) {
            Parcelable patched = (Parcelable) result.result;
            AppMethodBeat.o(6345);
            return patched;
        }
        Parcelable superState = super.onSaveInstanceState();
        SaveState saveState = new SaveState(superState);
        // Only the bare time string is stored. The format, the extra text and the timer's
        // remaining time are not saved.
        saveState.text = timeString;
        AppMethodBeat.o(6345);
        return saveState;
    }

    /**
     * Carries the last time string through save and restore, alongside the base view state.
     */
    public static class SaveState extends View.BaseSavedState {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String text;

        public static final Creator<SaveState> CREATOR;

        static {
            AppMethodBeat.i(6334);
            // createFromParcel and newArray delegate to createState and newStateArray once the
            // proxy declines the call.
            CREATOR = new Creator<SaveState>() {

                public SaveState createState(Parcel in) {
                    AppMethodBeat.i(6331);
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 25604, new Class[]{Parcel.class});
                    if (result.isSupported) {
                        SaveState patched = (SaveState) result.result;
                        AppMethodBeat.o(6331);
                        return patched;
                    }
                    SaveState state = new SaveState(in);
                    AppMethodBeat.o(6331);
                    return state;
                }

                public SaveState[] newStateArray(int size) {
                    return new SaveState[size];
                }

                @Override
                public SaveState createFromParcel(Parcel in) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 25606, new Class[]{Parcel.class});
                    if (result.isSupported) {
                        return (SaveState) result.result;
                    }
                    return createState(in);
                }

                @Override
                public SaveState[] newArray(int size) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 25605, new Class[]{int.class});
                    if (result.isSupported) {
                        return (SaveState[]) result.result;
                    }
                    return newStateArray(size);
                }
            };
            AppMethodBeat.o(6334);
        }


        public SaveState(Parcelable superState) {
            super(superState);
        }

        public SaveState(Parcel source) {
            super(source);
            AppMethodBeat.i(6332);
            // Reads the text after the base class has read its state, matching the order that
            // writeToParcel writes in.
            this.text = source.readString();
            AppMethodBeat.o(6332);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            AppMethodBeat.i(6333);
            if (PatchProxy.proxy(new Object[]{out, new Integer(flags)}, this, changeQuickRedirect, false, 25603, new Class[]{Parcel.class, int.class}).isSupported) {
                AppMethodBeat.o(6333);
                return;
            }
            // The base state is written first and the text last; the Parcel constructor reads in
            // the same order, so the two must change together.
            super.writeToParcel(out, flags);
            out.writeString(this.text);
            AppMethodBeat.o(6333);
        }
    }
}
