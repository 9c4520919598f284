package listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import refresh.RefreshLayout;

/**
 * Told when a refresh layout moves from one refresh state to the next.
 */
public interface RefreshListener {
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
