/*
 * Contract for converting a Resource<Z> into a Resource<R>, with getId naming the conversion.
 */
package transcode;

import app.engine.Resource;

public interface Transcoder<Z, R> {
    Resource<R> transcode(Resource<Z> toTranscode);

    String getId();
}
