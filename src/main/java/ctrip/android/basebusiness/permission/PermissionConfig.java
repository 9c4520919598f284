package ctrip.android.basebusiness.permission;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * How the app explains a permission it needs (the dialog that leads to the system settings).
 */
public class PermissionConfig {
    private static final PermissionConfig instance = new PermissionConfig();
    private PermissionConfigInterface permissionConfigInterface;

    public interface PermissionConfigInterface {
        void showPermissionDialog(String message, Activity activity, DialogInterface.OnClickListener cancelClick, DialogInterface.OnClickListener doClick);
    }

    public static PermissionConfig instance() {
        return instance;
    }

    public void config(PermissionConfigInterface configInterface) {
        config(configInterface, false);
    }

    /** Sets the dialog maker; one already set stays unless forceConfig. */
    public void config(PermissionConfigInterface configInterface, boolean forceConfig) {
        if (permissionConfigInterface == null || forceConfig) {
            permissionConfigInterface = configInterface;
        }
    }

    public PermissionConfigInterface getPermissionConfigInterface() {
        return permissionConfigInterface;
    }
}
