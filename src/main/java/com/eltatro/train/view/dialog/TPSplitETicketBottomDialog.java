/*
 * Builds a dialog anchored to the bottom of the screen that lists the journeys of several order
 * details and opens the e-tickets of the row the user taps. setData stores the orders and a trip
 * type, and create must come after it. create inflates the layout and lets setLayout choose which
 * of the outward ("0") and inward ("1") sections to fill through setJourneyLayout. It then
 * stretches the window to the screen width. Every method first asks ASMUtils.getInterface for an
 * object under this class key and its own index, and if one is returned, hands the arguments to
 * its accessFunc and skips the local body.
 */
package com.eltatro.train.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.base.model.train.eu.local.TPEULocalPDFListModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.train.R;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.pkpass.TPLocalPkPassModel;
import com.eltatro.train.pkpass.TPUKETicketModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.PDFHelper;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train_v2.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;

public class TPSplitETicketBottomDialog extends Dialog {

    public TPSplitETicketBottomDialog(Context context) {
        super(context);
    }

    public TPSplitETicketBottomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Keeps the inputs and the single CustomerDialog that create builds. show and dismiss act on
     * that dialog and do nothing until create has run.
     */
    public static class Builder {

        private Context context;
        private CustomerDialog dialog;
        /**
         * Orders to list. setJourneyLayout iterates this list without a null check, so setData has
         * to run before create.
         */
        private List<TrainPalOrderDetailModel> dataList;
        /**
         * Trip kind, compared case-insensitively in setLayout. A value that matches none of its
         * five cases fills no rows and leaves both section labels as inflated.
         */
        private String returnType;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Keeps the given list and string as they are and returns this for chaining. Nothing is
         * built until create.
         */
        public Builder setData(List<TrainPalOrderDetailModel> mDataList, String mReturnType){
            if (ASMUtils.getInterface("ca8d2f76950e4c346b05058b56a000b8", 1) != null) {
                return (Builder) ASMUtils.getInterface("ca8d2f76950e4c346b05058b56a000b8", 1).accessFunc(1, new Object[]{mDataList, mReturnType}, this);
            }
            dataList = mDataList;
            returnType = mReturnType;
            return this;
        }

        public CustomerDialog create() {
            if (ASMUtils.getInterface("ca8d2f76950e4c346b05058b56a000b8", 2) != null) {
                return (CustomerDialog) ASMUtils.getInterface("ca8d2f76950e4c346b05058b56a000b8", 2).accessFunc(2, new Object[0], this);
            }
            // The dialog is assigned before setMatchWidth runs, because that method reads
            // dialog.getWindow().
            dialog = new CustomerDialog(context, R.style.Base_Dialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.dialog_bottom_split_eticket, null);
            dialog.setContentView(layout);

            setLayout(layout);

            Window dialogWindow = dialog.getWindow();
            // Pins the window to the bottom of the screen and applies the upOrDownAn window
            // animations. The width is widened afterwards by setMatchWidth.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.upOrDownAn);
            setMatchWidth();
            return dialog;
        }

        /**
         * "return" and "open" both fill the outward and inward sections and show both section
         * labels. "single" and "SplitOutbound" fill only outward, "SplitInbound" fills only
         * inward, and these three hide the labels.
         */
        private void setLayout(View layout){
            if (ASMUtils.getInterface("ca8d2f76950e4c346b05058b56a000b8", 3) != null) {
                ASMUtils.getInterface("ca8d2f76950e4c346b05058b56a000b8", 3).accessFunc(3, new Object[]{layout}, this);
                return;
            }
            TextView outTv = (TextView) layout.findViewById(R.id.tv_out_text);
            TextView inTv = (TextView) layout.findViewById(R.id.tv_in_text);
            if("return".equalsIgnoreCase(returnType)){
                setJourneyLayout(layout, "0");
                setJourneyLayout(layout, "1");
                outTv.setVisibility(View.VISIBLE);
                inTv.setVisibility(View.VISIBLE);
            }else if("open".equalsIgnoreCase(returnType)){
                setJourneyLayout(layout, "0");
                setJourneyLayout(layout, "1");
                outTv.setVisibility(View.VISIBLE);
                inTv.setVisibility(View.VISIBLE);
            }else if("single".equalsIgnoreCase(returnType)){
                setJourneyLayout(layout, "0");
                outTv.setVisibility(View.GONE);
                inTv.setVisibility(View.GONE);
            }else if("SplitOutbound".equalsIgnoreCase(returnType)){
                setJourneyLayout(layout, "0");
                outTv.setVisibility(View.GONE);
                inTv.setVisibility(View.GONE);
            }else if("SplitInbound".equalsIgnoreCase(returnType)){
                setJourneyLayout(layout, "1");
                outTv.setVisibility(View.GONE);
                inTv.setVisibility(View.GONE);
            }
        }

