/*
 * Supplies a Gson TypeAdapterFactory by returning a new DefaultAdapterFactory on every call.
 */
package gson;

import com.google.gson.TypeAdapterFactory;

public abstract class JsonAdapterFactories
implements TypeAdapterFactory {
    public static TypeAdapterFactory createFactory() {
        return new DefaultAdapterFactory();
    }
}
