/*
 * Builds and shows a family of popup dialogs for coupons, vouchers, refunds, sharing, activity
 * banners and link offers, all on one Dialog whose Window is captured at construction. Each public
 * show method replaces the content view with its own layout and binds text, images and
 * caller-supplied click listeners. It then positions the window, usually centred and lifted by a
 * fraction of the screen height, and calls show(), swallowing any exception that throws.
 * Expired-coupon popups go through showCouponDialog with a TPLocalCouponDialogModel, whose
 * listener receives the button and close clicks. A Timer and a Handler refresh a time text view
 * about once a second until onStop cancels the timer and clears pending messages.
 */
package com.eltatro.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.model.business.TPCommonEventModel;
import com.eltatro.base.model.business.TrainPopupEventsPrizeModel;
import com.eltatro.base.model.local.TPLocalCouponDialogModel;
import com.eltatro.base.model.local.TPLocalDialogModel;
import com.eltatro.base.util.util.NoUnderLineSpan;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.base.view.textview.VerticalTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import countdown.CountdownInfo;

import app.util2.DateUtil2;
import app.util2.BitmapUtil2;
import app.util2.DisplayUtil;
import app.util2.DisplayUtil2;
import app.util2.StringUtils;

import app.localization.StringResources;

import com.bumptech.glide.Glide;

/**
 * One instance can be reused for different popups, because each show method calls setContentView
 * again. Only the most recent layout is live at any time, so view lookups are valid only inside
 * the method that set it.
 */
public class CouponDialog extends Dialog {

    /**
     * Static, so one value is shared by every instance. It is passed to each PatchProxy.proxy call
     * in this class, including the static dispatch helpers and the anonymous listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int mode = 0;

    /**
     * Used for inflation, resources, drawables and the window service. Each layout-building method
     * reads it after construction.
     */
    public Context context;
    /**
     * Captured once from getWindow() in the constructor. Every show method mutates its gravity,
     * layout size and y offset, so those settings carry over between popups shown by the same
     * instance.
     */
    public Window window;

    /**
     * Created lazily by scheduleTimeUpdate and set back to null in onStop. The handler reschedules
     * only while this is non-null, which is how the once-a-second loop ends.
     */
    private Timer timer;
    /**
     * Holds only the most recently scheduled one-shot task. Each tick creates a fresh TimerTask,
     * because a TimerTask cannot be scheduled twice.
     */
    private TimerTask timerTask;

    /**
     * Takes a caller-chosen theme. The other constructor fixes the theme to R.style.dialog_style;
     * both record the context and window the same way.
     */
    public CouponDialog(Context context, int theme) {
        super(context, theme);
        // Each AppMethodBeat.i is paired with an AppMethodBeat.o carrying the same id, and every
        // return path must call o before leaving.
        AppMethodBeat.i(6893);
        this.context = context;
        this.window = getWindow();
        AppMethodBeat.o(6893);
    }

    public CouponDialog(Context context) {
        super(context, R.style.dialog_style);
        AppMethodBeat.i(6892);
        this.context = context;
        this.window = getWindow();
        AppMethodBeat.o(6892);
    }

    /**
     * Shows the same bottom-anchored dialog as the listener variant, passing null as closeListener
     * so the close icon falls back to plain dismissal.
     */
    public void showLoginBackDialog(String title, String content, String cancelMenu, Bitmap bitmap, View.OnClickListener clickMenuListener) {
        AppMethodBeat.i(6920);
        // When PatchProxy reports the call as supported, the method returns without building
        // anything. The same early-return pattern opens almost every method below.
        if (PatchProxy.proxy(new Object[]{title, content, cancelMenu, bitmap, clickMenuListener}, this, changeQuickRedirect, false, 26136, new Class[]{String.class, String.class, String.class, Bitmap.class, View.OnClickListener.class}).isSupported) {
            AppMethodBeat.o(6920);
            return;
        }

        showLoginBackDialogWithListeners(title, content, cancelMenu, bitmap, clickMenuListener, null);
        AppMethodBeat.o(6920);
    }

