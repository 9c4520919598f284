/*
 * Wraps the "user" SharedPreferences file of the application in a lazily built singleton with
 * typed getters, setters and removers for a few keys: a quick-booking int, an auth string, a
 * public key string, a trip token and uid, a casual-push flag and a trip-temp flag. Every accessor
 * checks that the preferences were opened; if FoundationContextHolder had no application when the
 * instance was built, reads return their defaults and writes do nothing for that instance. Auth
 * and quick-booking writes use commit, which writes synchronously, while the trip and push writes
 * use apply, which writes in the background.
 */
package app.util2;

import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;

public class UserPrefs {
   /**
    * Set only in the constructor, so an instance built without an application keeps returning
    * defaults.
    */
   private SharedPreferences prefs;
   /**
    * Holds the editor of the last commit-based setter; the apply-based setters make their own
    * editor and leave this field alone.
    */
   private SharedPreferences.Editor editor;
   /**
    * volatile so that a thread that sees a non-null instance in the unlocked first check also sees
    * its fully built prefs.
    */
   private static volatile UserPrefs instance;
   public static ChangeQuickRedirect changeQuickRedirect;

   public UserPrefs() {
      AppMethodBeat.i(6106);
      this.prefs = null;
      if (FoundationContextHolder.getApplication() != null) {
         // The file is opened once here, so the instance stays bound to the application present at
         // construction.
         this.prefs = FoundationContextHolder.getApplication().getSharedPreferences("user", 0);
      }

      AppMethodBeat.o(6106);
   }

   public static UserPrefs getInstance() {
      AppMethodBeat.i(6107);
      PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25374, new Class[0]);
      if (patch.isSupported) {
         UserPrefs patched = (UserPrefs) patch.result;
         AppMethodBeat.o(6107);
         return patched;
      }

      // Double-checked locking: the outer check skips the lock once the instance exists, and the
      // inner check stops two threads that both saw null from each creating one.
      if (instance == null) {
         try {
            synchronized(UserPrefs.class) {
               if (instance == null) {
                  instance = new UserPrefs();
               }
            }
         } catch (Throwable e) {
            AppMethodBeat.o(6107);
            throw e;
         }
      }

