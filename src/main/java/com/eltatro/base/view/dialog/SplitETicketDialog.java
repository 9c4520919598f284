/*
 * Shows a bottom sheet that lists a split order's outbound and inbound journeys and opens the
 * e-ticket PDFs of the one tapped. Callers chain setData and then buildDialog. buildDialog
 * inflates the layout, and applyVisibilityByType picks from tripType which directions to show.
 * fillJourneyList adds one row per order detail for a direction, with journey type "0" for
 * outbound and "1" for inbound. Each row's click handler closes the sheet through dismiss, then
 * opens a PDF list or a single PDF. adjustDialogWidth stretches the window to the screen width.
 */
package com.eltatro.base.view.dialog;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.pkpass.TPLocalPkPassModel;
import com.eltatro.base.model.pkpass.TPUKETicketModel;
import com.eltatro.base.model.train.eu.local.TPEULocalPDFListModel;
import com.eltatro.train.R;

import ctrip.foundation.collect.UbtCollectUtils;

import app.router.TrainEuNavigator;
import app.util2.PdfLoader;
import app.util2.StringUtils;
import app.util2.UbtTracker;

import java.util.ArrayList;
import java.util.List;

public class SplitETicketDialog {
    private final Context context;//上下文
    /**
     * Set by buildDialog. adjustDialogWidth needs it to be non-null, and dismiss does nothing
     * while it is null.
     */
    private CouponDialog dialog;

    /**
     * Set by setData and required before buildDialog, since fillJourneyList iterates this list.
     */
    private List<TrainPalOrderDetailModel> orderDetails ;
    private String tripType;

    public SplitETicketDialog(Context context) {
        this.context = context;
    }

