/*
 * Binds card entities into list rows and colours a leading slice of each card name, with the slice
 * length set by the most recent search key. The caller stores the key with setExtraData before
 * rows are bound, and convert reads it each time a row is drawn.
 */
package com.eltatro.common.business.garvoria.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaEntity;

import java.util.List;

public class GarvoriaSelectAdapter extends BaseQuickAdapter<TPGarvoriaEntity, BaseViewHolder> {

    /**
     * init adapter parameter
     *
     * @param data garvoria entity list
     */
    public GarvoriaSelectAdapter(@Nullable List<TPGarvoriaEntity> data) {
        super(2131427906, data);
    }

    /**
     * Every row shares this key. A new value applies only to rows bound after it is set.
     */
    private String searchKey;

    public void setExtraData(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public void convert(BaseViewHolder helper, TPGarvoriaEntity item) {
        // highlight the part of the card name covered by the search key
        String showName = item.getCardName();
        SpannableStringBuilder spn = new SpannableStringBuilder(showName);
        ForegroundColorSpan fs = new ForegroundColorSpan(
                mContext.getResources().getColor(2131034471)
        );
        // The span always starts at index 0 and is capped at the name length. A 5-character key
        // over the name "Bath" colours all 4 characters and does not run past the end.
        spn.setSpan(fs, 0, Math.min(searchKey.length(), spn.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(2131234216, spn);
    }
}
