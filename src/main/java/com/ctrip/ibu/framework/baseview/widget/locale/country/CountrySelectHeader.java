/*
 * Renders the header row of a country picker: it inflates its layout into itself, shows the
 * current country with an optional subtitle and phone code, and tags its views with automated-test
 * keys. setSelectCountry fills the views and changes the vertical padding of the name container
 * depending on whether a subtitle is present. A single registered listener is called each time the
 * window holding this view becomes visible.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.country;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.ibu.framework.common.accessibility.AccessibilityUtilsKt;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class CountrySelectHeader extends RelativeLayout {
    /**
     * Shared by the PatchProxy guards in this class: when PatchProxy.proxy reports isSupported,
     * the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Called from onWindowVisibilityChanged only for View.VISIBLE, never for invisible or gone
     * states.
     */
    public interface OnVisibilityChangedListener {
        void onVisible();
    }

    // views
    private TextView mSelectCountry;
    private I18nTextView mPhoneCode;
    private TextView mSubTitle;
    private OnVisibilityChangedListener onVisibilityChangedListener;
    /**
     * Name container whose vertical padding setSelectCountry changes. It is resolved in init,
     * which both constructors call, so the setters rely on init having run.
     */
    private View root;

    public CountrySelectHeader(Context context) {
        super(context);
        init();
    }

    public CountrySelectHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8477, new Class[]{}).isSupported) {
            return;
        }

        // Inflating with this as parent attaches the layout under this view, so the findViewById
        // lookups below search the inflated children.
        inflate(getContext(), R.layout.ibu_baseview_country_header, this);
        mSelectCountry = (TextView) findViewById(R.id.ibu_baseview_country_header_current_country);
        mSubTitle = (TextView) findViewById(R.id.ibu_baseview_country_item_subtitle);
        mPhoneCode = (I18nTextView) findViewById(R.id.ibu_baseview_country_item_phone_code);
        root = findViewById(R.id.ibu_baseview_country_item_name_container);

        // Binds keys from string resources to the current-country text, subtitle, selection and
        // title views so automated tests can find them.
        AccessibilityUtilsKt
                .bindAutoTestKey(mSelectCountry, getContext().getString(R.string.country_select_cur_country1));
        AccessibilityUtilsKt
                .bindAutoTestKey(mSubTitle, getContext().getString(R.string.country_select_cur_country2));
        AccessibilityUtilsKt
                .bindAutoTestKey(findViewById(R.id.ibu_baseview_country_header_selection),
                        getContext().getString(R.string.country_select_cur_country_select));
        AccessibilityUtilsKt.bindAutoTestKey(findViewById(R.id.ibu_baseview_country_header_current_title),
                getContext().getString(R.string.country_select_cur_title));

    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        if (PatchProxy
                .proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 8479, new Class[]{int.class}).isSupported) {
            return;
        }

        super.onWindowVisibilityChanged(visibility);
        // The callback fires every time the window becomes visible again, and nothing happens if
        // no listener has been set by then.
        if (onVisibilityChangedListener != null && visibility == View.VISIBLE) {
            onVisibilityChangedListener.onVisible();
        }
    }

    //------------------------------------SET GET----------------------------------------

    public void setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.onVisibilityChangedListener = listener;
    }

    public void setSelectCountry(String displayName, String subTitle, String phoneCode) {
        if (PatchProxy
                .proxy(new Object[]{displayName, subTitle, phoneCode}, this, changeQuickRedirect, false, 8478, new Class[]{String.class, String.class, String.class}).isSupported) {
            return;
        }

        mSelectCountry.setText(displayName);
        // The prefix is added before the emptiness check, so an empty or null code produces "+" or
        // "+null". The next line hides the view in both cases, because TextUtils.isEmpty treats
        // null as empty.
        mPhoneCode.setText(String.format("+%s", phoneCode));
        mPhoneCode.setVisibility(TextUtils.isEmpty(phoneCode) ? GONE : VISIBLE);
        // Without a subtitle the single line gets dp2px(16) top and bottom; with one, dp2px(12)
        // each, keeping the two-line block compact. Start and end padding are kept as they are.
        if (TextUtils.isEmpty(subTitle)) {
            mSubTitle.setVisibility(GONE);
            root.setPaddingRelative(root.getPaddingStart(), DimenUtil.dp2px(getContext(), 16), root.getPaddingEnd(), DimenUtil.dp2px(getContext(), 16));
        } else {
            mSubTitle.setVisibility(VISIBLE);
            mSubTitle.setText(subTitle);
            root.setPaddingRelative(root.getPaddingStart(), DimenUtil.dp2px(getContext(), 12), root.getPaddingEnd(), DimenUtil.dp2px(getContext(), 12));
        }
    }
}
