/*
 * Renders a list of PDF address strings as numbered rows and opens a row's PDF when its content
 * area is tapped. convert casts each item to a String and passes it to bindSegment, which sets the
 * row title and attaches the click handler. The handler calls openPDF, which shows a generic error
 * toast instead of opening when the address is null or empty.
 */
package com.eltatro.eu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.PDFHelper;

import java.util.List;

public class TPEUPDFSegmentAdapter extends BaseQuickAdapter{

    private List<String> pdfUrls;

    public TPEUPDFSegmentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.pdfUrls = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSegment(helper, (String) item);
    }

    /**
     * If ASMUtils returns a handler for this key and method index, the arguments are handed to it
     * and the body below is skipped; every method in this class opens with the same guard.
     */
    protected void bindSegment(BaseViewHolder helper, final String pdfUrl) {
        if (ASMUtils.getInterface("8ed842043bacb58434821a0aea04418e", 1) != null) {
            ASMUtils.getInterface("8ed842043bacb58434821a0aea04418e", 1).accessFunc(1, new Object[] { helper, pdfUrl },
                    this);
            return;
        }
        // The title uses the adapter position plus one, so the row at position 0 is shown as
        // number 1 and the row at position 2 as number 3.
        helper.setText(R.id.tv_title,TPI18nUtil.getString(R.string.key_train_xliff_ticket_order_1s, (helper.getAdapterPosition()+1)))
            .setOnClickListener(R.id.layout_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ASMUtils.getInterface("f69b893745810796f50a02c9b023a93f", 1) != null) {
                            ASMUtils.getInterface("f69b893745810796f50a02c9b023a93f", 1)
                                    .accessFunc(1, new Object[] { view }, this);
                            return;
                        }
                        // The pdfUrl captured when the row was bound is used here, so each row
                        // opens its own document.
                        openPDF(pdfUrl);
                    }
                });
    }

    private void openPDF(String pdfUrl) {
        if (ASMUtils.getInterface("8ed842043bacb58434821a0aea04418e", 2) != null) {
            ASMUtils.getInterface("8ed842043bacb58434821a0aea04418e", 2).accessFunc(2, new Object[] { pdfUrl }, this);
            return;
        }

        if( CommonUtils.isEmptyOrNull(pdfUrl)){
            MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_error_common));
        }else{
            PDFHelper.openPDF(mContext,pdfUrl);
        }
    }
}
