// Stand-in for xUtils3 (org.xutils, not served): the view injector that x.view() returns.
package org.xutils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ViewInjector {
    void inject(Object activity);

    View inject(Object fragment, LayoutInflater inflater, ViewGroup container);
}
