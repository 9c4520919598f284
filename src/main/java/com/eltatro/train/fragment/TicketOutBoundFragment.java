/*
 * Shows the terms of one outbound ticket as a list, plus an optional HTML description. newInstance
 * stores the TicketDetailsBean in the fragment arguments, and init reads it back into mData.
 * initView looks up the list, web view and title views in the layout that initXML names, and
 * initData fills them from mData. Every method first asks ASMUtils for a handler under this
 * class's key and its own index; if one exists, the call goes to that handler and the method body
 * is skipped.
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
public class TicketOutBoundFragment extends BaseFragment implements View.OnClickListener {

    private View contentView;
    private LinearLayout mLlTop;
    private TextView mTvTop_1;
    private TextView mTvTop_2;
    private TextView mTvTop_3;
    private NoScrollListView mListView;
    private WebView webView;
    private TextView mTvValidityDetail;

    /**
     * Ticket shown by this fragment; it stays null when the fragment has no arguments, and
     * initData needs it set, so the fragment is created through newInstance.
     */
    private TicketDetailsBean mData;

    public static TicketOutBoundFragment newInstance(TicketDetailsBean ticketDetailsBean) {
        if (ASMUtils.getInterface("9ecb18e3149bd9f648b1fae815328f18", 1) != null) {
            // A handler found here builds the fragment itself and its result is returned; null is
            // passed as the instance because this method is static.
            return (TicketOutBoundFragment) ASMUtils.getInterface("9ecb18e3149bd9f648b1fae815328f18", 1).accessFunc(1, new Object[]{ticketDetailsBean}, null);
        }

        TicketOutBoundFragment fragment = new TicketOutBoundFragment();
        Bundle bundle = new Bundle();
        // The key must match the one that init reads back.
        bundle.putSerializable("ticketDetailsBean", ticketDetailsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        if (ASMUtils.getInterface("9ecb18e3149bd9f648b1fae815328f18", 3) != null) {
              ASMUtils.getInterface("9ecb18e3149bd9f648b1fae815328f18", 3).accessFunc(3, new Object[0], this);
              return;
        }

        ServiceInfoUtil.pushPageInfo("TicketOutBoundFragment");
        if (getArguments() != null) {
            mData = (TicketDetailsBean) getArguments().getSerializable("ticketDetailsBean");
        }
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("9ecb18e3149bd9f648b1fae815328f18", 4) != null) {
              ASMUtils.getInterface("9ecb18e3149bd9f648b1fae815328f18", 4).accessFunc(4, new Object[0], this);
              return;
        }

        // These ids come from the layout returned by initXML; initData uses all three views, so
        // this lookup has to happen before it.
        mListView = (NoScrollListView) mView.findViewById(R.id.ticket_listview);
        webView = (WebView) mView.findViewById(R.id.webview);
        mTvValidityDetail = (TextView) mView.findViewById(R.id.tv_validity_detail);
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("9ecb18e3149bd9f648b1fae815328f18", 5) != null) {
              ASMUtils.getInterface("9ecb18e3149bd9f648b1fae815328f18", 5).accessFunc(5, new Object[0], this);
              return;
        }

        // The "Ticket Type" row goes into a copy of the bean's terms, so a recreated view does
        // not add it to the bean again.
        List<TicketDetailsTermsBean> list = new ArrayList<>(mData.getTerms());
        TicketDetailsTermsBean bean = new TicketDetailsTermsBean();
        bean.setKey("Ticket Type");
        bean.setValue(mData.getTicketType());
        // Index 0 puts the type row first, so terms [A, B] become [Ticket Type, A, B], with the
        // bean's ticket type as the value.
        list.add(0, bean);

        TicketTypesAdapter mAdapter = new TicketTypesAdapter(mContext, list);
        mListView.setAdapter(mAdapter);

        //set descriptionHtml
        if (!StringUtil.emptyOrNull(mData.getDescriptionHtml())) {

            // Here the HTML is non-empty: it is loaded with no base URL and JavaScript enabled,
            // while the else branch hides both the validity title and the web view.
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
        if (ASMUtils.getInterface("9ecb18e3149bd9f648b1fae815328f18", 6) != null) {
              ASMUtils.getInterface("9ecb18e3149bd9f648b1fae815328f18", 6).accessFunc(6, new Object[]{OutBoundProductCode}, this);
              return;
        }

        mTvTop_2.setVisibility(View.VISIBLE);
        // The code is upper-cased so matching ignores case, and the checks run in order. A code
        // holding both ADVANCE and ANYTIME gets the change-fare text, and Off-Peak Return becomes
        // OFF-PEAK RETURN and matches the third branch.
        String type = OutBoundProductCode.toUpperCase();
        String temp = "";
        if (type.contains("ADVANCE")) {
            temp = TPI18nUtil.getString(R.string.key_train_change_fare);
        } else if (type.contains("ANYTIME")) {
            temp = TPI18nUtil.getString(R.string.key_train_buy_anytime_anytime);
        } else if (type.contains("OFF-PEAK") || type.contains("OFF PEAK")) {
            temp = TPI18nUtil.getString(R.string.key_train_buy_anytime_off_peak);
        } else {
            // With no match the line is hidden, yet its text is still set below to a bare dash
            // prefix.
            mTvTop_2.setVisibility(View.GONE);
        }
        mTvTop_2.setText("- " + temp);
    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("9ecb18e3149bd9f648b1fae815328f18", 7) != null) {
              ASMUtils.getInterface("9ecb18e3149bd9f648b1fae815328f18", 7).accessFunc(7, new Object[0], this);
              return;
        }


    }

    @Override
    protected int initXML() {
        if (ASMUtils.getInterface("9ecb18e3149bd9f648b1fae815328f18", 2) != null) {
            return (int) ASMUtils.getInterface("9ecb18e3149bd9f648b1fae815328f18", 2).accessFunc(2, new Object[0], this);
        }

        // Layout in which initView searches for its views.
        return R.layout.fragment_outbound;
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("9ecb18e3149bd9f648b1fae815328f18", 8) != null) {
              ASMUtils.getInterface("9ecb18e3149bd9f648b1fae815328f18", 8).accessFunc(8, new Object[]{v}, this);
              return;
        }
    }
}
