/*
 * Abstract value type for a list of available version strings; its Gson adapter and concrete
 * subclass come from BrasaLiaVersionsResponseImpl.
 */
package app.brasalia;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class BrasaLiaVersionsResponse {

    public static TypeAdapter<BrasaLiaVersionsResponse> typeAdapter(Gson gson) {
        return new BrasaLiaVersionsResponseImpl.GsonAdapter(gson);
    }

    @NonNull
    public abstract List<String> getAvailableVersions();
}
