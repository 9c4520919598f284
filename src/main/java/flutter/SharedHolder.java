/*
 * Holds five module references that a host registers in one init call and that callers read back
 * through the single shared instance. Each getter returns null until init runs or for any module
 * passed as null, and calling init again replaces all five at once.
 */
package flutter;

import common.util.LogPrinter2;
import common.util.StringFormatter;
import common.util.ToastFactory;
import common.util.TraceTracker;
import common.util.UrlOpener;

public class SharedHolder {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final SharedHolder instance = new SharedHolder();

    private LogPrinter2 logModule;
    private StringFormatter languageModule;
    private UrlOpener routerModule;
    private ToastFactory toastModule;
    private TraceTracker ubtModule;

    public static SharedHolder getInstance() {
        return instance;
    }

    /**
     * The host registers the modules the base components work through; any left unset stays null.
     */
    public void init(LogPrinter2 logModule, StringFormatter languageModule, UrlOpener routerModule,
                     ToastFactory toastModule, TraceTracker ubtModule) {
        this.logModule = logModule;
        this.languageModule = languageModule;
        this.routerModule = routerModule;
        this.toastModule = toastModule;
        this.ubtModule = ubtModule;
    }

    public LogPrinter2 getLogModule() {
        return logModule;
    }

    public StringFormatter getLanguageModule() {
        return languageModule;
    }

    public UrlOpener getRouterModule() {
        return routerModule;
    }

    public ToastFactory getToastModule() {
        return toastModule;
    }

    public TraceTracker getUbtModule() {
        return ubtModule;
    }
}
