// Stand-in for the Flutter page container (ctrip.android.flutter, built on the Flutter engine, which
// no registry serves): the see-through variant of TripFlutterActivity.
package ctrip.android.flutter.containers;

public class TransparentTripFlutterActivity extends TripFlutterActivity {
}
