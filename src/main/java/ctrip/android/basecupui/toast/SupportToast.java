package ctrip.android.basecupui.toast;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class SupportToast extends Toast {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ToastHelper toastHelper;
    private TextView messageView;

    SupportToast(Activity activity) {
        super(activity.getApplicationContext());
        this.toastHelper = new ToastHelper(this, activity);
    }

    private static TextView findTextView(View receiver) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{receiver}, null, changeQuickRedirect, true, 35020, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (TextView) proxyResult.result;
        }
        return receiver instanceof TextView ? (TextView) receiver : (TextView) receiver.findViewById(R.id.toast_message);
    }

    @Override
    public void cancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35016, new Class[0]).isSupported) {
            return;
        }
        this.toastHelper.cancel();
    }

    public String getText() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35019, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else if (messageView == null || TextUtils.isEmpty(messageView.getText())) {
            return "";
        } else {
            return messageView.getText().toString();
        }
    }

    @Override
    public void setText(CharSequence text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 35018, new Class[]{CharSequence.class}).isSupported) {
            return;
        }
        messageView.setText(text);
    }

    @Override
    public void setView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35017, new Class[]{View.class}).isSupported) {
            return;
        }
        super.setView(view);
        messageView = findTextView(view);
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35015, new Class[0]).isSupported) {
            return;
        }
        this.toastHelper.show();
    }
}
