// Stand-in for the Flutter renderer (io.flutter, which no registry serves): nothing is rendered,
// so there is no frame to read.
package io.flutter.embedding.engine.renderer;

import android.graphics.Bitmap;

public class FlutterRenderer {
    public Bitmap getBitmap() {
        return null;
    }
}
