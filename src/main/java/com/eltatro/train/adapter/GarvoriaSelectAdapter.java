/*
 * Lists TPGarvoriaEntity rows using item_select_garvoria and tints the start of each card name
 * blue. setExtraData stores the search text and every bind through convert reads it, so it must be
 * set before rows are drawn.
 */
package com.eltatro.train.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.greendao.entity.TPGarvoriaEntity;

import java.util.List;

public class GarvoriaSelectAdapter extends BaseQuickAdapter<TPGarvoriaEntity, BaseViewHolder> {

    private String searchKey;

    public GarvoriaSelectAdapter(@Nullable List<TPGarvoriaEntity> data) {
        super(R.layout.item_select_garvoria, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TPGarvoriaEntity garvoriaEntity) {
        highlightCardName(baseViewHolder, garvoriaEntity);
    }

    protected void highlightCardName(BaseViewHolder baseViewHolder, TPGarvoriaEntity cardEntity) {
        // If ASMUtils supplies a handler for this key and index, the call is handed to it and the
        // body below is skipped.
        if (ASMUtils.getInterface("8a921dda3c103c953c4b76f772ff9703", 1) != null) {
            ASMUtils.getInterface("8a921dda3c103c953c4b76f772ff9703", 1).accessFunc(1, new Object[]{baseViewHolder, cardEntity }, this);
            return;
        }

        String cardName = cardEntity.getCardName();
        // Tints by length only, without comparing text: key "ab" on name "Abbey" colors "Ab"; a
        // key longer than the name is clipped to the name's length by Math.min.
        SpannableStringBuilder cardNameSpan = new SpannableStringBuilder(cardName);
        // highlight the leading part matching the search key length
        cardNameSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_blue)), 0, Math.min(searchKey.length(), cardNameSpan.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        baseViewHolder.setText(R.id.tv_garvoria_name, cardNameSpan);
    }

    public void setExtraData(String searchKey) {
        if (ASMUtils.getInterface("8a921dda3c103c953c4b76f772ff9703", 2) != null) {
            ASMUtils.getInterface("8a921dda3c103c953c4b76f772ff9703", 2).accessFunc(2, new Object[]{searchKey }, this);
            return;
        }

        // Only stored here; rows already on screen are not rebound by this call.
        this.searchKey = searchKey;
    }
}
