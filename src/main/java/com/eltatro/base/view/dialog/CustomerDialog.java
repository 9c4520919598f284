/*
 * Shows many kinds of pop-up dialogs, such as picture promos, coupon lists, refund warnings, share
 * choices and a live clock, all from one Dialog instance. Each alert method swaps in its own
 * layout with setContentView, fills the views from its arguments, attaches the caller's click
 * listeners, places the window and calls show() inside a try/catch. The coupon and redeem helpers
 * first build a dialog model with resource ids and localized strings, then pass it to a shared
 * renderer that reads that model. mContext and window are captured once and changed again by every
 * call, so settings left by an earlier call stay unless the next call overwrites them. The
 * activate dialog also uses timer, timerTask and mHandler: a chain of one-shot timer tasks, each
 * handed to the handler, refreshes the clock text about once a second until stopTime ends it.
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
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltatro.base.constant.common.Login;
import com.eltatro.train.model.ActivateDialogModel;
import com.eltatro.base.model.business.TPCommonEventModel;
import com.eltatro.base.model.business.TPPopupInfoModel;
import com.eltatro.base.model.business.TrainPalCouponListModel;
import com.eltatro.base.model.business.TrainPopupEventsPrizeModel;
import com.eltatro.base.model.local.TPLocalCouponDialogModel;
import com.eltatro.base.model.local.TPLocalDialogModel;
import com.eltatro.train.model.local.TrainLocalCouponInfoModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.BitmapUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.NoUnderLineSpan;
import com.eltatro.base.util.util.ScreenUtils;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.base.view.textview.VerticalTextView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 通用对话框
 */
public class CustomerDialog extends Dialog {

    /**
     * Context given to the constructor. It is used to inflate coupon rows, read resources and
     * dimensions, look up the window service and start Glide loads.
     */
    public Context mContext;
    /**
     * Window of this dialog, read once in the constructor. Every alert method changes its gravity,
     * attributes and layout. A later call on the same instance begins with whatever the previous
     * call left.
     */
    public Window window;
    private ProgressBar progressBar;
    private final int progress = 0;

    /**
     * Uses a fixed theme resource id for the dialog style.
     */
    public CustomerDialog(Context context) {
        this(context, 2131821829);
    }

    /**
     * getWindow() is called after super() has built the dialog, so window is ready before any
     * alert method runs.
     */
    public CustomerDialog(Context context, int alertDialogStyle) {
        super(context, alertDialogStyle);
        this.mContext = context;
        window = getWindow();
    }

    /**
     * Passes a null cancel listener, so the close icon falls back to a plain dismiss().
     */
    public void showLoginbackCommonDialog(String title, String content, String leftBtnText,
                                          Bitmap picture, View.OnClickListener leftBtnListener) {
        showLoginbackCommonDialog(title, content, leftBtnText,
                picture, leftBtnListener, null);
    }

