/*
 * Debug screen that shows two kinds of styled, clickable text and, on non-release builds with
 * overlay permission, a floating button drawn over other apps. initView looks up the views that
 * initData later fills, so it has to run first. setData wires the span list into the custom text
 * view and prepares the window manager before any overlay is created. It then builds the plain
 * spannable line. The floating button is shared between createFloatView, its own touch handler and
 * onDestroy, and each of them may remove it from the window manager and clear the field.
 */
package com.eltatro.debug.doraemon.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.common.ServerEnvConfig;

import com.classic.common.MultipleStatusView;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.util.MultipleStatusUtil;
import com.eltatro.base.util.util.NoUnderLineSpan;
import com.eltatro.base.view.SpanTextView;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.bridge.PageRouter;
import app.bridge.RefreshStyles;

import java.util.ArrayList;
import java.util.List;

import app.util2.UbtTracker;
import app.util2.WindowStyleUtil;

import app.toast.ToastUtil2;

/**
 * describe:TestSpanActivity
 *
 */
public class TestSpanActivity extends BaseActivity {

    /**
     * Overlay button; null when no overlay is showing, and set back to null by its touch handler
     * and by onDestroy.
     */
    private Button btn_floatView;
    /**
     * True only between creating a new button and adding it, so createFloatView picks addView for
     * a fresh button and updateViewLayout for one already shown.
     */
    private boolean wmTag;
    /**
     * Window manager and layout shared by every overlay call; both are filled by initWindowManager
     * and stay null until it runs.
     */
    private WindowManager wm;
    private WindowManager.LayoutParams params;

    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStatusView mMultipleStatusView;
    private SpanTextView tv_span;
    private TextView tv_span_1;