    public void showLoginBackDialogWithListeners(String title, String content, String cancelMenu, Bitmap bitmap, View.OnClickListener clickMenuListener, View.OnClickListener closeListener) {
        AppMethodBeat.i(6921);
        if (PatchProxy.proxy(new Object[]{title, content, cancelMenu, bitmap, clickMenuListener, closeListener}, this, changeQuickRedirect, false, 26137, new Class[]{String.class, String.class, String.class, Bitmap.class, View.OnClickListener.class, View.OnClickListener.class}).isSupported) {
            AppMethodBeat.o(6921);
            return;
        }

        // The layout must contain the image, title, content, sure and close views; findViewById
        // returns null for a missing id, and the setters below would then throw.
        setContentView(R.layout.dialog_login_back_common);
        ImageView image = findViewById(R.ViewIds.image);
        TextView tvTitle = findViewById(R.ViewIds.title);
        TextView tvContent = findViewById(R.ViewIds.content);
        TextView sure = findViewById(R.ViewIds.sure);
        TPIconFontView tipfonView = findViewById(R.ViewIds.close);
        Bitmap bitmap1 = BitmapUtil2.drawableToBitmap(context.getDrawable(R.drawable.placeholder_aidsid_dialog));

        // A null bitmap is replaced by the placeholder drawable converted to a Bitmap, so
        // setScaledBackground always receives a non-null image.
        if (bitmap == null) {
            bitmap = bitmap1;
        }
        setScaledBackground(bitmap, image);

        tvTitle.setText(title);
        tvContent.setText(content);
        sure.setText(cancelMenu);
        // The close icon is forced visible here whatever its state in the layout.
        tipfonView.setVisibility(View.VISIBLE);
        sure.setOnClickListener(clickMenuListener);

        // A caller-supplied closeListener replaces dismissal entirely: the dialog stays open
        // unless that listener dismisses it.
        if (closeListener != null)
            tipfonView.setOnClickListener(closeListener);
        else
            tipfonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(6891);
                    // Dismisses only on the normal path, but the click is reported to
                    // UbtCollectUtils on both paths.
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26155, new Class[]{View.class}).isSupported) {
                        CouponDialog.this.dismiss();
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(6891);
                        return;
                    }
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(6891);
                }
            });

        // The returned attributes are not stored. Gravity BOTTOM with MATCH_PARENT width makes
        // this a full-width sheet at the bottom of the screen, unlike the centred popups below.
        window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // show() can throw, for example when the context's window is no longer attached. Catching
        // the exception keeps the caller alive and leaves the dialog unshown.
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(6921);
    }

    /**
     * Fills a TPLocalCouponDialogModel for the expired-coupon style and delegates to
     * showCouponDialog. popupEventModel must be non-null, because getPrize() is called on it
     * directly.
     */
    public void showExpiredCouponDialog(TPCommonEventModel popupEventModel, TPLocalDialogModel.DialogClickListener listener) {
        AppMethodBeat.i(6910);
        if (PatchProxy.proxy(new Object[]{popupEventModel, listener}, this, changeQuickRedirect, false, 26126, new Class[]{TPCommonEventModel.class, TPLocalDialogModel.DialogClickListener.class}).isSupported) {
            AppMethodBeat.o(6910);
            return;
        }

        TPLocalCouponDialogModel couponDialogModel = new TPLocalCouponDialogModel();
        List<TrainPopupEventsPrizeModel> list = popupEventModel.getPrize();
        // A null or empty prize list counts as zero, which selects the singular title below.
        int size = (StringUtils.isEmpty(list) ? 0 : list.size());

        couponDialogModel.setType(2);
        couponDialogModel.setContentBg(R.drawable.shape_gradient_cosmos_radius);
        couponDialogModel.setTopImage(R.drawable.dialog_top_coupon_expire);
        // The plural title is used only when there are more than one prize. For example, two
        // prizes give key_train_vochers_expire_remind_title, and one or zero give the singular
        // key.
        couponDialogModel.setContent(StringResources.getString(size > 1 ? R.string.key_train_vochers_expire_remind_title : R.string.key_train_vocher_expire_remind_title));
        couponDialogModel.setButton(StringResources.getString(R.string.key_train_coupon_use_now));
        couponDialogModel.setHint(StringResources.getString(R.string.key_train_dialog_check_vouchers_in_account));
        couponDialogModel.setTimeText(StringResources.getString(R.string.key_train_dialog_time_expired_hint));
        couponDialogModel.setPopupEvent(popupEventModel);
        couponDialogModel.setListener(listener);

        showCouponDialog(couponDialogModel);
        AppMethodBeat.o(6910);
    }

    /**
     * Renders any TPLocalCouponDialogModel: background, top image, texts and one inflated row per
     * prize. The model's listener receives both button and close clicks, so it must be non-null
     * before either is tapped.
     */
    public void showCouponDialog(TPLocalCouponDialogModel model) {
        AppMethodBeat.i(6911);
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 26127, new Class[]{TPLocalCouponDialogModel.class}).isSupported) {
            AppMethodBeat.o(6911);
            return;
        }

        setContentView(R.layout.dialog_common_coupon);
        ImageView ivTop = findViewById(R.ViewIds.iv_top);
        TextView tvContent = findViewById(R.ViewIds.tv_content);
        TextView tvButton = findViewById(R.ViewIds.tv_button);
        TextView tvHint = findViewById(R.ViewIds.tv_hint);
        ScrollView scrollView = findViewById(R.ViewIds.sv_coupons);
        LinearLayout llCoupons = findViewById(R.ViewIds.ll_coupons);

        findViewById(R.ViewIds.ll_content).setBackgroundResource(model.getContentBg());
        // 关闭视图事件
        findViewById(R.ViewIds.iv_close).setOnClickListener(v -> dispatchCloseClick(model, v));
        ivTop.setImageResource(model.getTopImage());
        tvContent.setText(model.getContent());
        tvButton.setText(model.getButton());
        tvHint.setText(model.getHint());

        // getPopupEvent() must be non-null; the prize list itself may be null or empty, in which
        // case no rows are added.
        List<TrainPopupEventsPrizeModel> list = model.getPopupEvent().getPrize();

        if (!StringUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                View view = View.inflate(context, R.layout.item_dialog_expired_coupon, null);
                TextView tvTime = view.findViewById(R.ViewIds.tv_time);
                TextView tvPrice = view.findViewById(R.ViewIds.tv_price);
                TextView tvDesc = view.findViewById(R.ViewIds.tv_desc);
                // Every row shows the same model-level time text; only price and description vary
                // per prize.
                tvTime.setText(model.getTimeText());

                TrainPopupEventsPrizeModel prizeModel = list.get(i);
                tvPrice.setText(prizeModel.getDiscount());
                tvDesc.setText(prizeModel.getPrizeName());
                llCoupons.addView(view);

                // With three or more prizes the scroll view is given the fixed height common_260
                // so the dialog does not grow without limit. With one or two it keeps its layout
                // height. The check sits inside the loop, so it runs on each iteration once the
                // list size is at least three.
                if (list.size() >= 3) {
                    android.view.ViewGroup.LayoutParams li = scrollView.getLayoutParams();
                    li.height = (int) context.getResources().getDimension(R.dimen.common_260);
                    scrollView.setLayoutParams(li);
                }
            }
        }

        // The button, like the close view, only forwards to the listener; dismissal is left to the
        // caller.
        tvButton.setOnClickListener(v -> dispatchButtonClick(model, v));
        showAtCenter();
        AppMethodBeat.o(6911);
    }

    /**
     * Shared by showCouponDialog. It centres the window and lifts it by about a fifteenth of the
     * display height.
     */
    private void showAtCenter() {
        AppMethodBeat.i(6903);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26119, new Class[0]).isSupported) {
            Point p = new Point();
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(p);
            WindowManager.LayoutParams p1 = window.getAttributes();
            // Integer division runs first, then the float offset and the truncating cast. For a
            // 2400-pixel display, -2400 / 15 = -160, + 0.5f = -159.5, and the int cast gives -159.
            // A negative y with CENTER gravity moves the dialog upward.
            p1.y = (int) (-p.y / 15 + 0.5f);
            window.setAttributes(p1);
            window.setGravity(Gravity.CENTER);
            try {
                show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(6903);
    }

    /**
     * Static, so PatchProxy gets a null target and true for the static flag. Throws if the model's
     * listener is null.
     */
    private static void dispatchButtonClick(TPLocalCouponDialogModel model, View v) {
        if (PatchProxy.proxy(new Object[]{model, v}, null, changeQuickRedirect, true, 26139, new Class[]{TPLocalCouponDialogModel.class, View.class}).isSupported)
            return;

        model.getListener().onButtonClick(v);
    }

    /**
     * Close clicks are routed to onContentClick, not a dedicated close callback.
     */
    private static void dispatchCloseClick(TPLocalCouponDialogModel model, View v) {
        if (PatchProxy.proxy(new Object[]{model, v}, null, changeQuickRedirect, true, 26140, new Class[]{TPLocalCouponDialogModel.class, View.class}).isSupported)
            return;

        model.getListener().onContentClick(v);
    }

    /**
     * 异常退款弹窗，内容中 spanTxt 部分可点击
     */
    public void showExceptionRefundDialog(String title, String spanTxt, String upTxt, String bottomTxt, View.OnClickListener clickMenuListener) {
        // title must be non-null and must contain spanTxt, because the span range comes from
        // title.indexOf(spanTxt). If spanTxt is absent, indexOf returns -1 and setSpan rejects the
        // negative start. clickMenuListener must be non-null, since all three click paths call it.
        AppMethodBeat.i(6904);
        if (PatchProxy.proxy(new Object[]{title, spanTxt, upTxt, bottomTxt, clickMenuListener}, this, changeQuickRedirect, false, 26120, new Class[]{String.class, String.class, String.class, String.class, View.OnClickListener.class}).isSupported) {
            AppMethodBeat.o(6904);
            return;
        }

        setContentView(R.layout.dialog_exception_refund);

        TextView tvOk = findViewById(R.ViewIds.tv_ok);
        if (!StringUtils.isBlank(upTxt)) {
            tvOk.setText(upTxt);
        }

        // The tags "upText", "bottomText" and "clickText" let one shared clickMenuListener tell
        // which of the three targets was tapped by reading view.getTag().
        tvOk.setTag("upText");
        tvOk.setOnClickListener((view) -> {
            clickAndDismiss(clickMenuListener, view);
        });

        TextView tvCancel = findViewById(R.ViewIds.tv_cancel);
        // The secondary button is made visible only when bottomTxt is non-blank; otherwise it
        // keeps whatever visibility the layout gives it, but its listener is still attached.
        if (!StringUtils.isBlank(bottomTxt)) {
            tvCancel.setText(bottomTxt);
            tvCancel.setVisibility(View.VISIBLE);
        }
        tvCancel.setTag("bottomText");
        tvCancel.setOnClickListener((view) -> clickAndDismissSecondary(clickMenuListener, view));

        TextView tvContent = findViewById(R.ViewIds.tv_content);
        // A transparent highlight colour suppresses the coloured background TextView paints behind
        // a pressed ClickableSpan.
        tvContent.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        int spanStart = title.indexOf(spanTxt);
        // Example: title "Tap here for help" with spanTxt "here" gives spanStart 4 and spanEnd 8,
        // so the characters "here" are styled and clickable.
        int spanEnd = spanStart + spanTxt.length();
        SpannableString spannableString = new SpannableString(title);
        //sp的字体大小
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(this.context, R.style.TextStyle_span_blue);
        spannableString.setSpan(textAppearanceSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The clickable part tags the content TextView, calls the shared listener and then
        // dismisses, so the listener runs before the dialog closes.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppMethodBeat.i(6886);
                if (!PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 26150, new Class[]{View.class}).isSupported) {
                    widget.setTag("clickText");
                    clickMenuListener.onClick(widget);
                    CouponDialog.this.dismiss();
                    AppMethodBeat.o(6886);
                    return;
                }
                AppMethodBeat.o(6886);
            }
        };
        // Three spans cover the same range: the blue text appearance, the click target, and
        // NoUnderLineSpan, which is applied last.
        spannableString.setSpan(clickableSpan, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new NoUnderLineSpan(spanTxt), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the TextView would not route touches to the ClickableSpan,
        // and the span would never fire.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Same positioning as showAtCenter: centred and raised by about a fifteenth of the display
        // height.
        Point p = new Point();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(p);
        WindowManager.LayoutParams p1 = window.getAttributes();
        p1.y = (int) (-p.y / 15 + 0.5f);
        window.setAttributes(p1);
        window.setGravity(Gravity.CENTER);
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(6904);
    }

    /**
     * Runs the listener and then dismisses, only when PatchProxy does not report the call as
     * supported. The behaviour matches clickAndDismissSecondary; only the PatchProxy id differs.
     */
    private void clickAndDismiss(View.OnClickListener clickMenuListener, View view) {
        if (!PatchProxy.proxy(new Object[]{clickMenuListener, view}, this, changeQuickRedirect, false, 26146, new Class[]{View.OnClickListener.class, View.class}).isSupported) {
            clickMenuListener.onClick(view);
            dismiss();
        }
    }

    private void clickAndDismissSecondary(View.OnClickListener clickMenuListener, View view) {
        if (PatchProxy.proxy(new Object[]{clickMenuListener, view}, this, changeQuickRedirect, false, 26145, new Class[]{View.OnClickListener.class, View.class}).isSupported) {
            return;
        }
        clickMenuListener.onClick(view);
        dismiss();
    }

    /**
     * 显示反馈优惠券Alert
     */
    public void AlertFeedBackCouponDialog(View.OnClickListener clickMenuListener) {
        // The close area dismisses the dialog, while btnOk only runs clickMenuListener, so that
        // listener must dismiss if the dialog should close on confirm.
        AppMethodBeat.i(6905);
        if (PatchProxy.proxy(new Object[]{clickMenuListener}, this, changeQuickRedirect, false, 26121, new Class[]{View.OnClickListener.class}).isSupported) {
            AppMethodBeat.o(6905);
            return;
        }

        setContentView(R.layout.dialog_feedback_coupon);
        RelativeLayout rlClose = findViewById(R.ViewIds.rl_close);
        TextView btnOk = findViewById(R.ViewIds.btn_ok);
        TextView tvPrice = findViewById(R.ViewIds.tv_price);
        VerticalTextView tvTitle = findViewById(R.ViewIds.verticalText);
        //文字
        tvTitle.setText(StringResources.getString(R.string.key_train_voucher));
        //按钮点击事件
        btnOk.setOnClickListener(clickMenuListener);
        //关闭dialog
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(6887);
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26151, new Class[]{View.class}).isSupported) {
                    dismiss();
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(6887);
                    return;
                }
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(6887);
            }
        });

        WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        //向上偏移屏幕高度的1/20
        int h = (int) (((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getHeight() / 20);
        // Display height is divided by 20 with an int result before the float offset. For a
        // 2400-pixel display, h = 120 and -120 + 0.5f = -119.5, truncated to -119, so the dialog
        // sits 119 pixels above centre.
        p.y = (int) (-h + 0.5f);
        window.setAttributes(p);
        // setLayout is applied after setAttributes, so the width and height set here replace those
        // in the attributes just written.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(6905);
    }

    /**
     * 显示best value dialog
     */
    public void alertBestValueDialog(View.OnClickListener clickMenuListener) {
        // A null clickMenuListener hides the OK button, leaving only touch-outside or back to
        // close the dialog, since both are enabled below.
        AppMethodBeat.i(6912);
        if (PatchProxy.proxy(new Object[]{clickMenuListener}, this, changeQuickRedirect, false, 26128, new Class[]{View.OnClickListener.class}).isSupported) {
            AppMethodBeat.o(6912);
            return;
        }

        setContentView(R.layout.dialog_best_value);
        TextView tv_ok = findViewById(R.ViewIds.btn_ok);
        if (clickMenuListener != null) {
            tv_ok.setVisibility(View.VISIBLE);
            tv_ok.setOnClickListener(clickMenuListener);
        } else {
            tv_ok.setVisibility(View.GONE);
        }

        WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        //向上偏移屏幕高度的1/20
        int h = (int) (((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getHeight() / 20);
        p.y = (int) (-h + 0.5f);
        window.setAttributes(p);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(6912);
    }

    /**
     * Sizes the image view to the screen width minus 64 dp, keeps the bitmap's aspect ratio, and
     * sets a rounded-corner copy as the background. bitmap must have a non-zero width. Example: a
     * 1080-pixel screen where 64 dp converts to 192 pixels gives width 888; a 600x400 bitmap then
     * gets height 888 * 400 / 600 = 592.
     */
    private void setScaledBackground(Bitmap bitmap, ImageView imageView) {
        AppMethodBeat.i(6916);
        if (PatchProxy.proxy(new Object[]{bitmap, imageView}, this, changeQuickRedirect, false, 26132, new Class[]{Bitmap.class, ImageView.class}).isSupported) {
            AppMethodBeat.o(6916);
            return;
        }

        int targetWidth = DisplayUtil.getScreenWidth(context) - DisplayUtil2.dipToPx(context, 64.0F);
        int targetHeight = targetWidth * bitmap.getHeight() / bitmap.getWidth();

        // LinearLayout.LayoutParams assumes the image view's parent is a LinearLayout in each
        // layout that calls this method.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(targetWidth, targetHeight));

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        Bitmap roundedBitmap = BitmapUtil2.roundCorners(scaledBitmap, DisplayUtil2.dipToPx(context, 20.0F));
        // The deprecated one-argument BitmapDrawable constructor does not take display density
        // into account for the drawable's intrinsic size. That matters little here, because the
        // view's size is set explicitly above.
        Drawable drawable = new BitmapDrawable(roundedBitmap);
        imageView.setBackground(drawable);
        AppMethodBeat.o(6916);
    }

    //显示图片
    public void showNetPictureDialog(int imageId, Bitmap image, String title, String subTitle, View.OnClickListener clickMenuListener, View.OnClickListener clickOnImageListener) {
        // Each optional part is hidden when absent: imageId 0 hides the top image, a null bitmap
        // hides the centre image, and a blank title hides the message.
        AppMethodBeat.i(6895);
        if (PatchProxy.proxy(new Object[]{imageId, image, title, subTitle, clickMenuListener, clickOnImageListener}, this, changeQuickRedirect, false, 26111, new Class[]{int.class, Bitmap.class, String.class, String.class, View.OnClickListener.class, View.OnClickListener.class}).isSupported) {
            AppMethodBeat.o(6895);
            return;
        }

        setContentView(R.layout.dialog_common_net_picture);
        ImageView iv_top = findViewById(R.ViewIds.iv_top);
        TextView tv_content = findViewById(R.ViewIds.tv_message);
        ImageView iv_center = findViewById(R.ViewIds.iv_center);
        TextView tv_ok = findViewById(R.ViewIds.btn_ok);
        if (imageId != 0) {
            iv_top.setVisibility(View.VISIBLE);
            iv_top.setImageResource(imageId);
        } else {
            iv_top.setVisibility(View.GONE);
        }
        if (image != null) {
            iv_center.setVisibility(View.VISIBLE);
            iv_center.setImageBitmap(image);
        } else {
            iv_center.setVisibility(View.GONE);
        }
        if (!StringUtils.isBlank(title)) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(title);
        } else {
            tv_content.setVisibility(View.GONE);
        }
        if (!StringUtils.isBlank(subTitle)) {
            tv_ok.setVisibility(View.VISIBLE);
            tv_ok.setText(subTitle);
        } else {
            tv_ok.setVisibility(View.GONE);
        }
        // This check runs after the subTitle check, so the button's final visibility depends only
        // on whether clickMenuListener is non-null; a subTitle without a listener leaves the
        // button gone.
        if (clickMenuListener != null) {
            tv_ok.setVisibility(View.VISIBLE);
            tv_ok.setOnClickListener(clickMenuListener);
        } else {
            tv_ok.setVisibility(View.GONE);
        }
        // A null clickOnImageListener is accepted and leaves the centre image without a click
        // listener.
        iv_center.setOnClickListener(clickOnImageListener);
        WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        //向上偏移屏幕高度的1/20
        int h = (int) (((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getHeight() / 20);
        p.y = (int) (-h + 0.5f);
        window.setAttributes(p);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(6895);
    }

    public void showGetCouponDialog(boolean cancelOnTouchOutside, List<TrainPopupEventsPrizeModel> prizes, String title, String content, String cancel, View.OnClickListener clickMenuListener, View.OnClickListener clickOnImageListener) {
        // Both callbacks are used as given: the confirm button and the delete area do not dismiss
        // the dialog unless their listeners do. Touch-outside cancel follows the caller's flag.
        AppMethodBeat.i(6918);
        if (PatchProxy.proxy(new Object[]{new Byte(cancelOnTouchOutside ? (byte) 1 : (byte) 0), prizes, title, content, cancel, clickMenuListener, clickOnImageListener}, this, changeQuickRedirect, false, 26134, new Class[]{boolean.class, List.class, String.class, String.class, String.class, View.OnClickListener.class, View.OnClickListener.class}).isSupported) {
            AppMethodBeat.o(6918);
            return;
        }

        setContentView(R.layout.dialog_get_coupon);
        TextView tvTitle = findViewById(R.ViewIds.tv_message);
        TextView tvContent = findViewById(R.ViewIds.tv_sub_message);
        TextView tvCancel = findViewById(R.ViewIds.btn_confirm);
        RelativeLayout relativeLayout = findViewById(R.ViewIds.layout_delete);
        LinearLayout layoutCoupon = findViewById(R.ViewIds.layout_coupon_list);
        ScrollView sv = findViewById(R.ViewIds.scrollView);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvCancel.setText(cancel);
        tvCancel.setOnClickListener(clickMenuListener);
        relativeLayout.setOnClickListener(clickOnImageListener);
        // Clearing the list first lets the same instance be shown again without duplicating coupon
        // rows.
        layoutCoupon.removeAllViews();
        if (!StringUtils.isEmpty(prizes)) {
            for (int i = 0; i < prizes.size(); i++) {
                View view = View.inflate(context, R.layout.item_get_coupon, null);
                TextView message = view.findViewById(R.ViewIds.tv_coupon_message);
                TextView tv_coupon_sub_message = view.findViewById(R.ViewIds.tv_coupon_sub_message);
                TrainPopupEventsPrizeModel trainPopupEventsPrizeModel = prizes.get(i);
                message.setText(trainPopupEventsPrizeModel.getPrizeName());
                tv_coupon_sub_message.setText(trainPopupEventsPrizeModel.getDescription());
                layoutCoupon.addView(view);
            }
            // Three or more prizes fix the scroll area at common_240. This check is outside the
            // loop, so it runs once.
            if (prizes.size() >= 3) {
                android.view.ViewGroup.LayoutParams li = sv.getLayoutParams();
                li.height = (int) context.getResources().getDimension(R.dimen.common_240);
                sv.setLayoutParams(li);
            }
        }
        WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        //向上偏移屏幕高度的1/20
        int h = (int) (((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getHeight() / 20);
        p.y = (int) (-h + 0.5f);
        window.setAttributes(p);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(6918);
    }

    public void showGetCouponV2Dialog(boolean cancelOnTouchOutside, List<TrainPopupEventsPrizeModel> prizes, String title, String content, String cancel, View.OnClickListener clickMenuListener, View.OnClickListener clickOnImageListener) {
        // Same flow as showGetCouponDialog, with a second explicit decline button and images
        // loaded remotely through Glide instead of from resources.
        AppMethodBeat.i(6919);
        if (PatchProxy.proxy(new Object[]{new Byte(cancelOnTouchOutside ? (byte) 1 : (byte) 0), prizes, title, content, cancel, clickMenuListener, clickOnImageListener}, this, changeQuickRedirect, false, 26135, new Class[]{boolean.class, List.class, String.class, String.class, String.class, View.OnClickListener.class, View.OnClickListener.class}).isSupported) {
            AppMethodBeat.o(6919);
            return;
        }

        setContentView(R.layout.dialog_get_coupon_v2);
        TextView tvTitle = findViewById(R.ViewIds.tv_message);
        TextView tvContent = findViewById(R.ViewIds.tv_sub_message);
        TextView tvCancel = findViewById(R.ViewIds.btn_confirm);
        TextView tvNo = findViewById(R.ViewIds.btn_cancel);
        LinearLayout layoutCoupon = findViewById(R.ViewIds.layout_coupon_list);
        ScrollView sv = findViewById(R.ViewIds.scrollView);
        ImageView ivTop = findViewById(R.ViewIds.iv_top);
        ImageView ivBg = findViewById(R.ViewIds.iv_top_bg);
        // DiskCacheStrategy.DATA caches the downloaded source data, so later shows can decode from
        // disk without another download.
        Glide.with(context).load("https://cdn.example/images/1os0312000c4igtv82D3A.webp").diskCacheStrategy(DiskCacheStrategy.DATA).into(ivTop);
        Glide.with(context).load("https://cdn.example/images/1os2p12000c4igz2x16FC.webp").diskCacheStrategy(DiskCacheStrategy.DATA).into(ivBg);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvCancel.setText(cancel);
        tvCancel.setOnClickListener(clickMenuListener);
        tvNo.setOnClickListener(clickOnImageListener);
        layoutCoupon.removeAllViews();
        if (!StringUtils.isEmpty(prizes)) {
            for (int i = 0; i < prizes.size(); i++) {
                View view = View.inflate(context, R.layout.item_get_coupon_v2, null);
                ImageView ivCoupon = view.findViewById(R.ViewIds.iv_bg);
                TextView tvPrice = view.findViewById(R.ViewIds.tv_price);
                TextView message = view.findViewById(R.ViewIds.tv_coupon_message);
                TextView tv_coupon_sub_message = view.findViewById(R.ViewIds.tv_coupon_sub_message);
                Glide.with(context).load("https://cdn.example/images/1os4v12000c4ih2w38037.webp").diskCacheStrategy(DiskCacheStrategy.DATA).into(ivCoupon);
                TrainPopupEventsPrizeModel trainPopupEventsPrizeModel = prizes.get(i);
                tvPrice.setText(trainPopupEventsPrizeModel.getDiscount());
                message.setText(trainPopupEventsPrizeModel.getPrizeName());
                tv_coupon_sub_message.setText(trainPopupEventsPrizeModel.getDescription());
                layoutCoupon.addView(view);
            }
            // The V2 rows use the smaller fixed height common_185 once there are three or more
            // prizes.
            if (prizes.size() >= 3) {
                android.view.ViewGroup.LayoutParams li = sv.getLayoutParams();
                li.height = (int) context.getResources().getDimension(R.dimen.common_185);
                sv.setLayoutParams(li);
            }
        }
        WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        //向上偏移屏幕高度的1/20
        int h = (int) (((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getHeight() / 20);
        p.y = (int) (-h + 0.5f);
        window.setAttributes(p);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(6919);
    }

    //显示分享
    public void showShareDialog(int imageId, String title, View.OnClickListener clickOnFbListener, View.OnClickListener clickOnTwListener, View.OnClickListener clickOnInListener, View.OnClickListener clickOnWaListener) {
        // None of the four share icons dismisses the dialog on its own; only touch-outside or back
        // closes it unless a listener dismisses.
        AppMethodBeat.i(6896);
        if (PatchProxy.proxy(new Object[]{imageId, title, clickOnFbListener, clickOnTwListener, clickOnInListener, clickOnWaListener}, this, changeQuickRedirect, false, 26112, new Class[]{int.class, String.class, View.OnClickListener.class, View.OnClickListener.class, View.OnClickListener.class, View.OnClickListener.class}).isSupported) {
            AppMethodBeat.o(6896);
            return;
        }

        setContentView(R.layout.dialog_share);
        ImageView iv_top = findViewById(R.ViewIds.iv_top);
        LinearLayout layout_container = findViewById(R.ViewIds.layout_container);
        TextView tv_share_content1 = findViewById(R.ViewIds.tv_message_1);
        TextView tv_share_content2 = findViewById(R.ViewIds.tv_message_2);
        ImageView iv_fb = findViewById(R.ViewIds.iv_facebook);
        ImageView iv_tw = findViewById(R.ViewIds.iv_twitter);
        ImageView iv_in = findViewById(R.ViewIds.iv_instagram);
        ImageView iv_wa = findViewById(R.ViewIds.iv_whatsapp);

        // imageId 0 means no header image. The container then takes the fully rounded background
        // instead of the one drawn for the lower half beneath an image.
        if (imageId == 0) {
            iv_top.setVisibility(View.GONE);
            layout_container.setBackgroundResource(R.drawable.dialog_common_bg);
        } else {
            iv_top.setVisibility(View.VISIBLE);
            layout_container.setBackgroundResource(R.drawable.shape_common_bg_secondhalf);
            iv_top.setImageResource(imageId);
        }
        if (!StringUtils.isBlank(title)) {
            tv_share_content2.setVisibility(View.VISIBLE);
            tv_share_content2.setText(title);
        } else {
            tv_share_content2.setVisibility(View.GONE);
        }

        iv_fb.setOnClickListener(clickOnFbListener);
        iv_tw.setOnClickListener(clickOnTwListener);
        iv_in.setOnClickListener(clickOnInListener);
        iv_wa.setOnClickListener(clickOnWaListener);

        WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        //向上偏移屏幕高度的1/20
        int h = (int) (((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getHeight() / 20);
        p.y = (int) (-h + 0.5f);
        window.setAttributes(p);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(6896);
    }

    //显示活动弹窗
    public void showActivityDialog(Bitmap bitmap, String sureText, View.OnClickListener sureListener, View.OnClickListener cancelListener) {
        // A null bitmap falls back to the placeholder, and a null cancelListener makes cancel
        // simply dismiss. sureListener is attached as given and does not dismiss by itself.
        AppMethodBeat.i(6917);
        if (PatchProxy.proxy(new Object[]{bitmap, sureText, sureListener, cancelListener}, this, changeQuickRedirect, false, 26133, new Class[]{Bitmap.class, String.class, View.OnClickListener.class, View.OnClickListener.class}).isSupported) {
            AppMethodBeat.o(6917);
            return;
        }

        setContentView(R.layout.dialog_common_activity);
        ImageView image = findViewById(R.ViewIds.image);
        TextView sure = findViewById(R.ViewIds.sure);
        TextView cancel = findViewById(R.ViewIds.cancel);
        Bitmap placeholder = BitmapUtil2.drawableToBitmap(context.getDrawable(R.drawable.placeholder_aidsid_dialog));
        setScaledBackground(bitmap == null ? placeholder : bitmap, image);
        sure.setText(sureText);
        cancel.setVisibility(View.VISIBLE);
        sure.setOnClickListener(sureListener);

        if (cancelListener != null)
            cancel.setOnClickListener(cancelListener);
        else
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(6890);
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26154, new Class[]{View.class}).isSupported) {
                        CouponDialog.this.dismiss();
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(6890);
                        return;
                    }
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(6890);
                }
            });

        WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        //向上偏移屏幕高度的1/20
        int h = (int) (((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getHeight() / 20);
        p.y = (int) (-h + 0.5f);
        window.setAttributes(p);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(6917);
    }

    //显示 onelink 弹窗，已领取时隐藏取消按钮
    public void showOneLinkDialog(TPCommonEventModel eventModel, Bitmap bitmap, boolean received, View.OnClickListener sureListener, View.OnClickListener cancelListener) {
        AppMethodBeat.i(6914);
        // The boolean is boxed as a Byte for the PatchProxy argument array, 1 for true and 0 for
        // false.
        if (PatchProxy.proxy(new Object[]{eventModel, bitmap, new Byte(received ? (byte) 1 : (byte) 0), sureListener, cancelListener}, this, changeQuickRedirect, false, 26130, new Class[]{TPCommonEventModel.class, Bitmap.class, boolean.class, View.OnClickListener.class, View.OnClickListener.class}).isSupported) {
            AppMethodBeat.o(6914);
            return;
        }

        setContentView(R.layout.dialog_onelink);
        ImageView image = findViewById(R.ViewIds.image);
        TextView sure = findViewById(R.ViewIds.sure);
        TextView cancel = findViewById(R.ViewIds.cancel);
        Bitmap placeholder = BitmapUtil2.drawableToBitmap(context.getDrawable(R.drawable.placeholder_aidsid_dialog));
        setScaledBackground(bitmap == null ? placeholder : bitmap, image);
        // When received, the sure button shows the received label and cancel is hidden, so the
        // default dismiss listener below is attached but cannot be tapped.
        if (received) {
            sure.setText(eventModel.getBtnContentReceived());
            cancel.setVisibility(View.GONE);
        } else {
            sure.setText(eventModel.getBtnContent());
            cancel.setVisibility(View.VISIBLE);
        }
        sure.setOnClickListener(sureListener);

        if (cancelListener != null)
            cancel.setOnClickListener(cancelListener);
        else
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(6888);
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26152, new Class[]{View.class}).isSupported) {
                        CouponDialog.this.dismiss();
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(6888);
                        return;
                    }
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(6888);
                }
            });

        WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        //向上偏移屏幕高度的1/20
        int h = (int) (((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getHeight() / 20);
        p.y = (int) (-h + 0.5f);
        window.setAttributes(p);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(6914);
    }


    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that constructs the dialog. That is what lets the Timer thread hand text updates back to
     * that thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(6884);
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 26148, new Class[]{Message.class}).isSupported) {
                AppMethodBeat.o(6884);
                return;
            }

            // Only what == 1 is handled. Each message updates the text and then schedules the next
            // tick, so updates keep coming about once a second until the dialog stops.
            if (msg.what == 1) {
                // msg.obj must be a CountdownInfo; scheduleTimeUpdate's task always puts one
                // there.
                CountdownInfo countdownTextViewAtomicReference = (CountdownInfo) msg.obj;
                updateTimeText(countdownTextViewAtomicReference);
                if (timer != null) {
                    scheduleTimeUpdate(countdownTextViewAtomicReference);
                }
            }
            AppMethodBeat.o(6884);
        }
    };

    /**
     * Writes prefix + date description + " " + HH:mm:ss + suffix into the info's view, using the
     * current time for both parts. System.currentTimeMillis() is read twice, so across a second
     * boundary the two parts can differ by one second.
     */
    private void updateTimeText(CountdownInfo countdownTextViewAtomicReference) {
        AppMethodBeat.i(6898);
        if (!PatchProxy.proxy(new Object[]{countdownTextViewAtomicReference}, this, changeQuickRedirect, false, 26114, new Class[]{CountdownInfo.class}).isSupported) {
            String datePart = DateUtil2.describeDateTime(DateUtil2.formatTimestamp(System.currentTimeMillis()));
            String timePart = DateUtil2.formatMillis(System.currentTimeMillis(), "HH:mm:ss");

            String now = datePart + " " + timePart;

            TextView tv = countdownTextViewAtomicReference.getTimeView();
            tv.setText(countdownTextViewAtomicReference.getPrefix() + now + countdownTextViewAtomicReference.getSuffix());
        }
        AppMethodBeat.o(6898);
    }

    /**
     * Starts or continues the refresh loop. Each call schedules one task 1000 ms later on the
     * Timer's background thread, and that task posts message 1 to the handler, which updates the
     * text and calls back here while timer is non-null.
     */
    public void scheduleTimeUpdate(CountdownInfo countdownTextViewAtomicReference) {
        AppMethodBeat.i(6899);
        if (PatchProxy.proxy(new Object[]{countdownTextViewAtomicReference}, this, changeQuickRedirect, false, 26115, new Class[]{CountdownInfo.class}).isSupported) {
            AppMethodBeat.o(6899);
            return;
        }

        // The Timer, and its thread, is created on first use and reused for every later tick until
        // onStop cancels it.
        if (timer == null) {
            timer = new Timer();
        }

        try {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    AppMethodBeat.i(6885);
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26149, new Class[0]).isSupported) {
                        android.os.Message msg = android.os.Message.obtain();
                        msg.what = 1;
                        msg.obj = countdownTextViewAtomicReference;

                        handler.sendMessage(msg);
                    }
                    AppMethodBeat.o(6885);
                }
            };

            // If the timer has been cancelled, schedule throws IllegalStateException, which the
            // empty catch swallows, so the loop simply stops.
            timer.schedule(timerTask, 1000L);
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(6899);
    }

    @Override
    protected void onStop() {
        // Cancelling and nulling the timer stops future ticks and makes the handler's timer check
        // fail. Removing what = 1 messages drops any tick already posted, so no text update runs
        // after the dialog stops.
        super.onStop();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeMessages(1);
    }
}
