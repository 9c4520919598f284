// Stand-in for the Flutter engine's message channel transport (io.flutter, which no registry serves):
// no Dart side runs here, so nothing is ever carried.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
