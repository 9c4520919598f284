/*
 * Transcoder that returns its input resource unchanged; TranscoderRegistry hands it out when the
 * source and target classes are equal.
 */
package transcode;

import app.engine.Resource;

public class IdentityTranscoder<Z> implements Transcoder<Z, Z> {
    /**
     * A single instance serves every type parameter, since it holds no state and transcode never
     * touches Z.
     */
    private static final IdentityTranscoder<?> ONLY = new IdentityTranscoder();

    public static <Z> Transcoder<Z, Z> getInstance() {
        return (Transcoder) ONLY;
    }

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode) {
        return toTranscode;
    }

    @Override
    public String getId() {
        return "";
    }
}
