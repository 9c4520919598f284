/*
 * Builds a bottom sheet that lists the journeys of a set of train orders, each row opening that
 * order's e-tickets. Builder.create() inflates the sheet into a CustomerDialog, wires a close
 * icon, and adds one row per order that has a usable journey, choosing outward or inward journeys
 * by journeyType. A tap logs an action, dismisses the sheet and routes to a PDF viewer, a PDF list
 * screen or a PK pass screen, depending on the first ticket. The dialog is kept in a field shared
 * by create, setMatchWidth, show and dismiss, so create() must run before setMatchWidth, and show
 * or dismiss do nothing until it has.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.pkpass.TPLocalPkPassModel;
import com.eltatro.base.model.pkpass.TPUKETicketModel;
import com.eltatro.base.model.train.eu.local.TPEULocalPDFListModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.route.TPEURouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.PDFHelper;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Only forwards its constructors to Dialog; the Builder creates a CustomerDialog rather than this
 * class.
 */
public class ETicketBottomDialog extends Dialog {
    public ETicketBottomDialog(Context context) {
        super(context);
    }

    public ETicketBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final Context context;
        private CustomerDialog dialog;
        private ImageView ivCancel;
        private TextView tvTitle;
        private LinearLayout llETicketList;
        /**
         * Must be non-null, because create() reads its size and indexes it both forwards and
         * backwards.
         */
        private final List<TrainPalOrderDetailModel> dataList;
        /**
         * "0" selects outward journeys in list order, and any other value, including null, takes
         * the reverse-order branch. The PDF filter calls journeyType.equals, so it must not be
         * null when a PDF row is tapped.
         */
        private final String journeyType;


