// Stand-in for AndroidGodEye's DefaultLeakRefInfoProvider (cn.hikyson.godeye:godeye-core), which no
// registry here serves: watches every page and adds no extra info.
package cn.hikyson.godeye.core.internal.modules.leakdetector;

import android.app.Activity;

public class DefaultLeakRefInfoProvider {

    public LeakRefInfo getInfoByActivity(Activity activity) {
        return new LeakRefInfo(false, null);
    }

    public LeakRefInfo getInfoByFragment(android.app.Fragment fragment) {
        return new LeakRefInfo(false, null);
    }

    public LeakRefInfo getInfoByV4Fragment(androidx.fragment.app.Fragment fragment) {
        return new LeakRefInfo(false, null);
    }
}
