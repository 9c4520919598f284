/*
 * Shows the consent sentence of the payment page as a single SpanTextView built from plain-text
 * pieces and clickable link pieces. setPayPolicyView passes the policy list through
 * createSpanTexts to setNetListSpanModels. That method starts with a localized lead-in and the
 * terms and privacy links, then appends one "and" piece and one link per policy entry. Each method
 * first asks ASMUtils for a handler under its own index and hands the call over if one exists. The
 * binding made at construction is released on detach and made again on attach.
 */
package com.eltatro.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.commom.TPEUConstants;
import com.eltatro.eu.model.common.TPPolicyInfoModel;
import com.eltatro.eu.view.SpanTextView;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TPPayPolicyView extends RelativeLayout {

    private Context context;

    @BindView(R.id.spanTextView)
    SpanTextView spanTextView;

    /**
     * Set in init or onAttachedToWindow and nulled on detach; the null is the signal for
     * onAttachedToWindow to bind again.
     */
    Unbinder unbinder;

    public TPPayPolicyView(Context context) {
        this(context, null);
    }

    public TPPayPolicyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPPayPolicyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("c8e145abe53ecea139691f2aed1f8102", 1) != null) {
            ASMUtils.getInterface("c8e145abe53ecea139691f2aed1f8102", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        // Inflating with this as the root returns this, so the binding fills spanTextView on this
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pay_policy_view_app, this);
        unbinder = ButterKnife.bind(view);
        initView();
    }

    public TPPayPolicyView setPayPolicyView(List<TPPolicyInfoModel> list) {
        if (ASMUtils.getInterface("c8e145abe53ecea139691f2aed1f8102", 3) != null) {
            return (TPPayPolicyView) ASMUtils.getInterface("c8e145abe53ecea139691f2aed1f8102", 3).accessFunc(3, new Object[]{list}, this);
        }


        // Replaces the whole text on each call rather than appending to it.
        spanTextView.setText(createSpanTexts(list));
        return this;
    }

    private List<SpanTextView.BaseSpanModel> createSpanTexts(List<TPPolicyInfoModel> list) {
        if (ASMUtils.getInterface("c8e145abe53ecea139691f2aed1f8102", 4) != null) {
            return (List<SpanTextView.BaseSpanModel>) ASMUtils.getInterface("c8e145abe53ecea139691f2aed1f8102", 4).accessFunc(4, new Object[]{list}, this);
        }

        // With no handler present, the list always goes to setNetListSpanModels unchanged.
        return setNetListSpanModels(list);
    }

    /**
     * Builds a fixed sentence of three links (terms and conditions, privacy policy, National Rail
     * conditions of travel) joined by localized "and" pieces, with no lead-in and no entries from
     * a policy list.
     */
    private List<SpanTextView.BaseSpanModel> setUKSpanModels() {
        if (ASMUtils.getInterface("c8e145abe53ecea139691f2aed1f8102", 5) != null) {
            return (List<SpanTextView.BaseSpanModel>) ASMUtils.getInterface("c8e145abe53ecea139691f2aed1f8102", 5).accessFunc(5, new Object[0], this);
        }

        // Padding both sides with spaces keeps the linked phrases from running into the
        // connective.
        String andStr = " " + TPI18nUtil.getString(R.string.key_train_app_com_and) + " ";
        List<SpanTextView.BaseSpanModel> list = new ArrayList<>();
        list.add(SpanTextView.createClickSpanModel(TPI18nUtil.getString(R.string.key_train_feedback_trainpal_tc), TPEUConstants.URL_TERMS_AND_CONDITIONS));
        list.add(SpanTextView.createTextSpanModel(andStr));
        list.add(SpanTextView.createClickSpanModel(TPI18nUtil.getString(R.string.key_train_privacy_policy_hint), TPEUConstants.URL_TRAINPAL));
        list.add(SpanTextView.createTextSpanModel(andStr));
        list.add(SpanTextView.createClickSpanModel(TPI18nUtil.getString(R.string.key_train_national_rail_conditions_travel), "http://www.nationalrail.co.uk/NRCOT"));
        return list;
    }

    /**
     * Builds the policy text, appending the policies from the given list.
     */
    private List<SpanTextView.BaseSpanModel> setNetListSpanModels(List<TPPolicyInfoModel> list) {
        if (ASMUtils.getInterface("c8e145abe53ecea139691f2aed1f8102", 6) != null) {
            return (List<SpanTextView.BaseSpanModel>) ASMUtils.getInterface("c8e145abe53ecea139691f2aed1f8102", 6).accessFunc(6, new Object[]{list}, this);
        }

        String andStr = " " + TPI18nUtil.getString(R.string.key_train_app_com_and) + " ";
        List<SpanTextView.BaseSpanModel> spanModels = new ArrayList<>();
        // The lead-in gets a trailing space so it does not touch the first link.
        spanModels.add(SpanTextView.createTextSpanModel(TPI18nUtil.getString(R.string.key_train_garvoria_proceeding) + " "));
        spanModels.add(SpanTextView.createClickSpanModel(TPI18nUtil.getString(R.string.key_train_feedback_trainpal_tc), TPEUConstants.URL_TERMS_AND_CONDITIONS));
        spanModels.add(SpanTextView.createTextSpanModel(andStr));
        spanModels.add(SpanTextView.createClickSpanModel(TPI18nUtil.getString(R.string.key_train_privacy_policy_hint), TPEUConstants.URL_TRAINPAL));
        // Example: with policies A and B the pieces are lead-in, terms, and, privacy, and, A, and,
        // B, which makes eight pieces. A null or empty list yields only the first four.
        if (!CommonUtils.isEmptyOrNull(list)) {
            for (int i = 0; i < list.size(); i++) {
                spanModels.add(SpanTextView.createTextSpanModel(andStr));
                // Each policy's name becomes the link text and its URL the link target, both used
                // as given.
                spanModels.add(SpanTextView.createClickSpanModel(list.get(i).getPolicyName(), list.get(i).getPolicyUrl()));
            }
        }

        return spanModels;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (ASMUtils.getInterface("c8e145abe53ecea139691f2aed1f8102", 7) != null) {
            ASMUtils.getInterface("c8e145abe53ecea139691f2aed1f8102", 7).accessFunc(7, new Object[0], this);
            return;
        }

        // The bound fields are null after this, until the view is attached again.
        super.onDetachedFromWindow();
        unbinder.unbind();
        // Nulling the field is what makes onAttachedToWindow bind again.
        unbinder = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds only if a detach cleared the binding, so the first attach keeps the binding made
        // in init.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    private void initView() {
        if (ASMUtils.getInterface("c8e145abe53ecea139691f2aed1f8102", 2) != null) {
            ASMUtils.getInterface("c8e145abe53ecea139691f2aed1f8102", 2).accessFunc(2, new Object[0], this);
            return;
        }

    }

}
