/*
 * Feeds a sticky-header list with location rows. getView binds each row's name and shows the check
 * only on the row equal to the selected location, while getHeaderView and getHeaderId group rows
 * into sections by the location's keyword. The list given to the constructor is held as is and
 * read on every call; a null list is replaced by an empty one. After construction only
 * selectLocation moves the check, and it redraws through notifyDataSetChanged. Rows without a
 * locationModel show no name and fall into section 0.
 */
package com.ctrip.ibu.framework.baseview.widget.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ctrip.ibu.tripuikit.databinding.IbuBaseviewLocationItemBinding;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Rows of one level of the location picker, in sections by the locations' keyword: each row shows
 * the location's name and a check on the selected one.
 */
public class LocationSelectAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private final LayoutInflater mInflater;
    private final List<StateLocationModel> mLocations;
    private StateLocationModel mSelectedLocation;

    public LocationSelectAdapter(Context context, List<StateLocationModel> locations, StateLocationModel selectedLocation) {
        mInflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getCount and the position lookups need no null
        // checks.
        mLocations = locations == null ? new ArrayList<StateLocationModel>() : locations;
        mSelectedLocation = selectedLocation;
    }

    /** Moves the check to [location] (null clears it). */
    public void selectLocation(StateLocationModel location) {
        mSelectedLocation = location;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLocations.size();
    }

    @Override
    public Object getItem(int position) {
        return mLocations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IbuBaseviewLocationItemBinding binding;
        if (convertView == null) {
            // New row: the binding is stored in the root's tag so that a recycled convertView
            // hands it back without new view lookups.
            binding = IbuBaseviewLocationItemBinding.inflate(mInflater, parent, false);
            binding.getRoot().setTag(binding);
        } else {
            // Recycled row: this cast relies on every row coming from the branch above.
            binding = (IbuBaseviewLocationItemBinding) convertView.getTag();
        }
        StateLocationModel location = mLocations.get(position);
        String name = location.locationModel == null ? null : location.locationModel.name;
        binding.locationItemTitle.setText(name);
        // equals is called on the row's model, so a null selection matches no row.
        boolean selected = location.equals(mSelectedLocation);
        // GONE rather than INVISIBLE, so the check takes no space on unselected rows.
        binding.locationItemSelection.setVisibility(selected ? View.VISIBLE : View.GONE);
        binding.getRoot().setContentDescription(name);
        return binding.getRoot();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Header views are recycled like rows; the header layout's root must be a TextView for
        // this cast.
        TextView header = (TextView) (convertView != null ? convertView
                : mInflater.inflate(R.layout.ibu_baseview_sticky_section_header, parent, false));
        header.setText(keyword(position));
        return header;
    }

    /** Rows with the same keyword share one section. */
    @Override
    public long getHeaderId(int position) {
        String keyword = keyword(position);
        // Equal keywords give equal ids, so their rows share a section; every row with a null
        // keyword gets id 0.
        return keyword == null ? 0 : keyword.hashCode();
    }

    private String keyword(int position) {
        StateLocationModel location = mLocations.get(position);
        // Same null guard as getView: a row without locationModel has no keyword.
        return location.locationModel == null ? null : location.locationModel.keyword;
    }
}
