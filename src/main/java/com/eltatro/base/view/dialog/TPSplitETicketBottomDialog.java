/*
 * Builds a bottom-anchored dialog that lists one button per split-sale order for each journey
 * direction, and sends a tap to that order's e-tickets. The Builder holds the context, the order
 * list and a return type, which setData supplies. create inflates the layout and lets setLayout
 * choose which direction sections setJourneyLayout fills, then pins the window to the bottom at
 * full screen width. show and dismiss act on the dialog that create stored, so create must run
 * first. A tapped button dismisses the dialog and opens either a pass view or the matching PDF
 * tickets.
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
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.pkpass.TPLocalPkPassModel;
import com.eltatro.base.model.pkpass.TPUKETicketModel;
import com.eltatro.base.model.train.eu.local.TPEULocalPDFListModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.route.TPEURouterHelper;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.PDFHelper;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructors only pass their arguments through to Dialog; the Builder below produces a
 * CustomerDialog, not an instance of this type.
 */
public class TPSplitETicketBottomDialog extends Dialog {

    public TPSplitETicketBottomDialog(Context context) {
        super(context);
    }

    public TPSplitETicketBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Call setData, then create, then show; create reads dataList and returnType through
     * setLayout, so setData must come before it.
     */
    public static class Builder {

        public static ChangeQuickRedirect changeQuickRedirect;
        private final Context context;
        /**
         * Stays null until create runs; show and dismiss check for null, while setMatchWidth reads
         * it directly.
         */
        private CustomerDialog dialog;
        private List<TrainPalOrderDetailModel> dataList;
        /**
         * Matched case-insensitively in setLayout against return, open, single, SplitOutbound and
         * SplitInbound; any other value fills neither direction section and leaves the titles as
         * inflated.
         */
        private String returnType;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<TrainPalOrderDetailModel> dataList, String returnType) {
            this.dataList = dataList;
            this.returnType = returnType;
            return this;
        }

        /**
         * 设置弹窗view
         */
        private void setLayout(View layout) {
            AppMethodBeat.i(72144);
            // Each method begins with a PatchProxy check; when the check reports the call as
            // supported, the method closes its AppMethodBeat section and returns without running
            // its own body.
            if (PatchProxy.proxy(new Object[]{layout}, this, changeQuickRedirect, false, 10846, new Class[]{View.class}, void.class).isSupported) {
                AppMethodBeat.o(72144);
                return;
            }
            TextView tvTitle = layout.findViewById(R.id.tv_title);
            TextView tvTriptitle = layout.findViewById(R.id.tv_trip_title);

            // return and open both fill the outward ("0") and inward ("1") sections and show the
            // titles; single and SplitOutbound fill only outward, SplitInbound only inward, and
            // those three hide the titles.
            if ("return".equalsIgnoreCase(returnType)) {
                // 去程
                setJourneyLayout(layout, "0");
                //返程
                setJourneyLayout(layout, "1");
                tvTitle.setVisibility(View.VISIBLE);
                tvTriptitle.setVisibility(View.VISIBLE);
            } else if ("open".equalsIgnoreCase(returnType)) {
                setJourneyLayout(layout, "0");
                setJourneyLayout(layout, "1");
                tvTitle.setVisibility(View.VISIBLE);
                tvTriptitle.setVisibility(View.VISIBLE);
            } else if ("single".equalsIgnoreCase(returnType)) {
                // 单程
                setJourneyLayout(layout, "0");
                tvTitle.setVisibility(View.GONE);
                tvTriptitle.setVisibility(View.GONE);
            } else if ("SplitOutbound".equalsIgnoreCase(returnType)) {
                // 拆卖去程
                setJourneyLayout(layout, "0");
                tvTitle.setVisibility(View.GONE);
                tvTriptitle.setVisibility(View.GONE);
            } else if ("SplitInbound".equalsIgnoreCase(returnType)) {
                // 拆卖返程
                setJourneyLayout(layout, "1");
                tvTitle.setVisibility(View.GONE);
                tvTriptitle.setVisibility(View.GONE);
            }
            AppMethodBeat.o(72144);
        }

