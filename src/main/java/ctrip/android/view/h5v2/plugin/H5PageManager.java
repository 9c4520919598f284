/*
 * Keeps a static list of the pages that named themselves, newest last, each entry pairing a name
 * with its fragment; entries are matched by fragment identity.
 */
package ctrip.android.view.h5v2.plugin;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The stack of open H5 pages, bottom first, that the page's "close to page" call walks.
 */
public class H5PageManager {
    private static final ArrayList<H5PageObject> h5PageList = new ArrayList<>();

    public static ArrayList<H5PageObject> getH5PageList() {
        return h5PageList;
    }

    public static int getPageListSize() {
        return h5PageList.size();
    }

    public static void pushH5PageToList(String pageName, Fragment fragment) {
        // Removing first keeps each fragment in the list at most once, so naming a page again
        // moves it to the end under the new name.
        popH5PageFromList(fragment);
        h5PageList.add(new H5PageObject(pageName, fragment));
    }

    public static void popH5PageFromList(Fragment fragment) {
        for (int i = h5PageList.size() - 1; i >= 0; i--) {
            if (h5PageList.get(i).h5Container == fragment) {
                h5PageList.remove(i);
            }
        }
    }
}