    private void fillJourneyList(final View layout,final String journeyType) {
        LinearLayout out = (LinearLayout) layout.findViewById(R.id.layout_out);
        LinearLayout out_list = (LinearLayout) layout.findViewById(R.id.layout_out_list);
        LinearLayout in = (LinearLayout) layout.findViewById(R.id.layout_in);
        LinearLayout in_list = (LinearLayout) layout.findViewById(R.id.layout_in_list);
        // Clears the direction's list first so that filling it again does not stack duplicate
        // rows.
        if ("0".equals(journeyType)) {
            out_list.removeAllViews();
        }
        if ("1".equals(journeyType)) {
            in_list.removeAllViews();
        }

        for (int i =0; i < orderDetails.size(); i++) {
            final TrainPalOrderDetailModel detail;
            TrainPalOrderJourneyModel journey;
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_dialog_select_journey, null);
            if ("0".equals(journeyType)) {
                detail = orderDetails.get(i);
                journey = detail.getOutwardJourney();
            } else {
                // Inbound rows walk the details in reverse: with 3 details, i = 0, 1, 2 reads
                // indexes 2, 1, 0. An open outward journey is reused for the return leg; otherwise
                // the inward journey is shown.
                detail = orderDetails.get(orderDetails.size() - 1 - i);
                journey = detail.getOutwardJourney();
                if (journey == null || !journey.isOpen()) {
                    journey = detail.getInwardJourney();
                }
            }
            // A detail with no journey for this direction adds no row.
            if (journey != null) {
                LinearLayout layout_container = (LinearLayout) itemView.findViewById(R.id.layout_container);
                TextView tv_from = (TextView) itemView.findViewById(R.id.tv_from);
                TextView tv_to = (TextView) itemView.findViewById(R.id.tv_to);
                // An open journey shown on the inbound side swaps origin and destination, because
                // it is the outward journey being displayed as the return.
                if ("1".equals(journeyType) && journey.isOpen()) {
                    tv_from.setText(journey.getDestination());
                    tv_to.setText(journey.getOrigin());
                } else {
                    tv_from.setText(journey.getOrigin());
                    tv_to.setText(journey.getDestination());
                }

                layout_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every row tap records this event and then, through dismiss, the dismiss
                        // event as well.
                        UbtTracker.trackEvent("TPSplitETicketBottomDialog", "viewETickets");
                        dismiss();
                        List<TPUKETicketModel> eTickets = detail.getETickets();
                        // Each exit path of this handler reports the click to collection before it
                        // returns.
                        if (StringUtils.isEmpty(eTickets)) {
                            UbtCollectUtils.collectClick(v);
                            return;
                        }

                        // A pass URL on the first ticket selects the PDF path. Only tickets whose
                        // journey type equals this row's direction contribute their PDF URL.
                        if (StringUtils.isNotEmpty(eTickets.get(0).getPkPassUrl())){
                            final List<String> list = new ArrayList<>();
                            for (int j=0;j < eTickets.size();j++){
                                if (journeyType.equals(eTickets.get(j).getJourneyType())){
                                    list.add(eTickets.get(j).getPDFUrl());
                                }
                            }
                            if (StringUtils.isEmpty(list)) {
                                UbtCollectUtils.collectClick(v);
                                return;
                            }

                            // Two or more PDFs open as a list screen; exactly one opens directly.
                            if (list.size() > 1){
                                TPEULocalPDFListModel model = new TPEULocalPDFListModel();
                                model.setPdfList(list);
                                TrainEuNavigator.openPdfList(model);
                            }else {
                                PdfLoader.openPdf(context,list.get(0));
                            }
                        }else {
                            TPLocalPkPassModel localPkPassModel = new TPLocalPkPassModel();
                            localPkPassModel.setSplit(true);
                            localPkPassModel.setJourneyType(journeyType);
                            localPkPassModel.seteTickets(detail.getETickets());
                        }

                        UbtCollectUtils.collectClick(v);
                    }
                });
                // A direction's section is made visible only when it receives a row, so a
                // direction with no rows keeps the layout's default visibility.
                if ("0".equals(journeyType)) {
                    out.setVisibility(View.VISIBLE);
                    out_list.addView(itemView);
                }
                if ("1".equals(journeyType)) {
                    in.setVisibility(View.VISIBLE);
                    in_list.addView(itemView);
                }
            }
        }
    }

    private void applyVisibilityByType(View layout) {
        TextView tv_out_text = (TextView) layout.findViewById(R.id.tv_out_text);
        TextView tv_in_text = (TextView) layout.findViewById(R.id.tv_in_text);

        // Matching is case-insensitive. Return and open trips fill both directions and show both
        // headings. Single and SplitOutbound fill outbound only, and SplitInbound fills inbound
        // only, with both headings hidden. Any other value fills nothing and leaves the headings
        // as laid out.
        if ("return".equalsIgnoreCase(tripType)) {
            fillJourneyList(layout, "0");
            fillJourneyList(layout, "1");
            tv_out_text.setVisibility(View.VISIBLE);
           tv_in_text.setVisibility(View.VISIBLE);
        } else if ("open".equalsIgnoreCase(tripType)) {
            fillJourneyList(layout, "0");
            fillJourneyList(layout, "1");
            tv_out_text.setVisibility(View.VISIBLE);
            tv_in_text.setVisibility(View.VISIBLE);
        } else if ("single".equalsIgnoreCase(tripType)) {
            fillJourneyList(layout, "0");
            tv_out_text.setVisibility(View.GONE);
            tv_in_text.setVisibility(View.GONE);
        } else if ("SplitOutbound".equalsIgnoreCase(tripType)) {
            fillJourneyList(layout, "0");
            tv_out_text.setVisibility(View.GONE);
            tv_in_text.setVisibility(View.GONE);
        } else if ("SplitInbound".equalsIgnoreCase(tripType)) {
            fillJourneyList(layout, "1");
            tv_out_text.setVisibility(View.GONE);
            tv_in_text.setVisibility(View.GONE);
        }
    }

    public CouponDialog buildDialog() {
        //实例化
        dialog = new CouponDialog(context, R.style.Base_Dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_split_eticket, null);
        dialog.setContentView(layout);

        applyVisibilityByType(layout);

        // The sheet docks to the bottom of the screen and uses the upOrDownAn window animation
        // style.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        // 设置弹出的动画效果
        dialogWindow.setWindowAnimations(R.style.upOrDownAn);

        // Runs after dialog is assigned, because it edits the dialog window's attributes.
        adjustDialogWidth();
        return dialog;
    }

    /*关闭dialog*/
    public void dismiss() {
        // Does nothing when called before buildDialog; otherwise it records a dismiss event and
        // closes the sheet.
        if (dialog != null) {
            UbtTracker.trackEvent("TPSplitETicketBottomDialog", "dismiss");
            dialog.dismiss();
        }
    }

    public SplitETicketDialog setData(List<TrainPalOrderDetailModel> orderDetails, String tripType) {
        this.orderDetails = orderDetails;
        this.tripType = tripType;
        // Returns this so the call can be chained with buildDialog.
        return this;
    }

    public void adjustDialogWidth() {
        Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Width becomes the full display width in pixels; the other window attributes are written
        // back unchanged.
        p.width = (int) (d.getWidth());
        dialog.getWindow().setAttributes(p);
    }
}
