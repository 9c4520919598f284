/*
 * Shows each A/B debug entry as a row of radio buttons, one per choice, and stores the choice the
 * user picks. The list asks getView for a row, and getView reuses or creates an ABItemView holder,
 * hands it the ABItemModel at that position and returns the holder's root view. The holder
 * rebuilds its buttons from the model, checks the choice that matches the value FlightDebugManager
 * holds for the item's key, and writes the tagged value of the checked button back under that key
 * whenever the check changes. The list passed to the constructor is kept by reference, not copied.
 */
package com.ctrip.ibu.flight.module.debug.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.ctrip.ibu.flight.common.base.activity.FlightBaseWithActionBarActivity;
import com.ctrip.ibu.flight.common.base.holder.BaseViewHolder;
import com.ctrip.ibu.flight.module.debug.FlightDebugManager;
import com.ctrip.ibu.flight.module.debug.model.ABItemModel;
import com.ctrip.ibu.flight.module.debug.model.SingleItemModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.List;

public class FlightDebugABAdapter extends BaseAdapter{
    /**
     * When a redirect set in this field handles a method, PatchProxy returns its result and the
     * method body is skipped; every method here that calls PatchProxy follows this pattern.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private FlightBaseWithActionBarActivity context;
    private List<ABItemModel> data;

    public FlightDebugABAdapter(FlightBaseWithActionBarActivity context, List<ABItemModel> data) {

        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2983, new Class[0]);
        if(proxyResult.isSupported){
            return ((Integer)proxyResult.result).intValue();
        }
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2984, new Class[]{Integer.TYPE});
        if(proxyResult.isSupported){
            return proxyResult.result;
        }
        // The position must lie in 0..getCount()-1, or the list throws IndexOutOfBoundsException.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 2985, new Class[]{Integer.TYPE, View.class, ViewGroup.class});
        if(proxyResult.isSupported){
            return (View)proxyResult.result;
        }
        ABItemView abItemView = null;
        // The holder is stored as the root view's tag, so a recycled convertView gives back its
        // holder without looking up the child views again.
        if (convertView == null) {
            abItemView = new ABItemView(context);
            abItemView.getRootView().setTag(abItemView);
        } else {
            abItemView = (ABItemView) convertView.getTag();
        }
        abItemView.setData((ABItemModel) getItem(position));
        return abItemView.getRootView();
    }

    public static class ABItemView extends BaseViewHolder<ABItemModel> implements RadioGroup.OnCheckedChangeListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        private TextView tvDisplay;
        private TextView tvKey;
        private RadioGroup rg;
        ABItemView(FlightBaseWithActionBarActivity context) {

            super(context);
        }

        @Override
        public View initView() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2986, new Class[0]);
            if(proxyResult.isSupported){
                return (View)proxyResult.result;
            }
            View rootView = View.inflate(context, R.layout.trip_flight_view_debug_ab_item, null);
            rg = (RadioGroup)rootView.findViewById(R.id.rg_ab);
            tvDisplay = (TextView)rootView.findViewById(R.id.tv_display);
            tvKey = (TextView)rootView.findViewById(R.id.tv_key);
            // The listener is attached once per holder, and the holder is reused across rows, so
            // onCheckedChanged reads info when the event fires and writes under the key of the row
            // bound at that moment.
            rg.setOnCheckedChangeListener(this);
            return rootView;
        }

        @Override
        public void updateView() {
            if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2987, new Class[0]).isSupported){
                return;
            }
            // TextUtils.isEmpty is true for both null and "", and in either case the label is
            // hidden so the row shows only the key.
            if (!TextUtils.isEmpty(info.displayName)) {
                tvDisplay.setVisibility(View.VISIBLE);
                tvDisplay.setText(info.displayName);
            } else {
                tvDisplay.setVisibility(View.GONE);
            }
            tvKey.setText(info.key);

            String value = FlightDebugManager.get().getValueByKey(info.key);
            // The buttons are rebuilt on every bind because a recycled row may have shown an item
            // with a different number of choices.
            rg.removeAllViews();
            for (SingleItemModel model : info.singleChoiceItems) {
                RadioButton btn = new RadioButton(context);
                btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                btn.setTextColor(context.getResources().getColor(R.color.trip_flight_color_black));
                btn.setText(model.display);
                // The stored value travels on the button tag and onCheckedChanged reads it back,
                // so the shown text can differ from the stored value.
                btn.setTag(model.value);
                rg.addView(btn);
                // A choice with value "auto" is checked, and so is the one equal to the stored
                // value. The group keeps one button checked, so the later one in list order wins:
                // for choices [auto, A, B] and stored "B", auto is checked first and then
                // unchecked when B is checked. The listener is already attached, so each
                // setChecked here also reaches onCheckedChanged.
                if (model.value.equals("auto") || model.value.equals(value)) {
                    btn.setChecked(true);
                }
            }
        }

        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            if(PatchProxy.proxy(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 2988, new Class[]{RadioGroup.class, Integer.TYPE}).isSupported){
                return;
            }
            // If no button is checked, the id is -1 (View.NO_ID), findViewById returns null and
            // nothing is stored.
            RadioButton rbChecked = group.findViewById(rg.getCheckedRadioButtonId());
            if (rbChecked != null) {
                FlightDebugManager.get().setKeyAndValue(info.key, (String) rbChecked.getTag());
            }
        }
    }
}
