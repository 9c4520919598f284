/*
 * Builds and manages a coupon popup that slides up from the bottom of the screen. The nested
 * Builder stores the event model, the click listeners and a cancelable flag. build() then inflates
 * the layout, wraps it in a CommonDialog anchored to the bottom, stretches it to the screen width
 * and fills it from the model. Prizes appear in a two-column RecyclerView through ItemAdapter,
 * which greys out expired ones. show, hide and setDismiss act on the stored dialog and do nothing
 * before build() has run.
 */
package com.eltatro.common.business.home.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatro.base.model.business.TPCommonEventModel;
import com.eltatro.base.model.business.TrainPopupEventsPrizeModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.ImageUtils;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.base.view.dialog.CommonDialog;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

/**
 * A platform Dialog subclass whose constructors and onCreate only pass through to Dialog; the
 * popup the Builder returns is a CommonDialog, not an instance of this class.
 */
public class TPHomeCouponBottomDialog extends Dialog {

    public TPHomeCouponBottomDialog(Context context) {
        super(context);
    }

    public TPHomeCouponBottomDialog(Context context, boolean cancelable,
                                    DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TPHomeCouponBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * setParams must be given a non-null model before build(), because setData reads params with
     * no null check. cancelable is copied only inside build(). The click listeners are read from
     * their fields at click time, so setting them after build() still takes effect.
     */
    public static class Builder {
        private final Context context;
        private TPCommonEventModel params;
        /**
         * Null until build() runs; each build() replaces it, and show, hide, setDismiss and
         * getDialog act on the latest one.
         */
        private CommonDialog dialog;
        private View.OnClickListener listener;
        private View.OnClickListener listener_negative;
        private View.OnClickListener listener_close;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public CommonDialog getDialog() {
            return dialog;
        }

        /**
         * 设置params 回参
         */
        public Builder setParams(TPCommonEventModel params) {
            this.params = params;
            return this;
        }

        /**
         * 根据参数配置样式
         */
        private void setData(View layout) {
            // Called from build() after the content view is set. The button and close listeners
            // are attached before the prize check, so they work even when the model has no prizes.
            TextView tv_btn = layout.findViewById(R.id.tv_btn);
            TextView tv_content = layout.findViewById(R.id.tv_content);
            RelativeLayout rl_top = layout.findViewById(R.id.rl_top);
            RecyclerView rv_list = layout.findViewById(R.id.rv_list);
            TPLottieImageView lottie_bg = layout.findViewById(R.id.lottie_bg);
            ImageView iv_bottom_item_1 = layout.findViewById(R.id.iv_bottom_item_1);
            ImageView iv_bottom_item_2 = layout.findViewById(R.id.iv_bottom_item_2);
            // image
            lottie_bg.setAnimationFromUrl("https://files.example/files/6/app/1os2y12000cncmdoc1D28.json");
            // Looping is off and playback is posted 100 ms later through a Handler on the calling
            // thread's Looper, so the animation plays once and build() must run on a thread that
            // has a Looper.
            lottie_bg.loop(false);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    lottie_bg.playAnimation();
                }
            }, 100);
            Glide.with(context).load(Image.bottom_item_1).into(iv_bottom_item_1);
            Glide.with(context).load(Image.bottom_item_2).into(iv_bottom_item_2);

            // btn content
            if (!CommonUtils.isEmptyOrNull(params.getBtnContent())) {
                // When the model's button text or content is null or empty, the text from the
                // layout file is kept.
                tv_btn.setText(params.getBtnContent());
            }
            if (!CommonUtils.isEmptyOrNull(params.getContent())) {
                tv_content.setText(params.getContent());
            }

