/*
 * Shows the terms of one or more tickets in a single list, with a child-fare hint and an HTML
 * description taken from the first ticket. newInstance stores the list in the fragment arguments,
 * and init restores it into mData. initView finds the list, hint, title and web view in the layout
 * from initXML, and initData fills them. As in the other ticket fragments, each method first
 * offers the call to an ASMUtils handler under this class's key, and returns if one takes it.
 */
package com.eltatro.train.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.adapter.TicketTypesAdapter;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.model.business.TrainTicketRestrictionResponseDataModel.TicketDetailsBean;
import com.eltatro.train.model.others.TicketDetailsTermsBean;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.base.view.NoScrollListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 车票说明
 */
public class TicketRestrictionFragment extends BaseFragment implements View.OnClickListener {
    private TextView tvHint;
    private NoScrollListView mListView;
    private TextView mTvValidityDetail;

    private WebView webView;

    /**
     * Tickets to show; initData expects at least one entry, since it reads index 0 directly.
     */
    private List<TicketDetailsBean> mData;

    public static TicketRestrictionFragment newInstance(List<TicketDetailsBean> list) {
        if (ASMUtils.getInterface("a71d686215986972d97e7058ca6b383a", 1) != null) {
            return (TicketRestrictionFragment) ASMUtils.getInterface("a71d686215986972d97e7058ca6b383a", 1).accessFunc(1, new Object[]{list}, null);
        }

        TicketRestrictionFragment fragment = new TicketRestrictionFragment();
        Bundle bundle = new Bundle();
        // The cast compiles for any List but fails at run time unless the passed list's class is
        // Serializable, as ArrayList is.
        bundle.putSerializable("ticketDetailsList", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        if (ASMUtils.getInterface("a71d686215986972d97e7058ca6b383a", 3) != null) {
              ASMUtils.getInterface("a71d686215986972d97e7058ca6b383a", 3).accessFunc(3, new Object[0], this);
              return;
        }

        ServiceInfoUtil.pushPageInfo("TicketRestrictionFragment");
        if (getArguments() != null) {
            // Unchecked cast back to the list type that newInstance wrote under the same key.
            mData = (List<TicketDetailsBean>) getArguments().getSerializable("ticketDetailsList");
        }
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("a71d686215986972d97e7058ca6b383a", 4) != null) {
              ASMUtils.getInterface("a71d686215986972d97e7058ca6b383a", 4).accessFunc(4, new Object[0], this);
              return;
        }

        mListView = (NoScrollListView) mView.findViewById(R.id.fragment_list_view);
        tvHint = (TextView) mView.findViewById(R.id.tv_hint);
        mTvValidityDetail = (TextView) mView.findViewById(R.id.tv_validity_detail);
        webView = (WebView) mView.findViewById(R.id.webview);
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("a71d686215986972d97e7058ca6b383a", 5) != null) {
              ASMUtils.getInterface("a71d686215986972d97e7058ca6b383a", 5).accessFunc(5, new Object[0], this);
              return;
        }

        // Only the first ticket decides the hint and the description. If it is null, the method
        // stops before any view is filled, and they stay as the layout declares them.
        TicketDetailsBean ticketDetailsBean = mData.get(0);
        if (ticketDetailsBean == null)
            return;

        String ticketType = ticketDetailsBean.getTicketType();
        // The match is case-sensitive, so a type such as Child Flat Fare shows the hint while
        // child flat does not.
        if (ticketType != null && ticketType.contains("Child Flat")) {
            tvHint.setVisibility(View.VISIBLE);
        } else {
            tvHint.setVisibility(View.GONE);
        }

        // Terms of all tickets are joined in order, so tickets with terms [a, b] and [c] give [a,
        // b, c]. Unlike the outbound and return fragments, no Ticket Type row is added.
        List<TicketDetailsTermsBean> list = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            for (int j = 0; j < mData.get(i).getTerms().size(); j++) {
                list.add(mData.get(i).getTerms().get(j));
            }
        }
        mListView.setAdapter(new TicketTypesAdapter(mContext, list));

        String text = ticketDetailsBean.getDescriptionHtml();
        // Null or empty HTML hides the title and the web view; otherwise the HTML is loaded with
        // no base URL and JavaScript enabled.
        if (StringUtil.emptyOrNull(text)) {
            mTvValidityDetail.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
        } else {
            mTvValidityDetail.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
        }
    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("a71d686215986972d97e7058ca6b383a", 6) != null) {
              ASMUtils.getInterface("a71d686215986972d97e7058ca6b383a", 6).accessFunc(6, new Object[0], this);
              return;
        }


    }

    @Override
    protected int initXML() {
        if (ASMUtils.getInterface("a71d686215986972d97e7058ca6b383a", 2) != null) {
            return (int) ASMUtils.getInterface("a71d686215986972d97e7058ca6b383a", 2).accessFunc(2, new Object[0], this);
        }

        // Layout whose ids initView looks up.
        return R.layout.fragment_ticket_restriction;
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("a71d686215986972d97e7058ca6b383a", 7) != null) {
              ASMUtils.getInterface("a71d686215986972d97e7058ca6b383a", 7).accessFunc(7, new Object[]{v}, this);
              return;
        }
    }
}
