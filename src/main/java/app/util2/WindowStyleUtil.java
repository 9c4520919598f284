/*
 * Styles an activity's status bar: a solid color, a transparent bar that the layout draws under,
 * or light or dark icons through the AndroidX insets controller. Both color methods add the
 * bar-background window flag before setting the color. makeStatusBarTransparent also clears some
 * window flags and replaces the decor view's system UI visibility, so bits set earlier through
 * setSystemUiVisibility are lost.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class WindowStyleUtil {
   public static ChangeQuickRedirect changeQuickRedirect;

   public static void setStatusBarColor(Activity activity, int color) {
      AppMethodBeat.i(6139);
      if (PatchProxy.proxy(new Object[]{activity, new Integer(color)}, null, changeQuickRedirect, true, 25406, new Class[]{Activity.class, int.class}).isSupported) {
         AppMethodBeat.o(6139);
         return;
      }

      Window window = activity.getWindow();
      // Adds the bar-background flag so that the color set next is drawn; the color is an ARGB
      // int.
      window.addFlags(Integer.MIN_VALUE);
      window.setStatusBarColor(color);
      AppMethodBeat.o(6139);
   }

   public static void makeStatusBarTransparent(Activity activity) {
      AppMethodBeat.i(6138);
      if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 25405, new Class[]{Activity.class}).isSupported) {
         AppMethodBeat.o(6138);
         return;
      }

      Window window = activity.getWindow();
      window.clearFlags(201326592);
      // This replaces the decor view's visibility flags rather than merging them, so it needs to
      // run before StatusBarDarkMode adds its light-icon bit on top.
      window.getDecorView().setSystemUiVisibility(1280);
      window.addFlags(Integer.MIN_VALUE);
      // A transparent color needs the bar-background flag added just above.
      window.setStatusBarColor(Color.TRANSPARENT);
      AppMethodBeat.o(6138);
   }

   public static void setLightStatusBarIcons(Activity activity, boolean isLight) {
      AppMethodBeat.i(6145);
      if (PatchProxy.proxy(new Object[]{activity, new Byte(isLight ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25412, new Class[]{Activity.class, boolean.class}).isSupported) {
         AppMethodBeat.o(6145);
         return;
      }

      WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(activity.getWindow().getDecorView());
      // When no controller is returned, the icons are left as they are and nothing is reported.
      if (controller != null) {
         controller.setAppearanceLightStatusBars(isLight);
      }

      AppMethodBeat.o(6145);
   }
}
