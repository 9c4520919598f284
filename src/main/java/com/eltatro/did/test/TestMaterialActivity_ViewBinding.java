/*
 * Binds the views of a TestMaterialActivity layout to the activity's fields and sends clicks on
 * fourteen views to its onViewClicked, then undoes all of this in unbind. The constructor finds
 * each view by id under a root view and casts it to the field's type. It stores each clickable
 * view in a private field and gives it a DebouncingOnClickListener. unbind uses those stored views
 * to remove the listeners, and it nulls both the activity's fields and its own, so it can succeed
 * once per binding. Every click listener and unbind first ask ASMUtils.getInterface for a handler
 * under a fixed key, and hand the call to that handler when one exists.
 */
package com.eltatro.did.test;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.material.edittext.MaterialEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * target is held only between construction and unbind; a null target marks the binding as already
 * cleared.
 */
public class TestMaterialActivity_ViewBinding implements Unbinder {
  private TestMaterialActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity's own field for the
   * view is nulled separately.
   */
  private View tvAlertView;

  private View tvIbuView;

  private View tvIbu2View;

  private View tvIbu3View;

  private View tvIbu4View;

  private View tvIbu5View;

  private View tvIbu6View;

  private View tvIbu7View;

  private View tvIbu8View;

  private View tvIbu9View;

  private View tvIbu10View;

  private View tv11View;

  private View tv12View;

  /**
   * tv_now has no field in the activity, so this reference is the only way unbind can reach its
   * listener.
   */
  private View tvNowView;

