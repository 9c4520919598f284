/*
 * Shows a bottom sheet listing one row per order leg and opens that leg's e-tickets when a row is
 * tapped. The Builder receives the orders and a journey type up front. create() builds the
 * CustomerDialog, adds a row for each order with a usable journey, and sets bottom gravity,
 * animation and full width. A row tap closes the sheet and then either routes to a pkpass screen
 * or opens the PDFs whose journey type matches. show and dismiss are null-safe, but create() must
 * run first for either to act.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.base.model.train.eu.local.TPEULocalPDFListModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.shark.utils.TPI18nUtil;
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

/**
 * E ticket 底部弹出框
 */

public class ETicketBottomDialog extends Dialog {

    public ETicketBottomDialog(Context context) {
        super(context);
    }

    public ETicketBottomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * journeyType "0" selects the outward leg. Any other value is treated as the return leg. The
     * list and the type are fixed at construction.
     */
    public static class Builder {
        private Context context;
        private CustomerDialog dialog;
        private ImageView ivCancel;
        private TextView tvTitle;
        private LinearLayout llETicketList;

        private List<TrainPalOrderDetailModel> dataList;
        private String journeyType;

        public Builder(Context context, List<TrainPalOrderDetailModel> dataList, String journeyType) {
            this.context = context;
            this.dataList = dataList;
            this.journeyType = journeyType;
        }

        /**
         * Each call builds a new dialog and new rows. It also calls setMatchWidth itself, so
         * callers need not.
         */
        public CustomerDialog create() {
            if (ASMUtils.getInterface("720cecbe0821f2c3e1487cf25f1b5ac5", 1) != null) {
                return (CustomerDialog) ASMUtils.getInterface("720cecbe0821f2c3e1487cf25f1b5ac5", 1).accessFunc(1, new Object[0], this);
            }
            // 使用自定义样式
            dialog = new CustomerDialog(context, R.style.Base_Dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_eticket, null);
            dialog.setContentView(view);

            ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            llETicketList = (LinearLayout) view.findViewById(R.id.ll_eticket_list);

            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("f8388b3ba29592c8a2ae2a72d57da191", 1) != null) {
                        ASMUtils.getInterface("f8388b3ba29592c8a2ae2a72d57da191", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    // The listener has no dismiss of its own, so this resolves to Builder.dismiss,
                    // which logs and closes the dialog.
                    dismiss();
                }
            });

