// Stand-in for the Flutter page container (ctrip.android.flutter, built on the Flutter engine, which
// no registry serves): an empty activity; no Flutter page can render here.
package ctrip.android.flutter.containers;

import android.app.Activity;

public class TripFlutterActivity extends Activity {
}
