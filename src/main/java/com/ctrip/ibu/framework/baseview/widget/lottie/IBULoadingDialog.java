/*
 * Shows a full-screen loading indicator as an AppCompat dialog whose only content is an
 * IBULoadingWithTextView built in the constructor. The nested Builder collects the cancelable
 * flag, message, style, cancel listener and shadow choice. Its create() pushes them into the
 * dialog and attaches the view, and its show() also displays the dialog. show() starts the view's
 * animation and records the first show time, and dismiss() stops the animation and may hand that
 * start time plus the dismiss time to the page's CTUIWatch entry. Cancelling runs through the
 * content view, which calls cancel() from its dismiss listener, while the framework-level
 * cancelable flag is kept false.
 */
package com.ctrip.ibu.framework.baseview.widget.lottie;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.apm.uiwatch.WatchEntry;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

/**
 * 统一loading
 */
public class IBULoadingDialog extends AppCompatDialog {
    /**
     * Every method first calls PatchProxy with this field; when the returned result isSupported,
     * that result is returned instead and the method body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in init() during construction, so the private setters can configure it before
     * create() attaches it; the null checks in dismiss(), show() and setCancelable() cover calls
     * made while it is still unset.
     */
    private IBULoadingWithTextView contentView;
    /**
     * The caller's cancel choice; it is passed to the content view, never to the dialog's own
     * cancelable flag.
     */
    private boolean mCancelable;
    /**
     * Time of the first show(), 0 until then; setStartLoadingTime() never overwrites a non-zero
     * value, so later shows keep the first time.
     */
    private long mStartLoadingTime = 0L;

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean isCancelable;
        private Context context;
        private String message;
        private DialogInterface.OnCancelListener onCancelListener;
        private IBULoadingView.IBULoadingViewStyle style;
        /**
         * Defaults to true. After create() builds a shadowless dialog it resets this to true, so
         * reusing the same builder dims the background again unless setShowShadowLayer(false) is
         * called again.
         */
        private boolean isShowShadowLayer = true;

        public Builder(Context context) {
            this.context = context;
        }

