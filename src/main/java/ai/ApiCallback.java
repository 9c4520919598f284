package ai;

/**
 * City mapping module of BaseComponentConfig.
 */
public interface ApiCallback {
}
