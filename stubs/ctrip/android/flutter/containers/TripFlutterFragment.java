// Stand-in for the Flutter page fragment (ctrip.android.flutter, built on the Flutter engine, which
// no registry serves): an empty fragment; no Flutter page can render here.
package ctrip.android.flutter.containers;

import androidx.fragment.app.Fragment;

public class TripFlutterFragment extends Fragment {
}
