/*
 * Creates and binds the language rows of LanguageSelectAdapter. Each bind sets the language name
 * and shows a check mark and blue text on the row whose code equals the adapter's selected
 * language. It also picks a typeface by language code. Taps are sent to the adapter's language
 * click listener, together with the row's bean and position.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.language;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ctrip.ibu.framework.baseview.widget.recyclerview.adapter.MultiDelegate;
import com.ctrip.ibu.framework.baseview.widget.recyclerview.adapter.MultiTypeData;
import com.ctrip.ibu.framework.baseview.widget.recyclerview.base.ViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.Arrays;
import java.util.List;

public class LanguageSelectItemDelegate implements MultiDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Codes whose names are drawn in Typeface.SANS_SERIF rather than the layout's typeface.
     */
    private List<String> systemFontLanguages = Arrays.asList("vi", "ar");

    private LanguageSelectAdapter mLanguageSelectAdapter;

    /**
     * Typeface of the name view as inflated from the row layout.
     */
    private Typeface mLayoutTypeface;

    public LanguageSelectItemDelegate(LanguageSelectAdapter mLanguageSelectAdapter) {
        this.mLanguageSelectAdapter = mLanguageSelectAdapter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 8581, new Class[]{ViewGroup.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (ViewHolder) proxyResult.result;
        }

        ViewHolder holder = ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.ibu_baseview_language_item);
        // Captured at each inflation so that binding can put back the layout's typeface on a
        // recycled row that last showed a vi or ar name. Without it, that row would keep
        // SANS_SERIF for other languages.
        mLayoutTypeface = ((TextView) holder.getView(R.id.ibu_baseview_language_item_name)).getTypeface();
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, MultiTypeData data, int position) {
        if (PatchProxy.proxy(new Object[]{holder, data, new Integer(position)}, this, changeQuickRedirect, false, 8583, new Class[]{ViewHolder.class, MultiTypeData.class, Integer.TYPE}).isSupported) {
            return;
        }
        // Casts to LanguageSelectItemBean, so any other row data would throw ClassCastException;
        // this delegate suits only TYPE 1 rows.
        onBindViewHolder(holder, (LanguageSelectItemBean) data, position);
    }

    public void onBindViewHolder(ViewHolder holder, LanguageSelectItemBean data, int position) {
        if (PatchProxy.proxy(new Object[]{holder, data, new Integer(position)}, this, changeQuickRedirect, false, 8582, new Class[]{ViewHolder.class, LanguageSelectItemBean.class, Integer.TYPE}).isSupported) {
            return;
        }
        ((TextView) holder.getView(R.id.ibu_baseview_language_item_name)).setText(data.ibuLocaleLanguage.languageName);

        // Both branches set visibility and colour because holders are recycled. Without the else
        // branch, a reused row would keep a stale check mark and blue text.
        if (mLanguageSelectAdapter.getSelectLanguage() != null
                && mLanguageSelectAdapter.getSelectLanguage().equals(data.ibuLocaleLanguage.languageCode)) {
            holder.getView(R.id.ibu_baseview_language_item_select).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.ibu_baseview_language_item_name)).setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_branding_blue));
        } else {
            holder.getView(R.id.ibu_baseview_language_item_select).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.ibu_baseview_language_item_name)).setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_black));
        }
        // The sans-serif typeface is set for these codes; other codes get the layout's typeface.
        if (systemFontLanguages.contains(data.ibuLocaleLanguage.languageCode)) {
            ((TextView) holder.getView(R.id.ibu_baseview_language_item_name)).setTypeface(Typeface.SANS_SERIF);
        } else {
            ((TextView) holder.getView(R.id.ibu_baseview_language_item_name)).setTypeface(mLayoutTypeface);
        }
        // A new listener is set on every bind so it captures this bind's bean and position. The
        // adapter's listener is looked up at tap time; a null listener makes the tap do nothing.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8584, new Class[]{View.class}).isSupported) {
                    return;
                }

                if (mLanguageSelectAdapter.getOnLanguageClickListener() != null) {
                    mLanguageSelectAdapter.getOnLanguageClickListener().onLanguageClick(data, position);
                }
            }
        });
    }

}
