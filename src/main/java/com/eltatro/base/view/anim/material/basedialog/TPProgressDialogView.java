/*
 * Shows a dialog body with an optional icon, title, message and second message, plus a progress
 * bar that advances by itself. initConfig fills or hides each text part and then starts a loop. In
 * that loop, progressRunnable sends a message carrying the current progress and advances the
 * shared progress field. The handler then writes that value to the bar's secondary progress and
 * posts the runnable again. The step shrinks as progress grows, so the bar slows over three
 * phases, and onDetachedFromWindow removes every pending runnable and message from the handler.
 */
package com.eltatro.base.view.anim.material.basedialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.view.iconfont.IconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPProgressDialogView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView, messageView, secondMessageView;
    private IconFontView iconView;
    private ProgressBar progressBar;
    /**
     * Shared by the runnable and the handler; the shown code only ever raises it, from 0 up to
     * stopProgress.
     */
    private int progress = 0;

    public TPProgressDialogView(Context context) {
        super(context);
        AppMethodBeat.i(6665);
        initViews();
        AppMethodBeat.o(6665);
    }

    public TPProgressDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(6666);
        initViews();
        AppMethodBeat.o(6666);
    }

    public TPProgressDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(6667);
        initViews();
        AppMethodBeat.o(6667);
    }

    private final int maxProgress = 19000;//进度条进度最大值
    private final int firstThreshold = 10000;//第一个阶段的阈值
    private final int secondThreshold = 15000;//第二个阶段的阈值
    private final int stopProgress = 19000;//进度条停留进度

    /**
     * Each phase takes 200 ticks: 10000/50 for the first, (15000-10000)/25 for the second and
     * (19000-15000)/20 for the third, so the third phase lands exactly on stopProgress.
     */
    private final int firstStep = 50;//第一个阶段进度条增长步长
    private final int secondStep = 25;//第二个阶段进度条增长步长
    private final int thirdStep = 20;//第三个阶段进度条增长步长

    private void initViews() {
        AppMethodBeat.i(6668);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25891, new Class[0]).isSupported) {
            AppMethodBeat.o(6668);
            return;
        }
        inflate(getContext(), R.layout.material_baseview_view_dialog_progress, this);
        iconView = findViewById(R.ViewIds.iconView);
        titleView = findViewById(R.ViewIds.tv_title);
        messageView = findViewById(R.ViewIds.tv_message);
        secondMessageView = findViewById(R.ViewIds.tv_secondMessage);
        progressBar = findViewById(R.ViewIds.progressBar);
        AppMethodBeat.o(6668);
    }

    public void initConfig(TPDialogConfig config) {
        AppMethodBeat.i(6669);
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 25892, new Class[]{TPDialogConfig.class}).isSupported) {
            AppMethodBeat.o(6669);
            return;
        }
        if (TextUtils.isEmpty(config.iconCode)) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            iconView.setCode(config.iconCode);
        }

        if (TextUtils.isEmpty(config.title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(config.title);
        }

        if (TextUtils.isEmpty(config.message)) {
            messageView.setVisibility(GONE);
        } else {
            messageView.setVisibility(VISIBLE);
            messageView.setText(config.message);
            // Lets the message text scroll on touch when it is longer than the view can show.
            messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        if (TextUtils.isEmpty(config.secondMessage)) {
            secondMessageView.setVisibility(GONE);
        } else {
            secondMessageView.setVisibility(VISIBLE);
            secondMessageView.setText(config.secondMessage);
        }
        // Starts the update loop; the first tick sends progress 0.
        handler.post(progressRunnable);
        AppMethodBeat.o(6669);
    }

    //不停更新进度条进度
    Handler handler = new Handler() {

        // Runs on the looper of the thread that built the view, because the no-argument Handler
        // constructor binds to that thread. It draws the value and schedules the next tick,
        // closing the loop with progressRunnable.
        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(6663);
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 25894, new Class[]{Message.class}).isSupported) {
                AppMethodBeat.o(6663);
                return;
            }
            // The value drawn is the one captured before the runnable's increment, so the bar
            // trails the field by one step.
            progressBar.setSecondaryProgress(msg.arg1);
            handler.post(progressRunnable);
            AppMethodBeat.o(6663);
        }
    };

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(6670);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25893, new Class[0]).isSupported) {
            AppMethodBeat.o(6670);
            return;
        }
        super.onDetachedFromWindow();
        if (handler != null) {
            // A null token removes all callbacks and messages, including queued progressRunnable
            // posts, so no tick touches the bar after detach.
            handler.removeCallbacksAndMessages(null);
        }
        AppMethodBeat.o(6670);
    }

    /**
     * Each run is one tick; it does not post itself but relies on handleMessage to post it again.
     */
    Runnable progressRunnable = new Runnable() {
        final int initialProgress = 0;//开始加载的进度

        @Override
        public void run() {
            AppMethodBeat.i(6664);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25895, new Class[0]).isSupported) {
                AppMethodBeat.o(6664);
                return;
            }
            Message msg = handler.obtainMessage();
            // Captured before the increment: at 9950 the message carries 9950 and progress becomes
            // 10000, which enters the second phase on the next tick.
            msg.arg1 = progress;
            if (progress < firstThreshold) {
                progress += firstStep;
            } else if (progress < secondThreshold && progress >= firstThreshold) {
                progress += secondStep;
            } else if (progress < stopProgress && progress >= secondThreshold) {
                progress += thirdStep;
            } else if (progress == stopProgress) {
                progress = stopProgress;
            }
            handler.sendMessage(msg);
            // Removes queued posts of this runnable only; the message sent above is a message, not
            // a callback, so it is still delivered.
            if (progress >= stopProgress) {
                handler.removeCallbacks(progressRunnable);
            }
            AppMethodBeat.o(6664);
        }
    };
}
