package ctrip.android.imkit.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.imbridge.callback.CTIMImageLoadCallback;
import ctrip.android.imkit.utils.IMImageLoaderUtil;

/**
 * An image in text whose picture comes from a URL: the span holds a UrlDrawable of a fixed size,
 * empty until the picture is loaded, then redraws its text view.
 */
public class ChatUrlImageSpan extends ImageSpan {

    public ChatUrlImageSpan(UrlDrawable drawable) {
        super(drawable);
    }

    /**
     * A width x height drawable that shows a loaded bitmap scaled to its bounds, as a circle when
     * round is set; it draws nothing before the load ends or when it fails.
     */
    public static class UrlDrawable extends Drawable {
        private final boolean round;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        private Bitmap bitmap;

        private UrlDrawable(boolean round) {
            this.round = round;
        }

        public static UrlDrawable getDrawable(int width, int height, boolean round) {
            UrlDrawable drawable = new UrlDrawable(round);
            drawable.setBounds(0, 0, width, height);
            return drawable;
        }

        /**
         * Loads url and, once it is there, scales it to width x height and redraws textView.
         */
        public void loadDrawableAsync(final TextView textView, String url, final int width, final int height) {
            IMImageLoaderUtil.loadCommonBitmap(url, null, new CTIMImageLoadCallback() {
                @Override
                public void onLoadingStarted(String url, ImageView imageView) {
                }

                @Override
                public void onLoadingFailed(String url, ImageView imageView, Throwable throwable) {
                }

                @Override
                public void onLoadingComplete(String url, ImageView imageView, Bitmap loaded) {
                    if (loaded == null || width <= 0 || height <= 0) {
                        return;
                    }
                    setBitmap(Bitmap.createScaledBitmap(loaded, width, height, true));
                    if (textView != null) {
                        textView.post(new Runnable() {
                            @Override
                            public void run() {
                                textView.setText(textView.getText());
                            }
                        });
                    }
                }
            });
        }

        private void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            paint.setShader(round ? new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) : null);
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Bitmap b = bitmap;
            if (b == null) {
                return;
            }
            Rect bounds = getBounds();
            if (round) {
                canvas.save();
                canvas.translate(bounds.left, bounds.top);
                float r = Math.min(bounds.width(), bounds.height()) / 2f;
                canvas.drawCircle(bounds.width() / 2f, bounds.height() / 2f, r, paint);
                canvas.restore();
            } else {
                canvas.drawBitmap(b, null, bounds, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
