/*
 * Builds and controls a fast-pay help dialog that sits along the bottom of the screen at full
 * width. The nested Builder collects a click listener, a cancel listener and a cancelable flag.
 * build() then inflates the layout into a CommonDialog, wires those listeners, docks the window at
 * the bottom at screen width, and fills it through setData(). setData() adds four localized FAQ
 * question and answer rows and a footer line with a clickable link. The outer Dialog subclass is
 * not what build() returns, and its onCreate only defers to the superclass. show(), hide() and
 * setDismiss() act on the dialog from the last build() and do nothing before it.
 */
package com.eltatro.pay.payment.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.constant.TPEUConstants;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.model.others.TPBottomDialogModel;
import com.eltatro.base.model.payment.common.TPFastPayFAQModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2;
import com.eltatro.base.view.SpanTextView;
import com.eltatro.base.view.dialog.CommonDialog;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain Dialog subclass whose constructors pass straight to Dialog; the Builder below never
 * creates instances of it.
 */
public class TPFastPayDialog extends Dialog {
    /**
     * Static hook handed to PatchProxy.proxy in each method; when the proxy reports the call as
     * supported, the method returns early with the proxy's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TPFastPayDialog(Context context) {
        super(context);
    }

    public TPFastPayDialog(Context context, int theme) {
        super(context, theme);
    }

    public TPFastPayDialog(Context context, boolean cancelable, OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // AppMethodBeat.i and AppMethodBeat.o bracket every method here, so each return path,
        // including the early proxy return, must call o with the same number as i.
        AppMethodBeat.i(77601);
        if (PatchProxy.proxy(new Object[]{savedInstanceState},
                this, changeQuickRedirect, false, 16007,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77601);
            return;
        }

        super.onCreate(savedInstanceState);
        AppMethodBeat.o(77601);
    }

    public static class Builder {
        /**
         * Same hook role as the outer class field, but for the Builder's own methods.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final Context context;
        /**
         * Created anew by each build() call and null until then, which is the case show(), hide()
         * and setDismiss() check for.
         */
        private CommonDialog dialog;
        /**
         * Defaults to true, so the back key can cancel the dialog unless setCancelable(false) is
         * called before build().
         */
        private boolean cancelable = true;
        private final boolean isExpand = false;
        private final List<TPBottomDialogModel> dataList = new ArrayList<>();
        private LinearLayout layout_step;
        private RelativeLayout layout_faq;
        private LinearLayout layout_faq_details;
        private SpanTextView supText;

        public Builder(Context context) {
            AppMethodBeat.i(77591);
            this.context = context;
            AppMethodBeat.o(77591);
        }

        private View.OnClickListener listener;

