/*
 * Supplies a parameter map on demand; the result may be null.
 */
package app.tracking2;

import androidx.annotation.Nullable;

import java.util.Map;

public interface ParamsProvider {
    @Nullable
    Map<String, Object> params();
}
