/*
 * Shows the calendar as a bottom sheet: the activity's own content is an empty FrameLayout, while
 * the calendar layout is built in code and placed in a full-screen BottomSheetDialog.
 * setContentView creates the layout and dialog. onChangeInfo sets the title, attaches the layout
 * and shows the dialog. handleStub and hideLoading work on that layout, so all three rely on the
 * view and sheetDialog fields that setContentView sets. finish plays an exit animation on the
 * layout and dismisses the dialog when it ends; any dismissal of the dialog in turn finishes the
 * activity.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.utility.ViewUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.foundation.util.DeviceUtil;

import messagehub.MessageHubCounter;

public class CalendarPageSheetActivity extends CalendarActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    private BottomSheetDialog sheetDialog;

    private boolean isPlay = false;

    /**
     * Calendar layout from generatePageSheet; lookups for the title, stub and loading views search
     * inside it, not the activity window.
     */
    private View view;

    private View backgroundView;

    /**
     * Empty container set as the activity's content; apart from that it only serves to post the
     * showing of the dialog.
     */
    private FrameLayout transParentView;


    public CalendarPageSheetActivity() {
    }

    @Override
    public void setContentView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6615, new Class[]{}).isSupported) {
            return;
        }
        transParentView = new FrameLayout(this);

        view = generatePageSheet();

        sheetDialog = new BottomSheetDialog(this);
        // Touches outside the sheet do not dismiss it; the transparent strip added in
        // generatePageSheet handles taps above the calendar instead.
        sheetDialog.setCanceledOnTouchOutside(false);
        sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (PatchProxy.proxy(new Object[]{dialog}, this,
                        changeQuickRedirect, false, 6624,
                        new Class[]{DialogInterface.class}).isSupported) {
                    return;
                }

                // Dismissing the dialog by any route ends the activity as well, so the two close
                // together.
                CalendarPageSheetActivity.this.finish();
            }
        });

        setContentView(transParentView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, 6616, new Class[]{Bundle.class}).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        // target is assigned after super.onCreate, so code that runs inside the base onCreate
        // still sees the earlier value.
        target = "CalendarPageSheetActivity";
    }

    @Override
    public void onChangeInfo() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6618, new Class[]{}).isSupported) {
            return;
        }
        // The activity title is cleared either way. The centre title is shown only when the intent
        // carries a non-empty calendarTitle extra.
        TextView txtTitle = view.findViewById(R.ViewIds.center_title);
        setTitle("");
        String title = this.getIntent().getStringExtra("calendarTitle");
        if (!TextUtils.isEmpty(title)) {
            txtTitle.setText(title);
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setContentDescription(title);
        }
        sheetDialog.setContentView(view);
        // Making the design_bottom_sheet container transparent lets the toolbar's rounded white
        // corners show. If this throws, the error is reported through IbuExceptionHelper and setup
        // goes on.
        try {
            sheetDialog.getWindow().findViewById(R.ViewIds.design_bottom_sheet).setBackground(new ColorDrawable(Color.TRANSPARENT));
        } catch (Throwable throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUFloatingCall-dialog")
                    .addException(throwable).get());
        }
        // Showing is deferred with post, so it runs from the message queue after this method has
        // returned.
        transParentView.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{}, this,
                        changeQuickRedirect, false, 6627, new Class[]{}).isSupported) {
                    return;
                }

                sheetDialog.show();
                showWithPeekHeight();
            }
        });

    }

    @Override
    public boolean needAnimation() {
        return false;
    }

    private void showWithPeekHeight() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6622, new Class[]{}).isSupported) {
            return;
        }

        // The window is stretched to -1 (MATCH_PARENT) both ways and the peek height is set to the
        // full screen height, so the sheet opens at its full height. setHideable(false) keeps it
        // from being swiped away.
        if (sheetDialog.getWindow() == null) return;
        Window window = sheetDialog.getWindow();
        window.setLayout(-1, -1);
        window.setGravity(Gravity.BOTTOM);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) sheetDialog.findViewById(R.ViewIds.design_bottom_sheet));
        behavior.setPeekHeight(DeviceUtil.getScreenHeight());
        behavior.setHideable(false);
    }

    @Override
    public void setCalendarTitle(String title) {


    }

    private View generatePageSheet() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6617, new Class[]{});
        if (result.isSupported) {
            return (View) result.result;
        }


        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.ibu_baseview_activity_calendar, null);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        View backgroundView = new View(this);
        backgroundView.setBackgroundColor(getResources().getColor(R.color.transparent));
        // A transparent strip one tenth of the screen height goes above the calendar at index 0;
        // on a 2000 px screen it is 200 px. A tap on it closes the page with buttonType "blank".
        linearLayout.addView(backgroundView, 0, new LinearLayout.LayoutParams(-1, (int) (DeviceUtil.getScreenHeight() * 0.1f)));
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this,
                        changeQuickRedirect, false, 6625,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                buttonType = "blank";
                CalendarPageSheetActivity.this.finish();
            }
        });

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(getResources().getColor(R.color.color_content_white));//颜色自己定义
        // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so only the top two corners are rounded, by 12dp.
        drawable.setCornerRadii(new float[]{DimenUtil.dp2px(this, 12), DimenUtil.dp2px(this, 12), DimenUtil.dp2px(this, 12), DimenUtil.dp2px(this, 12),
                0, 0, 0, 0});

        /**
         * ============================标题栏配置===========================
         */
        Toolbar toolbar = linearLayout.findViewById(R.ViewIds.toolbar);

        // Arabic locales get the next-step glyph instead of the back glyph; either is drawn as
        // 24dp black icon-font text.
        int iconId = (IBUCalendarUtil.INSTANCE.isArabLocale() ? R.string.ibu_plt_next_step_android : R.string.ibu_plt_ic_back_android);
        toolbar.setNavigationIcon(new IconFontView.TextDrawable(this, getResources().getString(iconId),
                getResources().getColor(R.color.color_black), DimenUtil.dp2px(this, 24f), "ibu_plt_iconfont"));
        toolbar.setBackground(drawable);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setElevation(0);

        // 提交按钮初始不可见
        vSubmit = linearLayout.findViewById(R.ViewIds.v_submit);
        vSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this,
                        changeQuickRedirect, false, 6626, new Class[]{View.class}).isSupported) {
                    return;
                }

                onSetResultDateTime(0);
            }
        });
        // INVISIBLE keeps the button's space in the layout while hidden; a tap calls
        // onSetResultDateTime with 0.
        vSubmit.setVisibility(View.INVISIBLE);

        MessageHubCounter.getInstance().register(this);
        return linearLayout;
    }

    @Override
    public void handleStub() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6619, new Class[]{}).isSupported) {
            return;
        }

        // Both branches inflate the same bottom stub and bind calendarSelectView from it. When
        // time picking is unsupported, hideTime is also set and the view is told to hide its time
        // part. Inflating replaces the stub, so a second call would not find it again.
        if (!supportTime) {
            ViewStub mViewStub = view.findViewById(R.ViewIds.calendar_stub_bottom);
            mViewStub.inflate(); // 加载view
            calendarSelectView = view.findViewById(R.ViewIds.v_calendar_bottom);
            hideTime = true;
            calendarSelectView.setHideTime(true);
        } else {
            ViewStub mViewStub = view.findViewById(R.ViewIds.calendar_stub_bottom);
            mViewStub.inflate(); // 加载view
            calendarSelectView = view.findViewById(R.ViewIds.v_calendar_bottom);
        }
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6620, new Class[]{}).isSupported) {
            return;
        }

        // The loading view is hidden and then detached, so later lookups of R.ViewIds.loading
        // inside view no longer find it.
        View loading = view.findViewById(R.ViewIds.loading);
        loading.setVisibility(View.GONE);
        ViewUtil.removeViewFromParent(loading);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6621, new Class[]{}).isSupported) {
            return;
        }

        // super.finish runs before the exit animation starts, so the activity is already finishing
        // while the sheet slides out. The pending transition has no enter animation (0) and uses
        // the background-duration animation for the outgoing window.
        super.finish();
        overridePendingTransition(
                0,
                R.anim.baseview_calendar_pagesheet_background_duration
        );

        Animation animOut = AnimationUtils.loadAnimation(this, R.anim.baseview_calendar_activity_in_from_bottom_page_sheet_out);
        animOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this,
                        changeQuickRedirect, false, 6628, new Class[]{Animation.class}).isSupported) {
                    return;
                }

                // When the slide-out ends, the layout is hidden and the dialog dismissed, which
                // fires the dismiss listener set in setContentView.
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }

                if (sheetDialog != null) {
                    sheetDialog.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        view.startAnimation(animOut);
    }

}
