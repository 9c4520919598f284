/*
 * Shows one line of policy text in a span-capable text view. The line is a lead-in sentence
 * followed by clickable links to the terms and conditions, the privacy policy and any extra
 * policies passed in. setPayPolicyView builds the span list through buildSpanModels, which
 * delegates to createSpanModels. It also installs a click listener that opens the tapped link's
 * URL in an in-app web view, with the link text passed along. The stored context supplies
 * resources when spans are built and serves as the Activity when a page is opened.
 */
package com.eltatro.pay.payment.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.train.eu.common.TPPolicyInfoModel;
import com.eltatro.base.util.util.StringUtils;
import com.eltatro.base.view.SpanTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import com.eltatro.base.constant.TPEUConstants;

import java.util.ArrayList;
import java.util.List;

import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;

public class TPPayPolicyView extends RelativeLayout {
    private SpanTextView spanTextView;
    private final Context context;
    public static ChangeQuickRedirect changeQuickRedirect;

    public TPPayPolicyView(Context context2) {
        this(context2, null);
    }

    public TPPayPolicyView(Context context2, AttributeSet attributeSet) {
        this(context2, attributeSet, 0);
    }

    /**
     * Every constructor ends here, so the layout and the span view are set up once for both code
     * and XML creation.
     */
    public TPPayPolicyView(Context context2, AttributeSet attributeSet, int i) {
        super(context2, attributeSet, i);
        AppMethodBeat.i(12329);
        this.context = context2;
        initView(context2);
        AppMethodBeat.o(12329);
    }

    private void initView(Context context2) {
        AppMethodBeat.i(12330);
        if (PatchProxy.proxy(new Object[]{context2}, this, changeQuickRedirect, false, 34124, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(12330);
            return;
        }
        // findViews runs after this inflation so the span view id resolves among the children that
        // were just attached.
        LayoutInflater.from(context2).inflate(R.layout.layout_pay_policy_view, this);
        findViews();
        AppMethodBeat.o(12330);
    }

    private void findViews() {
        AppMethodBeat.i(12331);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34125, new Class[0]).isSupported) {
            AppMethodBeat.o(12331);
            return;
        }
        this.spanTextView = (SpanTextView) findViewById(R.id.spanTextView);
        AppMethodBeat.o(12331);
    }

    private List<SpanTextView.BaseSpanModel> buildSpanModels(List<TPPolicyInfoModel> list) {
        AppMethodBeat.i(12333);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 34127, new Class[]{List.class});
        if (result.isSupported) {
            List<SpanTextView.BaseSpanModel> list2 = (List) result.result;
            AppMethodBeat.o(12333);
            return list2;
        }
        // Returns exactly what createSpanModels builds; a hot patch on either method can replace
        // the list.
        List<SpanTextView.BaseSpanModel> list2 = createSpanModels(list);
        AppMethodBeat.o(12333);
        return list2;
    }

    private List<SpanTextView.BaseSpanModel> createSpanModels(List<TPPolicyInfoModel> list) {
        AppMethodBeat.i(12334);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 34128, new Class[]{List.class});
        if (result.isSupported) {
            List<SpanTextView.BaseSpanModel> list2 = (List) result.result;
            AppMethodBeat.o(12334);
            return list2;
        }
        // The joiner has a space on each side so it reads as a separate word between two link
        // texts; the lead-in below gets one trailing space for the same reason.
        String str = " " + TPI18nUtil.getString(R.string.key_train_app_com_and) + " ";
        String string = TPI18nUtil.getString(R.string.key_train_garvoria_proceeding);
        // Four spans are always added: lead-in text, terms link, joiner and privacy link. Each
        // extra policy then adds a joiner and its own link, so two extra policies give 4 + 2 × 2 =
        // 8 spans. A null or empty list leaves only the four base spans.
        ArrayList arrayList = new ArrayList();
        arrayList.add(SpanTextView.createTextSpanModel(context.getResources(), string + " "));
        arrayList.add(SpanTextView.createClickSpanModel(context.getResources(), TPI18nUtil.getString(R.string.key_train_feedback_trainpal_tc), TPEUConstants.URL_TERMS_AND_CONDITIONS));
        arrayList.add(SpanTextView.createTextSpanModel(context.getResources(), str));
        arrayList.add(SpanTextView.createClickSpanModel(context.getResources(), TPI18nUtil.getString(R.string.key_train_privacy_policy_hint), TPEUConstants.URL_TRAINPAL));
        // Extra policies are appended as further links, each joined by "and"
        if (!StringUtils.isListEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                arrayList.add(SpanTextView.createTextSpanModel(context.getResources(), str));
                // Policies are added in list order, each using its name as the link text and its
                // URL as the link target.
                arrayList.add(SpanTextView.createClickSpanModel(context.getResources(), list.get(i).getPolicyName(), list.get(i).getPolicyUrl()));
            }
        }
        AppMethodBeat.o(12334);
        return arrayList;
    }

    public TPPayPolicyView setPayPolicyView(List<TPPolicyInfoModel> list) {
        AppMethodBeat.i(12332);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 34126, new Class[]{List.class});
        if (result.isSupported) {
            TPPayPolicyView tPPayPolicyView = (TPPayPolicyView) result.result;
            AppMethodBeat.o(12332);
            return tPPayPolicyView;
        }
        this.spanTextView.setText(buildSpanModels(list), new SpanTextView.SpanClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSpanClick(SpanTextView.ClickSpanModel clickSpanModel, int i) {
                AppMethodBeat.i(12328);
                if (PatchProxy.proxy(new Object[]{clickSpanModel, new Integer(i)}, this, changeQuickRedirect, false, 34129, new Class[]{SpanTextView.ClickSpanModel.class, Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(12328);
                    return;
                }
                try {
                    // The clicked span supplies both the URL to open and its content, the link
                    // text. The context is cast to Activity, so with a non-Activity context the
                    // cast throws, the exception is only printed, and the tap has no effect.
                    ActivityPalHelper.showTrainWebViewActivity((Activity) TPPayPolicyView.this.context, clickSpanModel.getUrl(), clickSpanModel.getContent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppMethodBeat.o(12328);
            }
        });
        AppMethodBeat.o(12332);
        // Returns this so the call can be chained after the view is found.
        return this;
    }
}
