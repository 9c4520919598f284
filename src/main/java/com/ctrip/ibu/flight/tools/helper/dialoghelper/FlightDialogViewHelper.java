/*
 * Shows a caller's view in a single reused AppCompatDialog owned by one activity, either as a
 * plain sheet placed by window gravity or inside a full-screen page with a title bar and close
 * icon. The public show methods record the entry animation in dialogEnterType and then hand off to
 * showDialogView or showFullScreenView. Those two do nothing while the dialog is already showing,
 * stretch the window to screen width and apply the animation style matching that field.
 * dismissDialog, reached from close, background and content taps, empties the full-screen content
 * frame before dismissing so the same view can be shown again. Every method asks PatchProxy first
 * and skips its body when a patch handles the call.
 */
package com.ctrip.ibu.flight.tools.helper.dialoghelper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.ctrip.ibu.flight.common.base.activity.FlightBaseWithActionBarActivity;
import com.ctrip.ibu.flight.tools.utils.FlightDeviceParamsUtil;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.flight.widget.dialog.FlightH5DialogView;
import com.ctrip.ibu.utility.DeviceParamterUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class FlightDialogViewHelper implements FlightPopViewContentClick {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int ENTER_FORM_BOTTOM = 1;
    private final int ENTER_FADE_IN = 2;
    /**
     * Chooses the window animation at show time: 1 slides in from the bottom, 2 fades in. Each
     * public show method sets it before delegating, so it reflects the latest call.
     */
    private int dialogEnterType = 1;
    /**
     * Created lazily on the first show with the theme of that first path (normal or full screen)
     * and reused afterwards, so later calls keep that first theme.
     */
    private AppCompatDialog mDialog;
    /**
     * Applied through setCancelable on every show but changed only by
     * showDialogViewBottomWithCancelable, so a false passed there also holds for later shows from
     * this helper.
     */
    private boolean mDialogIsCancelable = true;
    private Context mContext;
    private Activity rootActivity;
    /**
     * Frame the caller's view is added to in full-screen mode; dismissDialog empties it.
     */
    private FrameLayout flContentLayout;

    // Removes the toolbar shadow while the web content is scrolled to the top
    private static void updateToolbarElevation(View toolbar, float defaultElevation, boolean isTop) {
        if (!PatchProxy.proxy(new Object[]{toolbar, new Float(defaultElevation), new Byte(isTop ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4511, new Class[]{View.class, Float.TYPE, Boolean.TYPE}).isSupported) {
            // setElevation is skipped when the shadow is already 0, and scrolling away from the
            // top restores defaultElevation.
            if (isTop) {
                if (toolbar.getElevation() != 0.0f) {
                    toolbar.setElevation(0.0f);
                    return;
                }
                return;
            }
            toolbar.setElevation(defaultElevation);
        }
    }

    /**
     * Reached only from the content frame of the non-web layout.
     */
    private void onContentLayoutClicked(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4510, new Class[]{View.class}).isSupported) {
            dismissDialog();
        }
    }

    private void onRootViewClicked(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4509, new Class[]{View.class}).isSupported) {
            dismissDialog();
        }
    }

    private void onCloseClicked(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4508, new Class[]{View.class}).isSupported) {
            dismissDialog();
        }
    }

    public FlightDialogViewHelper(Activity mActivity) {
        this.rootActivity = mActivity;
        this.mContext = mActivity;
    }

    public void showDialogViewBottom(View dialogView) {
        // A null view is ignored; the sheet sits at the bottom and an outside tap cancels it.
        if (!PatchProxy.proxy(new Object[]{dialogView}, this, changeQuickRedirect, false, 4498, new Class[]{View.class}).isSupported && dialogView != null) {
            this.dialogEnterType = 1;
            showDialogViewBottom(dialogView, true);
        }
    }

    public void showDialogViewBottom(View dialogView, boolean cancelOnTouchOutside) {
        if (!PatchProxy.proxy(new Object[]{dialogView, new Byte(cancelOnTouchOutside ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4500, new Class[]{View.class, Boolean.TYPE}).isSupported) {
            showDialogViewBottom(dialogView, cancelOnTouchOutside, null);
        }
    }

    /**
     * With false, Dialog ignores both the back key and outside taps despite the outside-tap flag
     * passed below, and the value persists for later shows. The gravity is the caller's choice,
     * not fixed to the bottom.
     */
    public void showDialogViewBottomWithCancelable(View dialogView, boolean isCancelable, int gravity) {
        if (!PatchProxy.proxy(new Object[]{dialogView, new Byte(isCancelable ? (byte) 1 : 0), new Integer(gravity)}, this, changeQuickRedirect, false, 4499, new Class[]{View.class, Boolean.TYPE, Integer.TYPE}).isSupported && dialogView != null) {
            this.dialogEnterType = 1;
            this.mDialogIsCancelable = isCancelable;
            showDialogView(dialogView, gravity, true);
        }
    }

    /**
     * The cancel listener only matters here when outside taps are allowed, because showDialogView
     * attaches it only in that case.
     */
    public void showDialogViewBottom(View dialogView, boolean cancelOnTouchOutside, DialogInterface.OnCancelListener cancelListener) {
        if (!PatchProxy.proxy(new Object[]{dialogView, new Byte(cancelOnTouchOutside ? (byte) 1 : 0), cancelListener}, this, changeQuickRedirect, false, 4501, new Class[]{View.class, Boolean.TYPE, DialogInterface.OnCancelListener.class}).isSupported && dialogView != null) {
            this.dialogEnterType = 1;
            showDialogView(dialogView, Gravity.BOTTOM, cancelOnTouchOutside, cancelListener);
        }
    }

    public void showDialogViewFadeIn(View dialogView) {
        // Centred and faded in; the back key still follows mDialogIsCancelable.
        if (!PatchProxy.proxy(new Object[]{dialogView}, this, changeQuickRedirect, false, 4497, new Class[]{View.class}).isSupported && dialogView != null) {
            this.dialogEnterType = 2;
            // Tapping outside does not cancel.
            showDialogView(dialogView, Gravity.CENTER, false);
        }
    }

    /**
     * Defaults contentClickDismiss to true, so a tap on the page background closes it.
     */
    public void showFullScreenWhiteViewFadeIn(String title, View dialogView) {
        if (!PatchProxy.proxy(new Object[]{title, dialogView}, this, changeQuickRedirect, false, 4494, new Class[]{String.class, View.class}).isSupported && dialogView != null) {
            this.dialogEnterType = 2;
            showFullScreenWhiteViewFadeIn(title, dialogView, true);
        }
    }

    public void showFullScreenWhiteViewFadeIn(String title, View dialogView, boolean contentClickDismiss) {
        if (!PatchProxy.proxy(new Object[]{title, dialogView, new Byte(contentClickDismiss ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4495, new Class[]{String.class, View.class, Boolean.TYPE}).isSupported && dialogView != null) {
            this.dialogEnterType = 2;
            showFullScreenView(title, dialogView, contentClickDismiss);
        }
    }

    /**
     * Same full-screen page as the fade-in variant, but it slides up from the bottom.
     */
    public void showFullScreenWhiteViewBottom(String title, View dialogView) {
        if (!PatchProxy.proxy(new Object[]{title, dialogView}, this, changeQuickRedirect, false, 4496, new Class[]{String.class, View.class}).isSupported && dialogView != null) {
            this.dialogEnterType = 1;
            showFullScreenView(title, dialogView, true);
        }
    }

    private void showDialogView(View dialogView, int gravity, boolean isCancelable) {
        if (!PatchProxy.proxy(new Object[]{dialogView, new Integer(gravity), new Byte(isCancelable ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4503, new Class[]{View.class, Integer.TYPE, Boolean.TYPE}).isSupported) {
            showDialogView(dialogView, gravity, isCancelable, null);
        }
    }

    private void showDialogView(View dialogView, int gravity, boolean isCancelable, DialogInterface.OnCancelListener listener) {
        if (!PatchProxy.proxy(new Object[]{dialogView, new Integer(gravity), new Byte(isCancelable ? (byte) 1 : 0), listener}, this, changeQuickRedirect, false, 4504, new Class[]{View.class, Integer.TYPE, Boolean.TYPE, DialogInterface.OnCancelListener.class}).isSupported) {
            // While the dialog is showing, the call returns without replacing the view, so a
            // second show before a dismiss has no effect.
            if (this.mDialog == null || !this.mDialog.isShowing()) {
                if (this.mDialog == null) {
                    this.mDialog = new AppCompatDialog(this.rootActivity, R.style.Flight_Normal_dialog);
                }
                this.mDialog.setContentView(dialogView);
                this.mDialog.setCanceledOnTouchOutside(isCancelable);
                // A listener attached by an earlier call stays on the reused dialog when this one
                // attaches none.
                if (isCancelable && listener != null) {
                    this.mDialog.setOnCancelListener(listener);
                }
                Window window = this.mDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // Width is forced to the full screen pixel width; height keeps whatever the
                    // window attributes held.
                    lp.width = DeviceParamterUtil.getScreenPixelsWidth(this.rootActivity);
                    window.setGravity(gravity);
                    window.setAttributes(lp);
                    if (window.getAttributes() != null) {
                        // Example: showDialogViewFadeIn sets type 2, so the window gets
                        // Flight_AnimFadeIn150, while the bottom variants set 1 and get
                        // Flight_AnimBottom.
                        if (this.dialogEnterType == 1) {
                            window.getAttributes().windowAnimations = R.style.Flight_AnimBottom;
                        } else if (this.dialogEnterType == 2) {
                            window.getAttributes().windowAnimations = R.style.Flight_AnimFadeIn150;
                        }
                    }
                }
                this.mDialog.onWindowFocusChanged(false);
                // Re-applied on each show because the dialog is shared between calls.
                this.mDialog.setCancelable(this.mDialogIsCancelable);
                this.mDialog.show();
            }
        }
    }

    private void showFullScreenView(String title, View dialogView, boolean contentClickDismiss) {
        FrameLayout frameLayout;
        View dialogTitle;
        // Same guard as showDialogView: nothing happens while the dialog is showing.
        if (!PatchProxy.proxy(new Object[]{title, dialogView, new Byte(contentClickDismiss ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4505, new Class[]{String.class, View.class, Boolean.TYPE}).isSupported && (this.mDialog == null || !this.mDialog.isShowing())) {
            if (this.mDialog == null) {
                this.mDialog = new AppCompatDialog(this.rootActivity, R.style.flight_full_screen_dialog);
            }
            View view;
            // Web content gets a layout whose toolbar shadow follows the page's scroll position;
            // other views sit in a frame whose own clicks dismiss the dialog.
            if (!(dialogView instanceof FlightH5DialogView)) {
                view = LayoutInflater.from(this.mContext).inflate(R.layout.flight_common_full_screen_dialog_layout, null);
                dialogTitle = view.findViewById(R.id.common_full_screen_dialog_toolbar_view);
                frameLayout = (FrameLayout) view.findViewById(R.id.fl_full_screen_dialog_content);
                this.flContentLayout = frameLayout;
                frameLayout.setOnClickListener(v -> onContentLayoutClicked(v));
            } else {
                view = LayoutInflater.from(this.mContext).inflate(R.layout.flight_common_full_screen_dialog_layout_webview, null);
                dialogTitle = view.findViewById(R.id.common_full_screen_dialog_toolbar_view);
                this.flContentLayout = (FrameLayout) view.findViewById(R.id.fl_full_screen_dialog_content_layout);
                // Read once so the elevation callback can restore the shadow after the page leaves
                // the top.
                final float defaultElevation = this.rootActivity.getResources().getDimension(R.dimen.flight_dimen_2dp);
                ((FlightH5DialogView) dialogView).setWebViewIsTopListener(isTop -> updateToolbarElevation(dialogTitle, defaultElevation, isTop));
            }
            // Root-level click dismissal; in the plain layout the content frame dismisses on click
            // whatever this flag says.
            if (contentClickDismiss) {
                view.setOnClickListener(v -> onRootViewClicked(v));
            }
            int actionBarHeight = 0;
            TypedValue tv = new TypedValue();
            ViewGroup.MarginLayoutParams lp;
            // The title bar height comes from the theme's action bar size. If the attribute cannot
            // be resolved, an error is reported and a 44dp fallback is used.
            if (this.mContext.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, this.mContext.getResources().getDisplayMetrics());
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight);
            } else {
                IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Flight, "Flight").addErrorMsg("Get_Actionbar_Height_wrong").get());
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceParamterUtil.dip2px(this.mContext, 44.0f));
            }
            // The top margin lines the dialog's title bar up with the activity's own toolbar: a
            // toolbar whose top edge is at y = 72 px on screen gives the title a 72 px top margin.
            // Other activities use the status bar height instead.
            if (this.rootActivity instanceof FlightBaseWithActionBarActivity) {
                int[] toolbarLocation = new int[2];
                ((FlightBaseWithActionBarActivity) this.rootActivity).getToolbar().getLocationOnScreen(toolbarLocation);
                lp.setMargins(0, toolbarLocation[1], 0, 0);
            } else {
                lp.setMargins(0, FlightDeviceParamsUtil.getStatusBarHeight(this.mContext), 0, 0);
            }
            dialogTitle.setLayoutParams(lp);
            FlightTextView tvTitle = (FlightTextView) view.findViewById(R.id.tv_title);
            FlightIconFontView ifvClose = (FlightIconFontView) view.findViewById(R.id.ifv_cancel);
            ((FlightIconFontView) view.findViewById(R.id.ifv_confirm)).setVisibility(View.INVISIBLE);
            tvTitle.setText(title);
            ifvClose.setText(R.string.icon_cross);
            ifvClose.setTextColor(this.mContext.getResources().getColor(R.color.color_black_alias));
            ifvClose.setTextSize(24.0f);
            ifvClose.setOnClickListener(v -> onCloseClicked(v));
            // addView throws IllegalStateException for a view that still has a parent, so it is
            // detached first, for example from a frame left over by an earlier show.
            ViewParent viewParent = dialogView.getParent();
            if (viewParent != null && (viewParent instanceof ViewGroup)) {
                ((ViewGroup) viewParent).removeView(dialogView);
            }
            this.flContentLayout.addView(dialogView);
            this.mDialog.setContentView(view);
            Window window = this.mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = DeviceParamterUtil.getScreenPixelsWidth(this.rootActivity);
                window.setAttributes(attributes);
                if (window.getAttributes() != null) {
                    if (this.dialogEnterType == 1) {
                        window.getAttributes().windowAnimations = R.style.Flight_AnimBottomIn300;
                    } else if (this.dialogEnterType == 2) {
                        window.getAttributes().windowAnimations = R.style.Flight_AnimFadeIn150;
                    }
                }
                // -1 is MATCH_PARENT, so the window fills the screen both ways, overriding the
                // width set above.
                window.setLayout(-1, -1);
            }
            this.mDialog.onWindowFocusChanged(false);
            this.mDialog.setCancelable(this.mDialogIsCancelable);
            this.mDialog.show();
        }
    }

    public void dismissDialog() {
        // Does nothing when no dialog exists or it is not showing.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4502, new Class[0]).isSupported && this.mDialog != null && this.mDialog.isShowing()) {
            // Detaching the caller's view here lets it be added to a new frame on the next show.
            if (this.flContentLayout != null) {
                this.flContentLayout.removeAllViews();
            }
            this.mDialog.dismiss();
        }
    }

    public Window getDialogWindow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4506, new Class[0]);
        if (result.isSupported) {
            return (Window) result.result;
        }
        // Null until the first show creates the dialog.
        return this.mDialog != null ? this.mDialog.getWindow() : null;
    }

    @Override
    public void contentViewClicked() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4507, new Class[0]).isSupported) {
            dismissDialog();
        }
    }
}
