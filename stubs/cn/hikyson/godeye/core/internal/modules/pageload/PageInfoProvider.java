// Stand-in for AndroidGodEye's PageInfoProvider (cn.hikyson.godeye:godeye-core), which no registry
// here serves: extra info that a page-load event carries for its page.
package cn.hikyson.godeye.core.internal.modules.pageload;

import android.app.Activity;

import java.util.Map;

public interface PageInfoProvider {

    Map<String, String> getInfoByActivity(Activity activity);

    Map<String, String> getInfoByFragment(android.app.Fragment fragment);

    Map<String, String> getInfoByV4Fragment(androidx.fragment.app.Fragment fragment);
}
