package app.config;

/**
 * Options of an App Service instance (AppInstance.fromOptions).
 */
public interface AppOptions {
}
