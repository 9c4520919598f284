/*
 * Filtering starts after one typed character, and enoughToFilter also requires autoCompleteEnable.
 * Every setter ends in refreshAdapterData, which passes the current data source, the history list
 * (when history is on) and the data type to the adapter, which does the matching. History is
 * stored in DropDownDataManager under a key built from the business type and the data type, newest
 * first, with at most MAX_HISTORY entries.
 */
package com.ctrip.ibu.framework.baseview.widget.dropdownview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.ctrip.ibu.framework.baseview.widget.dropdownview.adapter.DropDownAdapter;
import com.ctrip.ibu.framework.baseview.widget.dropdownview.datamanager.DropDownBusinessType;
import com.ctrip.ibu.framework.baseview.widget.dropdownview.datamanager.DropDownDataManager;
import com.ctrip.ibu.framework.baseview.widget.dropdownview.datamanager.DropDownDataType;
import com.ctrip.ibu.framework.baseview.widget.dropdownview.email.AutoCompleteEmailLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Text input with a suggestion list. The suggestions come from setDataSource or, for the EMAIL
 * data type, from the mail domain list (cached, else loaded once), plus what the user typed before
 * when history is kept. Suggestions show only while auto-complete is enabled.
 */
public class DropDownEditTextView extends AppCompatAutoCompleteTextView implements IDropDown {
    private static final int MAX_HISTORY = 10;
    private static final String KEY_EMAIL = "key_email";

    private final DropDownAdapter dropDownAdapter;
    private final List<String> dataSource = new ArrayList<>();
    private DropDownDataType dataType;
    private DropDownBusinessType businessType = DropDownBusinessType.PUBLIC;
    private boolean autoSaveHistory;
    private boolean autoCompleteEnable = true;

    public DropDownEditTextView(Context context) {
        super(context);
        dropDownAdapter = new DropDownAdapter(context);
        init();
    }

    public DropDownEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dropDownAdapter = new DropDownAdapter(context);
        init();
    }

    public DropDownEditTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dropDownAdapter = new DropDownAdapter(context);
        init();
    }

    private void init() {
        setThreshold(1);
        setAdapter(dropDownAdapter);
        setOnItemClickListener(null);
    }

    /**
     * With auto-complete off no suggestion list opens, whatever the data.
     */
    public void setAutoCompeleteEnable(boolean enable) {
        autoCompleteEnable = enable;
        if (!enable) {
            dismissDropDown();
        } else if (dataType == DropDownDataType.EMAIL && dataSource.isEmpty()) {
            loadEmailData();
        }
    }

    @Override
    public boolean enoughToFilter() {
        return autoCompleteEnable && super.enoughToFilter();
    }

    @Override
    public void setDataSource(List<String> dataSource) {
        this.dataSource.clear();
        if (dataSource != null) {
            this.dataSource.addAll(dataSource);
        }
        refreshAdapterData();
    }

    @Override
    public void setDataType(DropDownDataType dropDownDataType) {
        this.dataType = dropDownDataType;
        // Mail domains fill the list only when the data source is empty, so a list given earlier
        // through setDataSource is kept. On a cache miss with auto-complete off, nothing loads
        // until setAutoCompeleteEnable(true).
        if (dropDownDataType == DropDownDataType.EMAIL && dataSource.isEmpty()) {
            List<String> cached = DropDownDataManager.get(getContext()).getStringList(KEY_EMAIL);
            if (!cached.isEmpty()) {
                dataSource.addAll(cached);
            } else if (autoCompleteEnable) {
                loadEmailData();
            }
        }
        refreshAdapterData();
    }

    @Override
    public void setBusinessType(DropDownBusinessType businessType) {
        // A null business type falls back to PUBLIC, so historyKey always has a business name.
        this.businessType = businessType == null ? DropDownBusinessType.PUBLIC : businessType;
        refreshAdapterData();
    }

    @Override
    public void enableAutoSaveHistory(boolean autoSaveHistory) {
        this.autoSaveHistory = autoSaveHistory;
        refreshAdapterData();
    }

    @Override
    public void saveToHistory(String result) {
        // Null, empty and whitespace-only text is not stored.
        if (result == null || result.trim().isEmpty()) {
            return;
        }
        DropDownDataManager manager = DropDownDataManager.get(getContext());
        List<String> history = manager.getStringList(historyKey());
        // A repeated entry moves to the front instead of being added twice. For example, saving
        // "b" to [a, b, c] gives [b, a, c]. Past MAX_HISTORY entries, the oldest ones at the end
        // are removed.
        history.remove(result);
        history.add(0, result);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        manager.storeStringList(historyKey(), history);
        refreshAdapterData();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // What was typed is kept as history when the user leaves the field.
        if (!focused && autoSaveHistory && getText() != null) {
            saveToHistory(getText().toString());
        }
    }

    private String historyKey() {
        // A null data type stores under "text"; for example, PUBLIC with no type gives
        // "history_PUBLIC_text". Each pair of business type and data type keeps its own history.
        String type = dataType == null ? "text" : dataType.getKey();
        return "history_" + businessType.name() + "_" + type;
    }

    private void refreshAdapterData() {
        // History is read again from storage on every refresh. With history off, the adapter gets
        // null.
        List<String> history = autoSaveHistory
                ? DropDownDataManager.get(getContext()).getStringList(historyKey())
                : null;
        dropDownAdapter.setData(dataSource, history, dataType);
    }

    private void loadEmailData() {
        AutoCompleteEmailLoader.loadEmailData(getContext(), new AutoCompleteEmailLoader.EmailDataLoaderListener() {
            @Override
            public void onEmailDataLoaded(List<String> result) {
                // If the data source was filled while the domains were loading, the loaded list is
                // dropped and the earlier one stays.
                if (dataSource.isEmpty()) {
                    setDataSource(result);
                }
            }

            @Override
            public void onEmailDataLoadFail() {
                // no suggestions then
            }
        });
    }
}