        /**
         * Adds one row per order whose chosen journey is not null to the section chosen by
         * journeyType. Any value other than "0" is handled as inward when reading orders, but only
         * "0" and "1" add rows.
         */
        private void setJourneyLayout(View layout, String journeyType){
            if (ASMUtils.getInterface("ca8d2f76950e4c346b05058b56a000b8", 4) != null) {
                ASMUtils.getInterface("ca8d2f76950e4c346b05058b56a000b8", 4).accessFunc(4, new Object[]{layout, journeyType}, this);
                return;
            }

            LinearLayout outLayout = (LinearLayout) layout.findViewById(R.id.layout_out);
            LinearLayout outListLayout = (LinearLayout) layout.findViewById(R.id.layout_out_list);
            LinearLayout inLayout = (LinearLayout) layout.findViewById(R.id.layout_in);
            LinearLayout inListLayout = (LinearLayout) layout.findViewById(R.id.layout_in_list);
            // Only the target section is cleared, so the two calls setLayout makes for a round
            // trip do not wipe each other's rows.
            if("0".equals(journeyType)){
                outListLayout.removeAllViews();
            }
            if("1".equals(journeyType)){
                inListLayout.removeAllViews();
            }
            // Each order gets a freshly inflated row, and that row's click handler captures its
            // own order and journeyType.
            for (int i = 0; i < dataList.size(); i++) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.item_dialog_select_journey, null);
                TrainPalOrderJourneyModel model = null;
                TrainPalOrderDetailModel detailModel = null;
                if("0".equals(journeyType)){
                    detailModel = dataList.get(i);
                    model = detailModel.getOutwardJourney();
                }else {
                    // Inward rows walk the list backwards. With three orders, i = 0, 1, 2 reads
                    // indexes 2, 1, 0.
                    detailModel = dataList.get(dataList.size()-1-i);
                    model = detailModel.getOutwardJourney();
                    if (model == null || !model.isOpen()) {
                        // an open outward journey is kept, otherwise the inward journey is shown
                        model = detailModel.getInwardJourney();
                    }
                }

