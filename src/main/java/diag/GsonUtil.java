package diag;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * A utility class for managing and using Gson objects.
 * This class encapsulates the logic for creating a singleton Gson instance
 * with a specific configuration and provides a simple method for deserialization.
 */
public class GsonUtil {

  /**
   * Guards the lazy creation of the shared gson instance.
   */
  private static final Object gsonLock = new Object();
  private static Gson gson;

  private static final Object fromJsonLock = new Object();

  /**
   * Creates a configured {@link GsonBuilder}.
   * This builder is pre-configured with common settings like disabling HTML escaping
   * and providing an option to exclude fields without {@link com.google.gson.annotations.Expose} annotations.
   *
   * @param expose whether to exclude fields that do not have the {@code @Expose} annotation
   * @return a configured {@link GsonBuilder} instance
   */
  private static GsonBuilder createGsonBuilder(boolean expose) {
    GsonBuilder gsonBuilder = new GsonBuilder();
    if (expose) {
      gsonBuilder = gsonBuilder.excludeFieldsWithoutExposeAnnotation();
    }
    // Characters such as < and & are written as they are, not as unicode escapes.
    return gsonBuilder.disableHtmlEscaping();
  }

  /**
   * Deserializes a JSON string into an object of a specified type.
   *
   * @param json the JSON string to be parsed
   * @param cls the class of T to be used for deserialization
   * @param <T> the type of the desired object
   * @return an object of type T from the JSON string, or null if the input is empty
   */
  public static <T> T fromJson2(String json, Class<T> cls) {
    if (TextUtils.isEmpty(json)) {
      return null;
    }
    // Gson parse errors are not caught here and reach the caller.
    return getGson().fromJson(json, cls);
  }

  /**
   * Returns a thread-safe, singleton {@link Gson} object.
   *
   * @return the singleton {@link Gson} instance
   */
  public static Gson getGson() {
    synchronized (gsonLock) {
      // Built with expose set to true, so fields without @Expose are skipped when reading and
      // writing.
      if (gson == null)
        gson = createGsonBuilder(true).create();
      return gson;
    }
  }


}
