// Stand-in for the Flutter view (io.flutter, which no registry serves): no Dart code runs here.
package io.flutter.embedding.android;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterView {
    /** The engine drawing into this view; none here. */
    public FlutterEngine getAttachedFlutterEngine() {
        return null;
    }
}
