/*
 * Shows a single scrolling wheel of text items in an AlertDialog with a title, a Done label and a
 * Cancel label. The constructor only creates the vibration manager; the dialog and views are built
 * on the first setData, so setData must run before show. setData turns a Model, or plain strings,
 * into a PickerWheelTextAdapter, clamps the starting index, and wires the wheel and Done
 * listeners. The adapter's current index decides which row is drawn as selected. Done hands the
 * chosen Item and its index to the Callback and closes the dialog, while Cancel just closes it.
 */
package com.ctrip.ibu.framework.baseview.widget.picker;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.ctrip.ibu.framework.common.accessibility.AccessibilityUtilsKt;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.common.view.widget.wheelview.OnWheelChangedListener;
import com.ctrip.ibu.framework.common.view.widget.wheelview.WheelView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.ViewUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationManager;
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationType;

import app.accessibility2.AccessibleViewUtilsKt;

import io.reactivex.annotations.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IBUPickerView extends LinearLayout {

  public static final String IBU_PICKER_VIEW = "ibu_picker_view";
  public static ChangeQuickRedirect changeQuickRedirect;

  private I18nTextView mTitle2Tv;
  private PickerWheelView mDayWv;
  private I18nTextView mCancelTv;
  private I18nTextView mDoneTv;
  private AlertDialog alertDialog;

  public IBUPickerView(Context context) {
    this(context, null);
  }

  public IBUPickerView(Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IBUPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Only the vibration manager is made here; the views come from initView, which setData calls
    // lazily.
    vibrationManager = new IBUVibrationManager(context);
  }

  private IBUVibrationManager vibrationManager;

  private void initEAA() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8780, new Class[0]).isSupported) {
      return;
    }
    AccessibleViewUtilsKt.setMaxFontSizeMultiplier(mTitle2Tv, 1.3f, false);
    AccessibleViewUtilsKt.setMaxFontSizeMultiplier(mDoneTv, 1.3f, false);
    AccessibleViewUtilsKt.setMaxFontSizeMultiplier(mCancelTv, 1.3f, false);
    AccessibilityUtilsKt.bindAutoTestKey(this, "picker view pop-up");
    AccessibilityUtilsKt.bindAutoTestKey(mTitle2Tv, "title");
    AccessibilityUtilsKt.bindAutoTestKey(mDoneTv, "confirm button");
    AccessibilityUtilsKt.bindAutoTestKey(mCancelTv,"cancel button");
    AccessibilityUtilsKt.bindAutoTestKey(mDayWv,"scroll wheel of picker view");
  }

  private void initView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8779, new Class[0]).isSupported) {
      return;
    }
    alertDialog = new AlertDialog.Builder(getContext()).create();
    // Inflating with this as the root attaches the layout, so the lookups below search this view.
    // The wheel is then set to show three rows at a time.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.ibu_baseview_picker_2, this);
    mTitle2Tv = (I18nTextView) view.findViewById(ViewIds.tv_title_2);
    mDayWv = (PickerWheelView) view.findViewById(ViewIds.wv_day);
    mDayWv.setVisibleItems(3);
    mCancelTv = (I18nTextView) view.findViewById(ViewIds.tv_cancel);
    mDoneTv = (I18nTextView) view.findViewById(ViewIds.tv_done);
    mCancelTv.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 8785, new Class[] { View.class }).isSupported) {
          return;
        }
        // Cancel closes the dialog without calling the Callback.
        alertDialog.dismiss();
        UbtUtil.trace("ibu.component.pickerview.cancel", new HashMap<String, Object>());
      }
    });
    initEAA();
  }

  /**
   * One wheel row: text is what the row shows. Gson serializes both fields under the names given.
   */
  public static class Item implements Serializable {
    @SerializedName("text")
    @Expose
    public String text;

    @SerializedName("disable")
    @Expose
    public boolean disable;

    public Item(String text, boolean disable) {
      this.text = text;
      this.disable = disable;
    }
  }

  /**
   * Title, starting index and rows for setData; the index is checked against the row count in
   * setData, not here.
   */
  public static class Model implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("selectedIndex")
    @Expose
    private int selectedIndex;

    @SerializedName("list")
    @Expose
    private List<Item> list;

    public Model(String title, int selectedIndex, List<Item> list) {
      this.title = title;
      this.list = list;
      this.selectedIndex = selectedIndex;
    }

    /**
     * Never returns null. A null or empty list is replaced by a new empty ArrayList, and null
     * entries are removed from the stored list in place, so a caller's list [a, null, b] becomes
     * [a, b] and later indexes shift. Both setData and the Done handler read rows through this
     * method, so they see the same rows.
     */
    public List<Item> getList() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8788, new Class[0]);
      if (result.isSupported) {
        return (List<Item>) result.result;
      }
      if (ListUtil.isNullOrEmpty(list)) {
        list = new ArrayList<>();
      }
      list.removeAll(Collections.singleton(null));
      return list;
    }
  }

  public interface Callback {
    void callback(IBUPickerView.Item item, int index);
  }

  /**
   * Wraps the arguments in a Model and delegates to setData(Model, Callback).
   */
  public IBUPickerView setData(@NonNull String title, int selectedIndex, @NonNull List<Item> list, @NonNull Callback callback) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { title, new Integer(selectedIndex), list, callback }, this, changeQuickRedirect, false, 8782, new Class[] { String.class, Integer.TYPE, List.class, Callback.class });
    if (result.isSupported) {
      return (IBUPickerView) result.result;
    }
    return setData(new Model(title, selectedIndex, list), callback);
  }

  public IBUPickerView setSimpleData(@NonNull String title, int selectedIndex, @NonNull List<String> list, @NonNull Callback callback) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { title, new Integer(selectedIndex), list, callback }, this, changeQuickRedirect, false, 8781, new Class[] { String.class, Integer.TYPE, List.class, Callback.class });
    if (result.isSupported) {
      return (IBUPickerView) result.result;
    }
    // Each string becomes an Item with disable false, in the same order.
    List<Item> items = new ArrayList<>();
    for (String s : list) {
      items.add(new Item(s, false));
    }
    return setData(new Model(title, selectedIndex, items), callback);
  }

  public IBUPickerView setData(@NonNull final Model model, @NonNull final Callback callback) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{model, callback}, this, changeQuickRedirect, false, 8783, new Class[]{Model.class, Callback.class});
    if (result.isSupported)     {return (IBUPickerView) result.result;}
    // A null model leaves the view unchanged and returns it.
    if (model == null) {
      return this;
    }
    // alertDialog is null only before the first setData, so the views are built once and reused by
    // later calls.
    if (alertDialog == null) {
      initView();
    }
    // The title is hidden when it is null or empty.
    ViewUtil.setViewHidden(mTitle2Tv, TextUtils.isEmpty(model.title));
    mTitle2Tv.setText(model.title);
    ArrayList<String> items = new ArrayList<>();
    for (Item item : model.getList()) {
      items.add(item.text);
    }
    // A new adapter is built on each call from the filtered rows, so wheel positions match the
    // indexes of model.getList().
    final PickerWheelTextAdapter adapter = new PickerWheelTextAdapter(getContext(), items);
    mDayWv.setViewAdapter(adapter);

    // fall back to the first item when the requested index is out of range
    int selectIndex = 0;
    // For example, with three items an index of 2 is kept, while 3 or -1 fall back to 0. With no
    // items, size - 1 is -1, so 0 is used.
    if (0 <= model.selectedIndex && model.selectedIndex <= items.size() - 1) {
      selectIndex = model.selectedIndex;
    }
    // The wheel and the adapter get the same index, so the starting row is both centered and
    // colored as selected.
    mDayWv.setCurrentItem(selectIndex);
    adapter.setCurrentIndex(selectIndex);
    // The test key carries the selected row's text and is rewritten on every wheel change. An
    // empty list has no row to name.
    if (!items.isEmpty()) {
      AccessibilityUtilsKt.bindAutoTestKey(mDayWv, String.format("selected item is %1$s", adapter.getItemText(selectIndex)));
    }
    // Listeners are added, not replaced, so each setData call on this view adds another one. Each
    // listener holds the adapter made in its own call.
    mDayWv.addChangingListener(new OnWheelChangedListener() {
      @Override
      public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (PatchProxy.proxy(new Object[] { wheel, new Integer(oldValue), new Integer(newValue) }, this, changeQuickRedirect, false, 8786, new Class[] { WheelView.class, Integer.TYPE, Integer.TYPE }).isSupported) {
          return;
        }
        // newValue is the row now centered. Each change gives a light vibration; setting the index
        // on the adapter and notifying it redraws the rows so that only this row gets the selected
        // color.
        AccessibilityUtilsKt.bindAutoTestKey(wheel, String.format("selected item is %1$s", adapter.getItemText(newValue)));
        vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_LIGHT);
        adapter.setCurrentIndex(newValue);
        adapter.notifyDataChangedEvent();

      }
    });

    mDoneTv.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 8787, new Class[] { View.class }).isSupported) {
          return;
        }
        // position is the wheel's centered row, checked against the list re-read through getList.
        // With an empty list no callback runs, but the dialog still closes.
        int position = mDayWv.getCurrentItem();
        List<Item> data = model.getList();
        if (position < data.size()) {
          callback.callback(data.get(position), position);
        }
        alertDialog.dismiss();
        UbtUtil.trace("ibu.component.pickerview.done", new HashMap<String, Object>());
      }
    });

    return this;
  }

  public void show() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8784, new Class[0]).isSupported) {
      return;
    }
    // Needs a prior setData, because alertDialog is created there. The window is 330 dp wide with
    // -2 (WRAP_CONTENT) height once shown, and the time trace here carries only the type field.
    alertDialog.show();
    alertDialog.getWindow().setLayout(ViewUtil.dp2px(getContext(), 330), -2);
    alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.ibu_picker_shape_white_corners_8);
    alertDialog.setContentView(this);
    SystemClock.elapsedRealtime();
    Map<String,Object> map = new HashMap<>();
    map.put("type","pickerView");
    UbtUtil.trace("ibu.component.time.cost",map);
  }
}
