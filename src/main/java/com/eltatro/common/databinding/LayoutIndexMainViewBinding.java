/*
 * Wraps the view tree of R.layout.layout_index_main_view and exposes 26 of its descendants as
 * typed final fields, among them two RecyclerViews, a TPTabSelectView and a TPI18nButtonView.
 * inflate builds the tree and passes it to bind. bind looks up each view by id in a fixed order,
 * stops at the first one not found and throws a NullPointerException naming it. Otherwise bind
 * passes all the views by position to the private constructor. getRoot, both inflate methods and
 * bind first offer the call to the Robust patch proxy and bracket their bodies with
 * AppMethodBeat.i and AppMethodBeat.o.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.base.view.imageview.TPImageView;
import com.eltatro.common.R;
import com.eltatro.common.business.home.view.TPTabSelectView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutIndexMainViewBinding implements ViewBinding {
  // Robust hot-patch hook; when a patch is loaded, calls are redirected through it.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The LinearLayout passed to bind. Unlike the public fields it is not found by id, and getRoot
   * and getRoot_2 both return it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nButtonView btnSearch;

  @NonNull
  public final TPI18nTextView euCardTitle;

  @NonNull
  public final TPIconFontView inDateText;

  @NonNull
  public final ImageView ivSelectAgeTag;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final LinearLayout layoutInDate;

  @NonNull
  public final LinearLayout layoutOutDate;

  @NonNull
  public final RelativeLayout layoutPassenger;

  @NonNull
  public final ConstraintLayout layoutPassengerTag;

  @NonNull
  public final LinearLayout layoutGarvoria;

  @NonNull
  public final LinearLayout layoutSelectAgeTag;

  /**
   * Typed as plain View, so a view of any class with the line_below_in_date id satisfies bind.
   */
  @NonNull
  public final View lineBelowInDate;

  @NonNull
  public final TPTabSelectView mTabView;

  @NonNull
  public final LinearLayout multiSaveTag;

  @NonNull
  public final TPImageView multiSaveTagImage;

  @NonNull
  public final AppCompatTextView multiSaveTagText;

  @NonNull
  public final TPIconFontView outDateText;

  @NonNull
  public final RecyclerView passengerCardRecyclerView;

  @NonNull
  public final TPIconFontView passengerLeftIcon;

  @NonNull
  public final TPIconFontView passengerRightIcon;

  @NonNull
  public final LinearLayout passengertLayout;

  @NonNull
  public final AppCompatTextView garvoria;

  @NonNull
  public final RecyclerView garvoriaList;

  /**
   * A plain View as well, so bind accepts any view class for rc_line.
   */
  @NonNull
  public final View rcLine;

  @NonNull
  public final AppCompatTextView tvPassenger;

  @NonNull
  public final TPI18nTextView tvSelectAgeTag;

  /**
   * Parameters are matched by position, and several share a type: seven LinearLayouts counting the
   * root, four TPIconFontViews, three AppCompatTextViews, and two each of RecyclerView, View and
   * TPI18nTextView. Reordering them here or in bind still compiles but assigns views to the wrong
   * fields.
   */
  private LayoutIndexMainViewBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nButtonView btnSearch, @NonNull TPI18nTextView euCardTitle,
      @NonNull TPIconFontView inDateText, @NonNull ImageView ivSelectAgeTag,
      @NonNull AppCompatImageView ivTag, @NonNull LinearLayout layoutInDate,
      @NonNull LinearLayout layoutOutDate, @NonNull RelativeLayout layoutPassenger,
      @NonNull ConstraintLayout layoutPassengerTag, @NonNull LinearLayout layoutGarvoria,
      @NonNull LinearLayout layoutSelectAgeTag, @NonNull View lineBelowInDate,
      @NonNull TPTabSelectView mTabView, @NonNull LinearLayout multiSaveTag,
      @NonNull TPImageView multiSaveTagImage, @NonNull AppCompatTextView multiSaveTagText,
      @NonNull TPIconFontView outDateText, @NonNull RecyclerView passengerCardRecyclerView,
      @NonNull TPIconFontView passengerLeftIcon, @NonNull TPIconFontView passengerRightIcon,
      @NonNull LinearLayout passengertLayout, @NonNull AppCompatTextView garvoria,
      @NonNull RecyclerView garvoriaList, @NonNull View rcLine, @NonNull AppCompatTextView tvPassenger,
      @NonNull TPI18nTextView tvSelectAgeTag) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.euCardTitle = euCardTitle;
    this.inDateText = inDateText;
    this.ivSelectAgeTag = ivSelectAgeTag;
    this.ivTag = ivTag;
    this.layoutInDate = layoutInDate;
    this.layoutOutDate = layoutOutDate;
    this.layoutPassenger = layoutPassenger;
    this.layoutPassengerTag = layoutPassengerTag;
    this.layoutGarvoria = layoutGarvoria;
    this.layoutSelectAgeTag = layoutSelectAgeTag;
    this.lineBelowInDate = lineBelowInDate;
    this.mTabView = mTabView;
    this.multiSaveTag = multiSaveTag;
    this.multiSaveTagImage = multiSaveTagImage;
    this.multiSaveTagText = multiSaveTagText;
    this.outDateText = outDateText;
    this.passengerCardRecyclerView = passengerCardRecyclerView;
    this.passengerLeftIcon = passengerLeftIcon;
    this.passengerRightIcon = passengerRightIcon;
    this.passengertLayout = passengertLayout;
    this.garvoria = garvoria;
    this.garvoriaList = garvoriaList;
    this.rcLine = rcLine;
    this.tvPassenger = tvPassenger;
    this.tvSelectAgeTag = tvSelectAgeTag;
  }

  /**
   * Returns the root as a plain View for ViewBinding after the patch check. The fourth proxy
   * argument is false because this instance method passes this, whereas the static methods pass
   * null and true.
   */
  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(75884);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        14406, new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(75884);
      return patched;
    }
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(75884);
    return root;
  }

  /**
   * Returns the same root as getRoot but typed as LinearLayout, with no patch check or trace
   * marks.
   */
  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root comes back detached with no
   * layout params derived from a parent.
   */
  @NonNull
  public static LayoutIndexMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(75881);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 14403, new Class[]{LayoutInflater.class}, LayoutIndexMainViewBinding.class);
    if (result.isSupported) {
      LayoutIndexMainViewBinding patched = (LayoutIndexMainViewBinding) result.result;
      AppMethodBeat.o(75881);
      return patched;
    }
    LayoutIndexMainViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(75881);
    return binding;
  }

  @NonNull
  public static LayoutIndexMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(75882);
    // attachToParent is passed boxed as a Byte of 1 or 0, while the declared parameter type stays
    // boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 14404,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutIndexMainViewBinding.class);
    if (result.isSupported) {
      LayoutIndexMainViewBinding patched = (LayoutIndexMainViewBinding) result.result;
      AppMethodBeat.o(75882);
      return patched;
    }
    // attachToRoot is always false, so inflate returns the layout root, which bind needs, and the
    // parent, if given, only supplies layout params. Attaching happens through addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_index_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutIndexMainViewBinding binding = bind(root);
    AppMethodBeat.o(75882);
    return binding;
  }

  @NonNull
  public static LayoutIndexMainViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(75883);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 14405, new Class[]{View.class}, LayoutIndexMainViewBinding.class);
    if (result.isSupported) {
      LayoutIndexMainViewBinding patched = (LayoutIndexMainViewBinding) result.result;
      AppMethodBeat.o(75883);
      return patched;
    }
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each generic findViewById casts to the declared local type at assignment. A view with the
    // right id but the wrong class therefore throws ClassCastException here rather than reaching
    // the missing-view error.
    missingId: {
      // btn_search is checked first, so when several ids are absent it is the one reported, ahead
      // of every later id.
      id = R.id.btn_search;
      TPI18nButtonView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.eu_card_title;
      TPI18nTextView euCardTitle = rootView.findViewById(id);
      if (euCardTitle == null) {
        break missingId;
      }

      id = R.id.in_date_text;
      TPIconFontView inDateText = rootView.findViewById(id);
      if (inDateText == null) {
        break missingId;
      }

      id = R.id.iv_selectAgeTag;
      ImageView ivSelectAgeTag = rootView.findViewById(id);
      if (ivSelectAgeTag == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      AppCompatImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      // findViewById searches the root and its whole subtree, not only direct children, so these
      // views may sit at any depth below the root.
      id = R.id.layout_inDate;
      LinearLayout layoutInDate = rootView.findViewById(id);
      if (layoutInDate == null) {
        break missingId;
      }

      id = R.id.layout_outDate;
      LinearLayout layoutOutDate = rootView.findViewById(id);
      if (layoutOutDate == null) {
        break missingId;
      }

      id = R.id.layout_passenger;
      RelativeLayout layoutPassenger = rootView.findViewById(id);
      if (layoutPassenger == null) {
        break missingId;
      }

      id = R.id.layout_passenger_tag;
      ConstraintLayout layoutPassengerTag = rootView.findViewById(id);
      if (layoutPassengerTag == null) {
        break missingId;
      }

      id = R.id.layout_garvoria;
      LinearLayout layoutGarvoria = rootView.findViewById(id);
      if (layoutGarvoria == null) {
        break missingId;
      }

      id = R.id.layout_selectAgeTag;
      LinearLayout layoutSelectAgeTag = rootView.findViewById(id);
      if (layoutSelectAgeTag == null) {
        break missingId;
      }

      // A null here ends the block before mTabView and every later id are looked up, so the error
      // names line_below_in_date even if others are also absent.
      id = R.id.line_below_in_date;
      View lineBelowInDate = rootView.findViewById(id);
      if (lineBelowInDate == null) {
        break missingId;
      }

      id = R.id.mTabView;
      TPTabSelectView mTabView = rootView.findViewById(id);
      if (mTabView == null) {
        break missingId;
      }

      id = R.id.multi_save_tag;
      LinearLayout multiSaveTag = rootView.findViewById(id);
      if (multiSaveTag == null) {
        break missingId;
      }

      id = R.id.multi_save_tag_image;
      TPImageView multiSaveTagImage = rootView.findViewById(id);
      if (multiSaveTagImage == null) {
        break missingId;
      }

      id = R.id.multi_save_tag_text;
      AppCompatTextView multiSaveTagText = rootView.findViewById(id);
      if (multiSaveTagText == null) {
        break missingId;
      }

      id = R.id.out_date_text;
      TPIconFontView outDateText = rootView.findViewById(id);
      if (outDateText == null) {
        break missingId;
      }

      id = R.id.passenger_card_recyclerView;
      RecyclerView passengerCardRecyclerView = rootView.findViewById(id);
      if (passengerCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.passenger_left_icon;
      TPIconFontView passengerLeftIcon = rootView.findViewById(id);
      if (passengerLeftIcon == null) {
        break missingId;
      }

      id = R.id.passenger_right_icon;
      TPIconFontView passengerRightIcon = rootView.findViewById(id);
      if (passengerRightIcon == null) {
        break missingId;
      }

      id = R.id.passengert_layout;
      LinearLayout passengertLayout = rootView.findViewById(id);
      if (passengertLayout == null) {
        break missingId;
      }

      id = R.id.garvoria;
      AppCompatTextView garvoria = rootView.findViewById(id);
      if (garvoria == null) {
        break missingId;
      }

      id = R.id.garvoria_list;
      RecyclerView garvoriaList = rootView.findViewById(id);
      if (garvoriaList == null) {
        break missingId;
      }

      id = R.id.rc_line;
      View rcLine = rootView.findViewById(id);
      if (rcLine == null) {
        break missingId;
      }

      id = R.id.tv_passenger;
      AppCompatTextView tvPassenger = rootView.findViewById(id);
      if (tvPassenger == null) {
        break missingId;
      }

      // tv_selectAgeTag is the last lookup; getting past it means all 26 views were found and none
      // is null.
      id = R.id.tv_selectAgeTag;
      TPI18nTextView tvSelectAgeTag = rootView.findViewById(id);
      if (tvSelectAgeTag == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. The root is cast
      // to LinearLayout, which throws ClassCastException for any other root type.
      LayoutIndexMainViewBinding binding = new LayoutIndexMainViewBinding((LinearLayout) rootView,
          btnSearch, euCardTitle,
          inDateText, ivSelectAgeTag, ivTag, layoutInDate, layoutOutDate, layoutPassenger,
          layoutPassengerTag, layoutGarvoria, layoutSelectAgeTag, lineBelowInDate, mTabView,
          multiSaveTag, multiSaveTagImage, multiSaveTagText, outDateText, passengerCardRecyclerView,
          passengerLeftIcon, passengerRightIcon, passengertLayout, garvoria, garvoriaList, rcLine,
          tvPassenger, tvSelectAgeTag);
      AppMethodBeat.o(75883);
      return binding;
    }
    // This line is entered only through a break, so id is the first missing id in lookup order.
    // getResourceName turns it into a package:type/entry name; for example, if garvoria is found
    // but garvoria_list is not, the message ends in id/garvoria_list.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // AppMethodBeat.o runs before the throw, so the trace bracket opened by AppMethodBeat.i is
    // also closed on this exit path.
    AppMethodBeat.o(75883);
    throw e;
  }
}
