/*
 * Fetches localized strings from Shark, either by resource id or by resource name, with args
 * passed through. Each method chooses the appid: a fixed one, or one given by the caller. Every
 * method first asks PatchProxy whether a patch replaces it and returns the patched string when
 * isSupported is true; otherwise it asks Shark. AppMethodBeat.i and o bracket each method with one
 * matching id, and o is called on both return paths.
 */
package app.localization;

import androidx.annotation.StringRes;

import com.ctrip.ibu.localization.Shark;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class StringResources {
  /**
   * Patch hook read by every PatchProxy.proxy call in this class; it is the only shared state
   * here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * get string by resource id from the default appid
   */
  public static String getString(@StringRes int resId, Object... args) {
    AppMethodBeat.i(1609);
    // resId is boxed and args goes in as one array element, matching the Class[] signature; a
    // supported result is cast straight to String.
    PatchProxyResult _redirectResult =
      PatchProxy.proxy(new Object[]{new Integer(resId), args}, null, changeQuickRedirect, true, 20534,
        new Class[]{int.class, Object[].class});
    if (_redirectResult.isSupported) {
      String patched = (String) _redirectResult.result;
      AppMethodBeat.o(1609);
      return patched;
    }
    // Unpatched path: looks up resId under the fixed appid "5086", the same one getFormattedString
    // uses.
    String value = Shark.getStringWithAppid("5086", resId, args);
    AppMethodBeat.o(1609);
    return value;
  }

  /**
   * get string from specialized appid
   */
  public static String getStringWithKey(String key, @StringRes int resId, Object... args) {
    AppMethodBeat.i(1611);
    PatchProxyResult _redirectResult =
      PatchProxy.proxy(new Object[]{key, new Integer(resId), args}, null, changeQuickRedirect, true, 20536,
        new Class[]{String.class, int.class, Object[].class});
    if (_redirectResult.isSupported) {
      String patched = (String) _redirectResult.result;
      AppMethodBeat.o(1611);
      return patched;
    }
    // Same lookup as getString, except that the caller supplies the appid as key.
    String value = Shark.getStringWithAppid(key, resId, args);
    AppMethodBeat.o(1611);
    return value;
  }

  /**
   * get formatted string
   */
  public static String getFormattedString(String resName, Object... args) {
    AppMethodBeat.i(1612);
    PatchProxyResult _redirectResult =
      PatchProxy.proxy(new Object[]{resName, args}, null, changeQuickRedirect, true, 20537,
        new Class[]{String.class, Object[].class});
    if (_redirectResult.isSupported) {
      String patched = (String) _redirectResult.result;
      AppMethodBeat.o(1612);
      return patched;
    }
    // Looks up by resource name rather than by id, under getString's appid.
    String value = Shark.getStringWithAppid("5086", resName, args);
    AppMethodBeat.o(1612);
    return value;
  }

  /**
   * get string from special app
   */
  public static String getStringFromSpecialApp(@StringRes int resId, Object... args) {
    AppMethodBeat.i(1610);
    PatchProxyResult _redirectResult =
      PatchProxy.proxy(new Object[]{new Integer(resId), args}, null, changeQuickRedirect, true, 20535,
        new Class[]{int.class, Object[].class});
    if (_redirectResult.isSupported) {
      String patched = (String) _redirectResult.result;
      AppMethodBeat.o(1610);
      return patched;
    }
    // Differs from getString only in its fixed appid, "37586".
    String value = Shark.getStringWithAppid("37586", resId, args);
    AppMethodBeat.o(1610);
    return value;
  }
}
