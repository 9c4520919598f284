/*
 * Shows the terms of the return ticket as a list, plus an optional HTML description, in the same
 * layout the outbound fragment uses. newInstance stores the TicketDetailsBean in the arguments,
 * and init restores it into mData. initView finds the list, web view and title in that layout, and
 * initData fills them. Each method first checks ASMUtils for a handler registered under this
 * class's key and its own index; when one is present, the call is handed to it and the method's
 * own body does not run.
 */
package com.eltatro.train.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.adapter.TicketTypesAdapter;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.model.business.TrainTicketRestrictionResponseDataModel.TicketDetailsBean;
import com.eltatro.train.model.others.TicketDetailsTermsBean;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.base.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车票类型
 */
@SuppressWarnings("ALL")
public class TicketReturnFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout mLlTop;
    private TextView mTvTop_1;
    private TextView mTvTop_2;
    private TextView mTvTop_3;
    private NoScrollListView mListView;
    private WebView webView;
    private TextView mTvValidityDetail;

    /**
     * Return ticket to display; it is set only from the arguments in init, and initData needs it
     * present.
     */
    private TicketDetailsBean mData;

    public static TicketReturnFragment newInstance(TicketDetailsBean ticketDetailsBean) {
        if (ASMUtils.getInterface("818eb0e3cb261052023e2f9a5396a7b3", 1) != null) {
            // A handler's result replaces the normal construction; null is passed as the instance
            // because this method is static.
            return (TicketReturnFragment) ASMUtils.getInterface("818eb0e3cb261052023e2f9a5396a7b3", 1).accessFunc(1, new Object[]{ticketDetailsBean}, null);
        }

        TicketReturnFragment fragment = new TicketReturnFragment();
        Bundle bundle = new Bundle();
        // Same key that init reads, so the bean comes back through the arguments Bundle when the
        // fragment is recreated.
        bundle.putSerializable("ticketDetailsBean", ticketDetailsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        if (ASMUtils.getInterface("818eb0e3cb261052023e2f9a5396a7b3", 3) != null) {
              ASMUtils.getInterface("818eb0e3cb261052023e2f9a5396a7b3", 3).accessFunc(3, new Object[0], this);
              return;
        }

        ServiceInfoUtil.pushPageInfo("TicketReturnFragment");
        if (getArguments() != null) {
            mData = (TicketDetailsBean) getArguments().getSerializable("ticketDetailsBean");
        }
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("818eb0e3cb261052023e2f9a5396a7b3", 4) != null) {
              ASMUtils.getInterface("818eb0e3cb261052023e2f9a5396a7b3", 4).accessFunc(4, new Object[0], this);
              return;
        }

        // The ids are those of fragment_outbound, named by initXML; initData depends on these
        // three views being found first.
        mListView = (NoScrollListView) mView.findViewById(R.id.ticket_listview);
        webView = (WebView) mView.findViewById(R.id.webview);
        mTvValidityDetail = (TextView) mView.findViewById(R.id.tv_validity_detail);
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("818eb0e3cb261052023e2f9a5396a7b3", 5) != null) {
              ASMUtils.getInterface("818eb0e3cb261052023e2f9a5396a7b3", 5).accessFunc(5, new Object[0], this);
              return;
        }

        // The row goes into a copy of the bean's terms, so a recreated view does not add it to
        // the bean again.
        List<TicketDetailsTermsBean> list = new ArrayList<>(mData.getTerms());
        TicketDetailsTermsBean bean = new TicketDetailsTermsBean();
        bean.setKey("Ticket Type");
        bean.setValue(mData.getTicketType());
        // The added row leads the list, so terms [A, B] become [Ticket Type, A, B], with the
        // bean's ticket type as the value.
        list.add(0, bean);

        TicketTypesAdapter mAdapter = new TicketTypesAdapter(mContext, list);
        mListView.setAdapter(mAdapter);

        //set descriptionHtml
        if (!StringUtil.emptyOrNull(mData.getDescriptionHtml())) {

            // Reached only for non-empty HTML, which is loaded with no base URL and JavaScript
            // enabled; null or empty HTML takes the else branch, which hides the title and the web
            // view.
            mTvValidityDetail.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(null, mData.getDescriptionHtml(), "text/html", "utf-8", null);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
        } else {
            mTvValidityDetail.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
        }
    }

    /**
     * @param OutBoundProductCode 票种描述, 按 advance / anytime / off peak 区分
     */
    private void setDescription(String OutBoundProductCode) {
        if (ASMUtils.getInterface("818eb0e3cb261052023e2f9a5396a7b3", 6) != null) {
              ASMUtils.getInterface("818eb0e3cb261052023e2f9a5396a7b3", 6).accessFunc(6, new Object[]{OutBoundProductCode}, this);
              return;
        }

        mTvTop_2.setVisibility(View.VISIBLE);
        // Matching is on the upper-cased code, and the first hit wins. ADVANCE is tested before
        // ANYTIME, and both OFF-PEAK and OFF PEAK pick the off-peak text; for example, Off Peak
        // Day becomes OFF PEAK DAY.
        String type = OutBoundProductCode.toUpperCase();
        String temp = "";
        if (type.contains("ADVANCE")) {
            temp = TPI18nUtil.getString(R.string.key_train_change_fare);
        } else if (type.contains("ANYTIME")) {
            temp = TPI18nUtil.getString(R.string.key_train_buy_anytime_anytime);
        } else if (type.contains("OFF-PEAK") || type.contains("OFF PEAK")) {
            temp = TPI18nUtil.getString(R.string.key_train_buy_anytime_off_peak);
        } else {
            // No match hides the line, and the text set below is then only the dash prefix.
            mTvTop_2.setVisibility(View.GONE);
        }
        mTvTop_2.setText("- " + temp);
    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("818eb0e3cb261052023e2f9a5396a7b3", 7) != null) {
              ASMUtils.getInterface("818eb0e3cb261052023e2f9a5396a7b3", 7).accessFunc(7, new Object[0], this);
              return;
        }


    }

    @Override
    protected int initXML() {
        if (ASMUtils.getInterface("818eb0e3cb261052023e2f9a5396a7b3", 2) != null) {
            return (int) ASMUtils.getInterface("818eb0e3cb261052023e2f9a5396a7b3", 2).accessFunc(2, new Object[0], this);
        }

        // Shares the outbound layout, so the ids used in initView must exist there.
        return R.layout.fragment_outbound;
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("818eb0e3cb261052023e2f9a5396a7b3", 8) != null) {
              ASMUtils.getInterface("818eb0e3cb261052023e2f9a5396a7b3", 8).accessFunc(8, new Object[]{v}, this);
              return;
        }
    }
}
