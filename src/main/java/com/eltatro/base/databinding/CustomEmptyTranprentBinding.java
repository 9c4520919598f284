/*
 * View binding for the custom_empty_tranprent layout, an empty-state view whose LinearLayout root
 * is also exposed as emptyView, holding a button, an image, a reminder view and a text view. The
 * inflate methods inflate the layout and then call bind. bind looks up each child in turn and
 * throws naming the first one that is missing, so a successful binding always has every field
 * non-null.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.TPReminderView;

public final class CustomEmptyTranprentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nButtonView btnEmpty;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TPReminderView reminderView;

  @NonNull
  public final TPI18nTextView tvEmpty;

  private CustomEmptyTranprentBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nButtonView btnEmpty, @NonNull LinearLayout emptyView,
      @NonNull ImageView ivEmpty, @NonNull TPReminderView reminderView,
      @NonNull TPI18nTextView tvEmpty) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.emptyView = emptyView;
    this.ivEmpty = ivEmpty;
    this.reminderView = reminderView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEmptyTranprentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEmptyTranprentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_empty_tranprent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEmptyTranprentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup first records its id, so breaking out of the block at any check leaves id
      // naming the view that failed.
      id = R.id.btnEmpty;
      TPI18nButtonView btnEmpty = rootView.findViewById(R.id.btnEmpty);
      if (btnEmpty == null) {
        break missingId;
      }

      // The root has no separate lookup: it is cast directly and shared by emptyView and
      // getRoot().
      LinearLayout emptyView = (LinearLayout) rootView;

      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(R.id.ivEmpty);
      if (ivEmpty == null) {
        break missingId;
      }

      // The lookup is typed as TPReminderView, so a view with this id but a different class would
      // fail with a cast error rather than the missing-view message.
      id = R.id.reminderView;
      TPReminderView reminderView = rootView.findViewById(R.id.reminderView);
      if (reminderView == null) {
        break missingId;
      }

      // The last required child; once this check passes, every field is set and the constructor
      // runs.
      id = R.id.tvEmpty;
      TPI18nTextView tvEmpty = rootView.findViewById(R.id.tvEmpty);
      if (tvEmpty == null) {
        break missingId;
      }

      return new CustomEmptyTranprentBinding((LinearLayout) rootView, btnEmpty, emptyView, ivEmpty,
          reminderView, tvEmpty);
    }
    // Only reached after a break, and it reports a single id, the first one missing in lookup
    // order, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
