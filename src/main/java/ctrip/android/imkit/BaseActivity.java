/*
 * Base screen for the chat kit. Most methods first pass their arguments and a fixed number to
 * PatchProxy; when the result reports the call as supported, that result is used and the normal
 * body is skipped. Each instance is registered on the event bus from onCreate to onDestroy, so a
 * logout event closes it. onResume and onConfigurationChanged both run a check that rewrites the
 * resources' night bits to match the app theme. A file picked through request code 104 is checked,
 * then either rejected with a dialog or posted on the bus.
 */
package ctrip.android.imkit;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.ctrip.ibu.framework.common.view.activity.base.AbsActivityV3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.model.event.ActionAPPLogout;
import ctrip.android.imdomain.model.event.ActionFileChooseEvent;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.fragment.BaseFragment;
import ctrip.android.imkit.manager.FragmentExChangeManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.FileUtil;
import ctrip.android.kit.utils.IMDialogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class BaseActivity extends AbsActivityV3 {
    /**
     * Static, so one redirect is shared by all instances and read by each PatchProxy.proxy call
     * here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Protected so subclasses can read the bundle given to onCreate; it is null on a fresh start.
     */
    protected Bundle savedInstanceState;

    /**
     * T is chosen by the caller, so a wrong view type fails with ClassCastException where the
     * result is assigned. Returns null when the id is not found.
     */
    public <T extends View> T $(Activity activity, @IdRes int viewId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, new Integer(viewId)}, this, changeQuickRedirect, false, 37047, new Class[]{Activity.class, Integer.TYPE});
        return proxy.isSupported ? (T) proxy.result : (T) activity.findViewById(viewId);
    }

    /**
     * Same lookup, but searches only the given parent's subtree.
     */
    public <T extends View> T $(View parent, @IdRes int viewId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewId)}, this, changeQuickRedirect, false, 37046, new Class[]{View.class, Integer.TYPE});
        return proxy.isSupported ? (T) proxy.result : (T) parent.findViewById(viewId);
    }

    public void addFragment(BaseFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 37049, new Class[]{BaseFragment.class}).isSupported) {
            return;
        }
        FragmentExChangeManager.addFragment(getSupportFragmentManager(), fragment, false);
    }

    @Override
    @Nullable
    public PVPair getPVPair() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37055, new Class[0]);
        // The page code comes from generatePageCode, so a subclass that does not override it
        // yields a PVPair with a null code and an empty second value.
        return proxy.isSupported ? (PVPair) proxy.result : new PVPair(generatePageCode(), "");
    }

    /**
     * Returns null here; subclasses override it to supply the page code read by getPVPair.
     */
    public String generatePageCode() {
        return null;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 37052, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}).isSupported) {
            return;
        }
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK; cancelled results and results without a data Intent are
        // dropped after super has seen them.
        if (intent == null || i2 != -1) {
            return;
        }
        // Only request code 104 is handled; any other code stops after super.
        if (i == 104) {
            File fileFromUri = FileUtil.getFileFromUri(this, intent.getData());
            // path stays null when the URI cannot be resolved to a file.
            String path = fileFromUri != null ? fileFromUri.getPath() : null;
            // Unsupported file types get a notice dialog instead of an ActionFileChooseEvent.
            if (!FileUtil.canSendFile(FileUtil.getFileType(path))) {
                IMDialogUtil.showNotifyDialog(this, IMTextUtil.getString(this, R.string.key_im_servicechat_filenotsupport), null);
            } else {
                EventBusManager.post(new ActionFileChooseEvent(fileFromUri, path));
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        if (PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 37053, new Class[]{Configuration.class}).isSupported) {
            return;
        }
        LogUtil.d("onConfigurationChanged", "uiMode = " + configuration.uiMode + ", nightMode = " + isNightActive(configuration));
        super.onConfigurationChanged(configuration);
        // The check reads the configuration from getResources(), not the argument, after super has
        // applied the change.
        checkPageNightMode();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 37048, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(bundle);
        this.savedInstanceState = bundle;
        DensityUtils.forceUpdateScreenWidth();
        // Paired with the unregister in onDestroy, so the bus stops delivering to this activity
        // once it is destroyed.
        EventBusManager.register(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37050, new Class[0]).isSupported) {
            return;
        }
        EventBusManager.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(ActionAPPLogout actionAPPLogout) {
        if (PatchProxy.proxy(new Object[]{actionAPPLogout}, this, changeQuickRedirect, false, 37051, new Class[]{ActionAPPLogout.class}).isSupported) {
            return;
        }
        // Every instance still registered receives the same event, so all open screens built on
        // this class close on logout.
        finish();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37054, new Class[0]).isSupported) {
            return;
        }
        super.onResume();
        checkPageNightMode();
    }

    // Forces the page's night mode to follow the app theme when they disagree
    private void checkPageNightMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37056, new Class[0]).isSupported) {
            return;
        }
        // Compares what the resources currently report with the app theme mode string.
        boolean isNightActive = isNightActive(getResources().getConfiguration());
        boolean equals = TextUtils.equals(IBUThemeManager.getInstance().getMode(), "IBUThemeModeDark");
        // Acts only on a mismatch. For example, with the phone in night mode and a theme mode
        // other than "IBUThemeModeDark", isNightActive is true and equals is false, so uiMode is
        // set to 0.
        if (isNightActive != equals) {
            // The toast appears only in test builds; the dev trace below is logged either way.
            if (IMSDK.isTest()) {
                ChatCommonUtil.showToast("appNight = " + equals + "\npageNight = " + isNightActive);
            }
            Map hashMap = new HashMap();
            hashMap.put("phoneNight", Boolean.valueOf(isNightActive));
            hashMap.put("appNight", Boolean.valueOf(equals));
            IMActionLogUtil.logDevTrace("dev_im_page_nightMode_error", hashMap);
            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            // The whole uiMode field is assigned: 32 for a dark theme, otherwise 0.
            configuration.uiMode = equals ? 32 : 0;
            // The edited configuration is written back to this activity's resources.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    private boolean isNightActive(Configuration configuration) {
        // A null configuration counts as day mode.
        if (configuration == null) {
            return false;
        }
        // Keeps the night bits with the mask 48 and compares them to 32. For example, uiMode 33
        // gives 33 & 48 = 32, which is true; uiMode 17 gives 17 & 48 = 16, which is false.
        return (configuration.uiMode & 48) == 32;
    }
}
