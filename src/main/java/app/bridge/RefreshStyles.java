/*
 * Builds the app's pull-to-refresh header and footer from the SmartRefreshLayout library and
 * attaches them to a layout. Both views are created with the application context that the static
 * initializer captured, not with an activity. Each factory call returns a new view.
 * applyRefreshStyle installs a fresh pair on every call, then switches off both refresh and
 * load-more, so the layout carries the styling but ignores the gestures until a caller enables
 * them again.
 */
package app.bridge;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;

import app.util2.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class RefreshStyles {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Read once when the class is initialized and final, so whatever getApplication returns at that
   * moment is kept for the life of the process.
   */
  private static final Context appContext;

  static {
    AppMethodBeat.i(3401);
    appContext = FoundationContextHolder.getApplication();
    AppMethodBeat.o(3401);
  }

  public static RefreshHeader createHeader() {
    AppMethodBeat.i(3395);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22523, new Class[0]);
    if (proxyResult.isSupported) {
      RefreshHeader patchedHeader = (RefreshHeader) proxyResult.result;
      AppMethodBeat.o(3395);
      return patchedHeader;
    }
    // White primary color with the common color for the spinner, and without the bezier wave.
    final MaterialHeader header = new MaterialHeader(appContext);
    header.setPrimaryColors(StringUtils.getColor(R.color.color_white));
    header.setColorSchemeResources(R.color.common_color);
    header.setShowBezierWave(false);
    AppMethodBeat.o(3395);
    return header;
  }

  public static RefreshFooter createFooter() {
    AppMethodBeat.i(3396);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22524, new Class[0]);
    if (proxyResult.isSupported) {
      RefreshFooter patchedFooter = (RefreshFooter) proxyResult.result;
      AppMethodBeat.o(3396);
      return patchedFooter;
    }
    // The pulsing balls use the common color, and the footer scales in rather than translating.
    final BallPulseFooter footer = new BallPulseFooter(appContext);
    footer.setAnimatingColor(StringUtils.getColor(R.color.common_color)).setSpinnerStyle(SpinnerStyle.Scale);
    AppMethodBeat.o(3396);
    return footer;
  }

  public static void applyRefreshStyle(SmartRefreshLayout refreshLayout) {
    AppMethodBeat.i(3397);
    if (PatchProxy.proxy(new Object[]{refreshLayout}, null, changeQuickRedirect, true, 22525, new Class[]{SmartRefreshLayout.class}).isSupported) {
      AppMethodBeat.o(3397);
      return;
    }
    // Header and footer are attached first, and the two enable flags are then set false, so the
    // layout responds to neither pull-down nor load-more.
    refreshLayout.setRefreshHeader(createHeader()).setRefreshFooter(createFooter()).setEnableRefresh(false).setEnableLoadMore(false);
    AppMethodBeat.o(3397);
  }
}
