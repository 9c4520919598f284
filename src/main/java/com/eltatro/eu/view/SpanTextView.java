/*
 * Joins a list of span models into the text of this view, one SpannableString per model in list
 * order. Plain models go in as they are. Click models get a fixed-colour span and a URLSpan
 * subclass, and the two-argument setText also adds a span that reports the model's list index to a
 * SpanClickListener. The last models and listener are kept in fields, so a tap can rebuild the
 * whole text from them. Each method first asks ASMUtils for a replacement for this class key and
 * index, and when one exists it runs that instead of its own body.
 */
package com.eltatro.eu.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

import java.util.List;

/**
 * Builds one line of text from a list of models, where click models are drawn with link styling
 * and can either open their URL or report a tap to a listener. It stands on the base SpanTextView,
 * whose span models it takes, so a layout's view of this class also serves the base class's readers.
 */
public class SpanTextView extends com.eltatro.base.view.SpanTextView {
    /**
     * Holds the list passed to the latest setText, so MyClickableSpan.onClick can rebuild the text
     * from the same list.
     */
    private List<BaseSpanModel> spanModels;
    /**
     * Resolved from the common_color resource when the view is built. NoUnderLineSpan reads it on
     * each draw, so a later setClickColor shows at the next redraw.
     */
    private int clickColor = getResources().getColor(R.color.common_color);
    private boolean isShowUnderLine = true;
    private boolean isClickTextBold = false;


    /**
     * 设置可点击文本的颜色
     *
     * @param clickColor
     */
    public SpanTextView setClickColor(int clickColor) {
        // A non-null interface from ASMUtils for this key and index takes over the call, and its
        // result is returned without running the assignment below.
        if (ASMUtils.getInterface("1c4664f5bc08d46999ffa73e00f97589", 1) != null)
            return (SpanTextView) ASMUtils.getInterface("1c4664f5bc08d46999ffa73e00f97589", 1).accessFunc(1, new Object[]{new Integer(clickColor)}, this);
        this.clickColor = clickColor;
        return this;
    }

    /**
     * 点击的字是否显示下划线
     *
     * @param isShowUnderLine
     */
    public SpanTextView setIsShowUnderLine(boolean isShowUnderLine) {
        if (ASMUtils.getInterface("1c4664f5bc08d46999ffa73e00f97589", 2) != null)
            return (SpanTextView) ASMUtils.getInterface("1c4664f5bc08d46999ffa73e00f97589", 2).accessFunc(2, new Object[]{new Byte(isShowUnderLine ? (byte) 1 : (byte) 0)}, this);
        this.isShowUnderLine = isShowUnderLine;
        return this;
    }

    public SpanTextView setIsClickTextBold(boolean isClickTextBold) {
        if (ASMUtils.getInterface("1c4664f5bc08d46999ffa73e00f97589", 3) != null)
            return (SpanTextView) ASMUtils.getInterface("1c4664f5bc08d46999ffa73e00f97589", 3).accessFunc(3, new Object[]{new Byte(isClickTextBold ? (byte) 1 : (byte) 0)}, this);
        this.isClickTextBold = isClickTextBold;
        return this;
    }

    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the text with isRefresh set to true, so no MyClickableSpan is attached and no
     * listener is told of taps. Only the URLSpan subclass remains clickable.
     */
    public SpanTextView setText(List<BaseSpanModel> spanModels) {
        if (ASMUtils.getInterface("1c4664f5bc08d46999ffa73e00f97589", 4) != null)
            return (SpanTextView) ASMUtils.getInterface("1c4664f5bc08d46999ffa73e00f97589", 4).accessFunc(4, new Object[]{spanModels}, this);
        this.spanModels = spanModels;
        setClickable(true);
        // LinkMovementMethod passes touch events on to the ClickableSpans in the text. Without it,
        // neither the URLSpan nor MyClickableSpan gets a tap.
        setMovementMethod(LinkMovementMethod.getInstance());
        setSpanContent(spanModels, true);
        return this;
    }

    /**
     * Builds the text with isRefresh set to false, so each click model also gets a MyClickableSpan
     * that reports its list index to the listener.
     */
    public void setText(List<BaseSpanModel> spanModels, SpanClickListener listener) {
        if (ASMUtils.getInterface("1c4664f5bc08d46999ffa73e00f97589", 5) != null) {
            ASMUtils.getInterface("1c4664f5bc08d46999ffa73e00f97589", 5).accessFunc(5, new Object[]{spanModels, listener}, this);
            return;
        }
        this.spanModels = spanModels;
        // Kept in the field so MyClickableSpan can call it and pass it back into this method when
        // it rebuilds the text.
        this.listener = listener;
        setClickable(true);
        setMovementMethod(LinkMovementMethod.getInstance());
        setSpanContent(spanModels, false);
    }

