/*
 * A compound row view that inflates a layout into itself, with a left label, a right value text, a
 * bottom divider line and a clickable content container. The constructors all lead to init, which
 * stores the context, inflates the layout and then looks up the child views. After that, the
 * public setters and getters act directly on those children. Each setter returns this, so calls
 * can be chained. Every method except setLeftMargin first offers the call to PatchProxy under its
 * own method number and returns the patch's result when the patch handles it.
 */
package com.eltatro.train.business.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.ViewUtils;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 通用的带左标题和右边文字的输入View
 */
public class TPCommonView extends RelativeLayout {

    /**
     * Robust hot-fix hook shared by all instances; each method passes it to PatchProxy.proxy along
     * with its own method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept so that setRightMargin can convert its 30 dp default into pixels later.
     */
    private Context context;
    private View line;
    private TextView tv_left, tv_right;
    private RelativeLayout content_view;

    public TPCommonView(Context context) {
        this(context, null);
    }

    public TPCommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so init runs exactly once per view, whichever
     * constructor is used.
     */
    public TPCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(80062);
        init(context);
        AppMethodBeat.o(80062);
    }

    private void init(Context context) {
        AppMethodBeat.i(80063);
        // If a patch takes over init, nothing is inflated and the child-view fields stay null for
        // the setters below.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18389,
                new Class[]{Context.class}, void.class).isSupported) {
            AppMethodBeat.o(80063);
            return;
        }
        this.context = context;
        // Passing this as the root attaches the inflated children to this view, which is why
        // initView must run after this line for its findViewById calls to find them.
        LayoutInflater.from(context).inflate(R.layout.widget_viewvalue, this);
        initView();
        AppMethodBeat.o(80063);
    }

    private void initView() {
        AppMethodBeat.i(80064);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18390,
                new Class[0], void.class).isSupported) {
            AppMethodBeat.o(80064);
            return;
        }
        // The cast requires content_view in widget_viewvalue to be a RelativeLayout.
        content_view = (RelativeLayout) findViewById(R.id.content_view);
        tv_left = (TextView) findViewById(R.id.tv_viewvalue_name);
        tv_right = (TextView) findViewById(R.id.tv_viewvalue_value);
        line = findViewById(R.id.line);
        AppMethodBeat.o(80064);
    }

    /**
     * Sets only horizontal padding, on the inner content_view rather than on this view. Top and
     * bottom padding are forced to 0, so any vertical padding set earlier is lost.
     */
    public TPCommonView setPadding(int left, int right) {
        AppMethodBeat.i(80065);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{left, right}, this, changeQuickRedirect, false,
                18391, new Class[]{int.class, int.class}, TPCommonView.class);
        if (result.isSupported) {
            TPCommonView patched = (TPCommonView) result.result;
            AppMethodBeat.o(80065);
            return patched;
        }
        ViewUtils.setPaddings(content_view, left, 0, right, 0);
        AppMethodBeat.o(80065);
        return this;
    }

    public TPCommonView setLeftMargin(int margin){
        return this;
    }

    /**
     * Reads the label through CommonUtils.getText instead of calling tv_left.getText() directly.
     */
    public String getLeftText() {
        AppMethodBeat.i(80068);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                18394, new Class[0], String.class);
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(80068);
            return patched;
        }
        String text = CommonUtils.getText(tv_left);
        AppMethodBeat.o(80068);
        return text;
    }


    public TPCommonView setLeftText(String text) {
        AppMethodBeat.i(80067);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false,
                18393, new Class[]{String.class}, TPCommonView.class);
        if (result.isSupported) {
            TPCommonView patched = (TPCommonView) result.result;
            AppMethodBeat.o(80067);
            return patched;
        }
        tv_left.setText(text);
        AppMethodBeat.o(80067);
        return this;
    }

    public String getRightText() {
        AppMethodBeat.i(80072);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                18398, new Class[0], String.class);
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(80072);
            return patched;
        }
        String text = CommonUtils.getText(tv_right);
        AppMethodBeat.o(80072);
        return text;
    }

    /**
     * TextView shows a hint only while its text is empty, so this is visible until setRightText
     * sets a non-empty value.
     */
    public TPCommonView setRightHint(String hint) {
        AppMethodBeat.i(80069);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false,
                18395, new Class[]{String.class}, TPCommonView.class);
        if (result.isSupported) {
            TPCommonView patched = (TPCommonView) result.result;
            AppMethodBeat.o(80069);
            return patched;
        }
        tv_right.setHint(hint);
        AppMethodBeat.o(80069);
        return this;
    }

    /**
     * Counts the margin inward from a 30 dp default right margin rather than setting it directly.
     * For example, if dp2px(context, 30) returns 60 and margin is 20, rightMargin becomes 40. A
     * margin larger than the converted default gives a negative rightMargin.
     */
    public TPCommonView setRightMargin(int margin) {
        AppMethodBeat.i(80066);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{margin}, this, changeQuickRedirect, false,
                18392, new Class[]{int.class}, TPCommonView.class);
        if (result.isSupported) {
            TPCommonView patched = (TPCommonView) result.result;
            AppMethodBeat.o(80066);
            return patched;
        }
        // LayoutParams here is RelativeLayout.LayoutParams, inherited by this class, so the cast
        // relies on tv_right's parent being a RelativeLayout.
        LayoutParams layoutParams = (LayoutParams) tv_right.getLayoutParams();
        // The left and top margins are replaced with tv_right's current position. Before the first
        // layout pass, getLeft and getTop return 0.
        layoutParams.leftMargin = tv_right.getLeft();
        layoutParams.topMargin = tv_right.getTop();
        layoutParams.rightMargin = DisplayUtils.dp2px(context, 30) - margin;// 默认右边间距为30
        // Reassigning the params makes tv_right request a new layout with the updated margins.
        tv_right.setLayoutParams(layoutParams);
        AppMethodBeat.o(80066);
        return this;
    }

    public TPCommonView setRightTextColor(int color) {
        AppMethodBeat.i(80070);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false,
                18396, new Class[]{int.class}, TPCommonView.class);
        if (result.isSupported) {
            TPCommonView patched = (TPCommonView) result.result;
            AppMethodBeat.o(80070);
            return patched;
        }
        tv_right.setTextColor(color);
        AppMethodBeat.o(80070);
        return this;
    }

    public TPCommonView setRightText(String text) {
        AppMethodBeat.i(80071);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false,
                18397, new Class[]{String.class}, TPCommonView.class);
        if (result.isSupported) {
            TPCommonView patched = (TPCommonView) result.result;
            AppMethodBeat.o(80071);
            return patched;
        }
        tv_right.setText(text);
        AppMethodBeat.o(80071);
        return this;
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so a hidden line takes up no space in the layout.
     */
    public TPCommonView setBottomLineVisibility(boolean isVisibility) {
        AppMethodBeat.i(80073);
        // the patch proxy receives the flag boxed as a Byte (1 or 0)
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(isVisibility ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 18399, new Class[]{boolean.class}, TPCommonView.class);
        if (result.isSupported) {
            TPCommonView patched = (TPCommonView) result.result;
            AppMethodBeat.o(80073);
            return patched;
        }
        line.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        AppMethodBeat.o(80073);
        return this;
    }

    /**
     * The listener is attached to the inner content_view rather than to this view, so only touches
     * that land on content_view trigger it.
     */
    public TPCommonView setOnContentClickListener(OnClickListener listener) {
        AppMethodBeat.i(80074);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false,
                18400, new Class[]{View.OnClickListener.class}, TPCommonView.class);
        if (result.isSupported) {
            TPCommonView patched = (TPCommonView) result.result;
            AppMethodBeat.o(80074);
            return patched;
        }
        content_view.setOnClickListener(listener);
        AppMethodBeat.o(80074);
        return this;
    }

}
