/*
 * Renders the footer under a calendar month, made of a divider line and a tip list. The tip list
 * holds an optional pre-sale row followed by one row for each holiday of the month. setData hides
 * both views when the month is null. Otherwise it shows the line and rebuilds the tip list from
 * the month's days and its holiday list. The root view and the holiday rows report themselves to
 * accessibility services as disabled and not clickable. initView must run before setData or
 * setLineInVisable, because both use the views it looks up.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;

import com.ctrip.ibu.framework.baseview.widget.IbuFontUtils;
import com.ctrip.ibu.framework.baseview.widget.calendar.DateUtil;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTDayEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTMonthEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTWeekEntity;
import com.ctrip.ibu.framework.baseview.widget.iconfont.CommonIconFontView;
import com.ctrip.ibu.framework.common.accessibility.AccessibilityUtilsKt;
import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo;
import com.ctrip.ibu.utility.APICompatUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import app.accessibility2.AccessibleViewUtilsKt;

import java.util.List;
import java.util.Locale;

public class CalendarHolidaysHolder extends BaseHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View vLine;
    private LinearLayout mTipContainer;

    public CalendarHolidaysHolder(View rootView) {
        super(rootView);
        // The root node is reported as not visible, with no description, no click action and
        // disabled, so screen readers skip the whole footer.
        rootView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onInitializeAccessibilityNodeInfo(
                    @NonNull View host, @NonNull AccessibilityNodeInfo info) {
                if (PatchProxy.proxy(new Object[]{host, info}, this, changeQuickRedirect, false, 7008, new Class[]{View.class, AccessibilityNodeInfo.class}).isSupported) {
                    return;
                }
                info.setVisibleToUser(false);
                info.setContentDescription(null);
                info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                info.setClickable(false);
                info.setEnabled(false);
            }
        });
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7002, new Class[0]).isSupported) {
            return;
        }
        vLine = rootView.findViewById(R.id.v_line);
        mTipContainer = rootView.findViewById(R.id.view_month_tip_container);
        mTipContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        mTipContainer.setContentDescription(null);
    }

    @Override
    public void setData(CTMonthEntity monthEntity) {
        if (PatchProxy.proxy(new Object[]{monthEntity}, this, changeQuickRedirect, false, 7003, new Class[]{CTMonthEntity.class}).isSupported) {
            return;
        }
        // A null month only hides the views. The container is not cleared here, so rows from an
        // earlier bind stay in it while hidden.
        if (monthEntity == null) {
            vLine.setVisibility(View.GONE);
            mTipContainer.setVisibility(View.GONE);
        } else {
            super.setData(monthEntity);
            vLine.setVisibility(View.VISIBLE);
            setHolidayTip(monthEntity);
        }
    }

    private void setHolidayTip(CTMonthEntity monthEntity) {
        if (PatchProxy.proxy(new Object[]{monthEntity}, this, changeQuickRedirect, false, 7004, new Class[]{CTMonthEntity.class}).isSupported) {
            return;
        }
        // The rows are rebuilt from scratch on every bind. Without this clear, rows from the
        // previously bound month would pile up.
        mTipContainer.removeAllViews();
        final List<FestivalInfo> mHolidaysOfMonth = monthEntity.mHolidaysOfMonth;

        // The scan stops at the first day flagged as pre-sale that belongs to this month. Filler
        // days from neighbouring months are ignored. The inner break exits the day loop, and the
        // check after it exits the week loop.
        boolean hasPreSaleDay = false;
        for (CTWeekEntity entity : monthEntity._weeks) {
            for (CTDayEntity dayEntity : entity._days) {
                if (dayEntity._isCurrentMonth && dayEntity.isPreSale) {
                    hasPreSaleDay = true;
                    break;
                }
            }
            if (hasPreSaleDay) {
                break;
            }
        }

        // The container is hidden only when there is no pre-sale day and no holidays. For example,
        // a pre-sale day with a null holiday list still shows the container, holding only the
        // pre-sale row.
        if (!hasPreSaleDay && (mHolidaysOfMonth == null || mHolidaysOfMonth.isEmpty())) {
            mTipContainer.setVisibility(View.GONE);
        } else {
            mTipContainer.setVisibility(View.VISIBLE);
            // The pre-sale row is added before any holiday rows, so it always sits at the top of
            // the list.
            if (hasPreSaleDay) {
                addPresaleTip();
            }
            // Add holiday info tips
            if (mHolidaysOfMonth != null && !mHolidaysOfMonth.isEmpty()) {
                for (FestivalInfo info : mHolidaysOfMonth) {
                    // Entries with a null date or an empty description are skipped. If every entry
                    // is skipped, the container stays visible with only the pre-sale row, or with
                    // nothing.
                    if (info.date != null && !TextUtils.isEmpty(info.desc)) {
                        // The row text is the date formatted with the "MM-dd" pattern, a space,
                        // then the description.
                        String tip = DateUtil.getDisplayText(info.date, "MM-dd") + " " + info.desc;
                        addHolidayInfoTip(tip);
                    }
                }
            }
        }
    }

    private void addPresaleTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7005, new Class[0]).isSupported) {
            return;
        }
        // The container is passed so the inflated root gets layout params from it, but
        // attachToRoot is false. The view is attached explicitly at the end of this method.
        View presaleView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.ibu_baseview_calendar_item_presale, mTipContainer, false);
        AccessibilityUtilsKt.bindAutoTestKey(presaleView, Shark.getStringWithAppid("37066", "key.common.calendar.presale"));
        CommonIconFontView presaleIconView = presaleView.findViewById(R.id.presaleIcon);
        // The icon is fixed at 7dip.
        presaleIconView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7.0f);
        // Limit the icon's font scaling
        AccessibleViewUtilsKt.setMaxFontSizeMultiplier(presaleIconView, 1.0f, false);

        mTipContainer.addView(presaleView);
    }

    private void addHolidayInfoTip(String desc) {
        if (PatchProxy.proxy(new Object[]{desc}, this, changeQuickRedirect, false, 7006, new Class[]{String.class}).isSupported) {
            return;
        }
        // Each holiday row is built in code: a leading dot drawable with 5dp padding, a 4dp top
        // margin, and wrap-content size.
        final TextView textView = new TextView(rootView.getContext());
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ibu_baseview_circle_dp5_ff6f00, 0, 0, 0);
        textView.setCompoundDrawablePadding(rootView.getContext().getResources().getDimensionPixelSize(R.dimen.ct_dp_5));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, rootView.getContext().getResources().getDimensionPixelSize(R.dimen.ct_dp_4), 0, 0);
        textView.setLayoutParams(params);

        textView.setText(desc);
        // The direction follows the default locale's layout direction rather than the text's own
        // characters. This keeps date-first rows aligned in right-to-left locales.
        textView.setTextDirection(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
                ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);

        AccessibilityUtilsKt.bindAutoTestKey(textView, desc);
        // Unlike the root delegate, this one keeps the default node info so the row text is still
        // read out. It only marks the row non-clickable and disabled, and drops any content
        // description.
        textView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onInitializeAccessibilityNodeInfo(@NonNull View view, @NonNull AccessibilityNodeInfo info) {
                if (PatchProxy.proxy(new Object[]{view, info}, this, changeQuickRedirect, false, 7009, new Class[]{View.class, AccessibilityNodeInfo.class}).isSupported) {
                    return;
                }
                super.onInitializeAccessibilityNodeInfo(view, info);
                info.setClickable(false);
                info.setEnabled(false);
                info.setContentDescription(null);
            }
        });

        // The text appearance is applied first so that the explicit typeface and colour set after
        // it take precedence over the style.
        TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_Trip_Body_13sp);
        textView.setTypeface(IbuFontUtils.getRegularTypeface());
        textView.setTextColor(APICompatUtil.getColor(rootView.getContext(), R.color.color_black));

        mTipContainer.addView(textView);
    }

    /**
     * INVISIBLE keeps the line's space in the layout, unlike GONE. A later setData with a non-null
     * month makes the line visible again.
     */
    public void setLineInVisable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7007, new Class[0]).isSupported) {
            return;
        }
        vLine.setVisibility(View.INVISIBLE);
    }
}
