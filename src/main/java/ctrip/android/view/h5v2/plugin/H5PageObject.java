package ctrip.android.view.h5v2.plugin;

import androidx.fragment.app.Fragment;

/**
 * One open H5 page: the name the page gave itself and the fragment that shows it.
 */
public class H5PageObject {
    public String pageName;
    public Fragment h5Container;

    public H5PageObject(String pageName, Fragment h5Container) {
        this.pageName = pageName;
        this.h5Container = h5Container;
    }
}
