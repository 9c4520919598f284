/*
 * Shows one line made of a plain lead-in followed by a clickable tail, inflated from a layout into
 * this RelativeLayout. The setters only store values and return this for chaining. Nothing reaches
 * the screen until build, which applies the color and size to the inner text view and then
 * rebuilds the spanned text. Taps on the tail go to the listener given to setOnClickListener.
 */
package com.eltatro.base.view.textview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.util.util.NoUnderLineSpan;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class SpanClickTextView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String preMessage;
    private String clickMessage;

    /**
     * Zero means no color was set, and the text view keeps its own color.
     */
    private int preTextColor ;
    private float preTextSize;

    /**
     * Text appearance style resource for the clickable tail; it is 0 if never set.
     */
    private int clickTextStyle;

    private Context context;
    private TPI18nTextView textView;

    private SpanClickListener spanClickListener;

    public SpanClickTextView(Context context) {
        this(context, null);
    }

    public SpanClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(7852);
        initView(context);
        AppMethodBeat.o(7852);
    }

    private void initView(Context context) {
        AppMethodBeat.i(7853);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27040, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(7853);
            return;
        }
        this.context = context;
        // Inflating with this view as root attaches the layout's views directly under it, so
        // bindViews can find the message view there.
        bindViews(LayoutInflater.from(context).inflate(R.layout.layout_span_click_textview, this));
        AppMethodBeat.o(7853);
    }

    private void bindViews(final View view) {
        AppMethodBeat.i(7854);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27041, new Class[]{View.class}).isSupported) {
            AppMethodBeat.o(7854);
            return;
        }
        textView = (TPI18nTextView) view.findViewById(R.id.tv_message);


        AppMethodBeat.o(7854);
    }

    /**
     * Call this after the setters. Each call reapplies everything from the stored values, so it
     * can be repeated after changes.
     */
    public SpanClickTextView build(){
        AppMethodBeat.i(7855);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27042, new Class[0]);
        if (result.isSupported) {
            SpanClickTextView patched = (SpanClickTextView) result.result;
            AppMethodBeat.o(7855);
            return patched;
        }
        applyTextStyle();
        AppMethodBeat.o(7855);
        return this;
    }

    private void applyTextStyle() {
        AppMethodBeat.i(7856);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27043, new Class[0]).isSupported) {
            AppMethodBeat.o(7856);
            return;
        }
        if (preTextColor != 0) {
            textView.setTextColor(preTextColor);
        }
        // The size is in raw pixels, not sp; if setPreTextSize was never called, this applies 0
        // px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, preTextSize);
        //---------------------- 设置片段样式的TextView -------------------------------
        applySpannableText();
        AppMethodBeat.o(7856);
    }

    public SpanClickTextView setPreMessage(String preMessage) {
        this.preMessage = preMessage;
        return this;
    }

    public SpanClickTextView setClickMessage(String clickMessage) {
        this.clickMessage = clickMessage;
        return this;
    }

    public SpanClickTextView setPreTextColor(int color) {
        preTextColor = color;
        return this;
    }

    public SpanClickTextView setPreTextSize(float size) {
        preTextSize = size;
        return this;
    }

    public SpanClickTextView setClickTextStyle(int textStyle) {
        this.clickTextStyle = textStyle;
        return this;
    }

    /**
     * This overload takes a SpanClickListener rather than a View.OnClickListener, so it leaves the
     * view's ordinary click handling alone; the listener runs only for taps on the tail.
     */
    public SpanClickTextView setOnClickListener(final SpanClickListener listener) {
        this.spanClickListener = listener;
        return this;
    }

    private void applySpannableText() {
        AppMethodBeat.i(7857);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27044, new Class[0]).isSupported) {
            AppMethodBeat.o(7857);
            return;
        }
        String preString = preMessage;// 前面一片文字，无特殊设置
        String clickString = clickMessage;// 后面需要点击的文字

        // Both messages must be set first: a null preMessage fails at length() below, and a null
        // clickMessage is joined as the text "null".
        String showText = preString + clickString;// 显示的文字

        // The tail runs from the end of the lead-in to the end of the text: with "Read " and
        // "terms", sb=5 and eb=10.
        int sb = preString.length();// 获取点击的字体起始位置
        int eb = showText.length();// 获取点击的终止位置

        SpannableString ss = new SpannableString(showText);
        ss.setSpan(new TextAppearanceSpan(context, clickTextStyle), sb, eb, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 点击段的字设置为自定义样式
        // The listener is read at tap time, so one set after build still takes effect.
        ss.setSpan(new ClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                AppMethodBeat.i(7851);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27045, new Class[]{View.class}).isSupported) {
                    AppMethodBeat.o(7851);
                    return;
                }
                if (spanClickListener != null) {
                    spanClickListener.onClick();
                }
                AppMethodBeat.o(7851);
            }
        }, sb, eb, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new NoUnderLineSpan(clickString), sb, eb, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//去除下划线

        textView.setText(ss, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        AppMethodBeat.o(7857);
    }

    public interface SpanClickListener {
        void onClick();
    }


}
