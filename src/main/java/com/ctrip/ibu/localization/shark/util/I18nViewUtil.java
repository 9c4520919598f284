/*
 * Opens the Shark translation editing dialogs from a lazily created singleton. Each show method
 * builds a fresh dialog and stores it in a field, replacing the previous one. It fills the dialog
 * from a TextView, a single EditKeyStore or a list of them, and sizes its window from the screen
 * metrics. The dialog is shown only when the window exists and a hosting Activity is not
 * finishing; any exception is logged and swallowed. isMultiLanKey separately tells whether a
 * string looks like a Shark key.
 */
package com.ctrip.ibu.localization.shark.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ctrip.ibu.localization.shark.sharkeditor.EditKeyStore;
import com.ctrip.ibu.localization.shark.sharkeditor.SharkEditPopView;
import com.ctrip.ibu.localization.shark.sharkeditor.SharkFindAllPopView;
import com.ctrip.ibu.localization.shark.sharkeditor.ViewUtils;
import com.ctrip.ibu.localization.shark.widget.I18nPopupWindow;
import com.ctrip.ibu.localization.util.LogcatUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class I18nViewUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SharkFindAllPopView findAllDialog;
    private SharkEditPopView editDialog;
    private I18nPopupWindow popupWindow;

    private static I18nViewUtil instance;

    private I18nViewUtil() {
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static I18nViewUtil getInstance() {
        // When a patch redirect reports isSupported, it supplies the result and the lazy creation
        // below is skipped. The other methods start with the same guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16495, new Class[0]);
        if (result.isSupported) {
            return (I18nViewUtil) result.result;
        }

        if (instance == null) {
            instance = new I18nViewUtil();
        }
        return instance;
    }

    //弹出编辑框
    public void showTranslateDialog(Context context, TextView textView) {
        if (PatchProxy.proxy(new Object[]{context, textView}, this, changeQuickRedirect, false, 16496, new Class[]{Context.class, TextView.class}).isSupported) {
            return;
        }

        try {
            editDialog = new SharkEditPopView(context);
            editDialog.setData(textView);
            // The width is the screen width less 50 dp; the height wraps the content.
            int width = context.getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(context, 50.0F);
            Window window = editDialog.getWindow();
            // Without a window the dialog is neither sized nor shown, and nothing is logged.
            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (editDialog.isShowing()) return;
                //Activity已destroy,不能弹窗,否则seek未处理的崩溃
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        editDialog.show();
                    }
                } else {
                    editDialog.show();
                }
            }
        } catch (Exception e) {
            LogcatUtil.e("sharkEdit", "show translate dialog fail");
        }

    }


    //弹出编辑框
    public void showTranslateDialog(Context context, EditKeyStore keyStore) {
        if (PatchProxy.proxy(new Object[]{context, keyStore}, this, changeQuickRedirect, false, 16497, new Class[]{Context.class, EditKeyStore.class}).isSupported) {
            return;
        }

        try {
            // Same flow as the TextView overload; only the data source differs.
            editDialog = new SharkEditPopView(context);
            editDialog.setData(keyStore);
            int width = context.getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(context, 50.0F);
            Window window = editDialog.getWindow();
            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (editDialog.isShowing()) return;
                //Activity已destroy,不能弹窗,否则seek未处理的崩溃
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        editDialog.show();
                    }
                } else {
                    editDialog.show();
                }
            }
        } catch (Exception e) {
            LogcatUtil.e("sharkEdit", "show translate dialog fail");
        }

    }

    //弹出所用key窗口
    public void showAllTranslateDialog(Context context, List<EditKeyStore> allKeyValue) {
        if (PatchProxy.proxy(new Object[]{context, allKeyValue}, this, changeQuickRedirect, false, 16498, new Class[]{Context.class, List.class}).isSupported) {
            return;
        }

        try {
            findAllDialog = new SharkFindAllPopView(context);
            findAllDialog.setData(allKeyValue);
            // Both dimensions are fixed insets from the screen: 50 dp off the width and 200 dp off
            // the height.
            int width = context.getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(context, 50.0F);
            int height = context.getResources().getDisplayMetrics().heightPixels - ViewUtils.dp2px(context, 200.0F);
            Window window = findAllDialog.getWindow();
            if (null != window) {
                window.setLayout(width, height);
                if (findAllDialog.isShowing()) return;
                //Activity已destroy,不能弹窗,否则seek未处理的崩溃
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        findAllDialog.show();
                    }
                } else {
                    findAllDialog.show();
                }
            }
        } catch (Exception e) {
            LogcatUtil.e("sharkEdit", "show allTranslate dialog fail");
        }

    }

    /**
     * 是否是多语言字段
     */
    public boolean isMultiLanKey(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 16499, new Class[]{String.class});
        if (result.isSupported) {
            return (boolean) result.result;
        }

        // True only for non-empty text that starts with the exact, case-sensitive prefix "key.".
        // "key.ibu.title" passes; "Key.ibu.title", "" and null do not.
        return !TextUtils.isEmpty(text) && text.startsWith("key.");
    }
}
