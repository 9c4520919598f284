/*
 * Concrete version-list response plus its Gson TypeAdapter, which maps it to and from a JSON
 * object with a single availableVersions array. Both directions fetch Gson's List<String> adapter
 * on first need and reuse it afterwards. Reading builds the object through the base constructor,
 * so JSON without a non-null availableVersions value ends in a NullPointerException.
 */
package app.brasalia;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class BrasaLiaVersionsResponseImpl extends BrasaLiaVersionsResponseBase {

    BrasaLiaVersionsResponseImpl(List<String> availableVersions) {
        super(availableVersions);
    }

    public static final class GsonAdapter extends TypeAdapter<BrasaLiaVersionsResponse> {

        // Created lazily on first use
        private volatile TypeAdapter<List<String>> listAdapter;

        private final Gson gson;

        GsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, BrasaLiaVersionsResponse object) throws IOException {
            // A null response is written as JSON null, matching read, which returns null for a
            // JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("availableVersions");
            if (object.getAvailableVersions() == null) {
                jsonWriter.nullValue();
            } else {
                // Cached in the field so later writes and reads skip the Gson lookup.
                if (this.listAdapter == null) {
                    this.listAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                }
                this.listAdapter.write(jsonWriter, object.getAvailableVersions());
            }
            jsonWriter.endObject();
        }

        @Override
        public BrasaLiaVersionsResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<String> availableVersions = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and ignored, so "availableVersions": null leaves the
                // list null just like a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    _name.hashCode();
                    if ("availableVersions".equals(_name)) {
                        if (this.listAdapter == null) {
                            this.listAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                        }
                        // If the key appears twice, the later array replaces the earlier one.
                        availableVersions = this.listAdapter.read(jsonReader);
                    } else {
                        // Unknown keys are skipped, e.g. {"availableVersions":["1.0"],"x":5} reads
                        // as a list holding only 1.0.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new BrasaLiaVersionsResponseImpl(availableVersions);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "BrasaLiaVersionsResponse" + ")";
        }
    }
}
