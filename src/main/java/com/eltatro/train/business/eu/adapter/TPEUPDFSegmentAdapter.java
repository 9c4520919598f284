/*
 * Lists PDF tickets as numbered rows, one per URL string. convert labels each row with its 1-based
 * position and attaches a click listener that passes the row's URL to openPDF. openPDF shows a
 * localized toast for an empty or null URL, or otherwise opens the document through PDFHelper with
 * the adapter's context.
 */
package com.eltatro.train.business.eu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.PDFHelper;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

public class TPEUPDFSegmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
	public static ChangeQuickRedirect changeQuickRedirect;
	private final List<String> pdfUrls;

	public TPEUPDFSegmentAdapter(int layoutResId, List<String> data) {
		super(layoutResId, data);
		this.pdfUrls = data;
	}

	private void openPDF(String url) {
		AppMethodBeat.i(77994);
		if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 16397, new Class[]{String.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(77994);
			return;
		}
		// Guards against rows bound with an empty or null URL, so the user sees a message instead
		// of a failed open.
		if (CommonUtils.isEmptyOrNull(url)) {
			MaterialToast.showToast(TPI18nUtil.getString(2131766345, new Object[0]));
		} else {
			PDFHelper.openPDF(mContext, url);
		}
		AppMethodBeat.o(77994);
	}

	public void convert(BaseViewHolder holder, String url) {
		AppMethodBeat.i(77993);
		if (PatchProxy.proxy(new Object[]{holder, url}, this, changeQuickRedirect, false, 16396, new Class[]{BaseViewHolder.class, String.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(77993);
			return;
		}
		// Position is shifted to be 1-based: the row at adapter position 2 gets the format string
		// filled with 3.
		holder.setText(2131234315, TPI18nUtil.getString(2131770803, new Object[]{(holder.getAdapterPosition() + 1)}))
				.setOnClickListener(2131232324, new View.OnClickListener() {
					public static ChangeQuickRedirect changeQuickRedirect;
					public void onClick(View v) {
						AppMethodBeat.i(77992);
						// Click tracking runs on both paths, so a click is recorded even when a
						// patch handles it.
						if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16400, new Class[]{View.class}, Void.TYPE).isSupported) {
							UbtCollectUtils.collectClick(v);
							AppMethodBeat.o(77992);
							return;
						}
						// url is the value captured in this convert call, so a recycled row opens
						// whichever URL it was last bound to.
						TPEUPDFSegmentAdapter.this.openPDF(url);
						UbtCollectUtils.collectClick(v);
						AppMethodBeat.o(77992);
					}
				});
		AppMethodBeat.o(77993);
	}
}
