/*
 * Binds each language choice in a list to one row. The base adapter calls convert(holder, Object),
 * which casts the item and passes it through the typed convert, then setData, then setUI, where
 * the names, font, colors, check icon and spoken description are applied. Each step first asks
 * PatchProxy whether a replacement handles the call, and if so it returns without touching the
 * row. A selected model shows both names in the common color with the check icon visible. An
 * unselected one uses primary and secondary text colors and hides the icon.
 */
package com.eltatro.common.business.setting.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.model.TPSelectLanModel;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;

import app.localization.StringResources;

import java.util.List;

public class SelectLanAdapter extends BaseQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final List<TPSelectLanModel> models;
    /**
     * Loaded once in the constructor from the application's assets, so every row shares one
     * Typeface instead of building one per bind; a missing font asset makes construction fail.
     */
    private Typeface typeface;

    public SelectLanAdapter(Context context, int layoutResId, List<TPSelectLanModel> data) {
        super(layoutResId, data);
        // AppMethodBeat.i and o bracket each body with the same id, and every early return below
        // calls o first so the pair stays balanced.
        AppMethodBeat.i(9549);
        this.models = data;
        typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
            "fonts/Inter-Regular.ttf");
        AppMethodBeat.o(9549);
    }

    private void setData(BaseViewHolder holder, TPSelectLanModel model) {
        AppMethodBeat.i(9551);
        // When PatchProxy reports isSupported, the replacement has handled the call and setUI is
        // not reached.
        if (PatchProxy.proxy(new Object[]{holder, model}, this, changeQuickRedirect, false, 29116,
            new Class[]{BaseViewHolder.class, TPSelectLanModel.class}).isSupported) {
            AppMethodBeat.o(9551);
            return;
        }
        setUI(holder, model);
        AppMethodBeat.o(9551);
    }

    private void setUI(BaseViewHolder holder, TPSelectLanModel model) {
        AppMethodBeat.i(9552);
        if (PatchProxy.proxy(new Object[]{holder, model}, this, changeQuickRedirect, false, 29117,
            new Class[]{BaseViewHolder.class, TPSelectLanModel.class}).isSupported) {
            AppMethodBeat.o(9552);
            return;
        }
        int position = holder.getAdapterPosition(); //得到下标
        TextView originLanView = (TextView) holder.getView(R.id.originLan);
        TextView deLanView = (TextView) holder.getView(R.id.deLan);
        // If typeface is null, both views keep the font their layout gives them.
        if (typeface != null) {
            originLanView.setTypeface(typeface);
            deLanView.setTypeface(typeface);
        }
        ImageView selectImageView = (ImageView) holder.getView(R.id.selectLanImage);
        originLanView.setText(model.getLocalLanText());
        deLanView.setText(model.getTranLanText());
        // Screen readers get a sentence built from one of two string templates filled with the
        // local name, since the check icon alone carries no spoken selected state.
        String language = model.isSelectLan() ? StringResources.getString(R.string.key_train_read_language_selected,
                model.getLocalLanText())
            : StringResources.getString(R.string.key_train_read_language_to_select,
                model.getLocalLanText());
        holder.itemView.setContentDescription(language);

        // Both branches set every color and the icon visibility because recycled row views keep
        // whatever the previous row set; dropping either branch would leave a stale check mark or
        // color.
        if (model.isSelectLan()) {
            originLanView.setTextColor(FoundationContextHolder.getApplication().getResources()
                .getColor(R.color.common_color));
            deLanView.setTextColor(FoundationContextHolder.getApplication().getResources()
                .getColor(R.color.common_color));
            selectImageView.setVisibility(View.VISIBLE);
        } else {
            originLanView.setTextColor(FoundationContextHolder.getApplication().getResources()
                .getColor(R.color.smtcColorTextPrimary));
            deLanView.setTextColor(FoundationContextHolder.getApplication().getResources()
                .getColor(R.color.smtcColorTextSecondary));

            selectImageView.setVisibility(View.GONE);
        }
        AppMethodBeat.o(9552);
    }

    /**
     * The base adapter calls this for each row; the item is cast to TPSelectLanModel, so a list
     * holding any other type throws ClassCastException here.
     */
    @Override
    public void convert(BaseViewHolder holder, Object item) {
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 29118,
            new Class[]{BaseViewHolder.class, Object.class}).isSupported) {
            return;
        }
        convert(holder, (TPSelectLanModel) item);
    }

    /**
     * Typed overload; it only delegates to setData, which in turn delegates to setUI, each behind
     * its own PatchProxy check.
     */
    public void convert(BaseViewHolder helper, TPSelectLanModel model) {
        AppMethodBeat.i(9550);
        if (PatchProxy.proxy(new Object[]{helper, model}, this, changeQuickRedirect, false, 29115,
            new Class[]{BaseViewHolder.class, TPSelectLanModel.class}).isSupported) {
            AppMethodBeat.o(9550);
            return;
        }
        setData(helper, model);
        AppMethodBeat.o(9550);
    }
}
