package app.chat.media;

import android.app.Activity;
import android.widget.Toast;

import com.ctrip.ibu.utility.ActivityStack;

import java.util.ArrayList;

import app.common.ServerEnvConfig;
import ctrip.android.imbridge.helper.CTIMValetConfigHelper;
import ctrip.android.imlib.sdk.config.IMSDKOptions;
import ctrip.android.imlib.sdk.constant.EnvType;
import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * The app's chat settings: its id on the IM server, the server environment that follows the
 * app's FAT/PROD setting, no map keys of its own, and a short in-app notice for a message that
 * arrives while another screen is in front.
 */
public class ImConfigHelper extends CTIMValetConfigHelper {
    private static final String CHAT_APP_ID = "5086";

    @Override
    public IMSDKOptions getSDKOptions() {
        EnvType envType = "FAT".equals(ServerEnvConfig.instance.getSharkEnv()) ? EnvType.FAT : EnvType.PRD;
        return new IMSDKOptions(CHAT_APP_ID, envType);
    }

    @Override
    public ArrayList<String> getGoogleKeys() {
        return new ArrayList<>();
    }

    @Override
    public void showInAppNotification(String title, String message, IMMessage imMessage) {
        final Activity activity = ActivityStack.getCurrentVisibleActivity();
        if (activity == null) {
            return;
        }
        final String text = title == null || title.isEmpty() ? message : title + ": " + message;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
