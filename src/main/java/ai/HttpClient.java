package ai;

/**
 * Location permission module of BaseComponentConfig.
 */
public interface HttpClient {
}
