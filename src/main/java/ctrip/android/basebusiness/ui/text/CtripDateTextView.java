/*
 * Fills a two-part date row from a Calendar in one of two layouts. setDateText picks the layout: a
 * type of 2 makes buildDateSpannable put all text into the date view as one styled SpannableString
 * and empties the arrow view, while any other type makes fillDateViews split it between the two
 * views. Both builders first ask DateUtil.getDateStrCompareToDay for a label. With no label they
 * show month and day, then the year followed by either the ProviderFactory value for the date or
 * DateUtil's week string; with a label they show it followed by year, month and day.
 */
package ctrip.android.basebusiness.ui.text;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;

import app.shared.ProviderFactory;

import java.util.Calendar;

/**
 * A horizontal row showing a date: a highlighted main part on the left and a secondary part on the
 * right that can carry an arrow. Calendar fields used are YEAR, MONTH (zero-based, hence
 * +1) and DAY_OF_MONTH.
 */
public class CtripDateTextView extends LinearLayout {
    /**
     * Only the value 2 is tested, in setDateText; DATE_TYPE_LONG and any other value take the
     * fillDateViews path.
     */
    public static final int DATE_TYPE_LONG = 1;
    public static final int DATE_TYPE_SHORT = 2;
    private static final int commonStyle;
    public static ChangeQuickRedirect changeQuickRedirect;
    private CtripTextView arrowTextView;
    private CtripTextView dateTextView;
    private static final int highLightStyle = R.style.CtripDateTextViewHighLightStyle;
    /**
     * Holds the same style as commonStyle, so the ProviderFactory value is styled like the rest of
     * the secondary text.
     */
    private static final int lunarStyle = R.style.CtripDateTextViewCommonStyle;

    static {
        int i = R.style.CtripDateTextViewCommonStyle;
        commonStyle = i;
    }

    public CtripDateTextView(Context context) {
        this(context, null);
    }

