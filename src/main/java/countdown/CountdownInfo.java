package countdown;

import android.widget.TextView;

/**
 * One ticking time text: the view it writes to and the text around the time. CouponDialog passes
 * it through its handler once a second.
 */
public class CountdownInfo {
    private final TextView timeView;
    private final String prefix;
    private final String suffix;

    public CountdownInfo(TextView timeView, String prefix, String suffix) {
        this.timeView = timeView;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public TextView getTimeView() {
        return timeView;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }
}
