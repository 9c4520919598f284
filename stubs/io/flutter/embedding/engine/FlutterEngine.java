// Stand-in for the Flutter engine (io.flutter, which no registry serves): no Dart code runs here; the
// engine is only passed to native plugin methods as their caller.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class FlutterEngine {
    private final FlutterRenderer renderer = new FlutterRenderer();

    public FlutterRenderer getRenderer() {
        return renderer;
    }
}
