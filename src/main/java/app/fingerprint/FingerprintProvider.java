package app.fingerprint;

/**
 * A holder of the system fingerprint service.
 */
public interface FingerprintProvider {
}
