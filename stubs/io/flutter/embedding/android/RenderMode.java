// Stand-in for the Flutter engine's embedding API (io.flutter, not served; no Flutter engine runs
// here): how a Flutter UI is drawn into the Android view tree.
package io.flutter.embedding.android;

public enum RenderMode {
    surface,
    texture,
    image
}
