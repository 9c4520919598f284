/*
 * A single shared Logger2 whose four methods (d, debug, e, i) all ignore their tag and message, so
 * logging through it produces no output.
 */
package analytics.tracking;

import app.tracking2.Logger2;

public class NoOpLogger2 implements Logger2 {

    private static final NoOpLogger2 INSTANCE = new NoOpLogger2();

    private NoOpLogger2() {
    }

    public static NoOpLogger2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void d(String tag, String message) {
    }

    @Override
    public void debug(String tag, String message) {
    }

    @Override
    public void e(String tag, String message) {
    }

    @Override
    public void i(String tag, String message) {
    }
}