            tv_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button does not dismiss the dialog itself; closing after a positive tap
                    // is left to the caller's listener.
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    UbtCollectUtils.collectClick(view);
                }
            });
            rl_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses first, then notifies listener_close, then records the click, so
                    // the popup closes even with no close listener set.
                    setDismiss();
                    if (listener_close != null) {
                        listener_close.onClick(view);
                    }
                    UbtCollectUtils.collectClick(view);
                }
            });
            // Runs before the empty check; with a null or empty prize list the method returns here
            // and sets no layout manager or adapter.
            rv_list.removeAllViews();
            List<TrainPopupEventsPrizeModel> prizeList = params.getPrize();
            if (CommonUtils.isEmptyOrNull(prizeList)) {
                return;
            }

            // Two columns, and every item spans one cell, so prizes fill row by row: 5 prizes give
            // three rows, the last holding one coupon.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    return 1;
                }
            });
            rv_list.setLayoutManager(gridLayoutManager);

            ItemAdapter itemAdapter = new ItemAdapter(R.layout.item_tp_home_coupon, prizeList);
            rv_list.setAdapter(itemAdapter);
        }

        /**
         * 创建弹框
         */
        public CommonDialog build() {
            // Order matters: the dialog and its window must exist before setMatchWidth reads them,
            // and setData runs last on the layout already set as content. A second build()
            // inflates a fresh layout and replaces the stored dialog without dismissing the
            // earlier one.
            View layout = View.inflate(context, R.layout.layout_tp_home_coupon_dialog, null);
            this.dialog = new CommonDialog(context, R.style.DialogCustom);
            this.dialog.setCancelable(cancelable);
            this.dialog.setContentView(layout);
            Window window = this.dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottom_in_out_animation);
            // 设置宽度填满屏幕
            setMatchWidth();
            setData(layout);
            return this.dialog;
        }

        /**
         * 显示弹框
         */
        public void show() {
            // Does nothing until build() has created the dialog; setDismiss and hide use the same
            // guard.
            if (this.dialog != null) {
                this.dialog.show();
            }
        }

        /**
         * 关闭弹框
         */
        public void setDismiss() {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
        }

        /**
         * 隐藏弹框
         */
        public void hide() {
            if (this.dialog != null) {
                this.dialog.hide();
            }
        }

        /**
         * 设置弹窗宽度适配屏幕
         */
        public void setMatchWidth() {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            // Has no null guard, so build() must have created the dialog first. The width becomes
            // the default display's width in pixels, and the height is left as the window had it.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = display.getWidth();
            dialog.getWindow().setAttributes(lp);
        }

        /**
         * 监听是否可以点击外部返回
         */
        public Builder setCancelable(boolean cancelable) {
            // Only a dialog built after this call picks up the new value, since build() reads it
            // once.
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 按键
         *
         * @param listener 点击监听
         * @return Builder
         */
        public Builder setOnPositiveClickListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 按键
         *
         * @param listener 点击监听
         * @return Builder
         */
        public Builder setOnNegativeClickListener(View.OnClickListener listener) {
            this.listener_negative = listener;
            return this;
        }

        /**
         * 按键
         *
         * @param listener 点击监听
         * @return Builder
         */
        public Builder setOnCloseClickListener(View.OnClickListener listener) {
            this.listener_close = listener;
            return this;
        }

        /**
         * 奖品列表适配器
         */
        public static class ItemAdapter extends BaseQuickAdapter<TrainPopupEventsPrizeModel, BaseViewHolder> {

            // 构造方法
            public ItemAdapter(int layoutResId, @Nullable List<TrainPopupEventsPrizeModel> data) {
                super(layoutResId, data);
            }

            // 相当于onBindViewHolder方法，可以拿到该坐标上的实体类来对控件赋值,可以控制点击事件等
            // BaseViewHolder类依旧和之前一样，可以帮我们快速get到控件实例
            @Override
            public void convert(@NonNull BaseViewHolder holder, TrainPopupEventsPrizeModel data) {
                // Binds one prize per cell. The texts are set from the model every time, while the
                // icon is loaded only when its URL is non-empty.
                TextView tv_prize = holder.getView(R.id.tv_prize);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_content = holder.getView(R.id.tv_content);
                ImageView iv_icon = holder.getView(R.id.iv_icon);
                TextView tv_status = holder.getView(R.id.tv_status);
                tv_prize.setText(data.getDiscount());
                tv_name.setText(data.getPrizeName());
                tv_content.setText(data.getDescription());
                if (!CommonUtils.isEmptyOrNull(data.getIconUrl())) {
                    ImageUtils.setImageWidthAdaptiveHeight(mContext, iv_icon, data.getIconUrl(), 18);
                }
                // Both branches set all three text colors, so a recycled cell never keeps the
                // colors of a prize it showed before.
                if (data.isExpired()) {
                    tv_prize.setTextColor(mContext.getColor(R.color.color_light_gray_2));
                    tv_status.setTextColor(mContext.getColor(R.color.color_light_gray_2));
                    tv_name.setTextColor(mContext.getColor(R.color.common_text_gray4));
                } else {
                    tv_prize.setTextColor(mContext.getColor(R.color.color_light_gray));
                    tv_status.setTextColor(mContext.getColor(R.color.color_light_gray));
                    tv_name.setTextColor(mContext.getColor(R.color.common_text_gray2));
                }
            }
        }
    }

    /**
     * Remote image addresses for this popup; setData loads bottom_item_1 and bottom_item_2 with
     * Glide.
     */
    public class Image {
        public static final String top = "https://images.example/images/1os6j12000bvk4yoj4CC6.webp";
        public static final String title = "https://images.example/images/1os6y12000bvk51bz5F0B.webp";
        public static final String bottom_item_1 = "https://images.example/images/1os0k12000bvk50t049FE.webp";
        public static final String bottom_item_2 = "https://images.example/images/1os0h12000bvk4wn7C898.webp";
    }
}
