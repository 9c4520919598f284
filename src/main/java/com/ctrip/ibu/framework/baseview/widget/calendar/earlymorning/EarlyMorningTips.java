/*
 * Builds a rounded, light purple tip banner entirely in code: an icon font glyph on one side, a
 * one-line "yes" label on the other, and up to six lines of tip text between them, with the sides
 * mirrored whenever IBUCalendarUtil reports an Arab locale. Every constructor runs init, which
 * creates, styles and lays out the three children once and keeps the icon and text views in
 * fields. Callers then fill the banner through setEarlyMorningTip and setIcon, which only touch
 * those fields. The container is hidden from accessibility; the label and text carry their own
 * descriptions.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.earlymorning;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.accessibility2.AccessibleViewUtilsKt;
import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarUtil;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.localization.Shark;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class EarlyMorningTips extends RelativeLayout {

    /**
     * Static hook read by PatchProxy at the top of each method; when it reports the call as
     * supported, the method returns early with the result it supplied.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in init; setEarlyMorningTip checks it for null because init can return before
     * creating it.
     */
    private TextView content;
    /**
     * Assigned only in init; setIcon uses it without a null check, so it depends on init having
     * built the children.
     */
    private IconFontView icon;

    public EarlyMorningTips(Context context) {
        super(context);
        init();
    }

    public EarlyMorningTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EarlyMorningTips(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Returning here skips building every child, which leaves content and icon null.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7016, new Class[0]).isSupported) {
            return;
        }
        // Only vertical padding is set; horizontal spacing comes from the 8dp outer margins on the
        // icon and the label.
        setPadding(0, DimenUtil.dp2px(getContext(), 12), 0, DimenUtil.dp2px(getContext(), 12));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(getResources().getColor(R.color.light_purple));
        gradientDrawable.setCornerRadius(DimenUtil.dp2px(getContext(), 4));
        setBackground(gradientDrawable);

        // Screen readers skip the container itself, so focus goes to the label and text, each of
        // which sets its own content description.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

        icon = new IconFontView(getContext());
        icon.setId(R.ViewIds.early_morning_tip_icon);
        icon.setFontFamily("ibu_plt_iconfont");
        icon.setTextColor(getResources().getColor(R.color.deep_purple));
        icon.setBackgroundColor(Color.TRANSPARENT);
        icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp2px(getContext(), 15));
        icon.setGravity(Gravity.CENTER);
        icon.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Holds the glyph at its 15dp size whatever the user's font scale, so it stays inside its
        // fixed 15 by 15dp box.
        AccessibleViewUtilsKt.setMaxFontSizeMultiplier(icon, 1f, false);
        LayoutParams layoutParams1 = new LayoutParams(DimenUtil.dp2px(getContext(), 15), DimenUtil.dp2px(getContext(), 15));
        layoutParams1.leftMargin = DimenUtil.dp2px(getContext(), 8);
        layoutParams1.rightMargin = DimenUtil.dp2px(getContext(), 4);
        // The icon sits on the start side: left normally, right in an Arab locale.
        layoutParams1.addRule(IBUCalendarUtil.INSTANCE.isArabLocale() ? ALIGN_PARENT_RIGHT : ALIGN_PARENT_LEFT);
        layoutParams1.addRule(CENTER_VERTICAL);
        addView(icon, layoutParams1);

        TextView yes = new TextView(getContext());
        yes.setMaxLines(1);
        yes.setEllipsize(TextUtils.TruncateAt.END);
        yes.setId(R.ViewIds.early_morning_tip_yes);
        yes.setGravity(Gravity.CENTER);
        yes.setIncludeFontPadding(false);
        // Sized with sp2px, unlike the icon's dp size, and not capped, so the label follows the
        // user's font scale.
        yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.sp2px(getContext(), 13));
        yes.setBackground(getResources().getDrawable(R.drawable.calendar_early_morning_tips));
        // A 54dp minimum width plus 8dp side padding keeps a short translated word wide enough to
        // tap.
        yes.setMinWidth(DimenUtil.dp2px(getContext(), 54));
        yes.setPadding(DimenUtil.dp2px(getContext(), 8), DimenUtil.dp2px(getContext(), 6),
                DimenUtil.dp2px(getContext(), 8), DimenUtil.dp2px(getContext(), 6));
        yes.setIncludeFontPadding(false);
        yes.setTextColor(getContext().getResources().getColor(R.color.color_branding_blue));

        // Announce the "yes" label as a button to accessibility services
        yes.setAccessibilityDelegate(new AccessibilityDelegate() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onInitializeAccessibilityNodeInfo(@NonNull View host,
                                                          @NonNull AccessibilityNodeInfo info) {
                if (PatchProxy.proxy(new Object[]{host, info}, this, changeQuickRedirect,
                        false, 7019, new Class[]{View.class, AccessibilityNodeInfo.class}).isSupported) {
                    return;
                }
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Reporting the Button class makes accessibility services announce this TextView
                // as a button.
                info.setClassName(Button.class.getName());
            }
        });
        LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.rightMargin = DimenUtil.dp2px(getContext(), 8);
        layoutParams2.leftMargin = DimenUtil.dp2px(getContext(), 8);
        // The label always takes the side opposite the icon, so the two never overlap.
        layoutParams2.addRule(IBUCalendarUtil.INSTANCE.isArabLocale() ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT);
        layoutParams2.addRule(CENTER_VERTICAL);
        addView(yes, layoutParams2);
        // One lookup supplies both the visible text and the spoken description, so they always
        // match.
        String button = Shark.getStringWithAppid("37066", R.string.key_calendar_early_morning_yes);
        yes.setText(button);
        yes.setContentDescription(button);

        content = new TextView(getContext());
        // Long tips are cut at six lines with a trailing ellipsis.
        content.setMaxLines(6);
        content.setId(R.ViewIds.early_morning_tip_content);
        content.setMinWidth(DimenUtil.dp2px(getContext(), 12));
        content.setIncludeFontPadding(false);
        content.setEllipsize(TextUtils.TruncateAt.END);
        content.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.sp2px(getContext(), 13));
        content.setTextColor(getContext().getResources().getColor(R.color.deep_purple));
        LayoutParams layoutParams3 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // These two rules span the text between the label and the icon through their ids: in the
        // default case left of the label and right of the icon, and the reverse in an Arab locale.
        // Each rule queries isArabLocale again, so every call must give the same answer or the
        // children would collide.
        layoutParams3.addRule(IBUCalendarUtil.INSTANCE.isArabLocale() ? RIGHT_OF : LEFT_OF, R.ViewIds.early_morning_tip_yes);
        layoutParams3.addRule(!IBUCalendarUtil.INSTANCE.isArabLocale() ? RIGHT_OF : LEFT_OF, R.ViewIds.early_morning_tip_icon);
        layoutParams3.addRule(CENTER_VERTICAL);
        addView(content, layoutParams3);
    }

    /**
     * Shows the tip and uses the same string as its spoken description; does nothing if init
     * returned before creating the text view.
     */
    public void setEarlyMorningTip(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 7017, new Class[]{String.class}).isSupported) {
            return;
        }
        if (content != null) {
            content.setText(text);
            content.setContentDescription(text);
        }
    }

    /**
     * Picks one of two glyph codes from string resources: the early-morning glyph when true, the
     * daytime glyph otherwise.
     */
    public void setIcon(boolean isMorning) {
        // The boolean is passed to PatchProxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(isMorning ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7018, new Class[]{boolean.class}).isSupported) {
            return;
        }
        if (isMorning) {
            icon.setCode(getResources().getString(R.string.ibu_plt_ic_early_morning));
        } else {
            icon.setCode(getResources().getString(R.string.ibu_plt_ic_early_daytime));
        }
    }
}
