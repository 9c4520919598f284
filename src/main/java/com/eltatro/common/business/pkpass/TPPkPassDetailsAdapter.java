/*
 * Renders each back field as a title text over an HTML body in a WebView, with a divider line
 * under every row except the last. The value's CRLF breaks become <br/> tags, and the value is
 * wrapped in a grey 15px span.
 */
package com.eltatro.common.business.pkpass;

import android.view.View;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.model.pkpass.TPPkPassModel;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPPkPassDetailsAdapter extends BaseQuickAdapter<TPPkPassModel.BoardingPassBean.BackFieldsBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The list is kept so the last index can be found when deciding whether to hide the divider.
     */
    private final List<TPPkPassModel.BoardingPassBean.BackFieldsBean> backFields;

    public TPPkPassDetailsAdapter(int layoutResId, List<TPPkPassModel.BoardingPassBean.BackFieldsBean> backFields) {
        super(layoutResId, backFields);
        this.backFields = backFields;
    }

    @Override
    public void convert(BaseViewHolder helper, TPPkPassModel.BoardingPassBean.BackFieldsBean item) {
        AppMethodBeat.i(9132);
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 30195,
                new Class[]{BaseViewHolder.class, TPPkPassModel.BoardingPassBean.BackFieldsBean.class}).isSupported) {
            AppMethodBeat.o(9132);
            return;
        }

        setData(helper, item);
        AppMethodBeat.o(9132);
    }

    private void setData(BaseViewHolder helper, TPPkPassModel.BoardingPassBean.BackFieldsBean item) {
        AppMethodBeat.i(9133);
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 30196,
                new Class[]{BaseViewHolder.class, TPPkPassModel.BoardingPassBean.BackFieldsBean.class}).isSupported) {
            AppMethodBeat.o(9133);
            return;
        }

        helper.setText(R.id.tv_title, item.getLabel());

        WebView webView = helper.getView(R.id.webView);
        View view = helper.getView(R.id.line);
        //最后一个Item不需要显示线
        view.setVisibility(helper.getLayoutPosition() == backFields.size() - 1 ? View.GONE : View.VISIBLE);

        String value = item.getValue();
        //将\r\n换行符转换为HTML的<br/>
        String data = "<span style=\"color:#7F7F7F; font-size:15px;\">" + (value.replace("\r\n", "<br/>")) + "</span>";
        // A null base URL loads the page as about:blank, so relative links or images in the value
        // have nothing to resolve against.
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        AppMethodBeat.o(9133);
    }
}
