/*
 * Binds each PDF URL to a list row titled with its 1-based position, and opens that URL when the
 * row is tapped. BaseQuickAdapter calls the untyped convert for each item, which casts the item to
 * String and passes it to the typed overload. That overload sets the title and click listener. A
 * blank URL shows an error toast instead of opening.
 */
package com.eltatro.base.view.pdflist.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatro.train.R;

import ctrip.foundation.collect.UbtCollectUtils;

import app.localization.StringResources;

import java.util.List;

import app.util2.PdfLoader;
import com.eltatro.base.util.util.StringUtils;

import ctrip.android.basecupui.toast.ToastUtil;

public class TPEUPDFSegmentAdapter extends BaseQuickAdapter {
    private final List<String> pdfUrls;

    public TPEUPDFSegmentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.pdfUrls = data;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items are expected to be Strings; any other type fails this cast.
        convert(helper, (String) item);
    }

    public void convert(BaseViewHolder helper, String item) {
        // The adapter position is 0-based, so the first row passes 1 into the formatted title
        // string.
        helper.setText(R.id.tv_title, StringResources.getString(R.string.key_train_xliff_ticket_order_1s, helper.getAdapterPosition() + 1))
                .setOnClickListener(R.id.layout_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPDF(item);
                        // The click is recorded for analytics after the open attempt.
                        UbtCollectUtils.collectClick(v);
                    }
                });
    }

    private void openPDF(String pdfURL) {
        // Null or blank URLs are not passed to the PDF loader.
        if (StringUtils.isBlank(pdfURL)) {
            ToastUtil.show(StringResources.getString(R.string.key_train_error_common));
            return;
        }
        // mContext is the context held by BaseQuickAdapter.
        PdfLoader.openPdf(mContext, pdfURL);
    }
}