    /**
     * Bottom-sheet style dialog: full width, fixed to the bottom edge, closable by the icon, the
     * back key or a tap outside. leftBtnListener runs alone, so the dialog stays open unless that
     * listener dismisses it.
     */
    public void showLoginbackCommonDialog(String title, String content, String leftBtnText,
                                          Bitmap picture, View.OnClickListener leftBtnListener,
                                          View.OnClickListener cancelclickListener) {
        setContentView(2131427771);

        ImageView iv = (ImageView) findViewById(R.id.image);
        TextView titleTv = (TextView) findViewById(R.id.title);
        TextView contentTv = (TextView) findViewById(R.id.content);
        TextView leftBtn = (TextView) findViewById(2131233629);
        // The cast needs the view with this id to be a TPIconFontView in the layout. It is then
        // used only as a TextView.
        TextView cancel = (TPIconFontView) findViewById(2131231283);

        //default bitmap
        Bitmap defaultPicture = BitmapUtils.drawableToBitmap(mContext.getDrawable(2131166731));

        // A null picture falls back to the bundled drawable. This guarantees setCropRadiusBitmap a
        // bitmap, which it needs because it divides by the bitmap's width.
        setCropRadiusBitmap(picture == null ? defaultPicture : picture, iv);
        titleTv.setText(title);
        contentTv.setText(content);
        leftBtn.setText(leftBtnText);

        cancel.setVisibility(View.VISIBLE);

        leftBtn.setOnClickListener(leftBtnListener);

        // A caller's cancel listener fully replaces the default dismiss, so that listener must
        // close the dialog itself if it should close.
        if (null != cancelclickListener) {
            cancel.setOnClickListener(cancelclickListener);
        } else {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }


        window.getAttributes();
        // Bottom gravity with MATCH_PARENT width makes the dialog span the screen width along the
        // bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Both flags are set explicitly because the same instance may earlier have been made
        // non-cancelable by alertFirstOrderBonusDialog or alertListGetBonusDialog.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        // If show() throws, for example because the hosting activity's window is no longer valid,
        // the error is only printed. The caller gets no sign that nothing appeared.
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 活动弹窗
     *
     * @param picture
     * @param leftBtnText
     * @param leftBtnListener
     * @param cancelclickListener
     */
    public void alertCommonActivityDialog(Bitmap picture, String leftBtnText, View.OnClickListener leftBtnListener, View.OnClickListener cancelclickListener) {
        // Centered picture popup with one action button and a cancel view. It uses the same
        // fallback picture and cancel rules as the bottom dialog, but places the window
        // differently.
        setContentView(2131427753);

        ImageView activityPic = (ImageView) findViewById(R.id.image);
        TextView activitybtn = (TextView) findViewById(2131233629);
        TextView tvCancel = (TextView) findViewById(2131231174);
        //default bitmap
        Bitmap defaultPicture = BitmapUtils.drawableToBitmap(mContext.getDrawable(2131166731));
        setCropRadiusBitmap(picture == null ? defaultPicture : picture, activityPic);
        activitybtn.setText(leftBtnText);
        tvCancel.setVisibility(View.VISIBLE);
        activitybtn.setOnClickListener(leftBtnListener);
        if (null != cancelclickListener) {
            tvCancel.setOnClickListener(cancelclickListener);
        } else {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // The vertical offset is computed in integer math first. For a display height of 2340,
        // -2340 / 20 = -117, and -117 + 0.5f = -116.5, which the cast truncates toward zero to
        // -116. With CENTER gravity a negative y lifts the dialog about a twentieth of the screen
        // above center.
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        int phoneHeight = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        lp.y = (int) (-phoneHeight / 20 + 0.5f);
        window.setAttributes(lp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 活动弹窗-new customer a 版本
     *
     * @param model
     * @param picture
     * @param mainButtonClick
     * @param cancelClick
     */
    public void alertNewCustomerAVersionDialog(TPCommonEventModel model, Bitmap picture, View.OnClickListener mainButtonClick, View.OnClickListener cancelClick) {
        // Same layout as alertOnelinkDialog. Here the cancel view is always shown and the button
        // text comes from the event model.
        setContentView(2131427773);

        ImageView activityPic = (ImageView) findViewById(R.id.image);
        TextView activitybtn = (TextView) findViewById(2131233629);
        TextView tvCancel = (TextView) findViewById(2131231174);
        //default bitmap
        Bitmap defaultPicture = BitmapUtils.drawableToBitmap(mContext.getDrawable(2131166731));
        setCropRadiusBitmap(picture == null ? defaultPicture : picture, activityPic);


        String btnText = model.getBtnContent();
        // A null or empty button text from the event is replaced by a localized default, so the
        // button is never blank.
        btnText = CommonUtils.isEmptyOrNull(btnText) ? TPI18nUtil.getString(2131765737) : btnText;
        activitybtn.setText(btnText);
        tvCancel.setVisibility(View.VISIBLE);
        activitybtn.setOnClickListener(mainButtonClick);
        if (null != cancelClick) {
            tvCancel.setOnClickListener(cancelClick);
        } else {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        int phoneHeight = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        lp.y = (int) (-phoneHeight / 20 + 0.5f);
        window.setAttributes(lp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 活动弹窗-onelink
     *
     * @param model
     * @param picture
     * @param isCouponReceived
     * @param mainButtonClick
     * @param cancelClick
     */
    public void alertOnelinkDialog(TPCommonEventModel model, Bitmap picture, boolean isCouponReceived, View.OnClickListener mainButtonClick,
                                   View.OnClickListener cancelClick) {
        setContentView(2131427773);

        ImageView activityPic = (ImageView) findViewById(R.id.image);
        TextView activitybtn = (TextView) findViewById(2131233629);
        TextView tvCancel = (TextView) findViewById(2131231174);
        //default bitmap
        Bitmap defaultPicture = BitmapUtils.drawableToBitmap(mContext.getDrawable(2131166731));
        // The picture fallback comes before the received/not-received branch, so the image is set
        // in both cases.
        setCropRadiusBitmap(picture == null ? defaultPicture : picture, activityPic);

        String btnText;
        // Once the coupon has been received, the received-state text is used and the cancel view
        // is hidden. The dialog can then close only by the main button's listener, the back key or
        // a tap outside.
        if (isCouponReceived) {
            btnText = model.getBtnContentReceived();
            tvCancel.setVisibility(View.GONE);

        } else {
            // Not yet received: the normal button text is used and the cancel view stays visible.
            // Unlike the new-customer variant, this text has no fallback for empty values.
            btnText = model.getBtnContent();
            tvCancel.setVisibility(View.VISIBLE);

        }
        activitybtn.setText(btnText);
        activitybtn.setOnClickListener(mainButtonClick);
        if (null != cancelClick) {
            tvCancel.setOnClickListener(cancelClick);
        } else {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        int phoneHeight = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        lp.y = (int) (-phoneHeight / 20 + 0.5f);
        window.setAttributes(lp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the bitmap to the screen width minus 64dp and keeps its aspect ratio. On a 1080 px
     * wide screen at density 3, 64dp is 192 px, so width = 888. A 600x400 bitmap then gets height
     * 400 * 888 / 600 = 592. The target ImageView must sit in a LinearLayout, because
     * LinearLayout.LayoutParams are assigned to it.
     */
    private void setCropRadiusBitmap(Bitmap defaultPicture, ImageView iv) {
        int width = ScreenUtils.getScreenWidth(mContext) - DisplayUtils.dp2px(mContext, 64.0f);
        // The multiplication runs before the division so the integer result keeps its precision.
        // The bitmap's width must be non-zero.
        int height = defaultPicture.getHeight() * width / defaultPicture.getWidth();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        iv.setLayoutParams(params);

        // The bitmap is first resized to exactly the view size, then its corners are rounded with
        // a 20dp radius. This keeps the rounding the same whatever the source resolution.
        Bitmap roundedBitmap = BitmapUtils.roundCrop(Bitmap.createScaledBitmap(defaultPicture, width, height, true), DisplayUtils.dp2px(mContext, 20.0f));
        Drawable drawable = new BitmapDrawable(roundedBitmap);
        // The image is set as the background, not the image source, so it fills the view bounds
        // that were just sized to match it.
        iv.setBackground(drawable);
    }

    /**
     * picture
     *
     * @param drawablePic
     * @param commonPic
     * @param content
     * @param btnText
     * @param btnListener
     * @param cancelclickListener
     */
    public void AlertCommonNetPictureDialog(int drawablePic, Bitmap commonPic, String content, String btnText,
                                            View.OnClickListener btnListener, View.OnClickListener cancelclickListener) {
        // Every part is optional. The top picture appears only for a non-zero resource id, the
        // bitmap only when non-null, and the text only when non-empty.
        setContentView(2131427755);

        ImageView activityPic = (ImageView) findViewById(2131232250);
        TextView contentTv = (TextView) findViewById(2131234133);
        ImageView defaultImg = (ImageView) findViewById(2131232129);
        TextView tvCancel = (TextView) findViewById(2131231022);

        if (drawablePic != 0) {
            activityPic.setVisibility(View.VISIBLE);
            activityPic.setImageResource(drawablePic);
        } else {
            activityPic.setVisibility(View.GONE);
        }

        if (commonPic != null) {
            defaultImg.setVisibility(View.VISIBLE);
            defaultImg.setImageBitmap(commonPic);
        } else {
            defaultImg.setVisibility(View.GONE);
        }

        if (!CommonUtils.isEmptyOrNull(content)) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(content);
        } else {
            contentTv.setVisibility(View.GONE);
        }

        // The visibility set here from the text is overwritten by the listener check below. A
        // listener with empty text still shows the button with the layout's own text, and text
        // without a listener hides the button.
        if (!CommonUtils.isEmptyOrNull(btnText)) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(btnText);
        } else {
            tvCancel.setVisibility(View.GONE);
        }

        if (btnListener != null) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setOnClickListener(btnListener);
        } else {
            tvCancel.setVisibility(View.GONE);
        }

        // Tapping the bitmap image runs the cancel listener. A null listener leaves the image with
        // no click action, and nothing here dismisses the dialog.
        defaultImg.setOnClickListener(cancelclickListener);

        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        int phoneHeight = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        lp.y = (int) (-phoneHeight / 20 + 0.5f);
        window.setAttributes(lp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * picture
     *
     * @param topPic
     * @param commonPic
     * @param content
     * @param btnText
     * @param btnListener
     */
    public void AlertCommonPictureDialog(int topPic, int commonPic, String content, String btnText, View.OnClickListener btnListener) {
        // Same rules as AlertCommonNetPictureDialog, but both images are resource ids (0 means
        // hidden) and the image has no click action.
        setContentView(2131427756);

        ImageView activityPic = (ImageView) findViewById(2131232250);
        TextView contentTv = (TextView) findViewById(2131234133);
        ImageView defaultImg = (ImageView) findViewById(2131232129);
        TextView tvCancel = (TextView) findViewById(2131231022);

        if (topPic != 0) {
            activityPic.setVisibility(View.VISIBLE);
            activityPic.setImageResource(topPic);
        } else {
            activityPic.setVisibility(View.GONE);
        }

        if (commonPic != 0) {
            defaultImg.setVisibility(View.VISIBLE);
            defaultImg.setImageResource(commonPic);
        } else {
            defaultImg.setVisibility(View.GONE);
        }

        if (!CommonUtils.isEmptyOrNull(content)) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(content);
        } else {
            contentTv.setVisibility(View.GONE);
        }

        if (!CommonUtils.isEmptyOrNull(btnText)) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(btnText);
        } else {
            tvCancel.setVisibility(View.GONE);
        }

        if (btnListener != null) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setOnClickListener(btnListener);
        } else {
            tvCancel.setVisibility(View.GONE);
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        int phoneHeight = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        lp.y = (int) (-phoneHeight / 20 + 0.5f);
        window.setAttributes(lp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 反馈弹窗
     *
     * @param couponFeedBackListener
     */
    public void AlertFeedBackCouponDialog(View.OnClickListener couponFeedBackListener) {

        // Coupon feedback dialog. A tap anywhere on the root layout dismisses it, while the cancel
        // text only runs the caller's listener.
        setContentView(2131427766);

        RelativeLayout rlt_rootView = (RelativeLayout) findViewById(2131233321);
        TextView tv_cancel = (TextView) findViewById(2131231022);
        TextView content = findViewById(2131234207);
        VerticalTextView tv_coupon = (VerticalTextView) findViewById(2131234472);
        // The vertical label text comes from a localized string, not from the layout.
        tv_coupon.setText(TPI18nUtil.getString(2131770599));

        tv_cancel.setOnClickListener(couponFeedBackListener);

        rlt_rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        int phoneHeight = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        lp.y = (int) (-phoneHeight / 20 + 0.5f);
        window.setAttributes(lp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Only outside touches are set here. Back-key cancelability stays as the instance last had
        // it.
        this.setCanceledOnTouchOutside(true);

        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The CustomerDialog for getting coupons
     *
     * @param model dialog content and click listener
     */
    public void alertCommonCouponDialog(final TPLocalCouponDialogModel model) {
        // Renders a TPLocalCouponDialogModel. The model supplies the background, top image, texts,
        // coupon list and row type. The model's type must be 1 or 2 when the list is non-empty.
        setContentView(2131427754);

        ImageView ivPic = findViewById(2131232250);
        TextView tvTitle = findViewById(2131233960);
        TextView tvButton = findViewById(2131233925);
        TextView tvHint = findViewById(2131234073);
        ScrollView scrollView = findViewById(2131233633);

        LinearLayout llCouponsArea = findViewById(2131232512);
        View llBg = findViewById(2131232511);

        llBg.setBackgroundResource(model.getContentBg());
        ivPic.setImageResource(model.getTopImage());
        tvTitle.setText(model.getContent());
        tvButton.setText(model.getButton());
        tvHint.setText(model.getHint());

        List<TrainPalCouponListModel> couponList = model.getCouponList();
        // A null or empty coupon list adds no rows, and the scroll area keeps its layout height.
        if (!CommonUtils.isEmptyOrNull(couponList)) {
            for (int i = 0; i < couponList.size(); i++) {
                // Only types 2 and 1 inflate a row layout. The lookups below rely on one of them
                // having replaced this bare View.
                View couponItem = new View(mContext);
                switch (model.getType()) {
                    // Type 2 rows have an extra time line, filled from the model's timeText. Type
                    // 1 rows show only amount and name.
                    case 2:
                        couponItem = View.inflate(mContext, 2131427866, null);
                        TextView tvTime = couponItem.findViewById(2131234306);
                        tvTime.setText(model.getTimeText());
                        break;
                    case 1:
                        couponItem = View.inflate(mContext, 2131427863, null);
                        break;
                }

                TextView tvName = couponItem.findViewById(2131234207);
                TextView couponName = couponItem.findViewById(2131234003);

                TrainPalCouponListModel couponModel = couponList.get(i);
                // The amount text is formatted by CommonUtils.getCouponAmount from the coupon
                // model, and the name is shown as given.
                tvName.setText(CommonUtils.getCouponAmount(couponModel));
                couponName.setText(couponModel.getName());

                llCouponsArea.addView(couponItem);

                // With three or more coupons, the scroll view is fixed to a dimension-resource
                // height so extra rows scroll. With one or two it keeps its layout height. The
                // check repeats on each pass but always sets the same value.
                if (couponList.size() >= 3) {
                    ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                    params.height = (int) mContext.getResources().getDimension(2131099819);
                    scrollView.setLayoutParams(params);
                }
            }
        }

        // The listener is read at click time, so model.getDialogListener() must be set before the user
        // taps. Neither click dismisses the dialog by itself.
        findViewById(2131232134).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.getDialogListener().onCloseClick(v);
            }
        });

        findViewById(2131233925).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.getDialogListener().onButtonClick(v);
            }
        });

        // Centers the window with a one-fifteenth lift. Width and cancel flags are not set here.
        showDialogCenter();
    }

    /**
     * Builds a type-2 coupon model from the popup event. The title uses the plural string only
     * when there are two or more prizes, then hands off to alertExpiredCouponListDialog.
     */
    public void alertExpiredCouponDialog(TPCommonEventModel eventModel, final TPLocalDialogModel.DialogListener listener) {
        TPLocalCouponDialogModel model = new TPLocalCouponDialogModel();
        List<TrainPopupEventsPrizeModel> prizeList = eventModel.getPrize();
        // A null prize list counts as 0, so the singular title is chosen.
        int size = CommonUtils.isEmptyOrNull(prizeList) ? 0 : prizeList.size();

        model.setType(2);
        model.setContentBg(2131166895);
        model.setTopImage(2131165906);
        model.setContent(TPI18nUtil.getString(size > 1 ?
                2131770593 : 2131770597));
        model.setButton(TPI18nUtil.getString(2131766142));
        model.setHint(TPI18nUtil.getString(2131766216));
        model.setTimeText(TPI18nUtil.getString(2131766228));
        // The event itself is stored because alertExpiredCouponListDialog reads the prizes from it
        // rather than from a coupon list.
        model.setPopupEvent(eventModel);
        model.setListener(listener);
        alertExpiredCouponListDialog(model);
    }

    /**
     * Unlike alertCommonCouponDialog, this reads the rows from model.getPopupEvent().getPrize()
     * and always uses the time-row layout, whatever the model's type. getPopupEvent() must return
     * an event here.
     */
    public void alertExpiredCouponListDialog(final TPLocalCouponDialogModel model) {
        setContentView(2131427754);

        ImageView ivPic = findViewById(2131232250);
        TextView tvTitle = findViewById(2131233960);
        TextView tvButton = findViewById(2131233925);
        TextView tvHint = findViewById(2131234073);
        ScrollView scrollView = findViewById(2131233633);

        LinearLayout llCouponsArea = findViewById(2131232512);
        View llBg = findViewById(2131232511);

        llBg.setBackgroundResource(model.getContentBg());
        ivPic.setImageResource(model.getTopImage());
        tvTitle.setText(model.getContent());
        tvButton.setText(model.getButton());
        tvHint.setText(model.getHint());

        List<TrainPopupEventsPrizeModel> couponList = model.getPopupEvent().getPrize();
        if (!CommonUtils.isEmptyOrNull(couponList)) {
            for (int i = 0; i < couponList.size(); i++) {
                View couponItem = View.inflate(mContext, 2131427866, null);
                TextView tvTime = couponItem.findViewById(2131234306);

                TextView tvName = couponItem.findViewById(2131234207);
                TextView couponName = couponItem.findViewById(2131234003);
                tvTime.setText(model.getTimeText());

                TrainPopupEventsPrizeModel couponModel = couponList.get(i);
                // The prize's discount is shown as the amount and its prize name as the name, so
                // these rows never go through getCouponAmount.
                tvName.setText(couponModel.getDiscount());
                couponName.setText(couponModel.getPrizeName());

                llCouponsArea.addView(couponItem);

                // Same three-or-more rule as the coupon dialog: from three prizes on, the scroll
                // area gets a fixed height.
                if (couponList.size() >= 3) {
                    ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                    params.height = (int) mContext.getResources().getDimension(2131099819);
                    scrollView.setLayoutParams(params);
                }
            }
        }

        // Both clicks look up the listener when tapped. Neither closes the dialog itself, so the
        // listener must call dismiss() when it should close.
        findViewById(2131232134).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.getDialogListener().onCloseClick(v);
            }
        });

        findViewById(2131233925).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.getDialogListener().onButtonClick(v);
            }
        });

