/*
 * Builds drop-down suggestions for a text field from two string lists set by setData: matching
 * entries from the history list come first, then matches from the data list. The framework's
 * Filter runs match on a worker thread with the typed text, and publishResults then moves the
 * found items into the adapter's own list and refreshes the view. setData and match share the
 * adapter's lock, so a list change never lands in the middle of a match. Until setData is called,
 * both lists are empty and every search returns nothing.
 */
package com.ctrip.ibu.framework.baseview.widget.dropdownview.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import com.ctrip.ibu.framework.baseview.widget.dropdownview.datamanager.DropDownDataType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestions for DropDownEditTextView. History entries that start with the typed text come first;
 * for the EMAIL type each data entry is a mail domain that completes the part after '@' (or after
 * the name when no '@' is typed yet), otherwise data entries are matched by prefix.
 */
public class DropDownAdapter extends ArrayAdapter<DropDownItem> {
    private final List<String> data = new ArrayList<>();
    private final List<String> history = new ArrayList<>();
    /**
     * When this is null or anything other than EMAIL, the data list is matched by prefix, the same
     * way as history.
     */
    private DropDownDataType dataType;

    public DropDownAdapter(@NonNull Context context) {
        // The backing list must be modifiable, because publishResults clears it and adds to it on
        // every filter pass.
        super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<DropDownItem>());
    }

    /**
     * Copies the entries of both lists into this adapter's own lists, so later changes to the
     * caller's lists don't show here. A null list leaves its side empty.
     */
    public synchronized void setData(List<String> data, List<String> history, DropDownDataType dataType) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        this.history.clear();
        if (history != null) {
            this.history.addAll(history);
        }
        this.dataType = dataType;
    }

    private synchronized List<DropDownItem> match(String input) {
        List<DropDownItem> result = new ArrayList<>();
        // Null or empty text gives no suggestions at all, not every entry.
        if (input == null || input.isEmpty()) {
            return result;
        }
        String lower = input.toLowerCase(Locale.ROOT);
        for (String entry : history) {
            // The prefix test ignores case, but an entry identical to the input is skipped. For
            // example, input "Ab" shows "abc" and "ab" but not "Ab".
            if (entry != null && entry.toLowerCase(Locale.ROOT).startsWith(lower) && !entry.equals(input)) {
                result.add(new DropDownItem(entry, true));
            }
        }
        if (dataType == DropDownDataType.EMAIL) {
            int at = input.indexOf('@');
            String name = at >= 0 ? input.substring(0, at) : input;
            String domainPrefix = at >= 0 ? input.substring(at + 1).toLowerCase(Locale.ROOT) : "";
            // An input that starts with '@' has no name and so gets no domain suggestions.
            if (!name.isEmpty()) {
                for (String domain : data) {
                    if (domain == null) {
                        continue;
                    }
                    // Domains may be stored with or without a leading '@'; stripping it keeps the
                    // result from containing "@@".
                    String cleanDomain = domain.startsWith("@") ? domain.substring(1) : domain;
                    if (cleanDomain.toLowerCase(Locale.ROOT).startsWith(domainPrefix)) {
                        String mail = name + "@" + cleanDomain;
                        // Skips a suggestion that would only repeat a fully typed address.
                        if (!mail.equals(input)) {
                            result.add(new DropDownItem(mail, false));
                        }
                    }
                }
            }
        } else {
            for (String entry : data) {
                if (entry != null && entry.toLowerCase(Locale.ROOT).startsWith(lower) && !entry.equals(input)) {
                    result.add(new DropDownItem(entry, false));
                }
            }
        }
        return result;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Runs on the filter's worker thread; a null constraint reaches match as null and
                // yields an empty list.
                List<DropDownItem> items = match(constraint == null ? null : constraint.toString());
                results.values = items;
                results.count = items.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                clear();
                if (results.values != null) {
                    addAll((List<DropDownItem>) results.values);
                }
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The chosen item's label, rather than the default conversion, is what goes into
                // the field.
                return resultValue instanceof DropDownItem ? ((DropDownItem) resultValue).getLabel() : super.convertResultToString(resultValue);
            }
        };
    }
}
