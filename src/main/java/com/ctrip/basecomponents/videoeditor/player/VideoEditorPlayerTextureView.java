/*
 * A TextureView that sizes itself to keep the video's aspect ratio inside the layout constraints.
 * adaptVideoSize stores the video size and triggers a new layout only when it changes. setRotation
 * also triggers a new layout because onMeasure swaps the width and height specs at 90 or 270
 * degrees.
 */
package com.ctrip.basecomponents.videoeditor.player;

import android.content.Context;
import android.view.TextureView;

public class VideoEditorPlayerTextureView extends TextureView {
    private int videoWidth;
    private int videoHeight;

    public VideoEditorPlayerTextureView(Context context) {
        super(context);
    }

    public void adaptVideoSize(int videoWidth, int videoHeight) {
        if (this.videoWidth != videoWidth || this.videoHeight != videoHeight) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            requestLayout();
        }
    }

    // Fits the view to the video's aspect ratio within the given measure specs.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float viewRotation = this.getRotation();
        // A view turned by a quarter turn shows its width along the parent's height, so the two
        // specs trade places.
        if (viewRotation == 90.0F || viewRotation == 270.0F) {
            int tempSpec = heightMeasureSpec;
            heightMeasureSpec = widthMeasureSpec;
            widthMeasureSpec = tempSpec;
        }

        // Until a video size is known, the size falls back to the default derived from each spec.
        int width = getDefaultSize(this.videoWidth, widthMeasureSpec);
        int height = getDefaultSize(this.videoHeight, heightMeasureSpec);
        if (this.videoWidth > 0 && this.videoHeight > 0) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            width = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            // These constants are MeasureSpec.EXACTLY (1073741824) and MeasureSpec.AT_MOST
            // (-2147483648).
            if (widthSpecMode == 1073741824 && heightSpecMode == 1073741824) {
                // Both sides are fixed, so the longer side shrinks. For a 1920x1080 video in an
                // exact 1080x1080 box, 1920*1080 > 1080*1080, so height becomes 1080*1080/1920 =
                // 607.
                if (this.videoWidth * height < width * this.videoHeight) {
                    width = height * this.videoWidth / this.videoHeight;
                } else if (this.videoWidth * height > width * this.videoHeight) {
                    height = width * this.videoHeight / this.videoWidth;
                }
            } else if (widthSpecMode == 1073741824) {
                // Width is fixed and height follows the ratio. If an AT_MOST height is too small,
                // width shrinks instead.
                int scaledHeight = width * this.videoHeight / this.videoWidth;
                if (heightSpecMode == -2147483648 && scaledHeight > height) {
                    width = this.videoWidth * height / this.videoHeight;
                } else {
                    height = scaledHeight;
                }
            } else if (heightSpecMode == 1073741824) {
                int scaledWidth = height * this.videoWidth / this.videoHeight;
                if (widthSpecMode == -2147483648 && scaledWidth > width) {
                    height = this.videoHeight * width / this.videoWidth;
                } else {
                    width = scaledWidth;
                }
            } else {
                // Neither side is exact. Start from the video's own size and scale it down to any
                // AT_MOST bound.
                int scaledWidth;
                if (heightSpecMode == -2147483648 && this.videoHeight > height) {
                    scaledWidth = height * this.videoWidth / this.videoHeight;
                } else {
                    scaledWidth = this.videoWidth;
                    height = this.videoHeight;
                }
                if (widthSpecMode == -2147483648 && scaledWidth > width) {
                    height = this.videoHeight * width / this.videoWidth;
                } else {
                    width = scaledWidth;
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void setRotation(float rotation) {
        // Only relayouts on a real change, since onMeasure depends on rotation.
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }
}