        public IBULoadingDialog create() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8641, new Class[0]);
            if (proxyResult.isSupported) {
                return (IBULoadingDialog) proxyResult.result;
            }

            // The constructor already builds the content view, so the setters below can configure
            // it before setContentView() attaches it last.
            final IBULoadingDialog dialog = new IBULoadingDialog(context);
            dialog.setCancelable(isCancelable);
            dialog.setOnCancelListener(onCancelListener);
            dialog.setStyle(style);
            dialog.setShowShadowLayer(isShowShadowLayer);
            // A shadowless dialog always gets an empty message, whatever setMessage() supplied;
            // for example setShowShadowLayer(false).setMessage("Loading") shows no text.
            if (!isShowShadowLayer) {
                dialog.setMessage("");
                isShowShadowLayer = true;
            } else {
                dialog.setMessage(message);
            }
            dialog.setContentView();
            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setShowShadowLayer(boolean isShowShadowLayer) {
            this.isShowShadowLayer = isShowShadowLayer;
            return this;
        }

        public Builder setStyle(IBULoadingView.IBULoadingViewStyle style) {
            this.style = style;
            return this;
        }

        public IBULoadingDialog show() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8642, new Class[0]);
            if (proxyResult.isSupported) {
                return (IBULoadingDialog) proxyResult.result;
            }
            // Each call builds a new dialog, so the caller must keep the returned instance to
            // dismiss it later.
            final IBULoadingDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    public IBULoadingDialog(@NonNull Context context) {
        this(context, false, null);
    }

    public IBULoadingDialog(@NonNull Context context, boolean cancelable,
                            @Nullable DialogInterface.OnCancelListener cancelListener) {
        // The transparent window background leaves only the content view drawn; the dim amount
        // stays as the style sets it unless setShowShadowLayer(false) sets it to zero.
        super(context, R.style.baseview_progress_dialog);
        getWindow().setBackgroundDrawableResource(R.color.color_transparent);
        mCancelable = cancelable;
        setOnCancelListener(cancelListener);
        // Touches outside never cancel; inside this class, cancel() is reached only through the
        // content view's dismiss callback.
        setCanceledOnTouchOutside(false);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8625, new Class[]{Context.class}).isSupported) {
            return;
        }
        // Built from getContext(), the dialog's themed context; the context argument is used only
        // for the PatchProxy call.
        contentView = new IBULoadingWithTextView(getContext());
        contentView.setCancelable(mCancelable);
        contentView.setOnDismissLitenter(new IBULoadingWithTextView.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8640, new Class[0]).isSupported) {
                    return;
                }
                // cancel() fires the OnCancelListener set in the constructor or by the Builder,
                // then dismisses, which runs this class's dismiss().
                IBULoadingDialog.this.cancel();
            }
        });
    }

    private void setContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8627, new Class[0]).isSupported) {
            return;
        }
        setContentView(contentView);
    }

    private void setMessage(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 8628, new Class[]{String.class}).isSupported) {
            return;
        }
        contentView.setMessage(msg);
    }

    private void setStartLoadingTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8635, new Class[0]).isSupported) {
            return;
        }
        if (mStartLoadingTime == 0L) {
            mStartLoadingTime = System.currentTimeMillis();
        }
    }

    private void setStyle(IBULoadingView.IBULoadingViewStyle style) {
        if (PatchProxy.proxy(new Object[]{style}, this, changeQuickRedirect, false, 8626, new Class[]{IBULoadingView.IBULoadingViewStyle.class}).isSupported) {
            return;
        }
        contentView.initLoadingViewWithStyle(style);
    }

    private void setWatchEntryLoadingTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8636, new Class[0]).isSupported) {
            return;
        }
        Activity activity = null;
        Context context = getContext();
        // Unwraps wrapper contexts until it reaches an Activity or a context that is not a
        // wrapper; for example, a ContextThemeWrapper around an Activity yields that Activity, and
        // otherwise activity stays null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // Nothing is written unless the dialog has been shown and getContext() is or wraps an Activity.
        if (mStartLoadingTime > 0L && activity != null) {
            CTUIWatch watch = CTUIWatch.getInstance();
            WatchEntry watchEntry = watch.getWatchEntry(activity);
            // Writes only on a page typed Native whose start and end loading times are both still
            // unset. The first qualifying dismissal therefore defines the span: a first show at
            // 1000 ms and a dismiss at 1800 ms records 1000 to 1800, and later dialogs leave it
            // unchanged.
            if (watchEntry != null && watchEntry.getPageType() != null && watchEntry.getPageType().equals("Native")
                    && watchEntry.bbzPageStartLoadingTime() <= 0L && watchEntry.bbzPageEndLoadingTime() <= 0L) {
                watchEntry.setBbzPageStartLoadingTime(mStartLoadingTime);
                watchEntry.setBbzPageEndLoadingTime(System.currentTimeMillis());
            }
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8634, new Class[0]).isSupported) {
            return;
        }
        // A failure in the framework dismiss is reported rather than thrown, and the loading view
        // is still stopped and timed below.
        try {
            super.dismiss();
        } catch (Exception e) {
            final ExceptionData data = ExceptionData.createBuilder(GroupName.Public, "IBULoadingDialog").
                    addException(e).get();
            IbuExceptionHelper.boom(data);
        }
        if (contentView != null) {
            contentView.stopLoading();
            setWatchEntryLoadingTime();
            UbtUtil.logDevTrace("o_crn_mask_dialog_cancel", null);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8631, new Class[]{boolean.class}).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // After the framework handles the focus change, the content view is asked to lay out
        // again.
        contentView.requestLayout();
    }

    @Override
    public void setCancelable(boolean flag) {
        if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8629, new Class[]{boolean.class}).isSupported) {
            return;
        }
        // The dialog itself stays non-cancelable for the framework, so neither the back key nor an
        // outside touch cancels it directly; the flag only reaches the content view.
        mCancelable = flag;
        if (contentView != null) {
            contentView.setCancelable(flag);
        }
        super.setCancelable(false);
    }

    public void setShowShadowLayer(boolean isShowShadowLayer) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShowShadowLayer ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8630, new Class[]{boolean.class}).isSupported) {
            return;
        }
        // Only false has an effect: a zero dim amount leaves the screen behind the dialog
        // undimmed, and passing true does not restore dimming.
        if (!isShowShadowLayer) {
            getWindow().setDimAmount(0.0f);
        }
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8632, new Class[0]).isSupported) {
            return;
        }
        // As in dismiss(), a failing super.show() is reported rather than thrown, and the
        // animation still starts.
        try {
            super.show();
        } catch (Exception e) {
            final ExceptionData data = ExceptionData.createBuilder(GroupName.Public, "IBULoadingDialog").
                    addException(e).get();
            IbuExceptionHelper.boom(data);
        }
        if (contentView != null) {
            contentView.startLoading();
            // The time is recorded only on the first show; setWatchEntryLoadingTime() reads it on
            // dismiss.
            setStartLoadingTime();
            UbtUtil.logDevTrace("o_crn_mask_dialog_show", null);
        }
    }

    public void updateProgress(String progress) {
        if (PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false, 8633, new Class[]{String.class}).isSupported) {
            return;
        }
        // Forwards the text to the content view and does nothing when no content view exists.
        if (null != contentView) {
            contentView.updateProgress(progress);
        }
    }
}
