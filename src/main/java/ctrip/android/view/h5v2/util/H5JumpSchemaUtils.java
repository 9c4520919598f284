package ctrip.android.view.h5v2.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Link schemes a page may hand to the system (dialler, mail, messages, maps, app store).
 */
public class H5JumpSchemaUtils {
    private static final Set<String> WHITE_LIST = new HashSet<>(Arrays.asList("tel", "mailto", "sms", "smsto", "geo", "market"));

    public static boolean checkInWhiteList(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return scheme != null && WHITE_LIST.contains(scheme.toLowerCase());
    }
}
