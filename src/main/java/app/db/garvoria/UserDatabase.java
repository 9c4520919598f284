/*
 * Stores and reads TPUser records in user.db keyed by email, and keeps web cookies in step with
 * the login state held by UserProfileStore. getCurrentUser loads the user under the registered
 * email. syncUserCookie chooses between syncing cookies for the current account id and resetting
 * them with an empty id. Every method first lets a Robust patch replace it and brackets its own
 * body with AppMethodBeat trace calls.
 */
package app.db.garvoria;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.TPUser;
import com.eltatro.base.component.web.core.WebCookieManager;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.LogUtil;

import app.database.DaoProvider;
import app.locale.UserProfileStore;

import com.eltatro.base.util.util.StringUtils;

public class UserDatabase {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static TPUser loadUser(String email) {
        AppMethodBeat.i(1164);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{email}, null, changeQuickRedirect, true, 19983, new Class[]{String.class});
        if (proxy.isSupported) {
            TPUser result = (TPUser) proxy.result;
            AppMethodBeat.o(1164);
            return result;
        }
        // An empty email short-circuits to a new empty TPUser without querying the database.
        if (StringUtils.isEmpty(email)) {
            AppMethodBeat.o(1164);
            return new TPUser();
        }
        TPUser loadUserForSession = (TPUser) DaoProvider.getSession("user.db").getTPUserDao().load(email);
        // A miss also yields a new empty TPUser, so this path never returns null.
        if (loadUserForSession == null) {
            AppMethodBeat.o(1164);
            return new TPUser();
        }
        AppMethodBeat.o(1164);
        return loadUserForSession;
    }

    public static TPUser getCurrentUser() {
        AppMethodBeat.i(1163);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19982, new Class[0]);
        if (proxy.isSupported) {
            TPUser result = (TPUser) proxy.result;
            AppMethodBeat.o(1163);
            return result;
        }
        // If the stored registered email is empty, loadUser's empty check hands back a blank
        // TPUser.
        TPUser user = loadUser(UserProfileStore.getRegisterEmail(FoundationContextHolder.context));
        AppMethodBeat.o(1163);
        return user;
    }

    public static void saveUser(TPUser user) {
        AppMethodBeat.i(1162);
        if (PatchProxy.proxy(new Object[]{user}, null, changeQuickRedirect, true, 19981, new Class[]{TPUser.class}).isSupported) {
            AppMethodBeat.o(1162);
        } else if (!StringUtils.isEmpty(user.getUserEmail())) {
            DaoProvider.getSession("user.db").getTPUserDao().insertOrReplace(user);
            AppMethodBeat.o(1162);
        } else {
            AppMethodBeat.o(1162);
        }
    }

    public static void clearUserInfo() {
        AppMethodBeat.i(1165);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19984, new Class[0]).isSupported) {
            AppMethodBeat.o(1165);
        } else {
            // Removes every stored user, not only the current one.
            DaoProvider.getSession("user.db").getTPUserDao().deleteAll();
            AppMethodBeat.o(1165);
        }
    }

    public static void setLoginSuccessCookie() {
        AppMethodBeat.i(1169);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19988, new Class[0]).isSupported) {
            AppMethodBeat.o(1169);
            return;
        }
        String currentAccountId = UserProfileStore.getCurrentAccountId();
        try {
            // Exceptions from the cookie sync are printed and logged, then swallowed, so the
            // caller never sees them.
            WebCookieManager.INSTANCE.syncCookies(currentAccountId);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Error when setLoginSuccessCookie:" + e.getMessage());
        }
        AppMethodBeat.o(1169);
    }

    public static void syncUserCookie() {
        AppMethodBeat.i(1168);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19987, new Class[0]).isSupported) {
            AppMethodBeat.o(1168);
            return;
        } else if (UserProfileStore.isRegisteredUser()) {
            setLoginSuccessCookie();
        } else {
            resetUserCookie();
        }
        AppMethodBeat.o(1168);
    }

    public static void resetUserCookie() {
        AppMethodBeat.i(1170);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19989, new Class[0]).isSupported) {
            AppMethodBeat.o(1170);
            return;
        }
        try {
            // Passes an empty account id in place of the current one; failures are logged and
            // swallowed as in setLoginSuccessCookie.
            WebCookieManager.INSTANCE.syncCookies("");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Error when resetUserCookie:" + e.getMessage());
        }
        AppMethodBeat.o(1170);
    }
}
