// Stand-in for the PhotoView library's attacher (uk.co.senab.photoview, chrisbanes/PhotoView),
// which no registry serves here. Holds the tap callback type only; no zoom is attached.
package uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        /**
         * x and y are the tap position as fractions (0..1) of the shown image's width and height.
         */
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        /**
         * x and y are the tap position in the view, in pixels.
         */
        void onViewTap(View view, float x, float y);
    }
}
