/*
 * Shows the restriction terms for a list of ticket detail beans passed in through the fragment
 * arguments. newInstance stores the list under "ticketDetailsList", and init reads it back into
 * mData. initData uses the first bean for the child hint and the HTML description, and merges the
 * terms of every bean into one list. An empty or missing list, or a null first bean, leaves the
 * views untouched.
 */
package com.eltatro.train.business.uk.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.base.model.business.TrainTicketRestrictionResponseDataModel;
import com.eltatro.train.model.others.TicketDetailsTermsBean;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.NoScrollListView;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.adapter.TicketTypesAdapter;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketRestrictionFragment extends BaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<TrainTicketRestrictionResponseDataModel.TicketDetailsBean> mData;
    private NoScrollListView mListView;
    private TextView tvHint;
    private WebView webView;
    private TextView mTvValidityDetail;

    /**
     * The list is cast to Serializable, so it must be a serializable implementation such as
     * ArrayList, or the cast throws ClassCastException.
     */
    public static TicketRestrictionFragment newInstance(List<TrainTicketRestrictionResponseDataModel.TicketDetailsBean> list) {
        AppMethodBeat.i(79883);
        // Passes null as the target because the method is static. A supported patch's result is
        // returned in place of a new fragment.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, (Object)null, changeQuickRedirect, true, 18216, new Class[]{List.class}, TicketRestrictionFragment.class);
        if (proxyResult.isSupported) {
            TicketRestrictionFragment patched = (TicketRestrictionFragment) proxyResult.result;
            AppMethodBeat.o(79883);
            return patched;
        } else {
            TicketRestrictionFragment fragment = new TicketRestrictionFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ticketDetailsList", (Serializable)list);
            fragment.setArguments(bundle);
            AppMethodBeat.o(79883);
            return fragment;
        }
    }

    @Override
    public int initXML() {
        return R.layout.fragment_ticket_restriction;
    }

    @Override
    public void init() {
        AppMethodBeat.i(79884);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18217, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(79884);
            return;
        }
        // Records this page when init runs.
        ServiceInfoUtil.pushPageInfo("TicketRestrictionFragment");
        // Without arguments, mData stays null and initData returns early.
        if (getArguments() != null) {
            this.mData = (List) getArguments().getSerializable("ticketDetailsList");
        }
        AppMethodBeat.o(79884);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(79885);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18218, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(79885);
            return;
        }
        this.mListView = (NoScrollListView)this.mView.findViewById(R.id.lv_type);
        this.tvHint = (TextView)this.mView.findViewById(R.id.textView_tip);
        this.mTvValidityDetail = (TextView)this.mView.findViewById(R.id.tv_validity_detail);
        this.webView = (WebView)this.mView.findViewById(R.id.webView);
        AppMethodBeat.o(79885);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(79886);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18219, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(79886);
            return;
        }

        // These early returns keep the hint, list and WebView as the layout defines them.
        if (mData == null || mData.isEmpty()) {
            AppMethodBeat.o(79886);
            return;
        }
        TrainTicketRestrictionResponseDataModel.TicketDetailsBean ticketDetails = mData.get(0);
        if (ticketDetails == null) {
            AppMethodBeat.o(79886);
            return;
        }
        String ticketType = ticketDetails.getTicketType();
        // Only the first bean decides the hint. A type such as "Adult Child Flat" contains "Child
        // Flat", so the hint is shown.
        if (ticketType != null && ticketType.contains("Child Flat")) {
            this.tvHint.setVisibility(View.VISIBLE);
        } else {
            this.tvHint.setVisibility(View.GONE);
        }

        List<TicketDetailsTermsBean> terms = new ArrayList();
        // Each bean and its terms must be non-null, because the loop dereferences the bean and
        // ArrayList.addAll throws NullPointerException on a null collection.
        for (int index = 0; index < mData.size(); index++) {
            terms.addAll(mData.get(index).getTerms());
        }
        // mContext is the context field inherited from BaseFragment.
        this.mListView.setAdapter(new TicketTypesAdapter(this.mContext, terms));

        String descriptionHtml = ticketDetails.getDescriptionHtml();
        // When StringUtil.emptyOrNull reports the HTML as empty, both the validity label and the
        // WebView are hidden.
        if (StringUtil.emptyOrNull(descriptionHtml)) {
            this.mTvValidityDetail.setVisibility(View.GONE);
            this.webView.setVisibility(View.GONE);
        } else {
            this.mTvValidityDetail.setVisibility(View.VISIBLE);
            this.webView.setVisibility(View.VISIBLE);
            // Loads the HTML as UTF-8 text/html with no base URL and no history URL.
            this.webView.loadDataWithBaseURL((String) null, descriptionHtml, "text/html", "utf-8", (String) null);
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.setWebChromeClient(new WebChromeClient());
        }
        AppMethodBeat.o(79886);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(79887);
        UbtCollectUtils.collectClick(v);
        AppMethodBeat.o(79887);
    }

}
