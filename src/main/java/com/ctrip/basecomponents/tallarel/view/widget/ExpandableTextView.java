/*
 * TextView that shows originText collapsed to expandMaxLines with a colored "...more" suffix, and
 * on a tap switches to openText rendered as HTML in a scrollable area capped at maxTextHeight.
 * Line counts are measured with a StaticLayout built from viewWidth rather than the view's own
 * layout, so initWidth, the texts and the limits must be set before compressTextIfNeed runs.
 * compressTextIfNeed and expandText each reset the text, scroll position and movement method, flip
 * expanded and notify the listener. The touch listener installed by compressTextIfNeed toggles
 * between the two modes. Text that already fits gets a plain click listener instead of the toggle.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import app.util.StringResolver;
import app.util.TallaRelUtils;

import com.eltatro.train.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpandableTextView extends TextView {
    private CharSequence originText; // 原始文本
    private CharSequence openText;// 展开的文本
    private int expandMaxLines = 2; // 最大展示行数
    private int viewWidth; // view的宽度
    private OnExpandStatusChangeListener expandStatusListener; // 展开状态切换监听
    private int tagStyle;
    private boolean expandable = false; // 标记文本是否超过最大行数、可展开
    /**
     * Position of the last ACTION_DOWN; ACTION_UP compares against it to tell a tap from a drag.
     */
    private float touchDownX = 0;
    private float touchDownY = 0;
    private int maxTextHeight; // 文本最大高度
    private volatile boolean expanded = false; // 是否展开状态（区别于: expandable，expandable指是否大于expandMaxLines，而expanded才是真正的运行时状态值）

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 重置文本
     */
    private void resetText() {
        // 置空
        setText("");
        // Both modes start from the top; without this, a collapsed view could keep the scroll
        // offset left over from the expanded one.
        scrollTo(0, 0);
        // 最大高度置为0
        setMaxHeight(0);
        // 取消滚动事件，防止滚动
        super.setMovementMethod(null);
    }

    private CharSequence processText(CharSequence sequence) {
        // no special logic
        return sequence;
    }

    private Layout buildStaticLayout(SpannableStringBuilder text) {
        // Measures with the view's paint, alignment, font padding and line spacing so the line
        // breaks match what the TextView draws. The width comes only from initWidth, so before
        // that call it is zero minus the padding.
        final int width = viewWidth - getPaddingLeft() - getPaddingRight();
        final StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width);
        builder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
        builder.setIncludePad(getIncludeFontPadding());
        builder.setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier());
        return builder.build();
    }

    /**
     * 处理超链接
     */
    private void replaceUrlSpans() {
        final CharSequence currentText = this.getText();
        if (currentText instanceof Spanned) {
            int length = currentText.length();
            Spanned spanned = (Spanned) this.getText();
            URLSpan[] spans = spanned.getSpans(0, length, URLSpan.class);
            // With no URL spans, the text is left as it is and is not set again.
            if (spans.length == 0) {
                return;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(currentText);
            for (URLSpan span : spans) {
                final String url = span.getURL();
                builder.removeSpan(span);
                builder.setSpan(new AppUrlTagHandler.AppUrlSpan(url), spanned.getSpanStart(span), spanned.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            setText(builder);
        }
    }

    /**
     * 展开文本
     */
    private void expandText() {
        // With no expanded text, the state, listener and content all stay untouched.
        if (TextUtils.isEmpty(openText)) {
            return;
        }
        expanded = true;
        if (expandStatusListener != null) {
            expandStatusListener.onExpandStatusChanged(EXPAND_STATUS_OPEN);
        }
        resetText();
        // Lifts the line cap, so only maxTextHeight limits the height and the scrolling movement
        // method handles any overflow.
        setMaxLines(Integer.MAX_VALUE);
        setMaxHeight(maxTextHeight);
        // Newlines become <br> and an 'a' is put in front before Html.fromHtml, and the leading
        // 'a' is stripped afterwards. For example, "x\ny" becomes "ax<br>y", parses to "ax\ny" and
        // ends as "x\ny".
        final CharSequence text = processText(stripLeadingMarker(Html.fromHtml(prependMarker(openText.toString()), null, new AppUrlTagHandler())));
        setText(text);
        replaceUrlSpans();
        // resetText removed the movement method; it is restored here so the capped expanded text
        // can scroll.
        final ScrollingMovementMethod scroll = (ScrollingMovementMethod) ScrollingMovementMethod.getInstance();
        super.setMovementMethod(scroll);
    }

    private CharSequence stripLeadingMarker(CharSequence markedText) {
        if (TextUtils.isEmpty(markedText)) {
            return markedText;
        }
        // Only a single leading 'a' is removed, whatever produced it; empty input is returned as
        // it is.
        final char EMPTY = 'a';
        final char first = markedText.charAt(0);
        if (first == EMPTY) {
            return markedText.subSequence(1, markedText.length());
        }
        return markedText;
    }

    private String prependMarker(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("a");
        builder.append(text.replace("\n", "<br>"));
        return builder.toString();
    }

    /**
     * 去除文本中的多余字符
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 当文本超过最大长度后，将文本收起
     */
    public void compressTextIfNeed() {
        final CharSequence textString = originText;
        // Without origin text, the current content, state and listeners stay as they were.
        if (TextUtils.isEmpty(textString)) {
            return;
        }
        // The listener hears CLOSE on every call, including the first setup, and not only after a
        // tap.
        expanded = false;
        if (expandStatusListener != null) {
            expandStatusListener.onExpandStatusChanged(EXPAND_STATUS_CLOSE);
        }

        resetText();
        // 设置最大行数
        setMaxLines(expandMaxLines);

        // The collapsed text is measured with line breaks removed, so the line count reflects
        // wrapping only.
        final SpannableStringBuilder text = new SpannableStringBuilder(processText(replaceBlank(textString.toString())));


        // 判断当前文本是否超过最大行数
        Layout layout = buildStaticLayout(text);
        // Both layouts measure the same characters: layout decides whether the text is expandable,
        // and selectedLayout supplies the cut offset.
        Layout selectedLayout = buildStaticLayout(new SpannableStringBuilder(text));

        // 超过最大行数需要收起
        expandable = layout.getLineCount() > expandMaxLines;
        if (expandable) {
            // Character offset where line expandMaxLines ends; for example, with a limit of 2 and
            // a 5-line layout this is getLineEnd(1), the end of the second line.
            int subTextEndPosition = selectedLayout.getLineEnd(Math.min(selectedLayout.getLineCount(), expandMaxLines) - 1);
            String showMoreText = StringResolver.getStringById(R.string.video_goods_show_more);
            SpannableString spannableString = new SpannableString("..." + showMoreText);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_color_video_goods_video_description_unfold));
            int lineSplit = 3;
            int buffer = 5; // 最后一行额外增加点预留空间
            // Whatever TallaRelUtils.getByteLength returns for "..." plus the label is used as the
            // number of characters trimmed before the suffix.
            int showMoreWidth = TallaRelUtils.getByteLength(spannableString);
            // Colors only the label: it begins after the three dots at index 3 and runs for its
            // own length.
            spannableString.setSpan(colorSpan, lineSplit, lineSplit + showMoreText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            // 添加展开按钮/span
            if (subTextEndPosition <= showMoreWidth + buffer) {
                Spanned ellipsizedSpanned = new SpannableStringBuilder(text.subSequence(0, subTextEndPosition)).append(spannableString);
                setText(ellipsizedSpanned);
            } else {
                Spanned ellipsizedSpanned = (Spanned) new SpannableStringBuilder(text.subSequence(0, subTextEndPosition - (showMoreWidth + buffer))).append(spannableString);
                setText(ellipsizedSpanned);
            }

            super.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The parent may not intercept until the finger lifts, so a scrolling parent
                    // cannot take over the gesture partway through.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchDownX = event.getX();
                            touchDownY = event.getY();

                            // A collapsed view consumes DOWN so that the matching UP comes here.
                            // An expanded one lets DOWN fall through to the TextView so the
                            // scrolling movement method can act.
                            if (expanded) {
                                return false;
                            } else {
                                return true;
                            }
                        case MotionEvent.ACTION_UP:
                            TextView widget = (TextView) v;
                            CharSequence text = widget.getText();
                            // Maps the tap to a character offset by removing padding and adding
                            // the scroll, then fires the first ClickableSpan there, such as a
                            // link, instead of toggling.
                            if (text instanceof Spanned) {
                                int x = (int) event.getX();
                                int y = (int) event.getY();

                                x -= widget.getTotalPaddingLeft();
                                y -= widget.getTotalPaddingTop();

                                x += widget.getScrollX();
                                y += widget.getScrollY();

                                Layout layout = widget.getLayout();
                                int line = layout.getLineForVertical(y);
                                int off = layout.getOffsetForHorizontal(line, x);

                                ClickableSpan[] clickableSpans = ((Spanned) text).getSpans(off, off, ClickableSpan.class);
                                if (clickableSpans.length != 0) {
                                    clickableSpans[0].onClick(widget);
                                    return true;
                                }
                            }

                            float x = event.getX() - touchDownX;
                            float y = event.getY() - touchDownY;

                            // A tap means a squared movement below 2 × slop²; with a slop of 8 the
                            // limit is 128, so a 10 px move (100) toggles and a 12 px move (144)
                            // does not.
                            float xy = Math.abs(x * x) + Math.abs(y * y);
                            int largest = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                            if (xy < largest * 2 * largest) {
                                if (expanded) {
                                    compressTextIfNeed();
                                } else {
                                    expandText();
                                }
                                return true;
                            }
                            return false;
                    }
                    // MOVE, CANCEL and other actions are not consumed here.
                    return false;
                }
            });
        } else {
            // The text fits: the origin text is shown with its line breaks kept, the toggle touch
            // listener is removed, and taps are reported as UN_EXPENDABLE_CLICK.
            setText(processText(originText));
            super.setOnTouchListener(null);
            super.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (expandStatusListener != null) {
                        expandStatusListener.onExpandStatusChanged(EXPAND_STATUS_UN_EXPENDABLE_CLICK);
                    }
                }
            });
        }
    }


    /**
     * 初始化view的宽度，否则无法判断
     */
    public void initWidth(int viewWidth) {
        // Read only by buildStaticLayout; a new width takes effect on the next compressTextIfNeed.
        this.viewWidth = viewWidth;
    }

    public void setExpandMaxLines(int maxLineNum) {
        // Used only by the collapsed state; expandText lifts this cap.
        this.expandMaxLines = maxLineNum;
    }


    /**
     * 是否能展开
     */
    public boolean ismExpandable() {
        return expandable;
    }

    /**
     * 设置原始文本
     */
    public void setExpandOriginText(CharSequence originText) {
        this.originText = originText;
    }

    public void setTagStyle(int tagStyle) {
        this.tagStyle = tagStyle;
    }

    public static final int EXPAND_STATUS_CLOSE = 0;
    public static final int EXPAND_STATUS_OPEN = 1;
    public static final int EXPAND_STATUS_UN_EXPENDABLE_CLICK = 2;

    public void setOnExpandStatusChangeListener(OnExpandStatusChangeListener expandStatusListener) {
        this.expandStatusListener = expandStatusListener;
    }


    public void setOpenOriginText(CharSequence originText) {
        // Source of the expanded content; it can differ from originText, which drives the
        // collapsed state.
        this.openText = originText;
    }

    public void setMaxTextHeight(int maxTextHeight) {
        // Applied by expandText after resetText has set the maximum height to zero.
        this.maxTextHeight = maxTextHeight;
    }

    public interface OnExpandStatusChangeListener {
        /**
         * 文本扩展/折叠状态监听
         * {@link #EXPAND_STATUS_CLOSE}
         * {@link #EXPAND_STATUS_OPEN}
         * {@link #EXPAND_STATUS_UN_EXPENDABLE_CLICK}
         *
         * @param status 展开状态
         */
        void onExpandStatusChanged(int status);
    }
}
