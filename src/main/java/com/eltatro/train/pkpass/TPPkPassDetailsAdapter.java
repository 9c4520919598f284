/*
 * Adapter for BaseQuickAdapter that renders each back field as a title label plus its value as
 * styled HTML in a WebView. It draws a divider under every row but the last. convert calls
 * bindBackField, which calls setData; both of those check ASMUtils for a replacement by index. It
 * keeps its own reference to the list given to super.
 */
package com.eltatro.train.pkpass;

import android.view.View;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

import java.util.List;

public class TPPkPassDetailsAdapter extends BaseQuickAdapter<TPPkPassModel.BoardingPassBean.BackFieldsBean, BaseViewHolder> {
    /**
     * Same list passed to super; only its size is used, to find the last row.
     */
    private List<TPPkPassModel.BoardingPassBean.BackFieldsBean> backFields;

    @Override
    protected void convert(BaseViewHolder helper, TPPkPassModel.BoardingPassBean.BackFieldsBean item) {
        bindBackField(helper, item);
    }

    public TPPkPassDetailsAdapter(int layoutResId, List<TPPkPassModel.BoardingPassBean.BackFieldsBean> backFields) {
        super(layoutResId, backFields);

        this.backFields = backFields;
    }

    protected void bindBackField(BaseViewHolder holder, TPPkPassModel.BoardingPassBean.BackFieldsBean b) {
        if (ASMUtils.getInterface("95dbdd6db5ecbeba9af51cf76edfcf0b", 1) != null) {
            ASMUtils.getInterface("95dbdd6db5ecbeba9af51cf76edfcf0b", 1).accessFunc(1, new Object[]{holder, b}, this);
            return;
        }
        setData(holder, b);
    }

    private void setData(BaseViewHolder holder, TPPkPassModel.BoardingPassBean.BackFieldsBean field) {
        if (ASMUtils.getInterface("95dbdd6db5ecbeba9af51cf76edfcf0b", 2) != null) {
            ASMUtils.getInterface("95dbdd6db5ecbeba9af51cf76edfcf0b", 2).accessFunc(2, new Object[]{holder, field}, this);
            return;
        }
        holder.setText(R.id.tv_title, field.getLabel());
        WebView webView = holder.getView(R.id.webView);
        // The divider is hidden only at the last position: with 4 fields, positions 0 to 2 show it
        // and position 3 hides it.
        holder.getView(R.id.line).setVisibility(holder.getLayoutPosition() == backFields.size() - 1 ? View.GONE : View.VISIBLE);
        // Windows line breaks become br tags so multi-line values keep their breaks, and the value
        // is wrapped in a grey 15px span.
        String text = "<span style=\"color:#7F7F7F; font-size:15px;\">" + field.getValue().replace("\r\n", "<br/>") + "</span>";

        // Loaded with no base URL and no history URL, as UTF-8 HTML, so each row's WebView shows
        // only this snippet.
        webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
    }
}
