// Stand-in for the Flutter engine's embedding API (io.flutter, not served; no Flutter engine runs
// here): the fragment that hosts a Flutter UI. Without an engine it shows nothing.
package io.flutter.embedding.android;

import androidx.fragment.app.Fragment;

public class FlutterFragment extends Fragment {
}