    /**
     * Walks the list once and gives the whole model list to getClickableSpan only for
     * ClickSpanModel entries. An empty list sets nothing, so the text already shown stays.
     */
    private void setSpanContent(List<BaseSpanModel> spanModels, boolean isRefresh) {
        if (ASMUtils.getInterface("1c4664f5bc08d46999ffa73e00f97589", 6) != null) {
            ASMUtils.getInterface("1c4664f5bc08d46999ffa73e00f97589", 6).accessFunc(6, new Object[]{spanModels, new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        for (int i = 0; i < spanModels.size(); i++) {
            BaseSpanModel spanModel = spanModels.get(i);
            SpannableString spannableString;
            if (spanModel instanceof ClickSpanModel) {
                // The loop index i becomes the click position, so the listener gets the model's
                // index in the list, not its id.
                spannableString = getClickableSpan(i, (ClickSpanModel) spanModel, isRefresh);
            } else {
                spannableString = new SpannableString(spanModel.getContent());
            }
            // The first model replaces any text already shown, so a rebuild starts from a clean
            // buffer. Later models are appended after it.
            if (i == 0) {
                setText(spannableString);
            } else {
                append(spannableString);
            }
        }
    }

    /**
     * 获取超链接
     *
     * @param url
     * @param position
     * @return
     */
    private SpannableString getClickableSpan(int position, ClickSpanModel url, boolean isRefresh) {
        if (ASMUtils.getInterface("1c4664f5bc08d46999ffa73e00f97589", 7) != null)
            return (SpannableString) ASMUtils.getInterface("1c4664f5bc08d46999ffa73e00f97589", 7).accessFunc(7, new Object[]{new Integer(position), url, new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this);
        SpannableString spanText = new SpannableString(url.getContent());
        // Every span covers the whole content, from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text appended later from joining the span.
        int end = spanText.length();
        int start = 0;
        // Attached only when isRefresh is false, which is only on the path of the listener-taking
        // setText.
        if (!isRefresh) {
            spanText.setSpan(new MyClickableSpan(position), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#5B7FEF")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Carries the model's URL and applies the underline, bold and colour settings of this view
        // when it is drawn.
        spanText.setSpan(new NoUnderLineSpan(url.getUrl()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }

    /**
     * 按设置控制点击文本的下划线、粗体和颜色
     */
    public class NoUnderLineSpan extends URLSpan {
        /**
         * An inner class, not static, so updateDrawState can read the three styling fields of the
         * enclosing view.
         */
        public NoUnderLineSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (ASMUtils.getInterface("fa380b976e767c7d7be03e6d22d48137", 1) != null) {
                ASMUtils.getInterface("fa380b976e767c7d7be03e6d22d48137", 1).accessFunc(1, new Object[]{ds}, this);
                return;
            }
            // Overrides the default URLSpan look with the current field values. For example, with
            // isShowUnderLine false and isClickTextBold true, the link is drawn bold with no
            // underline, in clickColor.
            ds.setUnderlineText(isShowUnderLine);
            ds.setFakeBoldText(isClickTextBold);
            ds.setColor(clickColor);
        }
    }

    /**
     * 可点击Span对象
     */
    public static class ClickSpanModel extends BaseSpanModel {
        /**
         * Stored through setId and returned by getId. The position reported on a tap comes from
         * the list index instead.
         */
        private int id;

        public int getId() {
            if (ASMUtils.getInterface("449e6e0318e7fbad6117eb28bad8eadf", 1) != null)
                return (int) ASMUtils.getInterface("449e6e0318e7fbad6117eb28bad8eadf", 1).accessFunc(1, new Object[0], this);
            return id;
        }

        public void setId(int id) {
            if (ASMUtils.getInterface("449e6e0318e7fbad6117eb28bad8eadf", 2) != null) {
                ASMUtils.getInterface("449e6e0318e7fbad6117eb28bad8eadf", 2).accessFunc(2, new Object[]{new Integer(id)}, this);
                return;
            }
            this.id = id;
        }
    }

    /**
     * 文本Span对象
     */
    public static class TextSpanModel extends BaseSpanModel {
    }

    /**
     * 创建可点击Span对象
     *
     * @param content
     * @param url
     * @return
     */
    public static ClickSpanModel createClickSpanModel(String content, String url) {
        // Static, so ASMUtils gets null as the target object in place of this.
        if (ASMUtils.getInterface("1c4664f5bc08d46999ffa73e00f97589", 8) != null)
            return (ClickSpanModel) ASMUtils.getInterface("1c4664f5bc08d46999ffa73e00f97589", 8).accessFunc(8, new Object[]{content, url}, null);
        ClickSpanModel spanModel = new ClickSpanModel();
        spanModel.setContent(content);
        spanModel.setUrl(url);
        return spanModel;
    }

    /**
     * 创建常规Span对象
     *
     * @param content
     * @return
     */
    public static TextSpanModel createTextSpanModel(String content) {
        if (ASMUtils.getInterface("1c4664f5bc08d46999ffa73e00f97589", 9) != null)
            return (TextSpanModel) ASMUtils.getInterface("1c4664f5bc08d46999ffa73e00f97589", 9).accessFunc(9, new Object[]{content}, null);
        TextSpanModel spanModel = new TextSpanModel();
        spanModel.setContent(content);
        return spanModel;
    }

    /**
     * 点击事件
     */
    public interface SpanClickListener {
        /**
         * Gets the zero-based index of the tapped model within the list given to setText.
         */
        void OnClickListener(int position);
    }

    /**
     * Set only by the two-argument setText. The one-argument setText leaves it unchanged.
     */
    private SpanClickListener listener;

    /**
     * 内部点击
     */
    class MyClickableSpan extends ClickableSpan implements View.OnClickListener {
        /**
         * Fixed when the text is built. If the list is later reordered, this index no longer
         * matches the model until the text is rebuilt.
         */
        private int position;

        public MyClickableSpan(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("146da5b10f350520f72b7bf51d624e5e", 1) != null) {
                ASMUtils.getInterface("146da5b10f350520f72b7bf51d624e5e", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }
            // A null listener only skips the report. The text is still rebuilt below.
            if (listener != null) {
                listener.OnClickListener(position);
            }
            // Rebuilds all spans from the stored list and listener, so any changes the listener
            // made to those models show at once.
            setText(spanModels, listener);
        }

    }
}
