/*
 * Builds a bottom-anchored promotional dialog for European train offers. createDialog inflates the
 * dialog layout, wraps it in a PalDialog as wide as the screen, and then calls fillContent.
 * fillContent sets the localized title and text, loads four remote images with Glide and adds one
 * row per prize from the event model. setEventModel must be called before createDialog, because
 * fillContent reads the model at that point. The dialog is kept in palDialog, which is how
 * dismissDialog and setDialogWidth reach it. Methods call AppMethodBeat.i on entry and
 * AppMethodBeat.o on every exit, and return early when PatchProxy.proxy reports the call as
 * supported.
 */
package com.eltatro.common.business.home.view;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TPCommonEventModel;
import com.eltatro.base.model.business.TrainPopupEventsPrizeModel;
import com.eltatro.base.view.dialog.PalDialog;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import app.localization.StringResources;

import java.util.List;

import com.bumptech.glide.Glide;

import app.util2.DisplayUtil;
import com.eltatro.base.util.util.StringUtils;
import app.util2.DisplayUtil2;

/**
 *
 * 欧洲火车权益促销弹框
 *
 */
public class EuBusinessDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private View.OnClickListener closeListener;
    /**
     * Passed to PalDialog.setCancelable when createDialog builds the dialog; it defaults to true.
     */
    private boolean cancelable = true;
    /**
     * Source of the prize list that fillContent reads, so it has to be set before createDialog.
     */
    private TPCommonEventModel model;
    /**
     * Stays null until createDialog runs; dismissDialog checks for null, but setDialogWidth needs
     * it to exist.
     */
    private PalDialog palDialog;
    /**
     * Runs when the done button is tapped. That tap does not dismiss the dialog, so closing it is
     * left to this listener.
     */
    private View.OnClickListener listener;

    public EuBusinessDialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Expects the view inflated from dialog_eu_business and finds its children by id.
     */
    private void fillContent(View inflate) {
        AppMethodBeat.i(9323);
        if (PatchProxy.proxy(new Object[]{inflate}, this, changeQuickRedirect, false, 28868, new Class[]{View.class}).isSupported) {
            AppMethodBeat.o(9323);
            return;
        }

        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        TextView tvDone = inflate.findViewById(R.id.tv_done);
        RelativeLayout layoutClose = inflate.findViewById(R.id.layout_close);
        LinearLayout layoutCoupon = inflate.findViewById(R.id.layout_coupon);

        ImageView ivTopImage = inflate.findViewById(R.id.iv_top_image);
        ImageView ivItem1 = inflate.findViewById(R.id.iv_item_1);
        ImageView ivItem2 = inflate.findViewById(R.id.iv_item_2);
        ImageView ivItem3 = inflate.findViewById(R.id.iv_item_3);

        String title = StringResources.getString(R.string.key_eu_business_dialog_title);
        // The localized content gets a space and a fixed character appended after it.
        String content = StringResources.getString(R.string.key_eu_business_dialog_content) + " \ud83c\udf89";

        tvTitle.setText(title);
        tvContent.setText(content);

        String topImage = "https://cdn.example/images/eu_business_top.webp";
        String item1 = "https://cdn.example/images/eu_business_item_1.webp";
        String item2 = "https://cdn.example/images/eu_business_item_2.webp";
        String item3 = "https://cdn.example/images/eu_business_item_3.webp";

        // Glide loads each image asynchronously, so the image views can stay blank until their
        // downloads finish.
        Glide.with(context).load(topImage).into(ivTopImage);
        Glide.with(context).load(item1).into(ivItem1);
        Glide.with(context).load(item2).into(ivItem2);
        Glide.with(context).load(item3).into(ivItem3);



        tvDone.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(9320);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28873, new Class[]{View.class}).isSupported) {
                    // When the redirect handles the click, the click is still reported to
                    // UbtCollectUtils before returning.
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(9320);
                    return;
                }
                // With no confirm listener set, the done button only reports the click.
                if (listener != null) {
                    listener.onClick(v);
                }
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(9320);
            }
        });
        layoutClose.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(9321);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28874, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(9321);
                    return;
                }
                // The dialog is dismissed before closeListener runs, so that callback sees the
                // dialog already closing.
                dismissDialog();
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(9321);
            }
        });

        // Cleared so the coupon row holds only the prize items added below; with no prizes it
        // stays empty.
        layoutCoupon.removeAllViews();
        List<TrainPopupEventsPrizeModel> prize = model.getPrize();
        // An empty prize list returns here, after the text, images and buttons are already set, so
        // the dialog still works without coupons.
        if (StringUtils.isEmpty(prize)) {
            AppMethodBeat.o(9323);
            return;
        }

        for (int c=0 ;c< prize.size();c++){

            // Each prize gets its own item view, inflated without a parent and appended to
            // layoutCoupon in list order.
            View item = View.inflate(context, R.layout.item_dialog_eu_business, null);
            TextView dialogTvTitle = item.findViewById(R.id.tv_title);
            TextView dialogTvContent = item.findViewById(R.id.tv_message);
            LinearLayout dialogContentLayout = item.findViewById(R.id.ll_content);
            View space  = item.findViewById(R.id.space);

            TrainPopupEventsPrizeModel prizeModel = prize.get(c);

            dialogTvTitle.setText(prizeModel.getPrizeName());
            dialogTvContent.setText(prizeModel.getDescription());
            // Only the last item hides its spacer. With 3 prizes, items 0 and 1 keep it and item 2
            // hides it.
            space.setVisibility(c==prize.size()-1?View.GONE:View.VISIBLE);

            // Half of the screen width left after an 82dp allowance. If dipToPx returns 246 on a
            // 1080-pixel screen, each content block is (1080 - 246) / 2 = 417 pixels. The value is
            // the same for every item.
            int contentWidth = (DisplayUtil.getScreenWidth(context) - DisplayUtil2.dipToPx(context, 82f)) / 2;
            ViewGroup.LayoutParams dialogContentLayoutLayoutParams = dialogContentLayout.getLayoutParams();
            dialogContentLayoutLayoutParams.width = contentWidth;
            dialogContentLayout.setLayoutParams(dialogContentLayoutLayoutParams);

            layoutCoupon.addView(item);

        }
        AppMethodBeat.o(9323);
    }

    /**
     * Each call creates a new dialog and replaces palDialog, so dismissDialog closes only the most
     * recent one; the caller must still show it.
     */
    public PalDialog createDialog() {
        AppMethodBeat.i(9322);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28867, new Class[0]);
        if (result.isSupported) {
            PalDialog dispatched = (PalDialog) result.result;
            AppMethodBeat.o(9322);
            return dispatched;
        }
        View inflate = View.inflate(context, R.layout.dialog_eu_business, null);
        palDialog = new PalDialog(context, R.style.Base_Dialog);
        palDialog.setCancelable(cancelable);
        palDialog.setContentView(inflate);
        Window window = palDialog.getWindow();
        // The window is anchored to the bottom and uses the upOrDownAn style for its enter and
        // exit animations.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.upOrDownAn);
        // Runs after palDialog is created and its content set, since setDialogWidth edits that
        // dialog's window attributes.
        setDialogWidth();

        fillContent(inflate);
        PalDialog dialog = palDialog;
        AppMethodBeat.o(9322);
        return dialog;
    }

    public void dismissDialog() {
        AppMethodBeat.i(9325);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28870, new Class[0]).isSupported) {
            AppMethodBeat.o(9325);
            return;
        }
        if (palDialog != null) {
            palDialog.dismiss();
        }
        AppMethodBeat.o(9325);
    }

    /** 设置对话框宽度为屏幕宽度 **/
    public void setDialogWidth()
    {
        AppMethodBeat.i(9324);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28869, new Class[0]).isSupported) {
            AppMethodBeat.o(9324);
            return;
        }

        // The default display width in pixels becomes the window width, so the dialog spans the
        // whole screen.
        Display display=((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams windowParams = palDialog.getWindow().getAttributes();
        windowParams.width=display.getWidth();
        palDialog.getWindow().setAttributes(windowParams);
        AppMethodBeat.o(9324);
    }

    /**
     * Chainable; the listener is read only when the done button is tapped.
     */
    public EuBusinessDialogHelper setConfirmListener(View.OnClickListener onClickListener) {
        this.listener = onClickListener;
        return this;
    }

    public EuBusinessDialogHelper setEventModel(TPCommonEventModel model) {
        this.model = model;
        return this;
    }
}
