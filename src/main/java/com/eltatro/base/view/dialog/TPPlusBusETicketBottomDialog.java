/*
 * Builds a full-width bottom sheet that lists plus-bus e-tickets in up to two sections and opens a
 * ticket's PDFs when its row is tapped. Callers go through the Builder: setParams supplies the
 * order data, build inflates the sheet, fills it and sizes the window, then show displays it.
 * Items are split into the two sections by their journey flag, and each section gets one inflated
 * row per item. Tapping a row dismisses the sheet and opens one PDF directly, or routes to a list
 * screen when several PDFs exist. Each method first asks PatchProxy whether a patch handles the
 * call, and returns early if so.
 */
package com.eltatro.base.view.dialog;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.model.business.TPOrderPlusBusDataModel;
import com.eltatro.base.model.business.TPOrderPlusBusModel;
import com.eltatro.base.model.pkpass.TPUKETicketModel;
import com.eltatro.base.model.train.eu.local.TPEULocalPDFListModel;
import com.eltatro.base.route.TPEURouterHelper;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.PDFHelper;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;

public class TPPlusBusETicketBottomDialog extends Dialog {

    public TPPlusBusETicketBottomDialog(Context context) {
        super(context);
    }

    public TPPlusBusETicketBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the state shared by build, the row click handlers, show and dismiss. setParams must be
     * called before build, because setLayout reads plusBusModel without a null check.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Stays null until build runs, which is why show and dismiss check it before use.
         */
        private CustomerDialog dialog;
        private final Context context;
        private TPOrderPlusBusModel plusBusModel;
        /**
         * Root of the inflated sheet layout. It is assigned in build before setLayout runs,
         * because setLayout finds every section view inside it.
         */
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setParams(TPOrderPlusBusModel plusBusModel) {
            this.plusBusModel = plusBusModel;
            return this;
        }

