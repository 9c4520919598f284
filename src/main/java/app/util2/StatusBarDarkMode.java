/*
 * Switches an activity's status bar to dark icons, using vendor window APIs reached by reflection
 * when they exist. setStatusBarDarkMode tries the MIUI extra-flag method, then the Meizu
 * layout-params flag, and otherwise sets a visibility bit on the decor view; applyDarkModeByType
 * carries out the chosen way by number. The two vendor setters return true only when every
 * reflective step succeeds and swallow any exception, which is how a device without that vendor
 * class or field is detected.
 */
package app.util2;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarDarkMode {
   public static ChangeQuickRedirect changeQuickRedirect;

   public static boolean setMeizuDarkStatusBar(Window window, boolean dark) {
      AppMethodBeat.i(6131);
      // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false, next to
      // its declared boolean class.
      PatchProxyResult patch = PatchProxy.proxy(new Object[]{window, new Byte(dark ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25398, new Class[]{Window.class, boolean.class});
      if (patch.isSupported) {
         boolean patched = (Boolean) patch.result;
         AppMethodBeat.o(6131);
         return patched;
      }

      boolean result = false;
      if (window != null) {
         try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Both fields are looked up on the platform LayoutParams class; where either is absent
            // getDeclaredField throws and the method returns false.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is static, so it is read with a null instance, while the current flags are
            // read from this window's attributes.
            int bit = darkFlag.getInt((Object)null);
            int value = meizuFlags.getInt(lp);
            // Only this bit is set or cleared, so other Meizu flags survive, e.g. flags 0101 with
            // bit 0100 cleared become 0001.
            if (dark) {
               value |= bit;
            } else {
               value &= ~bit;
            }

            meizuFlags.setInt(lp, value);
            // The changed params object takes effect only once it is passed back through
            // setAttributes.
            window.setAttributes(lp);
            result = true;
         } catch (Exception e) {
         }
      }

      AppMethodBeat.o(6131);
      return result;
   }

   public static boolean setMiuiDarkStatusBar(Window window, boolean dark) {
      AppMethodBeat.i(6132);
      PatchProxyResult patch = PatchProxy.proxy(new Object[]{window, new Byte(dark ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25399, new Class[]{Window.class, boolean.class});
      if (patch.isSupported) {
         boolean patched = (Boolean) patch.result;
         AppMethodBeat.o(6132);
         return patched;
      }

      boolean result = false;
      if (window != null) {
         Class clazz = window.getClass();

         try {
            // Loading this class fails outside MIUI, which lands in the catch and leaves the
            // result false.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
            if (dark) {
               // setExtraFlags takes a value and a mask: passing the flag as both sets it, and
               // passing 0 with the flag as mask clears it, leaving other extra flags alone.
               extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
               extraFlagField.invoke(window, 0, darkModeFlag);
            }

            result = true;
         } catch (Exception e) {
         }
      }

      AppMethodBeat.o(6132);
      return result;
   }

   public static void applyDarkModeByType(Activity activity, int type) {
      AppMethodBeat.i(6135);
      if (PatchProxy.proxy(new Object[]{activity, new Integer(type)}, null, changeQuickRedirect, true, 25402, new Class[]{Activity.class, int.class}).isSupported) {
         AppMethodBeat.o(6135);
         return;
      }

      Window window;
      // Any type other than 1, 2 or 3 does nothing.
      if (type == 1) {
         window = activity.getWindow();
         setMiuiDarkStatusBar(window, true);
      } else if (type == 2) {
         window = activity.getWindow();
         setMeizuDarkStatusBar(window, true);
      } else if (type == 3) {
         window = activity.getWindow();
         View decor = window.getDecorView();
         // setSystemUiVisibility replaces the whole value, so the current bits, such as those from
         // makeStatusBarTransparent, are kept by combining them with the light flag.
         decor.setSystemUiVisibility(decor.getSystemUiVisibility() | 8192);
      }

      AppMethodBeat.o(6135);
   }

   public static void setStatusBarDarkMode(Activity activity) {
      AppMethodBeat.i(6133);
      if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 25400, new Class[]{Activity.class}).isSupported) {
         AppMethodBeat.o(6133);
         return;
      }

      // Try MIUI first, then Meizu, then fall back to the standard light status bar flag.
      boolean applied = setMiuiDarkStatusBar(activity.getWindow(), true);
      if (applied) {
         // Type 1 repeats the MIUI call with the same window and the same true argument.
         applyDarkModeByType(activity, 1);
      } else {
         applied = setMeizuDarkStatusBar(activity.getWindow(), true);
         if (applied) {
            applyDarkModeByType(activity, 2);
         } else {
            // Reached only when neither vendor method succeeded; type 3 adds the light-status-bar
            // bit to the decor view's current visibility.
            applyDarkModeByType(activity, 3);
         }
      }

      AppMethodBeat.o(6133);
   }
}
