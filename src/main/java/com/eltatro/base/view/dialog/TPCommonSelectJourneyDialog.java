/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists journeys, one row per
 * TPSelectJourneyDialogModel with its origin and destination names. Callers go through the nested
 * Builder: setData supplies the list, create() inflates the container, fills it through setLayout
 * and sizes the window, and show and dismiss then act on the built CustomerDialog. Each row's
 * click handling comes from the model's own listener, and the Builder adds no dismissal of its own
 * on a row tap. Show and dismiss also each report the event through ServiceInfoUtil.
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
import com.eltatro.base.model.others.TPSelectJourneyDialogModel;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPCommonSelectJourneyDialog extends Dialog {

    public TPCommonSelectJourneyDialog(Context context) {
        super(context);
    }

    public TPCommonSelectJourneyDialog(Context context,int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {

        public static ChangeQuickRedirect changeQuickRedirect;
        private final Context context;
        private TrainPalOrderDetailModel orderDetailModel;
        /**
         * Null until create() runs; show and dismiss check for this, while setMatchWidth does not.
         */
        private CustomerDialog dialog;
        /**
         * Must be set through setData before create(), since setLayout iterates it.
         */
        private List<TPSelectJourneyDialogModel> datas;
        public Builder(Context context){
            this.context = context;

        }

        private void setLayout(View layout){
            AppMethodBeat.i(72112);
            if (PatchProxy.proxy(new Object[]{layout}, this, changeQuickRedirect, false, 10816, new Class<?>[]{View.class}, void.class).isSupported) {
                AppMethodBeat.o(72112);
                return;
            }
            LinearLayout journeyLinearLayout = (LinearLayout) layout.findViewById(R.id.journey_linear_layout);
            // Clearing the container first means re-filling the same layout does not duplicate
            // rows; three models always give exactly three rows.
            journeyLinearLayout.removeAllViews();
            for(int i=0;i<datas.size();i++){
                View view = View.inflate(context,
                        R.layout.dialog_view_select_journet_item, null);
                LinearLayout journey_linear = (LinearLayout) view.findViewById(R.id.journey_linear);
                TextView originTv = (TextView) view.findViewById(R.id.text_origin_name);
                TextView theDestinationTv=(TextView) view.findViewById(R.id.text_destination_name);
                TPSelectJourneyDialogModel tpSelectJourneyDialogModel = datas.get(i);
                originTv.setText(tpSelectJourneyDialogModel.getOrderJourneyModel().getOrigin());
                theDestinationTv.setText(tpSelectJourneyDialogModel.getOrderJourneyModel().getDestination());
                // The click listener goes on the row container, so a tap anywhere in the row
                // triggers the model's listener.
                journey_linear.setOnClickListener(tpSelectJourneyDialogModel.getListener());
                journeyLinearLayout.addView(view);
            }
            AppMethodBeat.o(72112);
        }


        public CustomerDialog create() {
            AppMethodBeat.i(72111);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                    changeQuickRedirect, false, 10815, new Class<?>[0], CustomerDialog.class);
            if (proxy.isSupported) {
                CustomerDialog customerDialog = (CustomerDialog) proxy.result;
                AppMethodBeat.o(72111);
                return customerDialog;
            }
            // Each create() builds a new dialog and inflates a fresh layout, replacing the one
            // held before.
            dialog = new CustomerDialog(
                    context, R.style.PALBaseFactoryDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_view_select_journey, null);
            dialog.setContentView(layout);
            setLayout(layout);

            // set width
            Window window = dialog.getWindow();
            // Anchoring to the bottom together with the slide animation makes the dialog appear
            // from the screen's lower edge.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.FlightPalTranslateAnimation);
            // Runs after dialog is assigned and its content view is set, because setMatchWidth
            // reads dialog's window.
            setMatchWidth();
            CustomerDialog customerDialog2 = dialog;
            AppMethodBeat.o(72111);
            return customerDialog2;
        }

        /**
         * set dialog width match with screen
         */
        public void setMatchWidth() {
            AppMethodBeat.i(72113);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10817, new Class[0], void.class).isSupported) {
                AppMethodBeat.o(72113);
                return;
            }
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // The width is set to the display width in pixels, and the height keeps its existing
            // value.
            lp.width = display.getWidth(); // set width
            dialog.getWindow().setAttributes(lp);
            AppMethodBeat.o(72113);
        }

        public void show() {
            AppMethodBeat.i(72114);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10818, new Class[0], void.class).isSupported) {
                AppMethodBeat.o(72114);
                return;
            }
            // Before create() the call does nothing and reports nothing.
            if(dialog!=null){
                ServiceInfoUtil.pushActionControl("TPCommonSelectJourneyDialog","show");
                dialog.show();
            }
            AppMethodBeat.o(72114);
        }

        public void dismiss() {
            AppMethodBeat.i(72115);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10819, new Class[0], void.class).isSupported) {
                AppMethodBeat.o(72115);
                return;
            }
            if(dialog!=null){
                ServiceInfoUtil.pushActionControl("TPCommonSelectJourneyDialog","dismiss");
                dialog.dismiss();
            }
            AppMethodBeat.o(72115);
        }

        /**
         * Stores the list reference without copying it and returns the Builder for chaining.
         */
        public Builder setData(TrainPalOrderDetailModel orderDetailModel, List<TPSelectJourneyDialogModel> datas) {

            this.orderDetailModel = orderDetailModel;
            this.datas = datas;
            return this;
        }
    }

}
