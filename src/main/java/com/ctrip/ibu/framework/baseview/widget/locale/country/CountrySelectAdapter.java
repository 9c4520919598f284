package com.ctrip.ibu.framework.baseview.widget.locale.country;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Rows of the country list, in sections by keyword (the list comes grouped by keyword): each row
 * shows the country's name, its name in English below when it differs, its phone code when codes
 * are asked for, and a check on the selected country.
 */
public class CountrySelectAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * How many section titles and country rows have been bound since the list was last attached;
     * the fragment resets both before it attaches a new adapter. They number the rows read out by
     * accessibility services.
     */
    public static int titleContentDescriptionIndex = 0;
    public static int countryContentDescriptionIndex = 0;

    private final LayoutInflater mInflater;
    private final IbuCountryViewModel mSelectedCountry;
    private final boolean mNeedPhoneCode;
    private List<IbuCountryViewModel> mCountries;

    public CountrySelectAdapter(Context context, List<IbuCountryViewModel> countries,
                                IbuCountryViewModel selectedCountry, boolean needPhoneCode) {
        mInflater = LayoutInflater.from(context);
        mCountries = countries == null ? new ArrayList<IbuCountryViewModel>() : countries;
        mSelectedCountry = selectedCountry;
        mNeedPhoneCode = needPhoneCode;
    }

    /** Shows [countries] in place of the current rows, e.g. the result of a search. */
    public void setData(List<IbuCountryViewModel> countries) {
        mCountries = countries == null ? new ArrayList<IbuCountryViewModel>() : countries;
        notifyDataSetChanged();
    }

    public IbuCountryViewModel getPositionCountry(int position) {
        return mCountries.get(position);
    }

    @Override
    public int getCount() {
        return mCountries.size();
    }

    @Override
    public Object getItem(int position) {
        return mCountries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : mInflater.inflate(R.layout.ibu_baseview_country_item, parent, false);
        IbuCountryViewModel country = mCountries.get(position);
        TextView name = view.findViewById(R.id.country_item_name);
        TextView nameEn = view.findViewById(R.id.country_item_name_en);
        TextView phoneCode = view.findViewById(R.id.country_item_phone_code);
        TextView selected = view.findViewById(R.id.country_item_selected);

        name.setText(country.countryName);
        boolean showEnglish = !TextUtils.isEmpty(country.countryNameEn)
                && !country.countryNameEn.equals(country.countryName);
        nameEn.setVisibility(showEnglish ? View.VISIBLE : View.GONE);
        nameEn.setText(showEnglish ? country.countryNameEn : null);
        boolean showPhoneCode = mNeedPhoneCode && !TextUtils.isEmpty(country.phoneCode);
        phoneCode.setVisibility(showPhoneCode ? View.VISIBLE : View.GONE);
        phoneCode.setText(showPhoneCode ? "+" + country.phoneCode : null);
        boolean isSelected = country.equals(mSelectedCountry);
        selected.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        countryContentDescriptionIndex++;
        StringBuilder description = new StringBuilder();
        description.append(country.countryName == null ? "" : country.countryName);
        if (showPhoneCode) {
            description.append(", +").append(country.phoneCode);
        }
        view.setContentDescription(description);
        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        TextView header = (TextView) (convertView != null ? convertView
                : mInflater.inflate(R.layout.ibu_baseview_sticky_section_header, parent, false));
        String keyword = mCountries.get(position).keyword;
        header.setText(keyword);
        titleContentDescriptionIndex++;
        header.setContentDescription(keyword);
        return header;
    }

    /** Rows with the same keyword share one section. */
    @Override
    public long getHeaderId(int position) {
        String keyword = mCountries.get(position).keyword;
        return keyword == null ? 0 : keyword.hashCode();
    }
}