        /**
         * Fills section one with items whose journey flag is 0 and section two with flag 1. A
         * section's title views are made visible only when its filtered list is non-empty, so an
         * empty section stays as the layout defines it.
         */
        private void setLayout() {
            AppMethodBeat.i(72118);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10821, new Class[0], void.class).isSupported) {
                AppMethodBeat.o(72118);
                return;
            }
            TextView tvforTitle1 = (TextView) contentView.findViewById(R.id.tv_foe_title_1);
            TextView tvforTitle2 = (TextView) contentView.findViewById(R.id.tv_foe_title_2);
            LinearLayout llTitle1 = (LinearLayout) contentView.findViewById(R.id.ll_title_1);
            LinearLayout llJourney1 = (LinearLayout) contentView.findViewById(R.id.ll_journey_1);
            LinearLayout llTitle2 = (LinearLayout) contentView.findViewById(R.id.ll_title_2);
            LinearLayout llJourney2 = (LinearLayout) contentView.findViewById(R.id.ll_journey_2);

            List<TPOrderPlusBusDataModel> plusBusItemList = plusBusModel.getPlusBusItemList();
            // For flags [0, 1, 0], plusBusItemList1 gets the first and third items and
            // plusBusItemList2 gets the second. Items with any other flag appear in neither
            // section.
            List<TPOrderPlusBusDataModel> plusBusItemList1 = getPlusBusList(plusBusItemList, 0);
            List<TPOrderPlusBusDataModel> plusBusItemList2 = getPlusBusList(plusBusItemList, 1);
            if (!CommonUtils.isEmptyOrNull(plusBusItemList1)) {
                llTitle1.setVisibility(View.VISIBLE);
                tvforTitle1.setVisibility(View.VISIBLE);
                setJourneyLayout(llJourney1, plusBusItemList1);
            }

            if (!CommonUtils.isEmptyOrNull(plusBusItemList2)) {
                llTitle2.setVisibility(View.VISIBLE);
                tvforTitle2.setVisibility(View.VISIBLE);
                setJourneyLayout(llJourney2, plusBusItemList2);
            }
            AppMethodBeat.o(72118);
        }

        @SuppressWarnings("unchecked")
        private List<TPOrderPlusBusDataModel> getPlusBusList(List<TPOrderPlusBusDataModel> plusBusItemList, int index) {
            AppMethodBeat.i(72119);
            PatchProxyResult result = PatchProxy.proxy(new Object[]{plusBusItemList, new Integer(index)}, this, changeQuickRedirect, false, 10822,
                    new Class[]{List.class, int.class}, List.class);
            if (result.isSupported) {
                List<TPOrderPlusBusDataModel> patched = (List<TPOrderPlusBusDataModel>) result.result;
                AppMethodBeat.o(72119);
                return patched;
            }
            List<TPOrderPlusBusDataModel> plusBusItemList1 = new ArrayList<>();
            if (!CommonUtils.isEmptyOrNull(plusBusItemList)) {
                for (int i = 0; i < plusBusItemList.size(); i++) {
                    TPOrderPlusBusDataModel itemModel = plusBusItemList.get(i);
                    if (index == itemModel.getJourneyFlag()) {
                        plusBusItemList1.add(itemModel);
                    }
                }
            }
            AppMethodBeat.o(72119);
            return plusBusItemList1;
        }

        /**
         * Rebuilds one section's rows from scratch. Clearing first means a repeated call replaces
         * the rows instead of appending duplicates.
         */
        private void setJourneyLayout(LinearLayout llJourney1, List<TPOrderPlusBusDataModel> plusBusItemList1) {
            AppMethodBeat.i(72120);
            if (PatchProxy.proxy(new Object[]{llJourney1, plusBusItemList1}, this, changeQuickRedirect, false, 10823,
                    new Class[]{LinearLayout.class, List.class}, void.class).isSupported) {
                AppMethodBeat.o(72120);
                return;
            }
            llJourney1.removeAllViews();
            if (CommonUtils.isEmptyOrNull(plusBusItemList1)) {
                AppMethodBeat.o(72120);
                return;
            }
            for (int i = 0; i < plusBusItemList1.size(); i++) {
                final TPOrderPlusBusDataModel model = plusBusItemList1.get(i);
                // Each row is inflated from its own layout with no parent and then added to the
                // section. Its label text comes from the item's location name.
                View view = LayoutInflater.from(context).inflate(R.layout.item_plus_bus_e_ticket, null);
                LinearLayout llTicket = (LinearLayout) view.findViewById(R.id.ll_ticket);
                TextView tv_rouse_title = (TextView) view.findViewById(R.id.tv_rouse_title);
                TextView tv_valid_time = (TextView) view.findViewById(R.id.tv_valid_time);

                String locationName = model.getLocationName();
                String validuntil = model.getValiduntil();

                tv_rouse_title.setText(locationName);
                // Shows the item's valid-until value through the project's date helper, which
                // formats it without the year.
                tv_valid_time.setText(MyDateUtils.getUKDate_NoYearByYMD(validuntil));

                // The click handler captures this row's model in a final local, so each row opens
                // its own tickets.
                llTicket.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        AppMethodBeat.i(72116);
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10829,
                                new Class[]{View.class}, void.class).isSupported) {
                            // When a patch handles the click, only the click collection still
                            // runs. Logging, dismissal and opening the PDFs are skipped.
                            UbtCollectUtils.collectClick(v);
                            AppMethodBeat.o(72116);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TPPlusBusETicketBottomDialog", "viewETickets");
                        // Resolves to the Builder's dismiss, not a listener method. The sheet
                        // therefore closes and the tap is logged before the PDF screen opens.
                        dismiss();
                        doClick(model);
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(72116);
                    }
                });

                llJourney1.addView(view);
            }
            AppMethodBeat.o(72120);
        }


        /**
         * Collects one PDF URL per e-ticket of the tapped item. An item with no e-tickets does
         * nothing.
         */
        private void doClick(TPOrderPlusBusDataModel model) {
            AppMethodBeat.i(72121);
            if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 10824,
                    new Class[]{TPOrderPlusBusDataModel.class}, void.class).isSupported) {
                AppMethodBeat.o(72121);
                return;
            }
            List<TPUKETicketModel> plusBusETicket = model.getPlusBusETicket();
            if (CommonUtils.isEmptyOrNull(plusBusETicket)) {
                AppMethodBeat.o(72121);
                return;
            }
            List<String> pdfList = new ArrayList<>();
            for (int i = 0; i < plusBusETicket.size(); i++) {
                pdfList.add(plusBusETicket.get(i).getPDFUrl());
            }
            if (!CommonUtils.isEmptyOrNull(pdfList)) {
                // With two or more URLs, the whole list is wrapped in a model and routed to the
                // PDF list screen. With exactly one URL, the PDF is opened directly with this
                // Builder's context.
                if (pdfList.size() > 1) {
                    TPEULocalPDFListModel pdfListModel = new TPEULocalPDFListModel();
                    pdfListModel.setPdfList(pdfList);
                    TPEURouterHelper.GOTO_EU_PDF_LIST(pdfListModel);
                } else {
                    PDFHelper.openPDF(context, pdfList.get(0));
                }
            }
            AppMethodBeat.o(72121);
        }

        /**
         * Steps run in order: create the themed dialog, inflate and attach contentView, fill it,
         * then configure the window. setLayout depends on contentView, and setMatchWidth depends
         * on dialog, so moving either earlier breaks them. It returns the dialog without showing
         * it.
         */
        public CustomerDialog build() {
            AppMethodBeat.i(72117);
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10820,
                    new Class[0], CustomerDialog.class);
            if (result.isSupported) {
                CustomerDialog patched = (CustomerDialog) result.result;
                AppMethodBeat.o(72117);
                return patched;
            }
            // instantiate the dialog with the custom Theme
            dialog = new CustomerDialog(context,
                    R.style.customerDialog);

            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_plus_bus_e_ticket, null);
            dialog.setContentView(contentView);
            setLayout();
            Window window = dialog.getWindow();
            // The window is anchored to the bottom edge and uses a slide-from-bottom animation
            // style, which makes the dialog behave as a bottom sheet.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.PopupAnimationFromBottom);
            setMatchWidth();
            AppMethodBeat.o(72117);
            return dialog;
        }

        /**
         * Sets the dialog window's width to the default display's width, so the sheet spans the
         * screen. It reads dialog without a null check, so it may only run after build has created
         * the dialog.
         */
        public void setMatchWidth() {
            AppMethodBeat.i(72122);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10825, new Class[0], void.class).isSupported) {
                AppMethodBeat.o(72122);
                return;
            }
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            @SuppressWarnings("deprecation")
            Display display = wm.getDefaultDisplay();
            WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
            windowParams.width = display.getWidth();
            dialog.getWindow().setAttributes(windowParams);
            AppMethodBeat.o(72122);
        }

        /**
         * Does nothing if build has not run. Otherwise it logs the dismissal action before closing
         * the dialog.
         */
        public void dismiss() {
            AppMethodBeat.i(72124);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10827, new Class[0], void.class).isSupported) {
                AppMethodBeat.o(72124);
                return;
            }
            if (dialog != null) {
                ServiceInfoUtil.pushActionControl("TPPlusBusETicketBottomDialog", "dismiss");
                dialog.dismiss();
            }
            AppMethodBeat.o(72124);
        }

        /**
         * Has no effect before build. Otherwise it logs the show action and displays the dialog
         * that build created.
         */
        public void show() {
            AppMethodBeat.i(72123);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10826, new Class[0], void.class).isSupported) {
                AppMethodBeat.o(72123);
                return;
            }
            if (dialog != null) {
                ServiceInfoUtil.pushActionControl("TPPlusBusETicketBottomDialog", "show");
                dialog.show();
            }
            AppMethodBeat.o(72123);
        }

    }

}