                // An order with no journey adds no row. If no order adds one, the section
                // container stays hidden.
                if(model != null){
                    LinearLayout container = (LinearLayout) view.findViewById(R.id.layout_container);
                    TextView fromTv = (TextView) view.findViewById(R.id.tv_from);
                    TextView toTv = (TextView) view.findViewById(R.id.tv_to);

                    // An open journey in the inward section is the outward model, so its ends are
                    // swapped for display. Origin A and destination B shows as from B to A.
                    if("1".equals(journeyType) && (model.isOpen())){
                        fromTv.setText(model.getDestination());
                        toTv.setText(model.getOrigin());
                    }else {
                        fromTv.setText(model.getOrigin());
                        toTv.setText(model.getDestination());
                    }

                    // A local copy lets the anonymous listener capture this row's order.
                    TrainPalOrderDetailModel orderDetail = detailModel;
                    container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ASMUtils.getInterface("28fb42dc25be0bc8b0a85e3be70d2c60", 1) != null) {
                                ASMUtils.getInterface("28fb42dc25be0bc8b0a85e3be70d2c60", 1).accessFunc(1, new Object[]{v}, this);
                                return;
                            }
                            ServiceInfoUtil.pushActionControl("TPSplitETicketBottomDialog", "viewETickets");
                            // Calls Builder.dismiss, which also logs a dismiss action, before any
                            // navigation. If the order has no e-tickets, the tap ends here.
                            dismiss();
                            List<TPUKETicketModel> eTickets = orderDetail.getETickets();
                            if(CommonUtils.isEmptyOrNull(eTickets)){
                                return;
                            }
                            // Only the first ticket decides the route. If it has no pkpass URL,
                            // PDFs are used; otherwise the pkpass screen is opened.
                            if(CommonUtils.isEmptyOrNull(eTickets.get(0).getPkPassUrl())){
                                List<String> pdfList = new ArrayList<>();
                                for (int j = 0; j < eTickets.size(); j++) {
                                    // Keeps the PDFs whose ticket journeyType equals this row's
                                    // section, so an inward row collects only "1" tickets.
                                    if(journeyType.equals(eTickets.get(j).getJourneyType())){
                                        pdfList.add(eTickets.get(j).getPDFUrl());
                                    }
                                }
                                if(!CommonUtils.isEmptyOrNull(pdfList)){
                                    // Two or more PDFs open the PDF list screen and exactly one
                                    // opens directly. An empty list does nothing.
                                    if (pdfList.size() > 1) {
                                        TPEULocalPDFListModel model = new TPEULocalPDFListModel();
                                        model.setPdfList(pdfList);
                                        TPEURouterHelper.GOTO_EU_PDF_LIST(model);
                                    }else {
                                        PDFHelper.openPDF(context, pdfList.get(0));
                                    }
                                }
                            }else{
                                // The pkpass screen receives every ticket of the order,
                                // unfiltered, together with the split flag and this row's journey
                                // type.
                                TPLocalPkPassModel mTPLocalPkPassModel=new TPLocalPkPassModel();
                                mTPLocalPkPassModel.setSplit(true);
                                mTPLocalPkPassModel.setJourneyType(journeyType);
                                mTPLocalPkPassModel.seteTickets(orderDetail.getETickets());
                                RouterHelper.goTo_pkpass(context, mTPLocalPkPassModel);
                            }
                        }
                    });

                    // The section container becomes visible when a row is added to it.
                    if("0".equals(journeyType)){
                        outLayout.setVisibility(View.VISIBLE);
                        outListLayout.addView(view);
                    }
                    if("1".equals(journeyType)){
                        inLayout.setVisibility(View.VISIBLE);
                        inListLayout.addView(view);
                    }
                }
            }
        }

        /**
         * Copies the default display's width into the window attributes. It reads dialog, so it
         * only works after create has assigned it.
         */
        public void setMatchWidth() {
            if (ASMUtils.getInterface("ca8d2f76950e4c346b05058b56a000b8", 5) != null) {
                ASMUtils.getInterface("ca8d2f76950e4c346b05058b56a000b8", 5).accessFunc(5, new Object[0], this);
                return;
            }
            // 获取默认显示屏
            Display d = ((WindowManager) context.getSystemService(
                    Context.WINDOW_SERVICE)).getDefaultDisplay();
            // 获取对话框的布局属性
            WindowManager.LayoutParams lp = dialog.getWindow()
                    .getAttributes();
            // 根据屏幕宽度调整对话框的宽度
            lp.width = d.getWidth();
            dialog.getWindow().setAttributes(lp);
        }

        /**
         * Logs a show action and shows the dialog. Before create, dialog is null and nothing
         * happens.
         */
        public void show() {
            if (ASMUtils.getInterface("ca8d2f76950e4c346b05058b56a000b8", 6) != null) {
                ASMUtils.getInterface("ca8d2f76950e4c346b05058b56a000b8", 6).accessFunc(6, new Object[0], this);
                return;
            }
            if(dialog != null){
                ServiceInfoUtil.pushActionControl("TPSplitETicketBottomDialog", "show");
                dialog.show();
            }
        }

        public void dismiss() {
            if (ASMUtils.getInterface("ca8d2f76950e4c346b05058b56a000b8", 7) != null) {
                ASMUtils.getInterface("ca8d2f76950e4c346b05058b56a000b8", 7).accessFunc(7, new Object[0], this);
                return;
            }
            // Logs and dismisses only when create has built the dialog. Row taps reach this method
            // too.
            if(dialog != null){
                ServiceInfoUtil.pushActionControl("TPSplitETicketBottomDialog", "dismiss");
                dialog.dismiss();
            }
        }
    }
}
