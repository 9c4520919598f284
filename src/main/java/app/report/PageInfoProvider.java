package app.report;

/**
 * Supplies the page info that reports attach. PageInfoProviderHolder hands out the registered one.
 */
public interface PageInfoProvider {
}
