/*
 * Shares links through the Facebook share dialog and reports each outcome with a toast. The
 * constructor stores the activity, then builds a CallbackManager and a ShareDialog bound to it;
 * shareLink later shows that dialog. Each method brackets its body with paired AppMethodBeat.i/o
 * calls. Each also first asks PatchProxy.proxy whether to skip the body, and closes the bracket on
 * that early return too.
 */
package app.share;

import android.app.Activity;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.toast.ToastUtil2;

public class ShareHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    private final Activity activity;

    /**
     * activity must be set before setupShareDialog, because the dialog is created from it.
     */
    public ShareHelper(Activity activity) {
        AppMethodBeat.i(1547);
        this.activity = activity;
        setupShareDialog();
        AppMethodBeat.o(1547);
    }

    /**
     * The Facebook SDK delivers dialog results to the registered callback only through this
     * manager's onActivityResult, so the host activity has to forward its results here.
     */
    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    /**
     * 初始化分享对话框
     */
    public void  setupShareDialog() {
        AppMethodBeat.i(1548);
        // When the proxy reports isSupported, the body is skipped and callbackManager and
        // shareDialog keep their earlier values.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20467, new Class[0]).isSupported) {
            AppMethodBeat.o(1548);
            return;
        }
        // 创建回调管理器
        callbackManager = CallbackManager.Factory.create();

        // 初始化分享对话框
        shareDialog = new ShareDialog(activity);

        // 注册回调
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            // Each callback only shows a toast; no result data is passed back to the caller.
            @Override
            public void onSuccess(Sharer.Result result) {
                AppMethodBeat.i(1544);
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 20469, new Class[]{Sharer.Result.class}).isSupported) {
                    AppMethodBeat.o(1544);
                    return;
                }
                ToastUtil2.show("Shared successfully!");
                AppMethodBeat.o(1544);
            }

            @Override
            public void onCancel() {
                AppMethodBeat.i(1545);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20470, new Class[0]).isSupported) {
                    AppMethodBeat.o(1545);
                    return;
                }
                ToastUtil2.show("Sharing cancelled.");
                AppMethodBeat.o(1545);
            }

            @Override
            public void onError(FacebookException error) {
                AppMethodBeat.i(1546);
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 20471, new Class[]{FacebookException.class}).isSupported) {
                    AppMethodBeat.o(1546);
                    return;
                }
                ToastUtil2.show("Failed to share. Please try later.");
                AppMethodBeat.o(1546);
            }
        });
        AppMethodBeat.o(1548);
    }

    public void shareLink(String url) {
        AppMethodBeat.i(1549);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 20468, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(1549);
            return;
        }
        // If the installed SDK cannot show link content, the call does nothing and the user gets
        // no feedback.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url))
                    .build();

            shareDialog.show(linkContent);
        }
        AppMethodBeat.o(1549);
    }

    public interface ShareListener {
    }

}
