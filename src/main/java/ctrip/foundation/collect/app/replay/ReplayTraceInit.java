package ctrip.foundation.collect.app.replay;

/**
 * Set-up of the replay trace by the host app.
 */
public class ReplayTraceInit {

    /**
     * Gives the app-wide settings recorded at the start of each trace.
     */
    public interface GlobalConfigSupplier {
        String getLocale();

        String getCurrency();

        String getCountry();
    }
}
