package ctrip.android.imkit.utils;

import android.text.TextUtils;

import com.eltatro.train.R;

import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * What the chat shows for messages it handles specially: the notice texts of recalled messages
 * (by who recalled them), and whether a system message's action marks it deleted locally.
 */
public class ChatMessageHandlerUtil {
    /** Actions of messages deleted on this device carry this prefix (e.g. "deleted_CBZ80"). */
    private static final String DELETED_ACTION_PREFIX = "deleted_";

    /** Whether a message of this action is deleted locally, so its row stays hidden. */
    public static boolean checkDeleteLocal(String action) {
        return !TextUtils.isEmpty(action) && action.startsWith(DELETED_ACTION_PREFIX);
    }

    /** The notice of a message the system recalled. */
    public static String getSystemRevokeMessageText(IMMessage message) {
        return IMTextUtil.getString(R.string.key_im_servicechat_recall_system);
    }

    /** The notice of a message the other side recalled; name is theirs, or empty for a generic text. */
    public static String getOtherRevokeMessageText(IMMessage message, String name) {
        if (TextUtils.isEmpty(name)) {
            return IMTextUtil.getString(R.string.key_im_servicechat_recall_other_default);
        }
        return String.format(IMTextUtil.getString(R.string.key_im_servicechat_recall_other), name);
    }

    /** The notice of a message the user recalled. */
    public static String getSelfRevokeMessageText(IMMessage message) {
        return IMTextUtil.getString(R.string.key_im_servicechat_recall_self);
    }
}
