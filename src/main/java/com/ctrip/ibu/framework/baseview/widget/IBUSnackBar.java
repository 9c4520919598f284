/*
 * show builds, styles and displays a Material Snackbar on the activity's content view in one step,
 * and reports any failure through IbuExceptionHelper instead of throwing. make only builds a
 * snackbar by delegating to IBUSnackBarKt. Both start with a PatchProxy check that can return
 * early.
 */
package com.ctrip.ibu.framework.baseview.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.utility.ViewUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class IBUSnackBar {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void show(Activity activity, String text, String actionText, View.OnClickListener onActionTouchListener, int duration) {
        if (PatchProxy.proxy(new Object[]{activity, text, actionText, onActionTouchListener, new Integer(duration)}, null,
                changeQuickRedirect, true, 6200,
                new Class[]{Activity.class, String.class, String.class, View.OnClickListener.class, int.class}).isSupported) {
            return;
        }
        try {
            ViewUtil.hideSoftKeyboard(activity);
            View view = activity.getWindow().findViewById(android.R.id.content);
            // With no content view there is nothing to anchor to, so the method returns silently
            // without showing or reporting anything.
            if (view == null) {
                return;
            }

            int blueColor = ContextCompat.getColor(activity, R.color.color_branding_blue);

            int blackColor = ContextCompat.getColor(activity, R.color.black_alp_70);

            // duration goes straight to Snackbar.make, so it takes that API's values: a LENGTH_
            // constant or milliseconds.
            Snackbar snackbar = Snackbar.make(view, text, duration)
                    .setAction(actionText, onActionTouchListener)
                    .setActionTextColor(blueColor);

            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundColor(blackColor);

            TextView messageView = snackBarView.findViewById(R.id.snackbar_text);
            messageView.setTextAppearance(R.style.TextAppearance_Trip_Caption_12sp);
            messageView.setMaxLines(3);

            // The action view is reached through the message view's parent, which is cast to
            // SnackbarContentLayout; if the layout differs, the cast throws and the catch block
            // reports it.
            SnackbarContentLayout snackBarContentLayout = (SnackbarContentLayout) messageView.getParent();
            TextView actionView = snackBarContentLayout.getActionView();
            // Caps the action width at 100 dp, converted to pixels for this activity.
            actionView.setMaxWidth(DimenUtil.dp2px(activity, 100));
            actionView.setTextAppearance(R.style.TextAppearance_Trip_Body_13sp);
            snackbar.show();
        } catch (Throwable t) {
            IbuExceptionHelper.boom(
                    ExceptionData.createBuilder(GroupName.Public, "IBUSnackBar")
                            .addException(t)
                            .get()
            );
        }
    }

    /**
     * Create Snack bar without showing it
     */
    public static Snackbar make(Activity activity, String text, int duration) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, text, new Integer(duration)}, null,
                changeQuickRedirect, true, 6201, new Class[]{Activity.class, String.class, int.class});
        if (result.isSupported) {
            return (Snackbar) result.result;
        }
        // Unlike show, nothing here catches exceptions, so any failure reaches the caller.
        return IBUSnackBarKt.make(activity, text, duration);
    }
}
