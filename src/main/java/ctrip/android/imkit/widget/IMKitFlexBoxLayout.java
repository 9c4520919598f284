/*
 * FlexboxLayout that can cap how many flex lines it lays out. When maxLines is positive,
 * getFlexLinesInternal trims lines beyond the cap from the list it returns. It also records the
 * line count before trimming in flexLineCount. One constructor sets wrap, justify and divider mode
 * in code and always applies a fixed divider drawable.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayout;
import com.eltatro.train.R;

import java.util.List;

public class IMKitFlexBoxLayout extends FlexboxLayout {
    private int maxLines = 0;
    private int flexLineCount = 0;

    public IMKitFlexBoxLayout(Context context, int flexWrap, int justifyContent, int showDivider) {
        super(context);
        setFlexWrap(flexWrap);
        setJustifyContent(justifyContent);
        setShowDivider(showDivider);
        setDivider(R.drawable.imkit_chat_qa_flex_divider_4_8);
    }

    public IMKitFlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMKitFlexBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ignores a null view and falls back to plain addView when lp is null; it returns this so
     * calls can be chained.
     */
    public View addChildView(View view, LayoutParams lp) {
        if (view == null) return this;
        if (lp == null) {
            addView(view);
        } else {
            addView(view, lp);
        }

        return this;
    }

    public void setDivider(@DrawableRes int divider) {
        this.setDividerDrawable(getResources().getDrawable(divider));
    }

    /**
     * With maxLines 2 and five computed lines, lines at index 2 to 4 are cleared from the returned
     * list in place, and flexLineCount stays 5.
     */
    @Override
    public List<FlexLine> getFlexLinesInternal() {
        if (maxLines <= 0) {
            return super.getFlexLinesInternal();
        }

        List<FlexLine> allFlexLines = super.getFlexLinesInternal();
        flexLineCount = allFlexLines.size();
        if (flexLineCount > maxLines) {
            allFlexLines.subList(maxLines, flexLineCount).clear();
        }

        return allFlexLines;
    }

    /**
     * Zero or a negative value turns off the line cap.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public int getMaxLines() {
        return maxLines;
    }
}