  @UiThread
  public TestMaterialActivity_ViewBinding(TestMaterialActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestMaterialActivity_ViewBinding(final TestMaterialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text is only used in that message.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    // The view is looked up once and then reused three times: it is cast for the field, kept for
    // unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_alert, "field 'tvAlert' and method 'onViewClicked'");
    target.tvAlert = Utils.castView(view, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    tvAlertView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // When getInterface returns a handler for this key at index 1, accessFunc gets the clicked
        // view, with the anonymous listener as this, and target.onViewClicked is skipped.
        if (ASMUtils.getInterface("d44f5036e0c52537faae540ef0991c6c", 1) != null) {
          ASMUtils.getInterface("d44f5036e0c52537faae540ef0991c6c", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        // All the clickable views share this one method, so onViewClicked must tell them apart
        // from the view it receives.
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, store and listen pattern repeats for tv_ibu through tv_12; each
    // listener differs only in its getInterface key.
    view = Utils.findRequiredView(source, R.id.tv_ibu, "field 'tv_ibu' and method 'onViewClicked'");
    target.tv_ibu = Utils.castView(view, R.id.tv_ibu, "field 'tv_ibu'", TextView.class);
    tvIbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("0dcddd5b0453c81870a507809f748f7d", 1) != null) {
          ASMUtils.getInterface("0dcddd5b0453c81870a507809f748f7d", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ibu_2, "field 'tv_ibu_2' and method 'onViewClicked'");
    target.tv_ibu_2 = Utils.castView(view, R.id.tv_ibu_2, "field 'tv_ibu_2'", TextView.class);
    tvIbu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("5c005cd407bd564b110f4dd5ee6853b9", 1) != null) {
          ASMUtils.getInterface("5c005cd407bd564b110f4dd5ee6853b9", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ibu_3, "field 'tv_ibu_3' and method 'onViewClicked'");
    target.tv_ibu_3 = Utils.castView(view, R.id.tv_ibu_3, "field 'tv_ibu_3'", TextView.class);
    tvIbu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("ae40838d5b5d114cddcf60e52f9749d7", 1) != null) {
          ASMUtils.getInterface("ae40838d5b5d114cddcf60e52f9749d7", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ibu_4, "field 'tv_ibu_4' and method 'onViewClicked'");
    target.tv_ibu_4 = Utils.castView(view, R.id.tv_ibu_4, "field 'tv_ibu_4'", TextView.class);
    tvIbu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("9b08e62e36103570b08fdc341f292732", 1) != null) {
          ASMUtils.getInterface("9b08e62e36103570b08fdc341f292732", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ibu_5, "field 'tv_ibu_5' and method 'onViewClicked'");
    target.tv_ibu_5 = Utils.castView(view, R.id.tv_ibu_5, "field 'tv_ibu_5'", TextView.class);
    tvIbu5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("e660aacc65ca595ce80a6a4f94159fcf", 1) != null) {
          ASMUtils.getInterface("e660aacc65ca595ce80a6a4f94159fcf", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ibu_6, "field 'tv_ibu_6' and method 'onViewClicked'");
    target.tv_ibu_6 = Utils.castView(view, R.id.tv_ibu_6, "field 'tv_ibu_6'", TextView.class);
    tvIbu6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("40819d7cc748ae36e292f661e8118745", 1) != null) {
          ASMUtils.getInterface("40819d7cc748ae36e292f661e8118745", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ibu_7, "field 'tv_ibu_7' and method 'onViewClicked'");
    target.tv_ibu_7 = Utils.castView(view, R.id.tv_ibu_7, "field 'tv_ibu_7'", TextView.class);
    tvIbu7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("fec2866a5b95402b72abd8fe2b01e5fd", 1) != null) {
          ASMUtils.getInterface("fec2866a5b95402b72abd8fe2b01e5fd", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ibu_8, "field 'tv_ibu_8' and method 'onViewClicked'");
    target.tv_ibu_8 = Utils.castView(view, R.id.tv_ibu_8, "field 'tv_ibu_8'", TextView.class);
    tvIbu8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("9823aff73e0b50d64173461ffc358acb", 1) != null) {
          ASMUtils.getInterface("9823aff73e0b50d64173461ffc358acb", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ibu_9, "field 'tv_ibu_9' and method 'onViewClicked'");
    target.tv_ibu_9 = Utils.castView(view, R.id.tv_ibu_9, "field 'tv_ibu_9'", TextView.class);
    tvIbu9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("2ca971a9e3ab609a4f5a9c049a77836f", 1) != null) {
          ASMUtils.getInterface("2ca971a9e3ab609a4f5a9c049a77836f", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ibu_10, "field 'tv_ibu_10' and method 'onViewClicked'");
    target.tv_ibu_10 = Utils.castView(view, R.id.tv_ibu_10, "field 'tv_ibu_10'", TextView.class);
    tvIbu10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("e03a3f10484cbb08c15c41345673b662", 1) != null) {
          ASMUtils.getInterface("e03a3f10484cbb08c15c41345673b662", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_11, "field 'tv_11' and method 'onViewClicked'");
    target.tv_11 = Utils.castView(view, R.id.tv_11, "field 'tv_11'", TextView.class);
    tv11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("5d1c8c3aed4a4a671aaa8cafc8c42aea", 1) != null) {
          ASMUtils.getInterface("5d1c8c3aed4a4a671aaa8cafc8c42aea", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_12, "field 'tv_12' and method 'onViewClicked'");
    target.tv_12 = Utils.castView(view, R.id.tv_12, "field 'tv_12'", TextView.class);
    tv12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("d72c080cd06d51a696cbad8484affa45", 1) != null) {
          ASMUtils.getInterface("d72c080cd06d51a696cbad8484affa45", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
    // edittext gets no listener, so no view is stored for it and unbind only nulls the activity's
    // field.
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", MaterialEditText.class);
    // Only the click method is bound for tv_now; the activity has no field for it, so there is no
    // castView step.
    view = Utils.findRequiredView(source, R.id.tv_now, "method 'onViewClicked'");
    tvNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ASMUtils.getInterface("442d03663594b27d885fb218b9c6cc41", 1) != null) {
          ASMUtils.getInterface("442d03663594b27d885fb218b9c6cc41", 1).accessFunc(1, new Object[]{p0}, this);
          return;
        }

        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A handler from getInterface replaces the whole of unbind, including the already-cleared
    // check below.
    if (ASMUtils.getInterface("d53daec702e70695c8d45998d4746bdb", 1) != null) {
      ASMUtils.getInterface("d53daec702e70695c8d45998d4746bdb", 1).accessFunc(1, new Object[0], this);
      return;
    }


    TestMaterialActivity target = this.target;
    // target is nulled before anything else is cleared, so a second call finds it null and throws
    // here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields sees null, so nothing there may use
    // them after unbind.
    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.tvAlert = null;
    target.tv_ibu = null;
    target.tv_ibu_2 = null;
    target.tv_ibu_3 = null;
    target.tv_ibu_4 = null;
    target.tv_ibu_5 = null;
    target.tv_ibu_6 = null;
    target.tv_ibu_7 = null;
    target.tv_ibu_8 = null;
    target.tv_ibu_9 = null;
    target.tv_ibu_10 = null;
    target.tv_11 = null;
    target.tv_12 = null;
    target.edittext = null;

    // Removing each listener breaks the chain from view to listener to activity, because every
    // anonymous listener captured target.
    tvAlertView.setOnClickListener(null);
    tvAlertView = null;
    tvIbuView.setOnClickListener(null);
    tvIbuView = null;
    tvIbu2View.setOnClickListener(null);
    tvIbu2View = null;
    tvIbu3View.setOnClickListener(null);
    tvIbu3View = null;
    tvIbu4View.setOnClickListener(null);
    tvIbu4View = null;
    tvIbu5View.setOnClickListener(null);
    tvIbu5View = null;
    tvIbu6View.setOnClickListener(null);
    tvIbu6View = null;
    tvIbu7View.setOnClickListener(null);
    tvIbu7View = null;
    tvIbu8View.setOnClickListener(null);
    tvIbu8View = null;
    tvIbu9View.setOnClickListener(null);
    tvIbu9View = null;
    tvIbu10View.setOnClickListener(null);
    tvIbu10View = null;
    tv11View.setOnClickListener(null);
    tv11View = null;
    tv12View.setOnClickListener(null);
    tv12View = null;
    // tvNowView is cleared the same way, even though the activity never held a field for it.
    tvNowView.setOnClickListener(null);
    tvNowView = null;
  }
}