    public CtripDateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Returns text for the date view alone; the first line gets dateViewStyleId and everything
     * after it commonStyle, with the ProviderFactory value, when present, in lunarStyle.
     */
    private SpannableString buildDateSpannable(Calendar cal, int dateViewStyleId) {
        boolean isNeedShowLunar;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cal, new Integer(dateViewStyleId)}, this, changeQuickRedirect, false, 34309, new Class[]{Calendar.class, Integer.TYPE});
        if (proxy.isSupported) {
            return (SpannableString) proxy.result;
        }
        int lunarEndIndex = 0;
        StringBuffer buffer = new StringBuffer();
        String queryDate = DateUtil.getCalendarStrBySimpleDateFormat(cal, 6);
        String dateCHStr = DateUtil.getDateStrCompareToDay(queryDate);
        if (TextUtils.isEmpty(dateCHStr)) {
            String dateStr = String.format("%d月%d日\n%04d年", Integer.valueOf(cal.get(Calendar.MONTH) + 1), Integer.valueOf(cal.get(Calendar.DAY_OF_MONTH)), Integer.valueOf(cal.get(Calendar.YEAR)));
            // The year line has no 日, so indexOf finds the first line's and +1 ends the
            // highlighted span just before the newline; with a one-digit month and day that is 4.
            int lunarBeginIndex = dateStr.indexOf("日") + 1;
            buffer.append(dateStr);
            buffer.append("  ");
            String lunar = ProviderFactory.getDefaultValue(queryDate);
            if (!TextUtils.isEmpty(lunar)) {
                // Taken before the append, so lunarEndIndex marks where the ProviderFactory value
                // starts; e.g. 10 characters of date text plus the 2 spaces give 12.
                lunarEndIndex = buffer.length();
                buffer.append(lunar);
                isNeedShowLunar = true;
            } else {
                buffer.append(DateUtil.getShowWeekByCalendar2(cal));
                isNeedShowLunar = false;
            }
            SpannableString spannable = new SpannableString(buffer.toString());
            // Text inserted at either edge does not take on the style.
            spannable.setSpan(new TextAppearanceSpan(getContext(), dateViewStyleId), 0, lunarBeginIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isNeedShowLunar) {
                // This span covers the newline, the year and the two spaces, from lunarBeginIndex
                // up to where the ProviderFactory value starts.
                spannable.setSpan(new TextAppearanceSpan(getContext(), commonStyle), lunarBeginIndex, lunarEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new TextAppearanceSpan(getContext(), lunarStyle), lunarEndIndex, buffer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Without a ProviderFactory value the week string shares commonStyle with the year
                // line.
                spannable.setSpan(new TextAppearanceSpan(getContext(), commonStyle), lunarBeginIndex, buffer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannable;
        }
        buffer.append(dateCHStr);
        buffer.append("\n");
        // The label alone is highlighted; the newline and the year, month and day line get
        // commonStyle.
        int lunarBeginIndex2 = dateCHStr.length();
        buffer.append(String.format("%04d年  %d月%d日", Integer.valueOf(cal.get(Calendar.YEAR)), Integer.valueOf(cal.get(Calendar.MONTH) + 1), Integer.valueOf(cal.get(Calendar.DAY_OF_MONTH))));
        SpannableString spannable2 = new SpannableString(buffer.toString());
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the same flag the other branch names.
        spannable2.setSpan(new TextAppearanceSpan(getContext(), dateViewStyleId), 0, lunarBeginIndex2, 33);
        spannable2.setSpan(new TextAppearanceSpan(getContext(), commonStyle), lunarBeginIndex2, buffer.length(), 33);
        return spannable2;
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34304, new Class[0]).isSupported) {
            return;
        }
        // The date view has weight 1 and takes the spare width. The arrow view has weight 0 and
        // wraps its content, right-aligned, with its arrow 10dp after the text.
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        this.dateTextView = new CtripTextView(getContext());
        this.dateTextView.setTextAppearance(getContext(), highLightStyle);
        addView(this.dateTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        this.arrowTextView = new CtripTextView(getContext());
        this.arrowTextView.setTextAppearance(getContext(), commonStyle);
        this.arrowTextView.setGravity(Gravity.RIGHT);
        // The arrow is shown by default; setHasArrow removes it or puts it back.
        this.arrowTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.common_icon_arrow), null);
        this.arrowTextView.setCompoundDrawablePadding(DeviceUtil.getPixelFromDip(getResources().getDisplayMetrics(), 10.0f));
        addView(this.arrowTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f));
    }

    /**
     * The date view gets month and day, or the label; the arrow view gets the year line. Only the
     * ProviderFactory value gets a span of its own, so the rest of the arrow view's text uses the
     * commonStyle appearance set in initViews.
     */
    private void fillDateViews(Calendar cal, int dateViewStyleId) {
        if (PatchProxy.proxy(new Object[]{cal, new Integer(dateViewStyleId)}, this, changeQuickRedirect, false, 34308, new Class[]{Calendar.class, Integer.TYPE}).isSupported) {
            return;
        }
        // Reapplied on each fill, so the date view always starts from the requested style.
        this.dateTextView.setTextAppearance(getContext(), dateViewStyleId);
        SpannableStringBuilder spBuilder = new SpannableStringBuilder();
        String queryDate = DateUtil.getCalendarStrBySimpleDateFormat(cal, 6);
        String dateCHStr = DateUtil.getDateStrCompareToDay(queryDate);
        if (TextUtils.isEmpty(dateCHStr)) {
            String dateStr = String.format("%d月%d日", Integer.valueOf(cal.get(Calendar.MONTH) + 1), Integer.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
            this.dateTextView.setText(dateStr);
            spBuilder.append(String.format("%04d年", Integer.valueOf(cal.get(Calendar.YEAR)))).append((CharSequence) "  ");
            String lunar = ProviderFactory.getDefaultValue(queryDate);
            if (TextUtils.isEmpty(lunar)) {
                spBuilder.append(DateUtil.getShowWeekByCalendar2(cal));
            } else {
                // Taken before the append so the lunarStyle span covers exactly the appended
                // value; setSpan is called on the builder that append returns.
                int lunarIndex = spBuilder.length();
                spBuilder.append(lunar).setSpan(new TextAppearanceSpan(getContext(), lunarStyle), lunarIndex, spBuilder.length(), 33);
            }
            this.arrowTextView.setText(spBuilder);
            return;
        }
        this.dateTextView.setText(dateCHStr);
        String dateCHStr2 = String.format("%04d年  %d月%d日", Integer.valueOf(cal.get(Calendar.YEAR)), Integer.valueOf(cal.get(Calendar.MONTH) + 1), Integer.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
        // Plain text with no spans, so the arrow view's own commonStyle appearance applies
        // throughout.
        this.arrowTextView.setText(dateCHStr2);
    }

    public void setDateText(int dateType, Calendar cal) {
        if (PatchProxy.proxy(new Object[]{new Integer(dateType), cal}, this, changeQuickRedirect, false, 34305, new Class[]{Integer.TYPE, Calendar.class}).isSupported) {
            return;
        }
        // The two-argument form highlights with highLightStyle.
        setDateText(dateType, cal, highLightStyle);
    }

    public void setHasArrow(boolean isHasArrow) {
        if (PatchProxy.proxy(new Object[]{new Byte(isHasArrow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34307, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        // Turning the arrow on loads a fresh drawable each call; turning it off clears all four
        // compound drawables, not only the right one.
        if (isHasArrow) {
            this.arrowTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.common_icon_arrow), null);
        } else {
            this.arrowTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public void setDateText(int showDateStyle, Calendar cal, int dateViewStyleId) {
        if (PatchProxy.proxy(new Object[]{new Integer(showDateStyle), cal, new Integer(dateViewStyleId)}, this, changeQuickRedirect, false, 34306, new Class[]{Integer.TYPE, Calendar.class, Integer.TYPE}).isSupported) {
            return;
        }
        if (showDateStyle != 2) {
            fillDateViews(cal, dateViewStyleId);
            return;
        }
        // Unlike fillDateViews this path leaves the date view's text appearance as it was;
        // dateViewStyleId reaches the text only through its span.
        this.dateTextView.setText(buildDateSpannable(cal, dateViewStyleId));
        // The arrow view is emptied but keeps any arrow drawable, so the arrow can still show
        // beside no text.
        this.arrowTextView.setText("");
    }
}
