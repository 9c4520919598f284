package ctrip.android.crash;

import java.io.File;
import java.util.Map;

import ctrip.foundation.FoundationContextHolder;

/**
 * What the app tells crash reports about itself (process, user, client, build), as the app's start
 * gives it; it answers {@link CrashInfoProvider} from these.
 */
public abstract class CrashContextProvider extends CrashInfoProvider {

    public abstract boolean isMainProcess();

    public abstract boolean isAppOnForeground();

    public abstract boolean isLogOpen();

    public abstract String getSourceId();

    public abstract String getClientID();

    public abstract String getBuildId();

    public abstract String getUserId();

    public abstract Map<String, Object> extData();

    /** Device facts the app adds to crash reports; none unless a subclass gives them. */
    public Map<String, String> extDeviceData() {
        return null;
    }

    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public String getUserName() {
        return getUserId();
    }

    @Override
    public String getUid() {
        String userId = getUserId();
        return userId == null ? "" : userId;
    }

    @Override
    public boolean isDebugMode() {
        return isLogOpen();
    }

    @Override
    public String getCrashDir() {
        File base = FoundationContextHolder.context != null ? FoundationContextHolder.context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(base, "crash").getAbsolutePath();
    }

    @Override
    public String getDeviceId() {
        return getClientID();
    }

    @Override
    public Map<String, Object> getCustomInfo() {
        Map<String, Object> data = extData();
        return data == null ? super.getCustomInfo() : data;
    }
}
