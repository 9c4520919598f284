/*
 * Shows one section of a fuzzy calendar as a caption row (title, subtitle, expand icon) above a
 * two-column, non-scrolling grid of toggle buttons. setData binds a section model, and the model's
 * items list becomes the adapter's backing list. Tapping a cell therefore flips that item's
 * selected flag directly in the model, then hands the whole section and its index to the
 * registered listener. Tapping the caption of an expandable section flips the model's expanded
 * flag, rotates the icon and shows or hides the grid. Content descriptions carry 1-based item and
 * section positions.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutCalendarFuzzyModule1 extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout llCaption;
    private IconFontView ivExpand;
    private TextView title;
    private TextView subTitle;
    private RecyclerView recyclerView;

    /**
     * Receives the section index and the whole section model after any item toggle. It stays null
     * until registerListener is called; until then, toggles only update the model and the view.
     */
    private FuzzyCalendarFragment.ItemChangedListener listener;
    /**
     * Section position passed back to the listener and shown 1-based in content descriptions. Both
     * registerListener and setData write it, so the latest call wins.
     */
    private int index;

    private RecyclerView.Adapter adapter;
    private FuzzyCalendarModel.FuzzyCalendarSectionModel section;

    /**
     * Starts empty, so the adapter reports zero items before setData. After setData it is the same
     * list object as the model's items, so changes to an item are changes to the model.
     */
    List<FuzzyCalendarModel.FuzzyCalendarSectionItemModel> list = new ArrayList<>();

    public LayoutCalendarFuzzyModule1(Context context) {
        this(context, null);
    }

    public LayoutCalendarFuzzyModule1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutCalendarFuzzyModule1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Builds the grid from the inflated layout: a two-span grid with vertical scrolling off, an
     * 8dp bottom margin, and an adapter whose cells are bound from list. It must run after
     * inflation, since it looks the RecyclerView up in the given view.
     */
    private void configRecycler(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7266, new Class[]{View.class})
                .isSupported) {
            return;
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Returning false from canScrollVertically stops the grid from scrolling vertically on its
        // own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        // The bottom margin is applied only when the layout params support margins; otherwise the
        // grid keeps the spacing from its layout.
        ViewGroup.LayoutParams recyclerViewLayoutParams = recyclerView.getLayoutParams();
        if (recyclerViewLayoutParams instanceof MarginLayoutParams) {
            ((MarginLayoutParams) recyclerViewLayoutParams).setMargins(0, 0, 0,
                    DimenUtil.dp2px(getContext(), 8));
        }

        adapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect,
                        false, 7272, new Class[]{ViewGroup.class, int.class});
                if (result.isSupported) {
                    return (RecyclerView.ViewHolder) result.result;
                }
                // The cell is inflated without attaching it to the parent, because RecyclerView
                // attaches item views itself.
                View view1 = LayoutInflater.from(getContext()).inflate(R.layout
                        .layout_calendar_fuzzy_module_1_item, parent, false);
                RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(view1) {
                };
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false,
                        7273, new Class[]{RecyclerView.ViewHolder.class, int.class}).isSupported) {
                    return;
                }
                // Each bind reads the item at the adapter position and copies its title, enabled
                // and selected flags onto the cell's text view.
                final TextView tv = holder.itemView.findViewById(R.id.title_container);
                final FuzzyCalendarModel.FuzzyCalendarSectionItemModel model = list.get(position);

                tv.setText(model.title);
                tv.setEnabled(model.enabled);
                tv.setSelected(model.selected);
                setModuleButtonTestID(tv, model.selected, position);
                // A new click listener is set on every bind. It replaces the one left by whatever
                // item this recycled cell showed before, so the captured model and position always
                // match the current row.
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7275,
                                new Class[]{View.class}).isSupported) {
                            return;
                        }
                        // Toggles the model in place, then updates the view's selected state. The
                        // listener receives the whole section rather than the single item, and the
                        // content description is refreshed last to match the new state.
                        model.selected = !model.selected;
                        tv.setSelected(model.selected);

                        if (listener != null) {
                            listener.onDataChanged(index, section);
                        }
                        setModuleButtonTestID(tv, model.selected, position);
                    }
                });

                // Even positions form the left column of the two-span grid, and the 8dp end margin
                // separates it from the right column. Odd positions clear this margin.
                if (position % 2 == 0) {
                    ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
                    if (layoutParams instanceof MarginLayoutParams) {
                        ((MarginLayoutParams) layoutParams).setMarginEnd(
                                DimenUtil.dp2px(getContext(), 8));
                    }
                } else {
                    ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
                    if (layoutParams instanceof MarginLayoutParams) {
                        ((MarginLayoutParams) layoutParams).setMarginEnd(0);
                    }
                }
            }

            @Override
            public int getItemCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7274,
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
     * Inflates the section layout into this view, makes the caption the click target and builds
     * the grid. Every other method relies on the view references set here.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7265, new Class[0])
                .isSupported) {
            return;
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_calendar_fuzzy_module_1, this, true);
        llCaption = view.findViewById(R.id.ll_caption);
        title = view.findViewById(R.id.title);
        subTitle = view.findViewById(R.id.sub_title);
        ivExpand = view.findViewById(R.id.iv_expand);

        llCaption.setOnClickListener(this);
        configRecycler(view);
    }

    /**
     * Sets a content description from the item position and the section index, both shifted to
     * 1-based. For example, the third item of the first section gets 3 and 1. The parameter named
     * module carries the adapter position.
     */
    private void setModuleButtonTestID(@NonNull TextView view, boolean select, int module) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(select ? (byte) 1 : (byte) 0), new Integer(module)}, this, changeQuickRedirect, false, 7267, new Class[]{TextView.class, Boolean.TYPE, Integer.TYPE}).isSupported) {
            return;
        }

        int res = select ? R.string.calendar_fuzzy_selected_item : R.string.calendar_fuzzy_unselected_item;
        view.setContentDescription(getContext().getString(res, module + 1, index + 1));
    }

    /**
     * An expanded section gets the collapse string and a collapsed one the expand string, so the
     * description names the action the next tap performs.
     */
    private void setCollapseButtonTestID(@NonNull IconFontView iconView, boolean expand) {
        if (PatchProxy.proxy(new Object[]{iconView, new Byte(expand ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7270, new Class[]{IconFontView.class, Boolean.TYPE}).isSupported) {
            return;
        }

        int res = expand ? R.string.calendar_fuzzy_collapse_button : R.string.calendar_fuzzy_expand_button;
        iconView.setContentDescription(getContext().getString(res));
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7269, new Class[]{View.class})
                .isSupported) {
            return;
        }
        // Caption taps are ignored until setData has bound a section.
        if (section == null) {
            return;
        }
        if (v.getId() == R.id.ll_caption && section.expandable) {
            // Rotation alternates between 0 and 180, because 180 minus 0 is 180 and 180 minus 180
            // is 0. setData starts it at 0 when expanded and 180 when collapsed, which keeps the
            // icon in step with the flag.
            ivExpand.setRotation(180 - ivExpand.getRotation());
            section.expanded = !section.expanded;
            recyclerView.setVisibility(section.expanded ? VISIBLE : GONE);
            setCollapseButtonTestID(ivExpand, section.expanded);
        }
    }

    /**
     * Only stores the values and does not rebind, so a new index appears in content descriptions
     * only at the next bind or setData.
     */
    public void registerListener(int index, FuzzyCalendarFragment.ItemChangedListener listener) {
        this.index = index;
        this.listener = listener;
    }

    /**
     * A null model is ignored and the previous content stays. Otherwise, the caption is disabled
     * and the icon hidden when the section is not expandable, and grid visibility follows the
     * expanded flag either way.
     */
    public void setData(FuzzyCalendarModel.FuzzyCalendarSectionModel model, int index) {
        if (PatchProxy.proxy(new Object[]{model, new Integer(index)}, this, changeQuickRedirect, false, 7268, new Class[]{FuzzyCalendarModel.FuzzyCalendarSectionModel.class, Integer.TYPE}).isSupported) {
            return;
        }

        if (model == null) {
            return;
        }

        this.index = index;
        this.section = model;
        title.setText(model.title);
        // A null or empty subtitle is shown as an empty string.
        subTitle.setText(TextUtils.isEmpty(model.subtitle) ? "" : model.subtitle);
        llCaption.setEnabled(model.expandable);
        ivExpand.setVisibility(model.expandable ? VISIBLE : GONE);
        ivExpand.setRotation(model.expanded ? 0 : 180);
        recyclerView.setVisibility(model.expanded ? VISIBLE : GONE);

        // The grid shows the new items once the list is replaced and the adapter notified. The
        // model's items must not be null, because getItemCount reads its size.
        list = model.items;
        if (model.expandable) {
            recyclerView.setVisibility(model.expanded ? VISIBLE : GONE);
        }

        adapter.notifyDataSetChanged();
        title.setContentDescription(
                getContext().getString(R.string.calendar_fuzzy_title, index + 1));
        subTitle.setContentDescription(
                getContext().getString(R.string.calendar_fuzzy_subtitle, index + 1));
        setCollapseButtonTestID(ivExpand, model.expanded);
    }
}
