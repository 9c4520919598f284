/*
 * The callbacks LifecycleDispatcher relays, one for each lifecycle stage it dispatches.
 */
package lifecycle;

import android.os.Bundle;

public interface LifecycleListener {

    void onCreate(Bundle bundle);

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onStop();
}
