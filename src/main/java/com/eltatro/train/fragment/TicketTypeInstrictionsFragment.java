/*
 * Shows the details of one train ticket: a list of term rows headed by the ticket type, and an
 * optional HTML description in a WebView. The ticket bean is stored through newInstance or
 * setTicketDetailsBean, initXML supplies the layout, initView finds the views in it, and initData
 * fills them from the stored bean. This means initView must run before initData, and the bean must
 * be set by then. Every method first offers its call to a dispatcher handler and runs its own body
 * only when no handler is registered.
 */
package com.eltatro.train.fragment;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.adapter.TicketTypesAdapter;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.model.business.TrainTicketRestrictionResponseDataModel;
import com.eltatro.train.model.others.TicketDetailsTermsBean;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.base.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class TicketTypeInstrictionsFragment extends BaseFragment{
    private static final String TAG = "TicketTypeInstrictionsFragment";

    private TextView mTvTop_1;
    private TextView mTvTop_2;
    private TextView mTvTop_3;
    private LinearLayout mLlTop;
    private NoScrollListView mListView;
    /**
     * Ticket shown by this fragment; while it is null, initData leaves the views untouched.
     */
    private TrainTicketRestrictionResponseDataModel.TicketDetailsBean mData;
    private TrainTicketRestrictionResponseDataModel.TicketDetailsBean ticketDetailsBean;
    private Context context;
    /**
     * Rows handed to the list adapter: the bean's terms plus a leading ticket-type row, rebuilt on
     * each initData call.
     */
    private List<TicketDetailsTermsBean> terms_new = new ArrayList<>();

    private WebView webView;
    private TextView mTvValidityDetail;


    public static TicketTypeInstrictionsFragment newInstance(TrainTicketRestrictionResponseDataModel.TicketDetailsBean bean) {

        // Each method asks ASMUtils for a handler under this key and its own index. If one exists,
        // the call and its arguments go to accessFunc (with this as target, or null here because
        // the method is static), and the local body is skipped.
        if (ASMUtils.getInterface("2f27706761d7eb99cf9defe5f79bd9ad", 1) != null) {
            return (TicketTypeInstrictionsFragment) ASMUtils.getInterface("2f27706761d7eb99cf9defe5f79bd9ad", 1).accessFunc(1, new Object[]{bean}, null);
        }

        TicketTypeInstrictionsFragment fragment = new TicketTypeInstrictionsFragment();
        // The bean is set right after construction so initData can find it later.
        fragment.setTicketDetailsBean(bean);
        return fragment;
    }

    public void setTicketDetailsBean(TrainTicketRestrictionResponseDataModel.TicketDetailsBean data){
        if (ASMUtils.getInterface("2f27706761d7eb99cf9defe5f79bd9ad", 2) != null) {
            ASMUtils.getInterface("2f27706761d7eb99cf9defe5f79bd9ad", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }

        mData = data;
    }

    @Override
    protected void init() {
        if (ASMUtils.getInterface("2f27706761d7eb99cf9defe5f79bd9ad", 4) != null) {
            ASMUtils.getInterface("2f27706761d7eb99cf9defe5f79bd9ad", 4).accessFunc(4, new Object[0], this);
            return;
        }

        //服务埋点日志--页面埋点
        ServiceInfoUtil.pushPageInfo("TicketTypeInstrictionsFragment");
    }

    @Override
    protected int initXML() {
        if (ASMUtils.getInterface("2f27706761d7eb99cf9defe5f79bd9ad", 3) != null) {
            return (int) ASMUtils.getInterface("2f27706761d7eb99cf9defe5f79bd9ad", 3).accessFunc(3, new Object[0], this);
        }

        // This layout must contain ticket_listview, webview and tv_validity_detail, because
        // initView looks each one up by id.
        return R.layout.fragment_outbound;
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("2f27706761d7eb99cf9defe5f79bd9ad", 5) != null) {
            ASMUtils.getInterface("2f27706761d7eb99cf9defe5f79bd9ad", 5).accessFunc(5, new Object[0], this);
            return;
        }

        // mView is the view inflated from initXML's layout.
        mListView = (NoScrollListView) mView.findViewById(R.id.ticket_listview);
        webView = (WebView) mView.findViewById(R.id.webview);
        mTvValidityDetail = (TextView) mView.findViewById(R.id.tv_validity_detail);
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("2f27706761d7eb99cf9defe5f79bd9ad", 6) != null) {
            ASMUtils.getInterface("2f27706761d7eb99cf9defe5f79bd9ad", 6).accessFunc(6, new Object[0], this);
            return;
        }

        if(mData == null){
            return;
        }

        List<TicketDetailsTermsBean>  terms = mData.getTerms();
        // Clearing first keeps repeated initData calls from stacking duplicate rows.
        terms_new.clear();
        for (int i = 0;i < terms.size();i++){
            terms_new.add(terms.get(i));
        }
        // The ticket type is shown as the first row of the terms list
        TicketDetailsTermsBean ticketDetailsTermsBean = new TicketDetailsTermsBean();
        ticketDetailsTermsBean.setKey("Ticket Type");
        ticketDetailsTermsBean.setValue(mData.getTicketType());
        // Inserting at index 0 puts the type first: terms [A, B] become [Ticket Type, A, B].
        terms_new.add(0, ticketDetailsTermsBean);
        TicketTypesAdapter adapter = new TicketTypesAdapter(getActivity(),terms_new);
        mListView.setAdapter(adapter);

        // The validity heading and the WebView are shown or hidden together, depending only on
        // whether descriptionHtml has content.
        if (!StringUtil.emptyOrNull(mData.getDescriptionHtml())) {
            mTvValidityDetail.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            // The HTML is loaded with no base URL and no history URL, as UTF-8 text/html.
            webView.loadDataWithBaseURL(null, mData.getDescriptionHtml(), "text/html", "utf-8", null);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
        } else {
            mTvValidityDetail.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
        }

    }

    private void setDescription(String ticketType) {
        if (ASMUtils.getInterface("2f27706761d7eb99cf9defe5f79bd9ad", 7) != null) {
            ASMUtils.getInterface("2f27706761d7eb99cf9defe5f79bd9ad", 7).accessFunc(7, new Object[]{ticketType}, this);
            return;
        }

        mTvTop_2.setVisibility(View.VISIBLE);
        // Upper-casing makes the matches case-insensitive, so "Off-Peak Single" matches OFF-PEAK.
        // The branches are tested in order, so a type containing both ADVANCE and ANYTIME gets the
        // change-fare text.
        ticketType = ticketType.toUpperCase();

        String top_2 = "";

        if (ticketType.contains("ADVANCE")) {
            top_2 = TPI18nUtil.getString(R.string.key_train_change_fare);
        } else if (ticketType.contains("ANYTIME")) {
            top_2 =TPI18nUtil.getString(R.string.key_train_buy_anytime_anytime) ;
        } else if (ticketType.contains("OFF-PEAK") || ticketType.contains("OFF PEAK")) {
            top_2 = TPI18nUtil.getString(R.string.key_train_buy_anytime_off_peak);
        } else {
            // When no branch matches, the line is hidden, and the setText below still writes "- "
            // because top_2 stays empty.
            mTvTop_2.setVisibility(View.GONE);
        }

        // Each matched description is shown as a dash-prefixed line.
        mTvTop_2.setText("- " + top_2);
    }


    @Override
    protected void initListener() {
        // The local body registers no listeners; only a dispatcher handler can add behaviour here.
        if (ASMUtils.getInterface("2f27706761d7eb99cf9defe5f79bd9ad", 8) != null) {
            ASMUtils.getInterface("2f27706761d7eb99cf9defe5f79bd9ad", 8).accessFunc(8, new Object[0], this);
            return;
        }

    }
}
