package hotel;

/**
 * The hotel butler's dispatcher (SOTP module 60). This app has no hotel module, so there is
 * nothing to dispatch to; the caller then fails the request.
 */
public class HotelManager {

    private static final HotelManager INSTANCE = new HotelManager();

    public static HotelManager getInstance() {
        return INSTANCE;
    }

    public void dispatch() {
    }
}
