/*
 * A plain View that accepts a visibility listener, button text, a title, a page id and onResume
 * calls. Each of these methods has an empty body, so the view stores none of these values. The
 * listener interface declares no methods.
 */
package ctrip.android.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

public class IMNotificationView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IMNotificationView(Context context) {
        super(context);
    }
    public IMNotificationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public void setOnVisibleChangeListener(OnVisibleChangeListener visibleChangeListener) {
    }
    public void setOpenButtonText(String text) {
    }

    public void setTitleText(String title) {
    }

    public void onResume() {
    }

    public void setPageId(String pageId) {
    }

    public interface OnVisibleChangeListener {
    }
}