            for (int i = 0; i < dataList.size(); i++) {
                final TrainPalOrderDetailModel detailModel;
                TrainPalOrderJourneyModel journeyModel;
                if ("0".equals(journeyType)) {//去程
                    detailModel = dataList.get(i);
                    journeyModel = detailModel.getOutwardJourney();
                } else {//返程
                    //注意：返程的日期需要倒序排列
                    detailModel = dataList.get(dataList.size() - 1 - i);
                    // For a return, an open outward journey is shown. Otherwise the inward journey
                    // is used, and that may be null too.
                    journeyModel = detailModel.getOutwardJourney();
                    if (null == journeyModel || !journeyModel.isOpen()) {
                        journeyModel = detailModel.getInwardJourney();
                    }
                }
                // Orders with no usable journey get no row, so the sheet can end up with fewer
                // rows than dataList has items, or none.
                if (journeyModel != null) {

                    View itemView = LayoutInflater.from(context).inflate(R.layout.item_bottom_eticket, null);
                    llETicketList.addView(itemView);
                    TextView tvStation = (TextView) itemView.findViewById(R.id.tv_station);
                    RelativeLayout rlViewEticket = (RelativeLayout) itemView.findViewById(R.id.rl_view_eticket);
                    // An open journey in return mode shows its stations swapped: destination
                    // first, then origin.
                    if ("1".equals(journeyType) && journeyModel.isOpen()) {
                        tvStation.setText(TPI18nUtil.getString(R.string.key_train_xliff_to_joiner_1s_2s,journeyModel.getDestination(), journeyModel.getOrigin()));
                    } else {
                        tvStation.setText(TPI18nUtil.getString(R.string.key_train_xliff_to_joiner_1s_2s,journeyModel.getOrigin(), journeyModel.getDestination()));
                    }
                    rlViewEticket.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ASMUtils.getInterface("f3308c6ed424e03ca344d83d654c8148", 1) != null) {
                                ASMUtils.getInterface("f3308c6ed424e03ca344d83d654c8148", 1).accessFunc(1, new Object[]{v}, this);
                                return;
                            }
                            ServiceInfoUtil.pushActionControl("ETicketBottomDialog", "viewETickets");
                            // The sheet closes before any navigation. An order without e-tickets
                            // then ends with the sheet closed and nothing opened.
                            dismiss();
                            List<TPUKETicketModel> eTickets = detailModel.getETickets();
                            if (CommonUtils.isEmptyOrNull(eTickets)) {
                                return;
                            }
                            // Only the first ticket decides the path. If it has no pkpass URL,
                            // every ticket is handled as a PDF.
                            if (CommonUtils.isEmptyOrNull(eTickets.get(0).getPkPassUrl())) {
                                List<String> mPdfUrls = new ArrayList<>();
                                for (int j = 0; j < eTickets.size(); j++) {
                                    // journeyType must be non-null here, or this throws. Tickets
                                    // whose type differs from the sheet's are skipped.
                                    if ((journeyType).equals(eTickets.get(j).getJourneyType()))
                                        mPdfUrls.add(eTickets.get(j).getPDFUrl());
                                }
                                if (!CommonUtils.isEmptyOrNull(mPdfUrls)) {
                                    // Two or more PDFs open the list screen, and exactly one opens
                                    // directly. If none match, nothing opens.
                                    if (mPdfUrls.size() > 1) {
                                        //set local eu pdf list model
                                        TPEULocalPDFListModel localPDFListModel = new TPEULocalPDFListModel();
                                        localPDFListModel.setPdfList(mPdfUrls);
                                        TPEURouterHelper.GOTO_EU_PDF_LIST(localPDFListModel);
                                    } else {
                                        PDFHelper.openPDF(context, mPdfUrls.get(0));
                                    }
                                }

                            } else {
                                // The pkpass route gets the whole unfiltered ticket list, marked
                                // as split and tagged with the journey type, so filtering happens
                                // on that screen.
                                TPLocalPkPassModel tpLocalPkPassModel = new TPLocalPkPassModel();
                                tpLocalPkPassModel.setSplit(true);
                                tpLocalPkPassModel.setJourneyType(journeyType);
                                tpLocalPkPassModel.seteTickets(detailModel.getETickets());
                                RouterHelper.goTo_pkpass(context, tpLocalPkPassModel);
                            }
                        }
                    });
                }
            }

            Window window = dialog.getWindow();
            //设置窗口从下方弹出来
            window.setGravity(Gravity.BOTTOM);
            //设置窗口显示和消失的动画
            window.setWindowAnimations(R.style.upOrDownAn);
            setMatchWidth();
            return dialog;
        }

        /**
         * Requires dialog to exist. It copies the current window attributes and sets the width to
         * the default display's pixel width.
         */
        public void setMatchWidth() {
            if (ASMUtils.getInterface("720cecbe0821f2c3e1487cf25f1b5ac5", 2) != null) {
                ASMUtils.getInterface("720cecbe0821f2c3e1487cf25f1b5ac5", 2).accessFunc(2, new Object[0], this);
                return;
            }
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();// 获取对话框当前的参数值
            params.width = display.getWidth(); // 宽度设置为屏幕宽度
            dialog.getWindow().setAttributes(params);// 设置生效
        }

        public void show() {
            if (ASMUtils.getInterface("720cecbe0821f2c3e1487cf25f1b5ac5", 3) != null) {
                ASMUtils.getInterface("720cecbe0821f2c3e1487cf25f1b5ac5", 3).accessFunc(3, new Object[0], this);
                return;
            }
            // Before create() this does nothing and logs nothing. Otherwise it logs the show event
            // and displays the dialog.
            if (dialog != null) {
                ServiceInfoUtil.pushActionControl("ETicketBottomDialog", "dialogShow");
                dialog.show();
            }
        }

        public void dismiss() {
            if (ASMUtils.getInterface("720cecbe0821f2c3e1487cf25f1b5ac5", 4) != null) {
                ASMUtils.getInterface("720cecbe0821f2c3e1487cf25f1b5ac5", 4).accessFunc(4, new Object[0], this);
                return;
            }
            // This is also the row and close-icon handler, so each of those taps logs one dismiss
            // event.
            if (dialog != null) {
                ServiceInfoUtil.pushActionControl("ETicketBottomDialog", "dismiss");
                dialog.dismiss();
            }
        }
    }
}