        public Builder(Context context, List<TrainPalOrderDetailModel> list, String journeyType) {
            this.context = context;
            this.dataList = list;
            this.journeyType = journeyType;
        }
        /**
         * Each call builds a new dialog and replaces the stored one. Rows whose chosen journey is
         * null are skipped, so the sheet can show fewer rows than there are orders.
         */
        public CustomerDialog create() {
            AppMethodBeat.i(72070);
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10775, new Class[0], CustomerDialog.class);
            if (result.isSupported) {
                CustomerDialog patched = (CustomerDialog) result.result;
                AppMethodBeat.o(72070);
                return patched;
            }
            dialog = new CustomerDialog(context, 2131820818);
            View view = LayoutInflater.from(context).inflate(2131427749, null);
            dialog.setContentView(view);
            ivCancel = view.findViewById(2131232126);
            tvTitle = view.findViewById(2131234315);
            llETicketList = view.findViewById(2131232516);
            // Closes through Builder.dismiss so that the close is logged first; UbtCollectUtils
            // records the click on both the patched and the normal path.
            ivCancel.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(72068);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10779, new Class[]{View.class}, Void.TYPE).isSupported) {
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(72068);
                        return;
                    }
                    Builder.this.dismiss();
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(72068);
                }
            });
            for (int i = 0; i < dataList.size(); i++) {
                TrainPalOrderJourneyModel itemData = null;
                TrainPalOrderDetailModel bookingDataModel = null;
                // For journeyType "0", each order's outward journey is used, in list order.
                if ("0".equals(journeyType)) {
                    bookingDataModel = dataList.get(i);
                    itemData = bookingDataModel.getOutwardJourney();
                } else {
                    // Otherwise orders are read back to front: with three orders, i = 0, 1, 2
                    // reads indexes 2, 1, 0.
                    bookingDataModel = dataList.get(dataList.size() - 1 - i);
                    itemData = bookingDataModel.getOutwardJourney();
                    // The outward journey is kept only when it exists and is open; otherwise the
                    // inward journey is used, and that may itself be null.
                    if (itemData == null || !itemData.isOpen()) {
                        itemData = bookingDataModel.getInwardJourney();
                    }
                }
                if (itemData != null) {
                    View itemView = LayoutInflater.from(context).inflate(2131427849, null);
                    llETicketList.addView(itemView);
                    TextView textView = itemView.findViewById(2131234267);
                    RelativeLayout rlItem = itemView.findViewById(2131233344);

                    // The swap applies only when journeyType is "1"; any other non-"0" type with
                    // an open journey keeps the origin first.
                    if ("1".equals(journeyType) && itemData.isOpen()) {//返程并且是open状态，交换departure和arrival
                        textView.setText(TPI18nUtil.getString(2131770809, new Object[]{itemData.getDestination(), itemData.getOrigin()}));
                    } else {
                        textView.setText(TPI18nUtil.getString(2131770809, new Object[]{itemData.getOrigin(), itemData.getDestination()}));
                    }
                    // Effectively final copy so the anonymous listener captures this iteration's
                    // order.
                    TrainPalOrderDetailModel finalBookingDataModel = bookingDataModel;
                    rlItem.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            AppMethodBeat.i(72069);
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10780, new Class[]{View.class}, Void.TYPE).isSupported) {
                                UbtCollectUtils.collectClick(v);
                                AppMethodBeat.o(72069);
                                return;
                            }
                            ServiceInfoUtil.pushActionControl("ETicketBottomDialog", "viewETickets");
                            // Resolves to Builder.dismiss, since OnClickListener has no dismiss
                            // method, so the sheet is closed and logged before any navigation.
                            dismiss();
                            List<TPUKETicketModel> eTickets = finalBookingDataModel.getETickets();
                            // With no tickets, the sheet is already closed and nothing opens.
                            if (CommonUtils.isEmptyOrNull(eTickets)) {
                                UbtCollectUtils.collectClick(v);
                                AppMethodBeat.o(72069);
                                return;
                            }
                            // The first ticket's PK pass URL decides the format for the whole
                            // order: an empty URL means PDF, and otherwise the PK pass screen is
                            // opened.
                            if (CommonUtils.isEmptyOrNull(eTickets.get(0).getPkPassUrl())) {//pdf展示
                                List<String> urlList = new ArrayList<>();
                                for (int i = 0; i < eTickets.size(); i++) {//筛选去程或者返程的pdf文件
                                    // Keeps only PDFs whose ticket journey type equals
                                    // journeyType; tickets typed "0", "1", "0" with journeyType
                                    // "0" yield two URLs and open the list screen.
                                    if (journeyType.equals(eTickets.get(i).getJourneyType())) {
                                        urlList.add(eTickets.get(i).getPDFUrl());
                                    }
                                }
                                // If no ticket matches, nothing opens.
                                if (!CommonUtils.isEmptyOrNull(urlList)) {
                                    if (urlList.size() > 1) {//多段行程使用列表展示
                                        TPEULocalPDFListModel pdfListModel = new TPEULocalPDFListModel();
                                        pdfListModel.setPdfList(urlList);
                                        TPEURouterHelper.GOTO_EU_PDF_LIST(pdfListModel);
                                    } else {
                                        PDFHelper.openPDF(context,urlList.get(0));
                                    }
                                }

                            } else {
                                // PK PASS 展示
                                TPLocalPkPassModel localPkPassModel = new TPLocalPkPassModel();
                                // Unlike the PDF branch, the full ticket list is passed
                                // unfiltered, together with journeyType and the split flag.
                                localPkPassModel.setSplit(true);
                                localPkPassModel.setJourneyType(journeyType);
                                localPkPassModel.seteTickets(finalBookingDataModel.getETickets());
                                RouterHelper.goTo_pkpass(context, localPkPassModel);
                            }
                            UbtCollectUtils.collectClick(v);
                            AppMethodBeat.o(72069);
                        }
                    });
                }
            }

            // Window setup runs after all rows are added; setMatchWidth needs the dialog assigned
            // above.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(2131821873); //设置窗口弹出动画
            setMatchWidth();
            AppMethodBeat.o(72070);
            return dialog;
        }

        /**
         * Requires create() to have run, because it dereferences dialog. It widens the window to
         * the default display's width in pixels.
         */
        public void setMatchWidth() {
            AppMethodBeat.i(72071);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10776, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72071);
                return;
            }
            Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); //为获取屏幕宽、高
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = d.getWidth();    //宽度设置为屏幕
            dialog.getWindow().setAttributes(p);     //设置生效
            AppMethodBeat.o(72071);
        }


        /**
         * Logs the dismiss action only when a dialog exists, so calls made before create() do
         * nothing.
         */
        public void dismiss() {
            AppMethodBeat.i(72073);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10778, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72073);
                return;
            }
            if (dialog != null) {
                ServiceInfoUtil.pushActionControl("ETicketBottomDialog", "dismiss");
                dialog.dismiss();

            }
            AppMethodBeat.o(72073);
        }

        /**
         * Like dismiss, this logs and shows only after create(). create() does not show the sheet
         * itself, so callers must call this.
         */
        public void show() {
            AppMethodBeat.i(72072);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10777, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(72072);
                return;
            }
            if (dialog != null) {
                ServiceInfoUtil.pushActionControl("ETicketBottomDialog", "dialogShow");
                dialog.show();
            }
            AppMethodBeat.o(72072);
        }
    }
}
