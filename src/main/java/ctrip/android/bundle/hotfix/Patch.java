/*
 * Contract for one hot-fix patch that HotFixManager builds, checks, installs and uninstalls.
 */
package ctrip.android.bundle.hotfix;

import java.io.IOException;

public interface Patch {
    String getPatchName();

    int install() throws IOException, ClassNotFoundException, InstantiationException, IllegalAccessException;

    boolean isPatchInstalled();

    boolean uninstall();
}
