/*
 * Shows three password rules as indicators in an inflated layout: at least eight characters, both
 * a lower- and an upper-case letter, and a digit. Each rule appears as a placeholder dot or a
 * result icon. Callers chain setPassword and setState, then call build, which runs setData to
 * redraw the six rule views from those two fields. Nothing is redrawn until build is called.
 * isMatch tests the same three patterns against the stored password whatever the state, so the
 * indicators and the overall result agree. Patchable methods first hand their arguments to
 * Robust's PatchProxy and return the patched result when one is installed, and AppMethodBeat calls
 * bracket each method for Matrix tracing.
 */
package com.eltatro.base.view.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.util.util.CommonUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPPasswordCheckView extends RelativeLayout {

    // Hot-patch redirect used by Robust's PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Values accepted by setState. setData draws only for these three, so any other int leaves the
     * rule views as they were.
     */
    static public class State {
        public static final int NONE_INPUT = 0;
        public static final int INPUTTING = 1;
        public static final int INPUT_COMPLETED = 2;
    }

    private Context context;
    /**
     * Starts empty, so isMatch and setData have a string to test before setPassword is called. An
     * empty password fails the length, letter-case and digit checks alike.
     */
    private String password = "";
    /**
     * Starts as State.NONE_INPUT, so a build without setState shows all three dots.
     */
    private int state = 0;

    /**
     * Only stores the value. The indicators change on the next build call, as with setState.
     */
    public TPPasswordCheckView setPassword(String password) {
        this.password = password;
        return this;
    }

    public TPPasswordCheckView setState(int state) {
        this.state = state;
        return this;
    }


    /**
     * Each rule has a pair: point_n is the neutral dot and iv_n the result icon. Pair 1 is length,
     * pair 2 letter case and pair 3 digit, and setData leaves exactly one view of each pair
     * visible.
     */
    private View point_1;
    private View point_2;
    private View point_3;
    private ImageView iv_1;
    private ImageView iv_2;
    private ImageView iv_3;

    public TPPasswordCheckView(Context context) {
        this(context, null);
        this.context = context;
    }

    public TPPasswordCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public TPPasswordCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(72647);
        this.context = context;
        this.init(context);
        AppMethodBeat.o(72647);
    }

    private void init(Context context) {
        AppMethodBeat.i(72648);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11277, new Class[]{Context.class},
                void.class).isSupported) {
            AppMethodBeat.o(72648);
            return;
        }
        // Inflating with this as root attaches the layout's children to this RelativeLayout, so
        // the returned view is this view and initView searches those children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_password_check, this);
        this.initView(view);
        AppMethodBeat.o(72648);
    }

    private void initView(View view) {
        AppMethodBeat.i(72649);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11278, new Class[]{View.class},
                void.class).isSupported) {
            AppMethodBeat.o(72649);
            return;
        }
        point_1 = view.findViewById(R.id.point_1);
        point_2 = view.findViewById(R.id.point_2);
        point_3 = view.findViewById(R.id.point_3);
        iv_1 = view.findViewById(R.id.iv_1);
        iv_2 = view.findViewById(R.id.iv_2);
        iv_3 = view.findViewById(R.id.iv_3);
        AppMethodBeat.o(72649);
    }

    /**
     * Returns this so it can end a setter chain. When a patch is installed, the patched method's
     * return value is returned instead.
     */
    public TPPasswordCheckView build() {
        AppMethodBeat.i(72650);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11279,
                new Class[0], TPPasswordCheckView.class);
        if (proxyResult.isSupported) {
            TPPasswordCheckView patched = (TPPasswordCheckView) proxyResult.result;
            AppMethodBeat.o(72650);
            return patched;
        }
        this.setData();
        AppMethodBeat.o(72650);
        return this;
    }

    private void setData() {
        AppMethodBeat.i(72651);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11280, new Class[0],
                void.class).isSupported) {
            AppMethodBeat.o(72651);
            return;
        }
        // Example: state INPUTTING with password "abc123" shows the dot for length (six
        // characters) and for letter case (no upper-case letter), but the check icon for the digit
        // rule.
        switch (state) {
            case State.NONE_INPUT:
                point_1.setVisibility(VISIBLE);
                iv_1.setVisibility(GONE);
                point_2.setVisibility(VISIBLE);
                iv_2.setVisibility(GONE);
                point_3.setVisibility(VISIBLE);
                iv_3.setVisibility(GONE);
                break;
            // While typing, an unmet rule falls back to its dot instead of an error icon, so
            // partial input is never flagged as wrong.
            case State.INPUTTING:
                if (CommonUtils.isMatch(".{8,}", password)) {
                    point_1.setVisibility(GONE);
                    iv_1.setVisibility(VISIBLE);
                    iv_1.setImageResource(R.drawable.icon_password_check);
                } else {
                    point_1.setVisibility(VISIBLE);
                    iv_1.setVisibility(GONE);
                }
                // Both lookaheads must succeed, so the password needs at least one lower-case and
                // one upper-case ASCII letter: "abcdefgh" fails and "Abcdefgh" passes.
                if (CommonUtils.isMatch("(?=.*[a-z])(?=.*[A-Z]).+", password)) {
                    point_2.setVisibility(GONE);
                    iv_2.setVisibility(VISIBLE);
                    iv_2.setImageResource(R.drawable.icon_password_check);
                } else {
                    point_2.setVisibility(VISIBLE);
                    iv_2.setVisibility(GONE);
                }
                if (CommonUtils.isMatch(".*\\d+.*", password)) {
                    point_3.setVisibility(GONE);
                    iv_3.setVisibility(VISIBLE);
                    iv_3.setImageResource(R.drawable.icon_password_check);
                } else {
                    point_3.setVisibility(VISIBLE);
                    iv_3.setVisibility(GONE);
                }
                break;
            // After input ends, every rule shows an icon and every dot is hidden. The icon is the
            // check image when the rule is met and the error image when it is not.
            case State.INPUT_COMPLETED:
                if (CommonUtils.isMatch(".{8,}", password)) {
                    point_1.setVisibility(GONE);
                    iv_1.setVisibility(VISIBLE);
                    iv_1.setImageResource(R.drawable.icon_password_check);
                } else {
                    point_1.setVisibility(GONE);
                    iv_1.setVisibility(VISIBLE);
                    iv_1.setImageResource(R.drawable.icon_password_error);
                }
                if (CommonUtils.isMatch("(?=.*[a-z])(?=.*[A-Z]).+", password)) {
                    point_2.setVisibility(GONE);
                    iv_2.setVisibility(VISIBLE);
                    iv_2.setImageResource(R.drawable.icon_password_check);
                } else {
                    point_2.setVisibility(GONE);
                    iv_2.setVisibility(VISIBLE);
                    iv_2.setImageResource(R.drawable.icon_password_error);
                }
                if (CommonUtils.isMatch(".*\\d+.*", password)) {
                    point_3.setVisibility(GONE);
                    iv_3.setVisibility(VISIBLE);
                    iv_3.setImageResource(R.drawable.icon_password_check);
                } else {
                    point_3.setVisibility(GONE);
                    iv_3.setVisibility(VISIBLE);
                    iv_3.setImageResource(R.drawable.icon_password_error);
                }
                break;
        }
        AppMethodBeat.o(72651);
    }

    /**
     * True only when all three patterns match the stored password, and && stops at the first
     * failure. Example: "Abcdefg1" has eight characters, both letter cases and a digit, so the
     * result is true, while "Abcdefgh" fails the digit check.
     */
    public boolean isMatch() {
        AppMethodBeat.i(72652);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11281,
                new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(72652);
            return patched;
        }
        boolean matched = (CommonUtils.isMatch(".{8,}", password)
                && CommonUtils.isMatch("(?=.*[a-z])(?=.*[A-Z]).+", password)
                && CommonUtils.isMatch(".*\\d+.*", password));
        AppMethodBeat.o(72652);
        return matched;
    }

}
