/*
 * Shows one section of a fuzzy calendar as a caption row above a non-scrolling vertical list of
 * checkbox rows, each with a title and an optional subtitle. It inflates the same outer layout as
 * the grid module. setData binds a section model whose items list backs the adapter, so checking a
 * box writes selected straight into the model. Each change then hands the whole section and its
 * index to the registered listener. Tapping an expandable caption flips expanded, rotates the icon
 * and shows or hides the list.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.fuzzy;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.framework.baseview.widget.IBUNewCheckBox;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutCalendarFuzzyModule2 extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout llCaption;
    private IconFontView ivExpand;
    private TextView title;
    private TextView subTitle;
    private RecyclerView recyclerView;

    /**
     * Gets the section index and the whole section after a checkbox change. It stays null until
     * registerListener is called, so earlier changes only update the model.
     */
    private FuzzyCalendarFragment.ItemChangedListener listener;
    /**
     * Section position used in listener callbacks and checkbox descriptions. Both registerListener
     * and setData overwrite it.
     */
    private int index;

    private RecyclerView.Adapter adapter;
    private FuzzyCalendarModel.FuzzyCalendarSectionModel section;

    /**
     * Empty until setData, so no rows are shown before a section is bound. Afterwards it is the
     * model's own items list, not a copy.
     */
    List<FuzzyCalendarModel.FuzzyCalendarSectionItemModel> list = new ArrayList<>();

    public LayoutCalendarFuzzyModule2(Context context) {
        this(context, null);
    }

    public LayoutCalendarFuzzyModule2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutCalendarFuzzyModule2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Looks the RecyclerView up on this view itself, so it must run after initView has inflated
     * the layout into it.
     */
    private void configRecycler() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7277, new Class[0])
                .isSupported) {
            return;
        }

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Overriding canScrollVertically to return false stops the list from scrolling vertically
        // on its own.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect,
                        false, 7283, new Class[]{ViewGroup.class, int.class});
                if (result.isSupported) {
                    return (RecyclerView.ViewHolder) result.result;
                }
                View view = LayoutInflater.from(getContext()).inflate(R.layout
                        .layout_calendar_fuzzy_module_2_item, parent, false);
                RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(view) {
                };
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false,
                        7284, new Class[]{RecyclerView.ViewHolder.class, int.class}).isSupported) {
                    return;
                }
                // Row views are looked up afresh on every bind from the recycled item view.
                final View iv = holder.itemView;
                final TextView title = iv.findViewById(R.id.title);
                final TextView subtitle = iv.findViewById(R.id.sub_title);
                final IBUNewCheckBox checkBox = iv.findViewById(R.id.checkbox);
                final FuzzyCalendarModel.FuzzyCalendarSectionItemModel model = list.get(position);

                title.setText(model.title);
                // The subtitle is set to GONE when null or empty and shown otherwise.
                subtitle.setVisibility(TextUtils.isEmpty(model.subtitle) ? GONE : VISIBLE);
                subtitle.setText(model.subtitle);
                // The listener is replaced before setChecked below. So if the checkbox reports
                // that programmatic change, the callback reaches this row's model, not the one the
                // recycled row showed before.
                checkBox.setOnCheckedChangeListener(new IBUNewCheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(IBUNewCheckBox buttonView, boolean isChecked) {
                        if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)},
                                this, changeQuickRedirect, false, 7286,
                                new Class[]{IBUNewCheckBox.class, Boolean.TYPE}).isSupported) {
                            return;
                        }
                        // Equal values return early. When binding sets the checkbox to the model's
                        // own value, the model is not rewritten and the listener is not notified.
                        if (model.selected == isChecked) {
                            return;
                        }
                        model.selected = isChecked;
                        if (listener != null) {
                            listener.onDataChanged(index, section);
                        }
                        setCheckboxTestID(checkBox, isChecked, position);
                    }
                });

                // The item's enabled flag is applied to the title, checkbox and subtitle together.
                title.setEnabled(model.enabled);
                checkBox.setEnabled(model.enabled);
                subtitle.setEnabled(model.enabled);
                checkBox.setChecked(model.selected);
                setCheckboxTestID(checkBox, model.selected, position);

                // Row title and subtitle descriptions use only the 1-based row position, unlike
                // the checkbox description, which also carries the section index.
                title.setContentDescription(
                        getContext().getString(R.string.calendar_fuzzy_checkbox_title, position + 1));
                subtitle.setContentDescription(
                        getContext().getString(R.string.calendar_fuzzy_checkbox_subtitle, position + 1));
            }

            @Override
            public int getItemCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7285,
                        new Class[0]);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                return list.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Inflates the caption-and-recycler layout into this view, makes the caption clickable, then
     * builds the list. The order matters because configRecycler searches this view for the
     * RecyclerView.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7276, new Class[0])
                .isSupported) {
            return;
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_calendar_fuzzy_module_1, this, true);
        llCaption = view.findViewById(R.id.ll_caption);
        title = view.findViewById(R.id.title);
        subTitle = view.findViewById(R.id.sub_title);
        ivExpand = view.findViewById(R.id.iv_expand);

        llCaption.setOnClickListener(this);
        configRecycler();
    }


    /**
     * The parameter index is the row position and shadows the field; this.index is the section.
     * For example, the second row of the third section gets 2 and 3.
     */
    private void setCheckboxTestID(@NonNull IBUNewCheckBox checkBox, boolean isChecked, int index) {
        if (PatchProxy.proxy(new Object[]{checkBox, new Byte(isChecked ? (byte) 1 : (byte) 0), new Integer(index)}, this, changeQuickRedirect, false, 7278, new Class[]{IBUNewCheckBox.class, Boolean.TYPE, Integer.TYPE,}).isSupported) {
            return;
        }
        int res = isChecked ? R.string.calendar_fuzzy_checked_checkbox : R.string.calendar_fuzzy_unchecked_checkbox;

        checkBox.setContentDescription(getContext().getString(res, index + 1, this.index + 1));
    }

    /**
     * An expanded section gets the collapse string and a collapsed one the expand string, naming
     * what the next tap does.
     */
    private void setCollapseButtonTestID(@NonNull IconFontView iconView, boolean expand) {
        if (PatchProxy.proxy(new Object[]{iconView, new Byte(expand ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7281, new Class[]{IconFontView.class, Boolean.TYPE}).isSupported) {
            return;
        }

        int res = expand ? R.string.calendar_fuzzy_collapse_button : R.string.calendar_fuzzy_expand_button;
        iconView.setContentDescription(getContext().getString(res));
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7280, new Class[]{View.class})
                .isSupported) {
            return;
        }
        // Caption taps are ignored until setData has bound a section.
        if (section == null) {
            return;
        }
        if (v.getId() == R.id.ll_caption && section.expandable) {
            // 180 minus the current rotation swaps 0 and 180, matching the values setData uses for
            // expanded and collapsed.
            ivExpand.setRotation(180 - ivExpand.getRotation());
            section.expanded = !section.expanded;
            recyclerView.setVisibility(section.expanded ? VISIBLE : GONE);
            setCollapseButtonTestID(ivExpand, section.expanded);
        }
    }

    /**
     * Stores the values without rebinding; descriptions pick up a new index only at the next bind
     * or setData.
     */
    public void registerListener(int index, FuzzyCalendarFragment.ItemChangedListener listener) {
        this.index = index;
        this.listener = listener;
    }

    /**
     * A null model is ignored and leaves the previous content in place. Otherwise, the caption is
     * enabled and the icon shown only for expandable sections, and list visibility follows the
     * expanded flag.
     */
    public void setData(FuzzyCalendarModel.FuzzyCalendarSectionModel model, int index) {
        if (PatchProxy.proxy(new Object[]{model, new Integer(index)}, this, changeQuickRedirect, false, 7279, new Class[]{FuzzyCalendarModel.FuzzyCalendarSectionModel.class, Integer.TYPE}).isSupported) {
            return;
        }
        if (model == null) {
            return;
        }

        this.index = index;
        this.section = model;
        title.setText(model.title);
        subTitle.setText(TextUtils.isEmpty(model.subtitle) ? "" : model.subtitle);
        llCaption.setEnabled(model.expandable);
        ivExpand.setVisibility(model.expandable ? VISIBLE : GONE);
        ivExpand.setRotation(model.expanded ? 0 : 180);
        recyclerView.setVisibility(model.expanded ? VISIBLE : GONE);

        // The model's items replace the backing list before the adapter is notified; the items
        // must not be null, since getItemCount reads their size.
        list = model.items;
        adapter.notifyDataSetChanged();
        title.setContentDescription(
                getContext().getString(R.string.calendar_fuzzy_title, index + 1));
        subTitle.setContentDescription(
                getContext().getString(R.string.calendar_fuzzy_subtitle, index + 1));
        setCollapseButtonTestID(ivExpand, model.expanded);
    }
}