        /**
         * Read only inside build(), so it must be set before build(); it is attached to the view
         * with id aler_btn.
         */
        public Builder setOnPositiveClickListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }


        private OnCancelListener Cancellistener;

        /**
         * Registered on the dialog in build(); it also runs when a tap on the content area cancels
         * the dialog.
         */
        public Builder setCancellistener(OnCancelListener cancellistener) {
            this.Cancellistener = cancellistener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonDialog build() {
            AppMethodBeat.i(77592);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{},
                    this, changeQuickRedirect, false, 16008,
                    new Class[]{}, CommonDialog.class);
            if (proxyResult.isSupported) {
                AppMethodBeat.o(77592);
                return (CommonDialog) proxyResult.result;
            }

            // Layout and theme are given as raw resource ids; the inflated view has no parent
            // until setContentView below.
            View layout = LinearLayout.inflate(context, 2131427969, null);
            dialog = new CommonDialog(context, 2131820818);

            RelativeLayout contentLayout = (RelativeLayout) layout.findViewById(R.id.content);
            layout_faq = (RelativeLayout) layout.findViewById(R.id.layout_faq);
            layout_step = (LinearLayout) layout.findViewById(R.id.layout_step);
            TextView btn_cancel = (TextView) layout.findViewById(R.id.aler_btn);
            layout_faq_details = (LinearLayout) layout.findViewById(R.id.layout_faq_details);
            supText = (SpanTextView) layout.findViewById(R.id.supText);

            // If no listener was set before build(), null is passed here and the button gets no
            // click action.
            btn_cancel.setOnClickListener(listener);

            // A tap on the content container sends the fastpayclose trace and then calls cancel,
            // which fires the cancel listener registered below; dismiss would not fire it.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View arg0) {
                    AppMethodBeat.i(77589);
                    if (PatchProxy.proxy(new Object[]{arg0},
                            this, changeQuickRedirect, false, 16017,
                            new Class[]{View.class}, Void.TYPE).isSupported) {
                        UbtCollectUtils.collectClick(arg0);
                        AppMethodBeat.o(77589);
                        return;
                    }

                    TPTraceHelperV2.sendPaymentTrace("fastpayclose");
                    dialog.cancel();
                    UbtCollectUtils.collectClick(arg0);
                    AppMethodBeat.o(77589);
                }
            });

            // Window setup follows setContentView; setMatchWidth then reads the window attributes
            // and overrides only the width.
            dialog.setCancelable(cancelable);
            dialog.setContentView(layout);
            Window dialogWindow = dialog.getWindow();
            // Bottom gravity together with full screen width makes the dialog sit as a strip along
            // the bottom edge.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(2131821873);
            setMatchWidth();

            dialog.setOnCancelListener(Cancellistener);
            // Content is filled last and only touches the views looked up above.
            setData();

            AppMethodBeat.o(77592);
            return dialog;
        }

        /**
         * Depends on dialog already existing; it has to run after build() has created the dialog
         * and its window.
         */
        public void setMatchWidth() {
            AppMethodBeat.i(77597);
            if (PatchProxy.proxy(new Object[]{},
                    this, changeQuickRedirect, false, 16013,
                    new Class[]{}, Void.TYPE).isSupported) {
                AppMethodBeat.o(77597);
                return;
            }

            Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); // 获取屏幕宽、高度
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            // Width comes from the default display in pixels, so a 1080-pixel-wide screen gives
            // p.width = 1080; the height is left as the window already had it.
            p.width = d.getWidth();
            dialog.getWindow().setAttributes(p);
            AppMethodBeat.o(77597);
        }

        public void show() {
            AppMethodBeat.i(77599);
            if (PatchProxy.proxy(new Object[]{},
                    this, changeQuickRedirect, false, 16015,
                    new Class[]{}, Void.TYPE).isSupported) {
                AppMethodBeat.o(77599);
                return;
            }

            // Before build() there is no dialog, so this does nothing.
            if (dialog != null)
                dialog.show();
            AppMethodBeat.o(77599);
        }

        public void hide() {
            AppMethodBeat.i(77600);
            if (PatchProxy.proxy(new Object[]{},
                    this, changeQuickRedirect, false, 16016,
                    new Class[]{}, Void.TYPE).isSupported) {
                AppMethodBeat.o(77600);
                return;
            }

            if (dialog != null) {
                // hide() keeps the dialog object so that show() can bring it back, whereas
                // setDismiss() below closes it.
                dialog.hide();
            }
            AppMethodBeat.o(77600);
        }

        public void setDismiss() {
            AppMethodBeat.i(77598);
            if (PatchProxy.proxy(new Object[]{},
                    this, changeQuickRedirect, false, 16014,
                    new Class[]{}, Void.TYPE).isSupported) {
                AppMethodBeat.o(77598);
                return;
            }

            if (dialog != null) {
                dialog.dismiss();
            }
            AppMethodBeat.o(77598);
        }

        /**
         * Returns a new list on each call with four FAQ entries, each title and message looked up
         * by localized string id at the time of the call.
         */
        private List<TPFastPayFAQModel> getDataList() {
            AppMethodBeat.i(77596);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{},
                    this, changeQuickRedirect, false, 16012,
                    new Class[]{}, List.class);
            if (proxyResult.isSupported) {
                AppMethodBeat.o(77596);
                return (List) proxyResult.result;
            }

            List<TPFastPayFAQModel> dataList = new ArrayList<>();
            TPFastPayFAQModel model1 = new TPFastPayFAQModel();
            model1.setTitle(TPI18nUtil.getString(2131768460));
            model1.setMessage(TPI18nUtil.getString(2131768458));

            TPFastPayFAQModel model2 = new TPFastPayFAQModel();
            model2.setTitle(TPI18nUtil.getString(2131768464));
            model2.setMessage(TPI18nUtil.getString(2131768462));


            TPFastPayFAQModel model3 = new TPFastPayFAQModel();
            model3.setTitle(TPI18nUtil.getString(2131768468));
            model3.setMessage(TPI18nUtil.getString(2131768466));


            TPFastPayFAQModel model4 = new TPFastPayFAQModel();
            model4.setTitle(TPI18nUtil.getString(2131768472));
            model4.setMessage(TPI18nUtil.getString(2131768470));


            // Insertion order sets display order, so model1 becomes the first row shown.
            dataList.add(model1);
            dataList.add(model2);
            dataList.add(model3);
            dataList.add(model4);

            AppMethodBeat.o(77596);
            return dataList;
        }

        private void setData() {
            AppMethodBeat.i(77593);
            if (PatchProxy.proxy(new Object[]{},
                    this, changeQuickRedirect, false, 16009,
                    new Class[]{}, Void.TYPE).isSupported) {
                AppMethodBeat.o(77593);
                return;
            }

            // FAQ rows are built before the footer text; the two steps write to separate views.
            setFAQDetailsLayout();
            setSpanTextView();
            AppMethodBeat.o(77593);
        }

        private void setSpanTextView() {
            AppMethodBeat.i(77594);
            if (PatchProxy.proxy(new Object[]{},
                    this, changeQuickRedirect, false, 16010,
                    new Class[]{}, Void.TYPE).isSupported) {
                AppMethodBeat.o(77594);
                return;
            }

            // Holds the span models in display order: a plain text span followed by a clickable
            // one.
            List spanModels = new ArrayList<>();
            // The trailing space keeps the lead-in text apart from the link text that follows.
            spanModels.add(SpanTextView
                    .createTextSpanModel(context.getResources(), TPI18nUtil.getString(2131768449) + " "));
            // Only this span is clickable; it carries TPEUConstants.URL_TRAINPAL as its URL and a
            // localized string as its text.
            spanModels.add(SpanTextView.createClickSpanModel(context.getResources(), 
                    TPI18nUtil.getString(2131768455),
                    TPEUConstants.URL_TRAINPAL));

            supText.setText(spanModels, new SpanTextView.SpanClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSpanClick(SpanTextView.ClickSpanModel spanModel, int position) {
                    AppMethodBeat.i(77590);
                    if (PatchProxy.proxy(new Object[]{spanModel, position},
                            this, changeQuickRedirect, false, 16018,
                            new Class[]{SpanTextView.ClickSpanModel.class, int.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(77590);
                        return;
                    }

                    // The context is cast to Activity to open the web view with the span's URL and
                    // text; if the cast or the launch throws, the stack trace is printed and the
                    // click has no other effect.
                    try {
                        ActivityPalHelper
                                .showTrainWebViewActivity((Activity) context, spanModel.getUrl(), spanModel.getContent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppMethodBeat.o(77590);
                }
            });
            AppMethodBeat.o(77594);
        }

        private void setFAQDetailsLayout() {
            AppMethodBeat.i(77595);
            if (PatchProxy.proxy(new Object[]{},
                    this, changeQuickRedirect, false, 16011,
                    new Class[]{}, Void.TYPE).isSupported) {
                AppMethodBeat.o(77595);
                return;
            }

            // Clearing first keeps rows from piling up if the layout is filled more than once.
            layout_faq_details.removeAllViews();
            // With the four-entry list this runs for i = 0 to 3, inflating one question and answer
            // row per FAQ entry and appending it in list order.
            for (int i = 0; i < getDataList().size(); i++) {
                View detailsView = LinearLayout.inflate(context, 2131427872
                        , null);

                TPI18nTextView question = (TPI18nTextView) detailsView.findViewById(R.id.question);
                TPI18nTextView answer = (TPI18nTextView) detailsView.findViewById(R.id.answer);

                TPFastPayFAQModel model = getDataList().get(i);

                question.setText(model.getTitle());
                answer.setText(model.getMessage());
                layout_faq_details.addView(detailsView);

            }
            AppMethodBeat.o(77595);
        }
    }
}