    @Override
    public void init() {
        setContentView(R.layout.activity_test_span);
        setTitle("Span");
        UbtTracker.trackNoop("TestSpanActivity");

        //设置状态栏颜色
        WindowStyleUtil.setStatusBarColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    public void initView() {
        mSmartRefreshLayout = findViewById(R.id.m_SmartRefreshLayout);
        mMultipleStatusView = findViewById(R.id.m_multiple_status_view);
        tv_span = findViewById(R.id.tv_span);
        tv_span_1 = findViewById(R.id.tv_span_1);
    }

    @Override
    public void initData() {
        // Switches the status view straight to content; nothing is fetched before it.
        setRefresh();
        onPageLoadSuccess();

        setData();
    }

    @Override
    public void initListener() {

    }

    private void setData() {
        // Each click on a link segment opens its URL in the in-app web page, with the segment's
        // own text as the page title.
        tv_span.setText(createSpanTexts(), new SpanTextView.SpanClickListener() {
            @Override
            public void onSpanClick(SpanTextView.ClickSpanModel clickSpanModel, int spanIndex) {
                PageRouter.openWebUrlWithTitle(TestSpanActivity.this, clickSpanModel.getUrl(), clickSpanModel.getContent());
            }
        });
        // Must come before createFloatView, which uses wm and params without a null check.
        initWindowManager();

        // Below Android M the overlay permission is granted at install, so only M and later need
        // the runtime check; release builds never show the overlay.
        if (!ServerEnvConfig.isRelease()
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this))) {
            createFloatView("我是悬浮窗");
        }
        setSpan();
    }


    @SuppressLint("ClickableViewAccessibility")
    private void createFloatView(String str) {
        // A new button is built on the application context and flagged for adding; an existing one
        // keeps its window and only gets new text and layout.
        if (btn_floatView == null) {
            btn_floatView = new Button(getApplicationContext());
            wmTag = true;
        }
        btn_floatView.setText(str);
        btn_floatView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The first touch-down removes the overlay at once and clears the field, so the
                // next createFloatView call builds a new button; returning true consumes every
                // touch event.
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    ToastUtil2.showToast("Down");
                    wm.removeViewImmediate(btn_floatView);
                    btn_floatView=null;
                }
                return true;
            }
        });

        if (wmTag) {
            wm.addView(btn_floatView, params);
            wmTag = false;
        } else {
            wm.updateViewLayout(btn_floatView, params);
        }
    }

    private void initWindowManager() {
        wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();

        // Android O and later allow only the application-overlay type for windows drawn over other
        // apps; older versions use the phone window type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        params.format = PixelFormat.RGBA_8888;
        // Not focusable and not touch-modal, so the overlay takes no key input and touches outside
        // its bounds go to the windows beneath it.
        params.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Spans the full display width, is 200 pixels high and is anchored at the top-left corner,
        // so its x and y offsets, left at 0, count from there.
        params.width = wm.getDefaultDisplay().getWidth();
        params.height = 200;
        params.gravity = Gravity.LEFT | Gravity.TOP;
    }


    private List<SpanTextView.BaseSpanModel> createSpanTexts() {
        // Segments are shown in list order: three link segments separated by plain " and " text,
        // each link carrying its own URL.
        List<SpanTextView.BaseSpanModel> textSpans = new ArrayList<>();

        SpanTextView.ClickSpanModel spanModel1 = new SpanTextView.ClickSpanModel();
        spanModel1.setContent("AAAAAAAA");
        spanModel1.setUrl("http://www.nationalrail.co.uk/NRCOT");
        textSpans.add(spanModel1);

        SpanTextView.TextSpanModel textSpan = new SpanTextView.TextSpanModel();
        textSpan.setContent(" and ");
        textSpans.add(textSpan);

        SpanTextView.ClickSpanModel spanModel2 = new SpanTextView.ClickSpanModel();
        spanModel2.setContent("BBBBBBBBB");
        spanModel2.setUrl("https://www.trenitalia.com/tcom/Informazioni/Condizioni-Generali-di-trasporto/Condizioni-Generali-di-trasporto");
        textSpans.add(spanModel2);

        SpanTextView.TextSpanModel textSpan2 = new SpanTextView.TextSpanModel();
        textSpan2.setContent(" and ");
        textSpans.add(textSpan2);

        SpanTextView.ClickSpanModel spanModel3 = new SpanTextView.ClickSpanModel();
        spanModel3.setContent("CCCCCCCC");
        spanModel3.setUrl("https://www.italotreno.it/en/terms-conditions");
        textSpans.add(spanModel3);

        return textSpans;
    }


    private void setSpan() {
        // Only the first occurrence of this phrase gets the spans; if it were missing, indexOf
        // would return -1 and setSpan would throw.
        String clickHerSrt = "clicking here.";
        String text = "If you cannot travel due to some reasons (e.g. cancelled trains, illness or ticket collection problem) "
                + "and the ticket was not used, you can claim a full refund by " +
                clickHerSrt + "\n" + "Your insurance will be cancelled if you change trains.";

        // Three spans cover the same range, start = indexOf(phrase) and end = start + 14 for the
        // 14-character phrase: a blue text appearance, a click handler that opens a dialog, and a
        // NoUnderLineSpan.
        SpannableString spannableString = new SpannableString(text);
        //文字颜色
        spannableString.setSpan(
                new TextAppearanceSpan(mContext, R.style.TextStyle_span_blue),
                text.indexOf(clickHerSrt),
                text.indexOf(clickHerSrt) + clickHerSrt.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        //click事件
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        showEnsureDialog("111");
                                    }
                                },
                text.indexOf(clickHerSrt),
                text.indexOf(clickHerSrt) + clickHerSrt.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        //去掉下划线
        spannableString.setSpan(
                new NoUnderLineSpan(clickHerSrt),
                text.indexOf(clickHerSrt),
                text.indexOf(clickHerSrt) + clickHerSrt.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // LinkMovementMethod routes taps to the ClickableSpan; without it the phrase would look
        // styled but not respond.
        tv_span_1.setText(spannableString, TextView.BufferType.SPANNABLE);
        tv_span_1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setRefresh() {
        RefreshStyles.applyRefreshStyle(mSmartRefreshLayout);
    }

    @Override
    public void onDestroy() {
        // The touch handler may already have removed and nulled the button, so removal is tried
        // only while it is still attached, and before super.onDestroy.
        if (btn_floatView != null && btn_floatView.isAttachedToWindow()) {
            wm.removeViewImmediate(btn_floatView);
        }
        btn_floatView = null;
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {


    }


    public void onPageLoading(String msg) {
        MultipleStatusUtil.showLoadingState(mMultipleStatusView, msg);
    }

    public void onPageLoadSuccess() {
        MultipleStatusUtil.showContent(mMultipleStatusView);
    }

    public void onPageLoadEmpty(String msg) {
        MultipleStatusUtil.showEmptyState(mMultipleStatusView, msg);
    }

    public void onPageLoadError(String msg) {
        // Once the activity is finishing, the error state is not shown.
        if (TestSpanActivity.this.isFinishing()) {
            return;
        }

        MultipleStatusUtil.showErrorState(mMultipleStatusView, msg);
    }
}
