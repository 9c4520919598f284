package app.locale;

import android.net.Uri;

import java.util.Locale;

/**
 * Builds the address of the hybrid page that shows a rail card's discount information, beside the
 * other hybrid pages of HelpUrls, in the app's language, with the card model passed as its data.
 */
public class H5UrlBuilder {
    static final String GARVORIA_DIS_INFO_URL = "https://www.travelsite.example/web-pages/hybrid/web/GarvoRiaDisInfo.html";

    /**
     * param is the rail card model as JSON; a null or empty one leaves out the data query. The
     * language follows the rule of the other hybrid pages: Italian, else English.
     */
    public static String build(String param) {
        String lang = Locale.ITALIAN.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage()) ? "it" : "en";
        StringBuilder url = new StringBuilder(GARVORIA_DIS_INFO_URL).append("?lang=").append(lang);
        if (param != null && !param.isEmpty()) {
            url.append("&data=").append(Uri.encode(param));
        }
        return url.toString();
    }
}
