package provider;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Makes the view shown at one position of a scrolling strip, and hears when that view moves to
 * another position or is recycled.
 */
public interface ViewProvider {
    @NonNull
    View getView(ViewGroup parent);

    void onViewRecycled(View view);

    void onPositionChanged(int position, View view);
}
