/*
 * Builds a page controller for a PDF view: getView returns a centered horizontal row with a
 * previous button, a bold page label and a next button, and also gives this bar a white background
 * and an 8 dp elevation. Taps on the two buttons pass through onClick to clickPrevious or
 * clickNext, which come from AbsControllerBar. The three text setters let the caller relabel the
 * buttons and show the current page. They take effect only after getView has created the widgets.
 * Each method apart from the constructors first offers its call to PatchProxy and skips its body
 * when the proxy reports it as supported.
 */
package com.eltatro.base.view.pdf.pdfview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

/**
 * pdf控制器
 */
public class PDFControllerBar extends AbsControllerBar implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in getView and null until then, which the text setters check for.
     */
    private Button previousButton;
    private TextView pageIndexView;
    private Button nextButton;

    public PDFControllerBar(Context context) {
        this(context, null);
    }

    public PDFControllerBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PDFControllerBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static, so the proxy gets null as the instance and true as its static flag. The float input
     * allows fractional dp: 36 dp at density 2.75 is 99 + 0.5, which truncates to 99 px, and 8 dp
     * at density 3 gives 24.5, which truncates to 24 px.
     */
    private static int dpToPx(Context context, float dpValue) {
        AppMethodBeat.i(7399);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Float(dpValue)}, null, changeQuickRedirect, true, 26611, new Class[]{Context.class, Float.TYPE});
        if (proxy.isSupported) {
            int intValue = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(7399);
            return intValue;
        }
        int density = (int) ((dpValue * context.getResources().getDisplayMetrics().density) + 0.5f);
        AppMethodBeat.o(7399);
        return density;
    }

    @Override
    public View getView() {
        AppMethodBeat.i(7395);
        // When the proxy reports the call as supported, its view is returned and none of the
        // widgets below are created, so the fields stay as they were.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26607, new Class[0]);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(7395);
            return view;
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        // The background and elevation are applied to this bar itself, not to the returned row, so
        // calling getView also changes the bar's own appearance.
        setBackgroundColor(Color.WHITE);
        setElevation((float) dpToPx(getContext(), 8.0f));
        this.previousButton = new Button(getContext());
        this.previousButton.setBackgroundResource(R.drawable.corner_all_bg_24dp);
        this.previousButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        // The labels read "previous page" and "next page" until setPreviousText or setNextText
        // replaces them.
        this.previousButton.setText("上一页");
        // Both buttons are 36 dp tall and as wide as their text, and the page label between them
        // gets 16 dp of padding on each side.
        linearLayout.addView(this.previousButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(getContext(), 36.0f)));
        this.pageIndexView = new TextView(getContext());
        this.pageIndexView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        this.pageIndexView.setPadding(dpToPx(getContext(), 16.0f), 0, dpToPx(getContext(), 16.0f), 0);
        linearLayout.addView(this.pageIndexView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.pageIndexView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Placeholder shown until setPageIndexText supplies the real position.
        this.pageIndexView.setText("1/1");
        this.nextButton = new Button(getContext());
        this.nextButton.setBackgroundResource(R.drawable.corner_all_bg_24dp);
        this.nextButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        this.nextButton.setText("下一页");
        linearLayout.addView(this.nextButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(getContext(), 36.0f)));
        // Every call to getView creates new widgets and points the fields at them, so the setters
        // and the click matching only reach the most recently built row.
        this.previousButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        AppMethodBeat.o(7395);
        return linearLayout;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(7396);
        // On the proxy path the click is still collected before returning, so UbtCollectUtils sees
        // the tap whether or not the body below runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26608, new Class[]{View.class}).isSupported) {
            UbtCollectUtils.collectClick(v);
            AppMethodBeat.o(7396);
            return;
        }
        // Matched by identity against the fields, so a click from any other view that uses this
        // listener is only collected.
        if (v == this.previousButton) {
            clickPrevious();
        } else if (v == this.nextButton) {
            clickNext();
        }
        UbtCollectUtils.collectClick(v);
        AppMethodBeat.o(7396);
    }

    @Override
    public void setPreviousText(String text) {
        AppMethodBeat.i(7397);
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 26609, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(7397);
            return;
        }
        Button button = this.previousButton;
        // Does nothing before getView has built the button or when text is null, so a null never
        // clears the current label.
        if (button != null && text != null) {
            button.setText(text);
        }
        AppMethodBeat.o(7397);
    }

    @Override
    public void setNextText(String text) {
        AppMethodBeat.i(7398);
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 26610, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(7398);
            return;
        }
        Button button = this.nextButton;
        // Same guard as setPreviousText: this is ignored until getView runs, and null text keeps
        // the current label.
        if (button != null && text != null) {
            button.setText(text);
        }
        AppMethodBeat.o(7398);
    }

    @Override
    public void setPageIndexText(String text) {
        AppMethodBeat.i(7400);
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 26612, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(7400);
            return;
        }
        TextView textView = this.pageIndexView;
        // Before getView this call is dropped rather than stored, so a page index set too early is
        // lost and the label later starts at "1/1".
        if (textView != null && text != null) {
            textView.setText(text);
        }
        AppMethodBeat.o(7400);
    }
}