      UserPrefs current = instance;
      AppMethodBeat.o(6107);
      return current;
   }

   public int getQuickBooking() {
      AppMethodBeat.i(6110);
      PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25377, new Class[0]);
      if (patch.isSupported) {
         int patched = (Integer) patch.result;
         AppMethodBeat.o(6110);
         return patched;
      }

      // 0 is returned both when the key is absent and when the preferences could not be opened.
      int value = this.prefs != null ? this.prefs.getInt("isQuickBooking", 0) : 0;
      AppMethodBeat.o(6110);
      return value;
   }

   public void setQuickBooking(int isQuickBooking) {
      AppMethodBeat.i(6111);
      if (PatchProxy.proxy(new Object[]{new Integer(isQuickBooking)}, this, changeQuickRedirect, false, 25378, new Class[]{int.class}).isSupported) {
         AppMethodBeat.o(6111);
         return;
      }

      if (this.prefs != null) {
         this.editor = this.prefs.edit();
         // commit blocks until the value is written; its boolean result is ignored.
         this.editor.putInt("isQuickBooking", isQuickBooking).commit();
      }

      AppMethodBeat.o(6111);
   }

   public String getAuth() {
      AppMethodBeat.i(6108);
      PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25375, new Class[0]);
      if (patch.isSupported) {
         String patched = (String) patch.result;
         AppMethodBeat.o(6108);
         return patched;
      }

      // Gives an empty string when the preferences are missing, the key is absent or StringUtil2
      // reports the stored value empty; otherwise the stored string is read a second time and
      // returned.
      String value = this.prefs != null && !StringUtil2.isEmptyString(this.prefs.getString("auth", "")) ? this.prefs.getString("auth", "") : "";
      AppMethodBeat.o(6108);
      return value;
   }

   public void setAuth(String auth) {
      AppMethodBeat.i(6109);
      if (PatchProxy.proxy(new Object[]{auth}, this, changeQuickRedirect, false, 25376, new Class[]{String.class}).isSupported) {
         AppMethodBeat.o(6109);
         return;
      }

      if (this.prefs != null) {
         this.editor = this.prefs.edit();
         this.editor.putString("auth", auth).commit();
      }

      AppMethodBeat.o(6109);
   }

   public void clearAuth() {
      AppMethodBeat.i(6112);
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25379, new Class[0]).isSupported) {
         AppMethodBeat.o(6112);
         return;
      }

      if (this.prefs != null) {
         this.editor = this.prefs.edit();
         // remove and commit act on the same editor, so the removal happens when commit writes.
         this.editor.remove("auth");
         this.editor.commit();
      }

      AppMethodBeat.o(6112);
   }

   public String getPublicKey() {
      AppMethodBeat.i(6114);
      PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25381, new Class[0]);
      if (patch.isSupported) {
         String patched = (String) patch.result;
         AppMethodBeat.o(6114);
         return patched;
      }

      // When no tokenv value is stored, or the preferences are unavailable, the built-in key
      // string is returned instead.
      String value = this.prefs != null ? this.prefs.getString("tokenv", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7fGYxd+FlZwuq82fmFB1Jf9gfCChaLXFj1Q+JDCkxnwrIXFSEmm9NRlWkpBhpBODyAez8ns8GFTLtYaamBZSVItMOZo3J31sqYrHvVslpg0+KOQlpSUKDRljEsEak2oZkWrkeKWGA7Ec7wZZ0RqsTMXjmQ+g65mtulqIpWy1gEwIDAQAB") : "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7fGYxd+FlZwuq82fmFB1Jf9gfCChaLXFj1Q+JDCkxnwrIXFSEmm9NRlWkpBhpBODyAez8ns8GFTLtYaamBZSVItMOZo3J31sqYrHvVslpg0+KOQlpSUKDRljEsEak2oZkWrkeKWGA7Ec7wZZ0RqsTMXjmQ+g65mtulqIpWy1gEwIDAQAB";
      AppMethodBeat.o(6114);
      return value;
   }

   public String getTripToken() {
      AppMethodBeat.i(6118);
      PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25385, new Class[0]);
      if (patch.isSupported) {
         String patched = (String) patch.result;
         AppMethodBeat.o(6118);
         return patched;
      }

      // Unlike getAuth, a missing token yields null, so callers need to handle null.
      String value = this.prefs != null ? this.prefs.getString("triptoken", (String)null) : null;
      AppMethodBeat.o(6118);
      return value;
   }

   public void setTripToken(String s) {
      AppMethodBeat.i(6117);
      if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 25384, new Class[]{String.class}).isSupported) {
         AppMethodBeat.o(6117);
         return;
      }

      if (this.prefs != null) {
         // apply updates the in-memory value at once and writes the file in the background without
         // reporting failure.
         this.prefs.edit().putString("triptoken", s).apply();
      }

      AppMethodBeat.o(6117);
   }

   public void clearTripToken() {
      AppMethodBeat.i(6119);
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25386, new Class[0]).isSupported) {
         AppMethodBeat.o(6119);
         return;
      }

      if (this.prefs != null) {
         this.prefs.edit().remove("triptoken").apply();
      }

      AppMethodBeat.o(6119);
   }

   public String getTripUid() {
      AppMethodBeat.i(6121);
      PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25388, new Class[0]);
      if (patch.isSupported) {
         String patched = (String) patch.result;
         AppMethodBeat.o(6121);
         return patched;
      }

      String value = this.prefs != null ? this.prefs.getString("tripuid", (String)null) : null;
      AppMethodBeat.o(6121);
      return value;
   }

   public void setTripUid(String s) {
      AppMethodBeat.i(6120);
      if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 25387, new Class[]{String.class}).isSupported) {
         AppMethodBeat.o(6120);
         return;
      }

      if (this.prefs != null) {
         // The text null in any letter case is stored as a real null; putString with null removes
         // the key, so getTripUid then returns null.
         if ("null".equalsIgnoreCase(s)) {
            s = null;
         }

         this.prefs.edit().putString("tripuid", s).apply();
      }

      AppMethodBeat.o(6120);
   }

   public void clearTripUid() {
      AppMethodBeat.i(6122);
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25389, new Class[0]).isSupported) {
         AppMethodBeat.o(6122);
         return;
      }

      if (this.prefs != null) {
         this.prefs.edit().remove("tripuid").apply();
      }

      AppMethodBeat.o(6122);
   }

   public boolean isCasualPush() {
      AppMethodBeat.i(6126);
      PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25393, new Class[0]);
      if (patch.isSupported) {
         boolean patched = (Boolean) patch.result;
         AppMethodBeat.o(6126);
         return patched;
      }

      // false is returned both when the flag was never set and when the preferences are
      // unavailable.
      boolean value = this.prefs != null ? this.prefs.getBoolean("CasualPush", false) : false;
      AppMethodBeat.o(6126);
      return value;
   }

   public void setCasualPush(boolean casual) {
      AppMethodBeat.i(6125);
      if (PatchProxy.proxy(new Object[]{new Byte(casual ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25392, new Class[]{boolean.class}).isSupported) {
         AppMethodBeat.o(6125);
         return;
      }

      if (this.prefs != null) {
         this.prefs.edit().putBoolean("CasualPush", casual).apply();
      }

      AppMethodBeat.o(6125);
   }

   public void clearTripTemp() {
      AppMethodBeat.i(6127);
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25394, new Class[0]).isSupported) {
         AppMethodBeat.o(6127);
         return;
      }

      if (this.prefs != null) {
         // Removes the flag written by setTripTemp, so the file then looks as if it had never been
         // set.
         this.prefs.edit().remove("triptemp").apply();
      }

      AppMethodBeat.o(6127);
   }

   public void setTripTemp(boolean temp) {
      AppMethodBeat.i(6123);
      if (PatchProxy.proxy(new Object[]{new Byte(temp ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25390, new Class[]{boolean.class}).isSupported) {
         AppMethodBeat.o(6123);
         return;
      }

      if (this.prefs != null) {
         this.prefs.edit().putBoolean("triptemp", temp).apply();
      }

      AppMethodBeat.o(6123);
   }
}
