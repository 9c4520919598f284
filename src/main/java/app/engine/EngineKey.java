/*
 * Value key built from a model string, a signature key, width, height and six optional components
 * that are compared only by getId(). equals, hashCode, toString and updateDigest all read the same
 * fields. A null component differs from any present one in equals, and it counts as 0 in the hash.
 * hashCode and toString are computed on first use and cached, which works because the fields they
 * read are final. getSignatureKey lazily wraps just the model and signature in an OriginalKey.
 */
package app.engine;

import transcode.Transcoder;
import app.transform.Key2;
import app.transform.ResourceDecoder;
import app.transform.ResourceEncoder;
import app.transform.StreamEncoder;
import app.transform.Transformation;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

/** Internal object used as a key in maps/caches. */
public class EngineKey implements Key2 {

  private final String model;
  private final Key2 signature;
  private final int width;
  private final int height;
  private final ResourceDecoder resourceDecoder;
  private final ResourceDecoder transformation;
  private final ResourceEncoder options;
  private final StreamEncoder encoderOptions;
  private final Transformation transcoder;
  private final Transcoder signatureCache;
  /**
   * Created on the first getSignatureKey call and reused afterwards.
   */
  private Key2 signatureKey;
  /**
   * 0 also means "not yet computed", so a key whose hash works out to 0 recomputes it on every
   * call, with the same result.
   */
  private int cachedHash;
  private String cachedString;

  public EngineKey(
      String model,
      Key2 signature,
      int width,
      int height,
      ResourceDecoder resourceDecoder,
      ResourceDecoder transformation,
      Transformation transcoder,
      ResourceEncoder options,
      Transcoder signatureCache,
      StreamEncoder encoderOptions) {
    this.model = model;
    this.signature = signature;
    this.width = width;
    this.height = height;
    this.resourceDecoder = resourceDecoder;
    this.transformation = transformation;
    this.transcoder = transcoder;
    this.options = options;
    this.signatureCache = signatureCache;
    this.encoderOptions = encoderOptions;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException {
    // Two big-endian ints in 8 bytes. For example, width 100 and height 200 give 00 00 00 64 00 00
    // 00 C8.
    byte[] dimensions =
        ByteBuffer.allocate(8).putInt(width).putInt(height).array();

    // The order of these updates is fixed. Reordering them changes every digest produced, even for
    // identical keys.
    signature.updateDigest(messageDigest);
    messageDigest.update(model.getBytes("UTF-8"));
    messageDigest.update(dimensions);
    // An absent component is written as an empty string, so the positions of later fields stay
    // aligned.
    messageDigest.update(
        (resourceDecoder != null ? resourceDecoder.getId() : "").getBytes("UTF-8"));
    messageDigest.update(
        (transformation != null ? transformation.getId() : "").getBytes("UTF-8"));
    messageDigest.update(
        (transcoder != null ? transcoder.getId() : "").getBytes("UTF-8"));
    messageDigest.update((options != null ? options.getId() : "").getBytes("UTF-8"));
    messageDigest.update((encoderOptions != null ? encoderOptions.getId() : "").getBytes("UTF-8"));
  }

  public Key2 getSignatureKey() {
    if (signatureKey == null) {
      // Built from the model and signature only, so it ignores the size and all components.
      signatureKey = new OriginalKey(model, signature);
    }
    return signatureKey;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match, so an instance of a subclass never equals an EngineKey.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    EngineKey other = (EngineKey) o;

    if (!model.equals(other.model)) {
      return false;
    }
    if (!signature.equals(other.signature)) {
      return false;
    }
    if (height != other.height) {
      return false;
    }
    if (width != other.width) {
      return false;
    }
    // XOR rejects the case where exactly one side is null. The next check compares ids only when
    // both sides are present. The same pair of checks repeats for each component below.
    if (transcoder == null ^ other.transcoder == null) {
      return false;
    }
    if (transcoder != null && !transcoder.getId().equals(other.transcoder.getId())) {
      return false;
    }
    if (resourceDecoder == null ^ other.resourceDecoder == null) {
      return false;
    }
    if (resourceDecoder != null
        && !resourceDecoder.getId().equals(other.resourceDecoder.getId())) {
      return false;
    }
    if (transformation == null ^ other.transformation == null) {
      return false;
    }
    if (transformation != null && !transformation.getId().equals(other.transformation.getId())) {
      return false;
    }
    if (options == null ^ other.options == null) {
      return false;
    }
    if (options != null && !options.getId().equals(other.options.getId())) {
      return false;
    }
    if (signatureCache == null ^ other.signatureCache == null) {
      return false;
    }
    if (signatureCache != null && !signatureCache.getId().equals(other.signatureCache.getId())) {
      return false;
    }
    if (encoderOptions == null ^ other.encoderOptions == null) {
      return false;
    }
    if (encoderOptions != null && !encoderOptions.getId().equals(other.encoderOptions.getId())) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    if (cachedHash == 0) {
      // Standard 31-multiplier chain over the same fields equals compares, with absent components
      // as 0, so equal keys always hash equal.
      cachedHash = model.hashCode();
      cachedHash = 31 * cachedHash + signature.hashCode();
      cachedHash = 31 * cachedHash + width;
      cachedHash = 31 * cachedHash + height;
      cachedHash = 31 * cachedHash + (resourceDecoder != null ? resourceDecoder.getId().hashCode() : 0);
      cachedHash = 31 * cachedHash + (transformation != null ? transformation.getId().hashCode() : 0);
      cachedHash = 31 * cachedHash + (transcoder != null ? transcoder.getId().hashCode() : 0);
      cachedHash = 31 * cachedHash + (options != null ? options.getId().hashCode() : 0);
      cachedHash = 31 * cachedHash + (signatureCache != null ? signatureCache.getId().hashCode() : 0);
      cachedHash = 31 * cachedHash + (encoderOptions != null ? encoderOptions.getId().hashCode() : 0);
    }
    return cachedHash;
  }

  @Override
  public String toString() {
    if (cachedString == null) {
      // Built once. Component ids are quoted and joined by '+', e.g.
      // EngineKey{m+sig+[100x200]+'a'+''+...}.
      cachedString =
          "EngineKey{"
              + model
              + '+'
              + signature
              + "+[" + width + 'x' + height + ']'
              + '+'
              + '\''
              + (resourceDecoder != null ? resourceDecoder.getId() : "")
              + '\''
              + '+'
              + '\''
              + (transformation != null ? transformation.getId() : "")
              + '\''
              + '+'
              + '\''
              + (transcoder != null ? transcoder.getId() : "")
              + '\''
              + '+'
              + '\''
              + (options != null ? options.getId() : "")
              + '\''
              + '+'
              + '\''
              + (signatureCache != null ? signatureCache.getId() : "")
              + '\''
              + '+'
              + '\''
              + (encoderOptions != null ? encoderOptions.getId() : "")
              + '\''
              + '}';
    }
    return cachedString;
  }
}