        showDialogCenter();
    }

    /**
     * The CustomerDialog for redeem coupons
     *
     * @param listener Customer click listener
     */
    public void alertRedeemCodeDialog(int normalBtnCount, TPLocalDialogModel.DialogListener listener) {
        // Sets type 1 because alertCommonDialog draws only that type. Any other value would mean
        // nothing is shown.
        TPLocalDialogModel model = new TPLocalDialogModel();
        model.setType(1);
        model.setTopImage(2131166640);
        // The plural message is used when normalBtnCount is above 1. For a count of 0 or 1 the
        // singular one is used.
        model.setContent(TPI18nUtil.getString(normalBtnCount > 1 ?
                2131765348 : 2131765344));
        // The button text is chosen from the login state at the moment the dialog is built, and it
        // is not updated if that state changes while it is open.
        model.setButton(TPI18nUtil.getString(Login.isLogin() ?
                2131766226 : 2131769913));
        model.setHint(TPI18nUtil.getString(2131766230));
        model.setListener(listener);
        alertCommonDialog(model);
    }

    /**
     * The CustomerDialog for redeemed coupons
     *
     * @param couponList coupons to show
     * @param listener   Customer click listener
     */
    public void alertRedeemCouponDialog(List<TrainPalCouponListModel> couponList, TPLocalDialogModel.DialogListener listener) {
        // Type 1 makes alertCommonCouponDialog inflate the plain row layout without a time line.
        TPLocalCouponDialogModel model = new TPLocalCouponDialogModel();
        // A null list counts as 0 coupons, so the singular title is chosen. It is still passed on
        // as null, and the renderer then adds no rows.
        int size = CommonUtils.isEmptyOrNull(couponList) ? 0 : couponList.size();

        model.setType(1);
        model.setContentBg(2131166897);
        model.setTopImage(2131165905);
        model.setContent(TPI18nUtil.getString(size > 1 ?
                2131765350 : 2131765346));
        model.setButton(TPI18nUtil.getString(2131768555));
        model.setHint(TPI18nUtil.getString(2131766216));
        model.setCouponList(couponList);
        model.setListener(listener);
        alertCommonCouponDialog(model);
    }

    /**
     * The CustomerDialog for redeem coupons
     *
     * @param model dialog content and click listener
     */
    private void alertCommonDialog(final TPLocalDialogModel model) {

        // Only type 1 is handled. For any other type no content is set and the dialog is not
        // shown.
        if (model.getType() == 1) {
            setContentView(2131427758);

            ImageView ivPic = findViewById(2131232250);
            TextView tvTitle = findViewById(2131233960);
            TextView tvButton = findViewById(2131233925);
            TextView tvHint = findViewById(2131234073);

            ivPic.setImageResource(model.getTopImage());
            tvTitle.setText(model.getContent());
            tvButton.setText(model.getButton());
            tvHint.setText(model.getHint());

            // As in the coupon dialogs, both clicks go to the model's listener and neither
            // dismisses the dialog by itself.
            findViewById(2131232134).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    model.getDialogListener().onCloseClick(v);
                }
            });

            findViewById(2131233925).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    model.getDialogListener().onButtonClick(v);
                }
            });

            showDialogCenter();
        }
    }

    /**
     * The CustomerDialog for best value icon
     *
     * @param listener Customer click listener
     */
    public void alertBestValueDialog(View.OnClickListener listener) {
        // Fixed-content dialog. Its only control is the close view, shown just when a listener is
        // given, and that listener decides whether to dismiss.
        setContentView(2131427748);
        TextView tvClose = findViewById(2131231022);

        if (listener != null) {
            tvClose.setVisibility(View.VISIBLE);
            tvClose.setOnClickListener(listener);
        } else {
            tvClose.setVisibility(View.GONE);
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        int phoneHeight = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        lp.y = (int) (-phoneHeight / 20 + 0.5f);
        window.setAttributes(lp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Displays the dialog when the refund amount is abnormal.
     * <p>
     * 退款金额异常弹窗
     *
     * @param exceptionDesc    The content text
     * @param amountNormal     The clickable part of the content text
     * @param btnBottomContent Text of the upper button
     * @param btnMiddleContent Text of the lower button
     * @param clickListener    listener method
     */
    public void alertExceptionRefundDialog(String exceptionDesc, String amountNormal, String btnBottomContent,
                                           String btnMiddleContent, View.OnClickListener clickListener) {

        // All three clickable parts go to the single clickListener, which must be non-null. They
        // are told apart by view tag: "upText" for the upper button, "bottomText" for the lower
        // one and "clickText" for the amount inside the text. Each one dismisses the dialog right
        // after the listener returns.
        setContentView(2131427765);
        TextView tvTop = findViewById(2131234166);
        // Empty button text keeps whatever text the layout defines.
        if (!CommonUtils.isEmptyOrNull(btnBottomContent)) {
            tvTop.setText(btnBottomContent);
        }
        tvTop.setTag("upText");
        tvTop.setOnClickListener(v -> clickThenDismiss(clickListener, v));

        TextView tvBottom = findViewById(2131233930);
        // The lower button is made visible only when text is given. Otherwise it keeps its layout
        // visibility, but its listener is still attached.
        if (!CommonUtils.isEmptyOrNull(btnMiddleContent)) {
            tvBottom.setText(btnMiddleContent);
            tvBottom.setVisibility(View.VISIBLE);
        }
        tvBottom.setTag("bottomText");
        tvBottom.setOnClickListener(v -> clickThenDismissBottom(clickListener, v));

        TextView tvContent = findViewById(2131233960);
        tvContent.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent)); //去掉点击文本时的背景

        CharSequence text = exceptionDesc;
        // amountNormal must occur in exceptionDesc. For "Refund £12.00 pending" and "£12.00",
        // start = 7 and end = 13. The spans cover just those six characters, and only the first
        // match is styled.
        int start = text.toString().indexOf(amountNormal);
        int end = start + amountNormal.length();

        SpannableString spannable = new SpannableString(text);

        // Three spans are laid on the same range: a text style, a click handler and an underline
        // remover. The click span is INCLUSIVE_EXCLUSIVE, while the other two are
        // EXCLUSIVE_EXCLUSIVE.
        spannable.setSpan(new TextAppearanceSpan(mContext, 2131821218), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan what = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The tag is set on the whole content TextView, so after a tap on the amount that
                // view keeps the "clickText" tag.
                widget.setTag("clickText");
                clickListener.onClick(widget);
                dismiss();
            }


        };
        spannable.setSpan(what, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        NoUnderLineSpan what2 = new NoUnderLineSpan(amountNormal);
        // 去掉下划线
        spannable.setSpan(what2, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(spannable, TextView.BufferType.SPANNABLE);

        // A ClickableSpan receives taps only when the TextView has LinkMovementMethod. Without
        // this line, tapping the amount would do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        Point point = new Point();
        WindowManager windowM = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowM.getDefaultDisplay().getSize(point);

        WindowManager.LayoutParams lp = window.getAttributes();
        // A one-fifteenth lift, unlike the one-twentieth used by most alerts. For point.y = 2340:
        // -156 + 0.5f = -155.5, which truncates to -155. The window width and cancel flags are not
        // changed here.
        lp.y = (int) (-point.y / 15 + 0.5f);
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener runs before dismiss(), so while it runs the dialog is still showing.
     */
    private void clickThenDismiss(View.OnClickListener clickListener, View v) {
        clickListener.onClick(v);
        dismiss();
    }

    /**
     * Same behaviour as clickThenDismiss, kept apart for the lower button.
     */
    private void clickThenDismissBottom(View.OnClickListener clickListener, View v) {
        clickListener.onClick(v);
        dismiss();
    }

    /**
     * The view argument is ignored. It exists so the method fits a click-listener lambda.
     */
    private void dismissOnClick(View v) {
        dismiss();
    }

    /**
     * Bottom-sheet placement: the width is set to the full display width in pixels, and a window
     * animation style is applied before showing.
     */
    private void showDialog() {
        Point point = new Point();
        WindowManager windowM = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowM.getDefaultDisplay().getSize(point);
        // init window
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = point.x;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(2131821873);

        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared placement for the model-based and bonus dialogs. It lifts the window by a fifteenth
     * of the display height, so for a 2340 px display y = -155.
     */
    private void showDialogCenter() {
        Point point = new Point();
        WindowManager windowM = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowM.getDefaultDisplay().getSize(point);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = (int) (-point.y / 15 + 0.5f);
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 优惠券列表弹窗
     */
    public void AlertCouponListDialog(List<TrainLocalCouponInfoModel> couponList, boolean isCannelAble, String title,
                                      String firstBtnText, String secondBtnText,
                                      View.OnClickListener firstBtnListener,
                                      View.OnClickListener secondBtnListener) {
        // The two buttons appear only when both their text and their listener are present. The
        // coupon rows come from TrainLocalCouponInfoModel amount and description.
        setContentView(2131427759);

        TextView tvTitle = (TextView) findViewById(2131234133);
        TextView tvFirstBtn = (TextView) findViewById(2131233926);
        TextView tvSecondBtn = (TextView) findViewById(2131233927);
        LinearLayout llCouponsArea = (LinearLayout) findViewById(2131232512);
        ScrollView scrollView = (ScrollView) findViewById(2131233633);

        // An empty title falls back to a localized default. Any other title is parsed as HTML, so
        // markup in it is rendered rather than shown as text.
        if (CommonUtils.isEmptyOrNull(title)) {
            tvTitle.setText(TPI18nUtil.getString(2131770749));
        } else {
            tvTitle.setText(Html.fromHtml(title));
        }

        if (!CommonUtils.isEmptyOrNull(firstBtnText) && firstBtnListener != null) {
            tvFirstBtn.setVisibility(View.VISIBLE);
            tvFirstBtn.setText(firstBtnText);
            tvFirstBtn.setOnClickListener(firstBtnListener);
        } else {
            tvFirstBtn.setVisibility(View.GONE);
        }

        if (!CommonUtils.isEmptyOrNull(secondBtnText) && secondBtnListener != null) {
            tvSecondBtn.setVisibility(View.VISIBLE);
            tvSecondBtn.setText(secondBtnText);
            tvSecondBtn.setOnClickListener(secondBtnListener);
        } else {
            tvSecondBtn.setVisibility(View.GONE);
        }

//        动态将优惠券添加到布局中
        if (!CommonUtils.isEmptyOrNull(couponList)) {
            for (int i = 0; i < couponList.size(); i++) {
                View couponItem = View.inflate(mContext, 2131427864, null);
                TextView tvAmount = couponItem.findViewById(2131234207);
                TextView tvDescription = couponItem.findViewById(2131234003);
                VerticalTextView tvCoupon = couponItem.findViewById(2131234473);
                tvCoupon.setText(TPI18nUtil.getString(2131770599));
                TrainLocalCouponInfoModel couponInfoModel = couponList.get(i);
                tvAmount.setText(couponInfoModel.getAmount());
                tvDescription.setText(couponInfoModel.getDescription());
                llCouponsArea.addView(couponItem);
            }
            // The height cap is applied once, after the loop. Three or more coupons fix the scroll
            // view height, and fewer keep its layout height.
            if (couponList.size() >= 3) {
                ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                params.height = (int) mContext.getResources().getDimension(2131099814);
                scrollView.setLayoutParams(params);
            }
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        int phoneHeight = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        lp.y = (int) (-phoneHeight / 20 + 0.5f);
        window.setAttributes(lp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // isCannelAble controls only outside touches. The back key follows whatever setCancelable
        // value the instance already has.
        this.setCanceledOnTouchOutside(isCannelAble);

        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 领券弹窗
     */
    public void AlertGetCouponDialog(boolean isCannelAble, List<TrainPopupEventsPrizeModel> prizeModel, String title, String couponTips,
                                     String btnText,
                                     View.OnClickListener couponClickListener,
                                     View.OnClickListener cancelclickListener) {
        setContentView(2131427768);

        TextView tv_get_coupon_title = (TextView) findViewById(2131234133);
        TextView tv_coupon_tip = (TextView) findViewById(2131234278);
        TextView btn_coupon = (TextView) findViewById(2131230995);
        RelativeLayout rlt_rootView = (RelativeLayout) findViewById(2131232331);
        LinearLayout corpon_list_container = (LinearLayout) findViewById(2131232328);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);

        tv_get_coupon_title.setText(title);
        tv_coupon_tip.setText(couponTips);
        btn_coupon.setText(btnText);
        btn_coupon.setOnClickListener(couponClickListener);
        // A tap on the root layout runs the cancel listener instead of dismissing directly, so
        // that listener must close the dialog.
        rlt_rootView.setOnClickListener(cancelclickListener);
//        动态将优惠券添加到布局中
        corpon_list_container.removeAllViews();
        if (!CommonUtils.isEmptyOrNull(prizeModel)) {
            for (int i = 0; i < prizeModel.size(); i++) {
                View couponItem = View.inflate(mContext, 2131427875, null);
                TextView tvbalance = couponItem.findViewById(2131233973);
                TextView tvbalanceContent = couponItem.findViewById(2131233974);
                TrainPopupEventsPrizeModel trainPopupEventsPrizeModel = prizeModel.get(i);
                tvbalance.setText(trainPopupEventsPrizeModel.getPrizeName());
                tvbalanceContent.setText(trainPopupEventsPrizeModel.getDescription());
                corpon_list_container.addView(couponItem);
            }
            // Same rule as the coupon list: from three prizes on, the scroll view gets a fixed
            // height from a dimension resource.
            if (prizeModel.size() >= 3) {
                ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                params.height = (int) mContext.getResources().getDimension(2131099814);
                scrollView.setLayoutParams(params);
            }
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        int phoneHeight = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        lp.y = (int) (-phoneHeight / 20 + 0.5f);
        window.setAttributes(lp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setCanceledOnTouchOutside(isCannelAble);

        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 领券弹窗二期
     */
    public void AlertGetCouponDialogV2(boolean isCannelAble, List<TrainPopupEventsPrizeModel> prizeModel, String title, String couponTips,
                                       String btnText,
                                       View.OnClickListener couponClickListener,
                                       View.OnClickListener cancelclickListener) {
        // Second-version coupon dialog: the decoration images come from the network through Glide,
        // the left text runs the cancel listener, and each row also shows the prize's discount.
        setContentView(2131427769);

        TextView tv_get_coupon_title = (TextView) findViewById(2131234133);
        TextView tv_coupon_tip = (TextView) findViewById(2131234278);
        TextView btn_coupon = (TextView) findViewById(2131230995);
        TextView tv_left = findViewById(2131230994);
        LinearLayout corpon_list_container = (LinearLayout) findViewById(2131232328);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        ImageView iv_top = findViewById(2131232250);
        ImageView iv_bottom = findViewById(2131232251);
        // Images load asynchronously and may appear after the dialog is already showing.
        // DiskCacheStrategy.DATA keeps the downloaded source data on disk for later openings.
        Glide.with(mContext)
                .load("https://cdn.example/images/1os0312000c4igtv82D3A.webp")
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(iv_top);
        Glide.with(mContext)
                .load("https://cdn.example/images/1os2p12000c4igz2x16FC.webp")
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(iv_bottom);
        tv_get_coupon_title.setText(title);
        tv_coupon_tip.setText(couponTips);
        btn_coupon.setText(btnText);
        btn_coupon.setOnClickListener(couponClickListener);
        tv_left.setOnClickListener(cancelclickListener);
//        动态将优惠券添加到布局中
        corpon_list_container.removeAllViews();
        if (!CommonUtils.isEmptyOrNull(prizeModel)) {
            for (int i = 0; i < prizeModel.size(); i++) {
                View couponItem = View.inflate(mContext, 2131427876, null);
                ImageView iv_background = couponItem.findViewById(2131232123);
                TextView tvbalanceOff = couponItem.findViewById(2131234207);
                TextView tvbalance = couponItem.findViewById(2131233973);
                TextView tvbalanceContent = couponItem.findViewById(2131233974);
                // Every row requests the same background image. After the first download, the DATA
                // disk cache lets later rows and later openings load it from disk.
                Glide.with(mContext)
                        .load("https://cdn.example/images/1os4v12000c4ih2w38037.webp")
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(iv_background);
                TrainPopupEventsPrizeModel trainPopupEventsPrizeModel = prizeModel.get(i);
                tvbalanceOff.setText(trainPopupEventsPrizeModel.getDiscount());
                tvbalance.setText(trainPopupEventsPrizeModel.getPrizeName());
                tvbalanceContent.setText(trainPopupEventsPrizeModel.getDescription());
                corpon_list_container.addView(couponItem);
            }
            if (prizeModel.size() >= 3) {
                ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                // The cap height here comes from a different dimension resource than the first
                // version uses, so the two versions can differ in scroll height.
                params.height = (int) mContext.getResources().getDimension(2131099798);
                scrollView.setLayoutParams(params);
            }
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        int phoneHeight = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        lp.y = (int) (-phoneHeight / 20 + 0.5f);
        window.setAttributes(lp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // As in the first version, only outside touches follow isCannelAble.
        this.setCanceledOnTouchOutside(isCannelAble);

        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新领券弹窗
     */
    public CustomerDialog alertFirstOrderBonusDialog(TPPopupInfoModel model, Bitmap picture, String leftBtnText,
                                                     View.OnClickListener leftBtnListener) {

        // Returns this so the caller can keep the instance, for example to dismiss it later. The
        // picture bitmap is set as given, so a null picture shows no image.
        setContentView(2131427767);

        ImageView ivPic = findViewById(2131232177);
        TextView tvTitle = findViewById(2131234315);
        TextView tvDesc = findViewById(2131233960);
        TextView btnText = findViewById(2131234166);

        ivPic.setImageBitmap(picture);
        // Title and content are parsed as HTML, so they may carry markup.
        tvTitle.setText(Html.fromHtml(model.getTitle()));
        tvDesc.setText(Html.fromHtml(model.getContent()));
        btnText.setText(leftBtnText);

        btnText.setOnClickListener(leftBtnListener);

        // The close view is the only control wired to dismiss. The button runs leftBtnListener,
        // which must close the dialog itself if needed.
        findViewById(2131232134).setOnClickListener(v -> dismissOnClick(v));

        // Back key and outside touches are both disabled, so the dialog stays until the close view
        // or a listener dismisses it. These flags stay on this instance for later alerts that do
        // not reset them.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        showDialogCenter();
        return this;
    }

    /**
     * 列表页领券弹窗 (train, EU train and bus lists): the new-coupon layout with the given icon, the
     * popup's title and content; the button claims, the close view runs closeListener. businessType
     * names the list that shows it ("EU_TRAIN", "BUS").
     */
    public CustomerDialog alertListGetBonusDialog(String businessType, TPPopupInfoModel model, int iconRes,
                                                  View.OnClickListener claimListener, View.OnClickListener closeListener) {
        setContentView(2131427767);

        ImageView ivPic = findViewById(2131232177);
        TextView tvTitle = findViewById(2131234315);
        TextView tvDesc = findViewById(2131233960);
        TextView btnText = findViewById(2131234166);

        ivPic.setImageResource(iconRes);
        // A null title or content becomes an empty string before the HTML parse, so a missing
        // field shows as blank text.
        tvTitle.setText(Html.fromHtml(model.getTitle() == null ? "" : model.getTitle()));
        tvDesc.setText(Html.fromHtml(model.getContent() == null ? "" : model.getContent()));

        // The button's label is not set here, so it shows the layout's text. Neither listener
        // dismisses the dialog itself.
        btnText.setOnClickListener(claimListener);
        findViewById(2131232134).setOnClickListener(closeListener);

        // Not cancelable by back or outside touch, so closeListener is the only built-in way out.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        showDialogCenter();
        return this;
    }

    /**
     * 激活弹窗，时间行每秒刷新
     */
    public void AlertActivateDialog(String title, String content, String timePrefix, String timeSuffix,
                                    String firstBtnText, String secondBtnText,
                                    View.OnClickListener firstBtnListener, View.OnClickListener secondBtnListener) {
        // The time line reads timePrefix, then the current date and time, then timeSuffix, and it
        // is refreshed about every second while the dialog is open.
        setContentView(2131427746);

        TextView tvTitle = (TextView) findViewById(2131234133);
        TextView tvContent = (TextView) findViewById(2131234135);
        TextView tvTime = (TextView) findViewById(2131234136);
        Button btnFirst = (Button) findViewById(2131234287);
        Button btnSecond = (Button) findViewById(2131233930);

        tvTitle.setText(title);
        btnFirst.setText(firstBtnText);
        btnSecond.setText(secondBtnText);

        // Only the content text may be hidden. Title and button texts are set even when null or
        // empty.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        tvTime.setVisibility(View.VISIBLE);
        // The model carries the TextView and both affixes through the timer messages, so each tick
        // can rebuild the line without going back to the dialog's views.
        ActivateDialogModel model = new ActivateDialogModel();
        model.setTv(tvTime);
        model.setStr1(timePrefix);
        model.setStr2(timeSuffix);
        // The text is filled right away, before the first tick. stopTime() then ends any chain
        // left from an earlier call on this instance, so only one chain updates the view.
        setNowTime(model);
        stopTime();
        startTime(model);

        btnFirst.setOnClickListener(firstBtnListener);
        btnSecond.setOnClickListener(secondBtnListener);

        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        int phoneHeight = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        // This dialog is lifted by a fifteenth of the height, not a twentieth. For 2340 px, y =
        // -156 + 0.5f, which truncates to -155.
        lp.y = (int) (-phoneHeight / 15 + 0.5f);
        window.setAttributes(lp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setCanceledOnTouchOutside(true);

        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This schedules a single tick 1000 ms ahead, not a repeating task. The handler calls back
     * here after each tick, so a chain of one-shot tasks refreshes the text about once per second.
     * A cancelled Timer rejects new tasks with an exception, which is swallowed here. After
     * stopTime the chain ends until startTime is called again, which creates a fresh Timer.
     */
    public void startTime(ActivateDialogModel model) {
        // The Timer is created only when none exists, so ticks within one chain share a single
        // Timer thread.
        if (timer == null) {
            timer = new Timer();
        }
        try {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // what = 1 is the one message code the handler acts on and the one stopTime
                    // removes. message.obj carries the model to the handler's thread.
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = model;
                    // run() executes on the Timer's own thread, where views must not be touched.
                    // The text update is therefore passed to mHandler.
                    mHandler.sendMessage(message);
                }
            };
            timer.schedule(timerTask, 1000L);
        } catch (Exception ex) {
            //nothing to do
        }
    }

    /**
     * Dismissing the dialog does not stop the ticking, so the caller must call this when the
     * activate dialog goes away. The cancelled Timer is cleared back to null, so a later
     * startTime creates a new one.
     */
    public void stopTime() {
        // timer is cleared to null, which also tells the handler not to schedule the next tick.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        // Removes a tick already queued to the handler, so no refresh arrives after the chain is
        // stopped.
        mHandler.removeMessages(1);
    }

    /**
     * Built with the no-argument constructor, the handler runs messages on the looper of the
     * thread that creates this dialog. That is where the TextView is updated.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ActivateDialogModel model = (ActivateDialogModel) msg.obj;
                setNowTime(model);
                // A tick handled after stopTime still refreshes the text once, but does not
                // schedule another, because timer is then null.
                if (timer != null) {
                    startTime(model);
                }
            }
        }
    };

    private void setNowTime(ActivateDialogModel model) {
        // The text is the UK-formatted date from MyDateUtils, a space, then the clock time as
        // HH:mm:ss. For example, prefix "Now " and suffix "." give "Now <date> 14:05:09.".
        String dataNow = MyDateUtils.getUKDate(MyDateUtils.getDateByMills(System.currentTimeMillis())) + " " + MyDateUtils.getDateByMills(System.currentTimeMillis(), "HH:mm:ss");
        model.getTv().setText(model.getStr1() + dataNow + model.getStr2());
    }

    /**
     * Non-null only while a tick chain may run. It is shared by startTime, stopTime and the
     * handler.
     */
    private Timer timer;
    /**
     * Holds the most recently scheduled one-shot task. Each call to startTime replaces it.
     */
    private TimerTask timerTask;

    /**
     * 分享弹窗
     *
     * @param picture
     * @param content
     * @param firstClick
     * @param secondClick
     * @param thirdClick
     * @param fourthClick
     */
    public void AlertShareDialog(int picture, String content, View.OnClickListener firstClick, View.OnClickListener secondClick, View.OnClickListener
            thirdClick, View.OnClickListener fourthClick) {

        // Share dialog: the optional top picture and text are filled in, and each of the four icon
        // views runs its own listener in order, first to fourth. None of these listeners dismisses
        // the dialog.
        setContentView(2131427779);

        ImageView image = (ImageView) findViewById(2131232250);
        LinearLayout content_view = findViewById(2131232323);
        TextView title = (TextView) findViewById(2131234134);
        TextView tvActivityBtn = (TextView) findViewById(2131234135);
        ImageView wechat = findViewById(2131232164);
        ImageView ig_stories = findViewById(2131232259);
        ImageView messenger = findViewById(2131232182);
        ImageView other = findViewById(2131232266);


        // A picture of 0 hides the image and switches the content view to a different background
        // drawable. A non-zero id shows the image on the other background.
        if (picture == 0) {
            image.setVisibility(View.GONE);
            content_view.setBackgroundResource(2131165903);
        } else {
            image.setVisibility(View.VISIBLE);
            content_view.setBackgroundResource(2131166860);
            image.setImageResource(picture);
        }

        // Null or empty content hides that text line entirely.
        if (CommonUtils.isEmptyOrNull(content)) {
            tvActivityBtn.setVisibility(View.GONE);
        } else {
            tvActivityBtn.setVisibility(View.VISIBLE);
            tvActivityBtn.setText(content);
        }


        wechat.setOnClickListener(firstClick);
        ig_stories.setOnClickListener(secondClick);
        messenger.setOnClickListener(thirdClick);
        other.setOnClickListener(fourthClick);


        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        int phoneHeight = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        lp.y = (int) (-phoneHeight / 20 + 0.5f);
        window.setAttributes(lp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Outside touches close the dialog. Back-key behaviour is left as the instance already has
        // it.
        this.setCanceledOnTouchOutside(true);
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
