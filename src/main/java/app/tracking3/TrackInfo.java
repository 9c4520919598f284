package app.tracking3;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * A record kept for a tracked view: the parameters it adds to the report and when it was taken.
 */
public interface TrackInfo {
    @NotNull
    Map<String, Object> toParams();

    long getTimestamp();
}
