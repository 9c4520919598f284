/*
 * Wraps a non-null Drawable as a Resource, and each get returns a new Drawable built from it.
 */
package drawable;

import android.graphics.drawable.Drawable;

import app.engine.Resource;

public abstract class DrawableResource<T extends Drawable> implements Resource<T> {
    protected final T drawable;
    public DrawableResource(T drawable) {
        if (drawable == null) {
            throw new NullPointerException("Drawable must not be null!");
        }
        this.drawable = drawable;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        // Builds a new instance from the wrapped drawable's constant state, so callers never share
        // one object; the cast is unchecked because newDrawable returns a plain Drawable.
        return (T) drawable.getConstantState().newDrawable();
    }
}
