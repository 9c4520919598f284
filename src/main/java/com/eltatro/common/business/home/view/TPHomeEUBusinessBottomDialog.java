/*
 * Builds a bottom popup that promotes business travel. A nested Builder collects the event model,
 * the listeners and a cancelable flag, and build() turns them into a full-width CommonDialog that
 * slides in from the bottom. The title and subtitle come from localized strings, fixed remote
 * images are loaded with Glide, and each prize in the model becomes one inflated row in a
 * LinearLayout. Taps on the button and on the close area go to the stored listeners and are
 * recorded with UbtCollectUtils.collectClick.
 */
package com.eltatro.common.business.home.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.eltatro.base.model.business.TPCommonEventModel;
import com.eltatro.base.model.business.TrainPopupEventsPrizeModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.ScreenUtils;
import com.eltatro.base.view.dialog.CommonDialog;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

/**
 * The constructors and onCreate only pass through to Dialog; the Builder creates and returns a
 * CommonDialog instead.
 */
public class TPHomeEUBusinessBottomDialog extends Dialog {

    public TPHomeEUBusinessBottomDialog(Context context) {
        super(context);
    }

    public TPHomeEUBusinessBottomDialog(Context context, boolean cancelable,
                                        DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TPHomeEUBusinessBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Same call order as the coupon popup: setParams with a non-null model and setCancelable
     * before build(). Listeners may be set at any time, because the click handlers read the fields
     * when tapped.
     */
    public static class Builder {
        private final Context context;
        private TPCommonEventModel params;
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
            // Params is used only for the prize rows; the title and subtitle always come from
            // localized string keys.
            TextView title = layout.findViewById(R.id.tv_title);
            TextView subtitle = layout.findViewById(R.id.tv_subtitle);
            TextView tv_btn = layout.findViewById(R.id.tv_btn);
            RelativeLayout rl_top = layout.findViewById(R.id.rl_top);
            LinearLayout prize_container = layout.findViewById(R.id.prize_container);
            ImageView iv_top = layout.findViewById(R.id.iv_top);
            ImageView iv_bottom_item_1 = layout.findViewById(R.id.iv_bottom_item_1);
            ImageView iv_bottom_item_2 = layout.findViewById(R.id.iv_bottom_item_2);
            ImageView iv_bottom_item_3 = layout.findViewById(R.id.iv_bottom_item_3);
            String titleString = TPI18nUtil.getString(R.string.key_uhf_social_businesstransports);
            // The localized subtitle gets a space and one fixed Unicode character appended to it.
            String subtitleString = TPI18nUtil.getString(R.string.key_uhf_social_Savewithfewerstops) + " \uD83C\uDF89";
            title.setText(titleString);
            subtitle.setText(subtitleString);
            // image
            Glide.with(context).load(Image.top).into(iv_top);
            Glide.with(context).load(Image.bottom_item_1).into(iv_bottom_item_1);
            Glide.with(context).load(Image.bottom_item_2).into(iv_bottom_item_2);
            Glide.with(context).load(Image.bottom_item_3).into(iv_bottom_item_3);

            // Forwards the tap without dismissing; the dialog stays open unless the caller's
            // listener closes it.
            tv_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    UbtCollectUtils.collectClick(view);
                }
            });
            rl_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses before notifying listener_close, so the close area works even
                    // without a listener.
                    setDismiss();
                    if (listener_close != null) {
                        listener_close.onClick(view);
                    }
                    UbtCollectUtils.collectClick(view);
                }
            });
            // Clears rows from any earlier call; with a null or empty prize list the container
            // stays empty and the method returns.
            prize_container.removeAllViews();
            List<TrainPopupEventsPrizeModel> prizeList = params.getPrize();
            if (CommonUtils.isEmptyOrNull(prizeList)) {
                return;
            }

            // Rows are appended in list order, and the divider is hidden only on the last one, so
            // 3 prizes show 2 dividers.
            for (int i = 0; i < prizeList.size(); i++) {
                View itemLayout = View.inflate(context, R.layout.item_tp_home_eu_business_dialog, null);
                TextView tv_name = itemLayout.findViewById(R.id.tv_name);
                TextView tv_content = itemLayout.findViewById(R.id.tv_content);
                LinearLayout ll_item = itemLayout.findViewById(R.id.ll_item);
                View line = itemLayout.findViewById(R.id.line);
                TrainPopupEventsPrizeModel item = prizeList.get(i);
                tv_name.setText(item.getPrizeName());
                tv_content.setText(item.getDescription());
                line.setVisibility(i == prizeList.size() - 1 ? View.GONE : View.VISIBLE);
                // 获取屏幕宽度
                int screenWidth = ScreenUtils.getScreenWidth(context);
                // 设置容器左右边距
                int marginPx = DisplayUtils.dp2px(context, 41 + 41);
                // 计算每个item的宽度
                int itemWidth = (screenWidth - marginPx) / 2;

                // 设置容器的宽度
                ViewGroup.LayoutParams layoutParams = ll_item.getLayoutParams();
                // Each row gets half of what remains of the screen width after an 82 dp margin,
                // with integer division. For example, a 1080 px screen with a 246 px margin gives
                // (1080 − 246) / 2 = 417 px. The value is the same for every row.
                layoutParams.width = itemWidth;
                ll_item.setLayoutParams(layoutParams);
                prize_container.addView(itemLayout);
            }
        }

        /**
         * 创建弹框
         */
        public CommonDialog build() {
            // The dialog must exist before setMatchWidth reads its window, and setData fills the
            // layout that was just set as content.
            View layout = View.inflate(context, R.layout.layout_tp_home_eu_business_dialog, null);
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
            // Does nothing before build(); setDismiss and hide use the same guard.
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
            // Needs build() to have run first, since dialog is used without a null check; the
            // width is set to the default display's pixel width.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = display.getWidth();
            dialog.getWindow().setAttributes(lp);
        }

        /**
         * 监听是否可以点击外部返回
         */
        public Builder setCancelable(boolean cancelable) {
            // Read once in build(), so it affects only dialogs built after this call.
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

    }

    /**
     * Fixed remote image addresses; setData loads all four into the top and bottom image views.
     */
    public class Image {
        public static final String top = "https://images.example/images/1os1s12000brsgr9x2973.webp";
        public static final String bottom_item_1 = "https://images.example/images/1os4a12000brrpcce16B5.webp";
        public static final String bottom_item_2 = "https://images.example/images/1os3312000brrpo4nCE96.webp";
        public static final String bottom_item_3 = "https://images.example/images/1os3w12000brrplur5492.webp";
    }
}
