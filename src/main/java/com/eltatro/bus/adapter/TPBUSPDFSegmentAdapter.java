/*
 * Lists PDF ticket URLs, one per row, titled with a localized string numbered by position. Tapping
 * a row's open button hands that URL to PDFHelper, or shows a toast when the URL is empty.
 */
package com.eltatro.bus.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.PDFHelper;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.eltatro.bus.R;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

public class TPBUSPDFSegmentAdapter
        extends BaseQuickAdapter {
        public static  ChangeQuickRedirect changeQuickRedirect;
    private final List<String> pdfUrls;

    public TPBUSPDFSegmentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        // Holds the same list reference passed to the base adapter, not a copy.
        this.pdfUrls = data;
    }

    /**
     * The raw base adapter supplies items as Object, so every item in the data list must be a
     * String or the cast throws.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        convert(helper, (String) item);
    }

    public void convert(BaseViewHolder helper, String item) {
        // The title number is the adapter position plus one, so the first row is numbered 1.
        helper.setText(R.id.tv_pdf_title, TPI18nUtil.getString(R.string.key_pal_bus_busticket_ticket_e_ticket_title_1, new Object[] { Integer.valueOf(helper.getAdapterPosition() + 1) }))
                .setOnClickListener(R.id.btn_pdf_open, new View.OnClickListener()
                {
                    public void onClick(View v) {
                        openPDF(item);
                        UbtCollectUtils.collectClick(v);
                    }
                });
    }

    /**
     * A null or empty URL only shows a toast; otherwise the adapter's context is used to open it.
     */
    private void openPDF(String pdfUrl) {
        if (CommonUtils.isEmptyOrNull(pdfUrl)) {
            MaterialToast.showToast(TPI18nUtil.getString(R.string.key_pal_bus_search_result_no_pdf, new Object[0]));
        } else {
            PDFHelper.openPDF(this.mContext, pdfUrl);
        }
    }
}
