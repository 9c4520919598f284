/*
 * An empty startup hook: init accepts a Context and does nothing with it.
 */
package app.startup3;

import android.content.Context;

public class StartupHelper {
    public static void init(Context context) {
    }
}
