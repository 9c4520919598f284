/*
 * Activity whose only job is to host a vertical two-button dialog built from a target user id
 * passed in by startDialog. The message is a localized prefix followed by StringUtil.encryptUID
 * applied to that id. The top button logs the app user out, opens login, posts an ActionAPPLogout
 * event and closes the activity. The bottom button and cancel just close it.
 */
package ctrip.android.kit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import ctrip.android.imdomain.model.event.ActionAPPLogout;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imkit.dependent.ChatUserManager;
import ctrip.android.imkit.widget.IMKitMultiContentDialog;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.utils.StringUtil;

public class IMDialogActivity extends FragmentActivity {

    private static final String TAG_TO_UID = "TAG_TO_UID";
    public static ChangeQuickRedirect changeQuickRedirect;
    private String msgToUid;

    /**
     * The uid travels as an Intent extra under TAG_TO_UID and is read back in onCreate.
     */
    public static void startDialog(Context context, String toUid) {
        if (PatchProxy.proxy(new Object[]{context, toUid}, null, changeQuickRedirect, true, 43301, new Class[]{Context.class, String.class}).isSupported) {
            return;
        }
        Intent intent = new Intent(context, IMDialogActivity.class);
        intent.putExtra(TAG_TO_UID, toUid);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 43302, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // msgToUid stays null if the extra is absent, and it is still passed to
            // StringUtil.encryptUID.
            msgToUid = intent.getStringExtra(TAG_TO_UID);
        }
        // The dialog is shown on every onCreate, so a recreated activity shows it again.
        showVerticalLogoutDialog(this);
    }

    private void showVerticalLogoutDialog(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 43303, new Class[]{Activity.class}).isSupported) {
            return;
        }
        String tip = IMTextUtil.getString(R.string.key_im_servicechat_uidnow) + StringUtil.encryptUID(msgToUid);
        SpannableString uid = new SpannableString(tip);
        // finish() in these callbacks closes this activity, so every dialog outcome ends it.
        IMKitMultiContentDialog.MultiDialogVerticalCallback dialogCallback = new IMKitMultiContentDialog.MultiDialogVerticalCallback() {
            @Override
            public void onTopClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43304, new Class[0]).isSupported) {
                    return;
                }
                // Logout runs first, then the login screen opens and the event is posted. finish
                // comes last, so the activity is still alive when it is passed to both
                // ChatUserManager calls.
                ChatUserManager.logOutAPP(activity, "logOutWithIMMessagePush");
                ChatUserManager.jumpToLogin(activity, null);
                EventBusManager.post(new ActionAPPLogout());
                finish();
            }

            @Override
            public void onBottomClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43305, new Class[0]).isSupported) {
                    return;
                }
                finish();
            }

            @Override
            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43306, new Class[0]).isSupported) {
                    return;
                }
                finish();
            }
        };
        // Arguments give the title, the message, then the top and bottom button labels. The top
        // label pairs with onTopClick, which logs out, and the bottom label pairs with
        // onBottomClick.
        IMDialogUtil.showVerticalConfirmDialog(activity,
                IMTextUtil.getString(R.string.key_im_servicechat_uid_different_title_app),
                uid,
                IMTextUtil.getString(R.string.key_im_servicechat_relogin),
                IMTextUtil.getString(R.string.key_im_servicechat_stayinthisuid), dialogCallback);
    }
}