        /**
         * @param journeyType 去程("0")or返程("1")
         */
        private void setJourneyLayout(View layout, String journeyType) {
            AppMethodBeat.i(72145);
            if (PatchProxy.proxy(new Object[]{layout, journeyType}, this, changeQuickRedirect, false, 10847, new Class[]{View.class, String.class}, void.class).isSupported) {
                AppMethodBeat.o(72145);
                return;
            }
            LinearLayout outwardTitle = layout.findViewById(R.id.layTripTitleOutward);
            LinearLayout outwardLayout = layout.findViewById(R.id.layBottomBtnsOutward);
            LinearLayout inwardTitle = layout.findViewById(R.id.layTripTitleInward);
            LinearLayout inwardLayout = layout.findViewById(R.id.layBottomBtnsInward);
            // Clearing the target container first means a second call for the same direction
            // replaces its buttons instead of adding duplicates.
            if ("0".equals(journeyType)) {
                outwardLayout.removeAllViews();
            }
            if ("1".equals(journeyType)) {
                inwardLayout.removeAllViews();
            }
            // One button per order; an order with no journey for this direction is skipped, so a
            // section can end up with fewer buttons than orders, or none.
            for (int j = 0; j < dataList.size(); j++) {
                TrainPalOrderDetailModel model = null;
                TrainPalOrderJourneyModel journey = null;
                View viewButton = LayoutInflater.from(context).inflate(R.layout.layout_tp_bottom_button_withstation, null);
                if ("0".equals(journeyType)) {
                    model = dataList.get(j); // 遍历拆卖列表
                    journey = model.getOutwardJourney(); // 去程行程单
                } else {
                    // The inward pass walks the list backwards: with three orders, j = 0, 1, 2
                    // reads indexes 2, 1, 0, so return legs are listed in reverse order of the
                    // outward legs.
                    model = dataList.get(dataList.size() - 1 - j); // 遍历拆卖列表
                    journey = model.getOutwardJourney();
                    // When the outward journey is open it is used for the return button; otherwise
                    // the inward journey is taken, and that journey may itself be null.
                    if (journey == null || !journey.isOpen()) {
                        journey = model.getInwardJourney();
                    }
                }
                if (journey == null) {
                    continue;
                }
                LinearLayout btnLayout = viewButton.findViewById(R.id.layButton);
                TextView tvOriginCity = viewButton.findViewById(R.id.tvFrom);
                TextView tvDestinationCity = viewButton.findViewById(R.id.tvTo);
                // For an open journey the stored legs run outward, so origin and destination are
                // swapped to show the return direction; origin A and destination B display as B to
                // A.
                if ("1".equals(journeyType) && journey.isOpen()) { // 返程且为Opend类型时
                    tvOriginCity.setText(journey.getDestination());
                    tvDestinationCity.setText(journey.getOrigin());
                } else {
                    tvOriginCity.setText(journey.getOrigin());
                    tvDestinationCity.setText(journey.getDestination());
                }
                // An effectively final copy, so the click listener captures the order from this
                // iteration.
                TrainPalOrderDetailModel finalModel = model;
                btnLayout.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        AppMethodBeat.i(72142);
                        // On the patched path the click is still reported to UbtCollectUtils
                        // before returning, as on every other exit from this method.
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10851, new Class[]{View.class}, void.class).isSupported) {
                            UbtCollectUtils.collectClick(v);
                            AppMethodBeat.o(72142);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TPSplitETicketBottomDialog", "viewETickets");
                        // Calls Builder.dismiss, which closes the dialog before any navigation; it
                        // runs even when the order turns out to have no tickets.
                        dismiss();
                        // 点击查看电子票
                        List<TPUKETicketModel> eTickets = finalModel.getETickets();

                        if (CommonUtils.isEmptyOrNull(eTickets)) {
                            UbtCollectUtils.collectClick(v);
                            AppMethodBeat.o(72142);
                            return;
                        }
                        // Only the first ticket's pass URL chooses the route; if it is empty,
                        // every ticket is handled as a PDF ticket.
                        if (CommonUtils.isEmptyOrNull(eTickets.get(0).getPkPassUrl())) {
                            List<String> urls = new ArrayList<>();
                            for (int i = 0; i < eTickets.size(); i++) {
                                // Keeps only PDF URLs whose journey type equals this section's "0"
                                // or "1"; two or more go to the PDF list screen, exactly one opens
                                // directly, and zero leaves the tap with no navigation.
                                if (journeyType.equals(eTickets.get(i).getJourneyType())) {
                                    urls.add(eTickets.get(i).getPDFUrl());
                                }
                            }
                            if (!CommonUtils.isEmptyOrNull(urls)) {
                                if (urls.size() > 1) {
                                    TPEULocalPDFListModel listModel = new TPEULocalPDFListModel();
                                    listModel.setPdfList(urls);
                                    TPEURouterHelper.GOTO_EU_PDF_LIST(listModel);
                                } else {
                                    // 使用PDFHelper打开电子票
                                    PDFHelper.openPDF(context, urls.get(0));
                                }
                            }
                        } else {
                            // The pass view receives the order's full ticket list, unfiltered,
                            // together with the split flag and this section's journey type.
                            TPLocalPkPassModel localPkPassModel = new TPLocalPkPassModel();
                            localPkPassModel.setSplit(true);
                            localPkPassModel.setJourneyType(journeyType);
                            localPkPassModel.seteTickets(finalModel.getETickets());
                            RouterHelper.goTo_pkpass(context, localPkPassModel);
                        }
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(72142);
                    }
                });
                // A section's title is set visible only when a button is added to that section, so
                // a direction with no journeys never has its title shown here.
                if ("0".equals(journeyType)) {
                    outwardTitle.setVisibility(View.VISIBLE);
                    outwardLayout.addView(viewButton);
                }
                if ("1".equals(journeyType)) {
                    inwardTitle.setVisibility(View.VISIBLE);
                    inwardLayout.addView(viewButton);
                }
            }
            AppMethodBeat.o(72145);
        }

        /**
         * 创建弹窗
         */
        public CustomerDialog create() {
            AppMethodBeat.i(72143);
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10845, new Class[0], CustomerDialog.class);
            if (result.isSupported) {
                CustomerDialog patchedDialog = (CustomerDialog) result.result;
                AppMethodBeat.o(72143);
                return patchedDialog;
            }
            // Each call builds a new dialog and replaces the stored one, so show and dismiss act
            // on the most recently created dialog.
            dialog = new CustomerDialog(context, R.style.dialog_no_title);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_tp_split_eticket_bottom, null);//加载弹窗布局
            dialog.setContentView(layout);//引用弹窗布局
            // The content is filled before the window is adjusted; this step needs dataList and
            // returnType from setData.
            setLayout(layout);
            Window window = this.dialog.getWindow();//获取window对象
            window.setGravity(Gravity.BOTTOM);//将弹窗对齐到底部显示
            window.setWindowAnimations(R.style.dialogWindowAnim); //添加窗口动画
            // Must come after the dialog assignment above, because it reads that dialog's window
            // attributes.
            setMatchWidth();
            AppMethodBeat.o(72143);
            return dialog;
        }

        /**
         * 设置弹窗样式满屏显示
         */
        public void setMatchWidth() {
            AppMethodBeat.i(72146);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10848, new Class[0], void.class).isSupported) {
                AppMethodBeat.o(72146);
                return;
            }
            WindowManager m = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)); // 获取屏幕宽、高用
            Display d = m.getDefaultDisplay();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  // 获取对话框当前的参数值
            // Only the width changes; every other attribute keeps the value read by getAttributes,
            // and setAttributes is what applies the change.
            p.width = d.getWidth();    // 宽度设置为屏幕宽度
            dialog.getWindow().setAttributes(p);     // 设置生效
            AppMethodBeat.o(72146);
        }

        /**
         * 弹窗消失
         */
        public void dismiss() {
            AppMethodBeat.i(72148);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10850, new Class[0], void.class).isSupported) {
                AppMethodBeat.o(72148);
                return;
            }
            // Before create there is no dialog, so nothing is logged or closed.
            if (dialog != null) {
                ServiceInfoUtil.pushActionControl("TPSplitETicketBottomDialog", "dismiss");
                dialog.dismiss();
            }
            AppMethodBeat.o(72148);
        }

        /**
         * 弹窗显示
         */
        public void show() {
            AppMethodBeat.i(72147);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10849, new Class[0], void.class).isSupported) {
                AppMethodBeat.o(72147);
                return;
            }
            // Before create this does nothing; otherwise the show action is logged before the
            // dialog is displayed.
            if (dialog != null) {
                ServiceInfoUtil.pushActionControl("TPSplitETicketBottomDialog", "show");
                dialog.show();
            }
            AppMethodBeat.o(72147);
        }
    }
}
