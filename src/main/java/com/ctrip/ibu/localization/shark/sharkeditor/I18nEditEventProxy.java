/*
 * Detects a quick tap on an i18n text view and opens the translation dialog for it. Time and
 * position from ACTION_DOWN are kept in fields and compared on ACTION_UP. Because that state spans
 * events, each view needs its own proxy instance.
 */
package com.ctrip.ibu.localization.shark.sharkeditor;

import android.view.MotionEvent;
import android.widget.TextView;

import com.ctrip.ibu.localization.shark.util.I18nViewUtil;
import com.ctrip.ibu.localization.shark.widget.II18nView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class I18nEditEventProxy {
    private long downTime;
    private float downX;
    private float downY;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns false only for a recognized tap and true for every other event. v must also be a
     * TextView, since it is cast when a tap opens the dialog.
     */
    public boolean onTouchEvent(II18nView v, MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 16342, new Class[]{II18nView.class, MotionEvent.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        boolean isConsume = true;
        // getAction rather than getActionMasked, so multi-touch pointer events carry index bits
        // and fall to the default branch.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                long currentTime = System.currentTimeMillis();
                float moveX = Math.abs(event.getX() - downX);
                float moveY = Math.abs(event.getY() - downY);
                // 1.焦点区域移动 2.时间
                if (currentTime - downTime < 300 && moveX < 20 && moveY < 20) {
                    isConsume = false;
                   I18nViewUtil.getInstance().showTranslateDialog(v.getI18nContext(), (TextView) v);
                }
                break;
            default:
                break;
        }
        return isConsume;
    }

}
