/*
 * Test screen that shows two kinds of rich text and a floating overlay button. initViews sets the
 * layout, title and status bar color. initEvents styles the pull-to-refresh layout, switches the
 * status view to its content state and calls setData. setData fills tv_span from a list of span
 * models, prepares window parameters, attaches the overlay button when overlay drawing is allowed,
 * and builds a clickable suffix in tv_span_1. The window manager, layout params, overlay button
 * and wmTag flag are shared by initWindowManager, createFloatView, the button's touch handler and
 * onDestroy, so initWindowManager has to run before createFloatView.
 */
package com.eltatro.did.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.view.SpanTextView;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.NoUnderLineSpan;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TestSpanActivity extends BaseActivity implements PageStatusListener {

    /**
     * The four view fields below are filled by id in TestSpanActivity_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.tv_span)
    SpanTextView tv_span;
    @BindView(R.id.tv_span_1)
    TextView tv_span_1;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    @Override
    protected void initViews() {
        // Whenever getInterface returns a handler, the call is passed to it and the body below is
        // skipped. Every method in this class except onDestroy starts with the same check.
        if (ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 1) != null) {
            // Each method in the class passes its own index, 1 to 16, to both getInterface and
            // accessFunc, together with its arguments boxed in an Object array and this.
            ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_test_span);
        setTitle("Span");
        ServiceInfoUtil.pushPageInfo("TestSpanActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 4) != null) {
            ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 4).accessFunc(4, new Object[0], this);
            return;
        }

        setRefresh();

        // The content state is shown straight away, because setData builds its text locally and
        // synchronously.
        onPageLoadSuccess();

        setData();
    }

    private void setData() {
        if (ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 5) != null) {
            ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 5).accessFunc(5, new Object[0], this);
            return;
        }
        tv_span.setText(createSpanTexts());

        // initWindowManager must come first: createFloatView reads wm and params, which stay null
        // until it has run.
        initWindowManager();

        createFloatView("我是悬浮窗");

        setSpan();
    }

    private void setSpan() {
        if (ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 6) != null) {
            ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 6).accessFunc(6, new Object[0], this);
            return;
        }
        String term = TPI18nUtil.getString(R.string.key_train_high_change_tips_content1, new Object[]{});
        String aux = TPI18nUtil.getString(R.string.key_train_high_change_tips_content2, new Object[]{});
        String total = term + " " + aux;
        // The suffix starts one past the term to skip the joining space and runs to the end, so it
        // covers exactly aux; with a term of length 5 and an aux of length 3, total has length 9
        // and the spans cover indexes 6 to 9.
        int suffixStart = term.length() + 1;
        int suffixEnd = total.length();
        SpannableString spannable = new SpannableString(total);
        // EXCLUSIVE_INCLUSIVE makes the style grow over text inserted later at the end of the
        // suffix, but not over text inserted just before it.
        spannable.setSpan(new TextAppearanceSpan(mContext, R.style.TextStyle_span_blue), suffixStart, suffixEnd,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The click span covers the same range, so only a tap on the aux part calls
        // showEnsureDialog.
        spannable.setSpan(new ClickableSpan() {
            public void onClick(View view) {
                if (ASMUtils.getInterface("2109622701e4dd234f088dfac06c123c", 1) != null) {
                    ASMUtils.getInterface("2109622701e4dd234f088dfac06c123c", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                showEnsureDialog("111");
            }

        }, suffixStart, suffixEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new NoUnderLineSpan(aux), suffixStart, suffixEnd,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tv_span_1.setText(spannable, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod is what delivers taps to ClickableSpan ranges; without it the click
        // span never fires.
        tv_span_1.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Overlay button; null until createFloatView makes one, and null again after a touch removes
     * it or onDestroy runs.
     */
    private Button btn_floatView;
    private WindowManager wm;
    private WindowManager.LayoutParams params;
    /**
     * True while btn_floatView exists but has not yet been added to wm; createFloatView clears it
     * after a successful addView, and onDestroy uses it to skip removing a view that was never
     * added.
     */
    private boolean wmTag;

    private void initWindowManager() {
        if (ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 7) != null) {
            ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // Both the window manager and, in createFloatView, the button come from the application
        // context rather than from the activity.
        wm = (WindowManager) getApplicationContext()
                .getSystemService(Context
                        .WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        // Android O and later require TYPE_APPLICATION_OVERLAY for windows drawn over other apps;
        // older versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager
                    .LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager
                    .LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE leaves key input with the windows underneath, and NOT_TOUCH_MODAL lets
        // touches outside the overlay's bounds reach them.
        params.flags =
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // The overlay spans the full display width and a fixed height of 200 pixels, anchored to
        // the top-left corner.
        params.width = wm.getDefaultDisplay
                ().getWidth();
        params.height = 200;
        params.gravity = Gravity.TOP | Gravity.LEFT;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void createFloatView(String text) {
        if (ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 8) != null) {
            ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 8).accessFunc(8, new Object[]{text}, this);
            return;
        }
        // A button is created only when none exists, and wmTag marks it as not yet attached.
        if (btn_floatView == null) {
            btn_floatView = new Button(getApplicationContext());
            wmTag = true;
        }
        btn_floatView.setText(text);
        btn_floatView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (ASMUtils.getInterface("69b4ccf6681c11dac0e56e2762eefc15", 1) != null) {
                    return (Boolean) ASMUtils.getInterface("69b4ccf6681c11dac0e56e2762eefc15", 1)
                            .accessFunc(1, new Object[]{view, event}, this);
                }
                // The first touch (ACTION_DOWN) shows a toast, removes the overlay at once and
                // drops the reference, so a later createFloatView builds a fresh button; every
                // event is consumed by returning true.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 悬浮窗按钮的逻辑
                        MaterialToast.showToast("Down");
                        wm.removeViewImmediate(btn_floatView);
                        btn_floatView = null;
                        break;
                    default:
                        break;
                }
                return true;
            }

        });

        // A new button is added only if overlays are allowed: below Android M there is no runtime
        // check, and from M on Settings.canDrawOverlays must be true. When it is false the button
        // stays unattached and wmTag stays true, so a later call tries addView again instead of
        // updateViewLayout.
        if (wmTag) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
                wm.addView(btn_floatView, params);
                wmTag = false;
            }
        } else {
            // An already attached button only has its layout params applied again.
            wm.updateViewLayout(btn_floatView,
                    params);
        }
    }

    private List<SpanTextView.BaseSpanModel> createSpanTexts() {
        if (ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 10) != null) {
            return (List<SpanTextView.BaseSpanModel>) ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 10)
                    .accessFunc(10, new Object[0], this);
        }
        // Builds five models in display order (click, plain text, click, plain text, click),
        // giving three link segments separated by " and ".
        List<SpanTextView.BaseSpanModel> list = new ArrayList<>();

        SpanTextView.ClickSpanModel clickSpanModel = new SpanTextView.ClickSpanModel();
        clickSpanModel.setContent("AAAAAAAA");
        clickSpanModel.setUrl("http://www.nationalrail.co.uk/NRCOT");
        list.add(clickSpanModel);
        SpanTextView.TextSpanModel textSpanModel = new SpanTextView.TextSpanModel();
        textSpanModel.setContent(" and ");
        list.add(textSpanModel);
        SpanTextView.ClickSpanModel clickSpanModel1 = new SpanTextView.ClickSpanModel();
        clickSpanModel1.setContent("BBBBBBBBB");
        clickSpanModel1.setUrl("https://www.trenitalia" +
                ".com/tcom/Informazioni/Condizioni-Generali-di-trasporto/Condizioni-Generali-di-trasporto");
        list.add(clickSpanModel1);
        SpanTextView.TextSpanModel textSpanModel1 = new SpanTextView.TextSpanModel();
        textSpanModel1.setContent(" and ");
        list.add(textSpanModel1);
        SpanTextView.ClickSpanModel clickSpanModel2 = new SpanTextView.ClickSpanModel();
        clickSpanModel2.setContent("CCCCCCCC");
        clickSpanModel2.setUrl("https://www.italotreno.it/en/terms-conditions");
        list.add(clickSpanModel2);

        return list;
    }

    @OnClick({})
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 11) != null) {
            ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 11).accessFunc(11, new Object[]{view}, this);
            return;
        }
        int i = view.getId();
        if (i == 0) {

            ServiceInfoUtil.pushActionControl("TestSpanActivity", "0");
        }
    }

    /**
     * 初始化小幅转本地刷新样式
     */
    private void setRefresh() {
        if (ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 12) != null) {
            ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 12).accessFunc(12, new Object[0], this);
            return;
        }
        // Applies the shared refresh styling to the bound m_SmartRefreshLayout view, so the field
        // must be bound before this runs.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String msg) {
        if (ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 13) != null) {
            ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 13).accessFunc(13, new Object[]{msg}, this);
            return;
        }
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 14) != null) {
            ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 14).accessFunc(14, new Object[0], this);
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        if (ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 15) != null) {
            ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 15).accessFunc(15, new Object[]{msg}, this);
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadError(String msg) {
        if (ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 16) != null) {
            ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 16).accessFunc(16, new Object[]{msg}, this);
            return;
        }
        // Once the activity is finishing, the error state is not shown.
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, msg);
    }

    @Override
    protected void initListeners() {
        // Past the handler check this method does nothing; the same holds for initData and onClick
        // below.
        if (ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 2) != null) {
            ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 2).accessFunc(2, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 3) != null) {
            ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 3).accessFunc(3, new Object[0], this);
            return;
        }
    }

    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 9) != null) {
            ASMUtils.getInterface("a26e5eca6e47370a3a34bac9d5ec7060", 9).accessFunc(9, new Object[]{view}, this);
            return;
        }
    }

    @Override
    protected void onDestroy() {
        // The view is removed only if it still exists and was actually added. A touch has already
        // removed it and set the field to null, and a wmTag that is still true means addView never
        // ran because overlay permission was missing.
        if (btn_floatView != null && !wmTag) {
            wm.removeViewImmediate(btn_floatView);
        }
        btn_floatView = null;
        super.onDestroy();
    }

}
