/*
 * Shows a list of selectable fuzzy-date sections described by a FuzzyCalendarModel, building one
 * view per section of type 1 or 2 into llContent. onCreateView must run first: it binds the views,
 * reads the model and flags from the fragment arguments, and then calls setData. Edits coming from
 * the section views, and the clear button, change the shared model and broadcast the old snapshot
 * and the new model through CtripEventCenter under tagName. An incoming message on eventName
 * carries a replacement model, which updateData applies either in place or through a full rebuild.
 * The confirm button returns the serialized model as a router result and finishes the host
 * activity.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.fuzzy;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ctrip.ibu.framework.baseview.widget.calendar.CompositeCalendarActivity;
import com.ctrip.ibu.framework.router.Router;
import com.ctrip.ibu.utility.Execs;
import com.ctrip.ibu.utility.JsonUtil;
import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FuzzyCalendarFragment extends Fragment implements View.OnClickListener {
    /**
     * Hook checked by each PatchProxy.proxy guard below; when a guard reports isSupported, the
     * method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private View layoutFuzzyCalendar;
    private LinearLayout llContent;
    /**
     * Working model; section edits replace entries in its sections list in place.
     */
    FuzzyCalendarModel model;

    private TextView tvTipListBottom;
    private View tvEnsureBottom;
    private View mLineTopV;
    private View tvClear;
    /**
     * Read from the arguments; when true, the clear button and top line are hidden and clear-state
     * changes are also reported to onFuzzyClearChangedCallBack.
     */
    private boolean supportFuzzyOnly;

    /**
     * Deep copy made by a JSON round trip, so later edits to model do not reach it; it is sent as
     * oldModel.
     */
    private FuzzyCalendarModel originModel;
    /**
     * eventId and eventName identify the incoming-model subscription, while tagName is used only
     * for outgoing change messages.
     */
    private String eventId = "FuzzyCalendar";
    private String eventName = "IBUCalendarChangeFuzzyModel";
    private String tagName = "IBUCalendarFuzzyDidChange";
    CompositeCalendarActivity.OnFuzzyClearChangedCallBack onFuzzyClearChangedCallBack;

    /**
     * Clear is enabled if any item in any section is both enabled and selected; e.g. items
     * {enabled, unselected} and {disabled, selected} give false. The break leaves only the inner
     * loop, but enable stays true once set. Does nothing before onCreateView has bound tvClear.
     */
    private void setClearTextEnable(FuzzyCalendarModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 7247, new Class[]{FuzzyCalendarModel.class}).isSupported) {
            return;
        }
        if (tvClear == null || model == null) return;
        boolean enable = false;
        if (ListUtil.hasItems(model.sections)) {
            for (FuzzyCalendarModel.FuzzyCalendarSectionModel sModel : model.sections) {
                if (ListUtil.hasItems(sModel.items)) {
                    for (FuzzyCalendarModel.FuzzyCalendarSectionItemModel item : sModel.items) {
                        if (item.enabled && item.selected) {
                            enable = true;
                            break;
                        }
                    }
                }
            }
        }
        tvClear.setEnabled(enable);
        if (supportFuzzyOnly && onFuzzyClearChangedCallBack != null) {
            onFuzzyClearChangedCallBack.onClearChanged(enable);
        }
    }

    /**
     * Full rebuild of all section views from model; it dereferences the bound views, so it needs
     * onCreateView to have run.
     */
    private void setData(FuzzyCalendarModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 7248, new Class[]{FuzzyCalendarModel.class}).isSupported) {
            return;
        }
        if (model == null) return;

        this.tvClear.setVisibility(supportFuzzyOnly ? View.GONE : View.VISIBLE);
        this.mLineTopV.setVisibility(supportFuzzyOnly ? View.GONE : View.VISIBLE);
        this.model = model;
        // Retakes the snapshot, so after a rebuild originModel equals the model being shown.
        originModel = JsonUtil.fromJson(JsonUtil.toJson(model), FuzzyCalendarModel.class);
        // Without clearing, a rebuild would append duplicates and break the rule that child i
        // belongs to section i.
        llContent.removeAllViews();
        tvTipListBottom.setText(model.getTips());
        tvTipListBottom.setVisibility(TextUtils.isEmpty(model.getTips()) ? View.GONE : View.VISIBLE);
        tvEnsureBottom.setEnabled(model.confirmButtonEnable);
        setClearTextEnable(model);

        final List<FuzzyCalendarModel.FuzzyCalendarSectionModel> sections = model.sections;

        if (ListUtil.isNullOrEmpty(sections)) {
            return;
        }

        // Sections of any type other than 1 or 2 get no view, so the child count then differs from
        // the section count. viewsMatch then fails on every later update, which forces a full
        // rebuild each time.
        for (int i = 0; i < sections.size(); i++) {
            FuzzyCalendarModel.FuzzyCalendarSectionModel sectionModel = sections.get(i);
            if (sectionModel.sectionType == 1) {
                LayoutCalendarFuzzyModule1 v1 = new LayoutCalendarFuzzyModule1(getContext());
                v1.setData(sectionModel, i);
                v1.registerListener(i, new ItemChangedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataChanged(int position, FuzzyCalendarModel.FuzzyCalendarSectionModel sectionModel) {
                        if (PatchProxy.proxy(new Object[]{position, sectionModel}, this, changeQuickRedirect, false, 7256, new Class[]{int.class, FuzzyCalendarModel.FuzzyCalendarSectionModel.class}).isSupported) {
                            return;
                        }
                        // Swaps in the edited section at the same index, keeping the list's size
                        // and order, then broadcasts it against the snapshot.
                        sections.remove(position);
                        sections.add(position, sectionModel);
                        notifyFuzzyCalendarDataChanged(FuzzyCalendarFragment.this.model, originModel);
                    }
                });
                llContent.addView(v1);
            } else if (sectionModel.sectionType == 2) {
                LayoutCalendarFuzzyModule2 v2 = new LayoutCalendarFuzzyModule2(getContext());
                v2.setData(sectionModel, i);
                v2.registerListener(i, new ItemChangedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataChanged(int position, FuzzyCalendarModel.FuzzyCalendarSectionModel sectionModel) {
                        if (PatchProxy.proxy(new Object[]{position, sectionModel}, this, changeQuickRedirect, false, 7257, new Class[]{int.class, FuzzyCalendarModel.FuzzyCalendarSectionModel.class}).isSupported) {
                            return;
                        }
                        sections.remove(position);
                        sections.add(position, sectionModel);
                        notifyFuzzyCalendarDataChanged(FuzzyCalendarFragment.this.model, originModel);
                    }
                });
                llContent.addView(v2);
            }
        }
    }

    /**
     * Applies a model received through the event center. The snapshot is retaken first, even when
     * the model turns out unchanged.
     */
    private void updateData(FuzzyCalendarModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 7246, new Class[]{FuzzyCalendarModel.class}).isSupported) {
            return;
        }
        originModel = JsonUtil.fromJson(JsonUtil.toJson(model), FuzzyCalendarModel.class);
        if (this.model == null) {
            setData(model);
            return;
        }
        // When FuzzyCalendarModel.equals reports no change, no view is touched.
        if (this.model.equals(model)) return;
        // A model whose sections no longer line up with the built views gets a full rebuild.
        if (!viewsMatch(model.sections)) {
            setData(model);
            return;
        }
        // In-place path: the existing views are kept and refilled, which is safe because
        // viewsMatch confirmed the type of child i for every section.
        this.model = model;
        tvTipListBottom.setText(this.model.getTips());
        tvTipListBottom.setVisibility(TextUtils.isEmpty(this.model.getTips()) ? View.GONE : View.VISIBLE);
        tvEnsureBottom.setEnabled(this.model.confirmButtonEnable);
        final List<FuzzyCalendarModel.FuzzyCalendarSectionModel> sections = this.model.sections;

        if (!ListUtil.isNullOrEmpty(sections)) {
            for (int i = 0; i < sections.size(); i++) {
                FuzzyCalendarModel.FuzzyCalendarSectionModel sectionModel = sections.get(i);
                if (sectionModel.sectionType == 1) {
                    // The cast holds because viewsMatch checked that a type 1 section sits over a
                    // LayoutCalendarFuzzyModule1 at the same index.
                    LayoutCalendarFuzzyModule1 view = (LayoutCalendarFuzzyModule1) llContent.getChildAt(i);
                    view.setData(sectionModel, i);
                } else if (sectionModel.sectionType == 2) {
                    LayoutCalendarFuzzyModule2 view = (LayoutCalendarFuzzyModule2) llContent.getChildAt(i);
                    view.setData(sectionModel, i);
                }
            }
        }
        // Recomputed last so the clear button reflects the newly applied selections.
        setClearTextEnable(this.model);
    }

    /**
     * True only if child count equals section count (null counts as 0) and each type 1 or 2
     * section sits over the matching view class. E.g. types [1,2] over [Module1, Module2] match,
     * but [2,1] over the same children fails at index 0.
     */
    private boolean viewsMatch(List<FuzzyCalendarModel.FuzzyCalendarSectionModel> sections) {
        int size = sections == null ? 0 : sections.size();
        if (llContent.getChildCount() != size) return false;
        for (int i = 0; i < size; i++) {
            int type = sections.get(i).sectionType;
            View child = llContent.getChildAt(i);
            if ((type == 1 && !(child instanceof LayoutCalendarFuzzyModule1))
                    || (type == 2 && !(child instanceof LayoutCalendarFuzzyModule2))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Deselects only enabled items; a disabled item that is selected stays selected and does not
     * count toward the clear state.
     */
    public void clearData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7250, new Class[0]).isSupported) {
            return;
        }
        try {
            if (ListUtil.hasItems(this.model.sections)) {
                for (FuzzyCalendarModel.FuzzyCalendarSectionModel sModel : this.model.sections) {
                    if (ListUtil.hasItems(sModel.items)) {
                        for (FuzzyCalendarModel.FuzzyCalendarSectionItemModel item : sModel.items) {
                            if (item.enabled) {
                                item.selected = false;
                            }
                        }
                    }
                }
            }
            // Broadcast comes before setData, so the message pairs the cleared model with the
            // pre-clear snapshot. setData then makes the cleared model the new snapshot.
            notifyFuzzyCalendarDataChanged(model, originModel);
            setData(model);
        } catch (Throwable e) {
        }
    }

    /**
     * Sends {"fuzzyChangesModel": {"oldModel", "newModel"}} under tagName. If building the JSON
     * fails, it returns before updating the clear state or sending anything.
     */
    public void notifyFuzzyCalendarDataChanged(final FuzzyCalendarModel newModel, final FuzzyCalendarModel oldModel) {

        if (PatchProxy.proxy(new Object[]{newModel, oldModel}, this, changeQuickRedirect, false, 7252, new Class[]{FuzzyCalendarModel.class, FuzzyCalendarModel.class}).isSupported) {
            return;
        }
        JSONObject messageObj = new JSONObject();
        JSONObject fuzzyChangesModel = new JSONObject();
        try {
            fuzzyChangesModel.put("oldModel", oldModel);
            fuzzyChangesModel.put("newModel", newModel);
            messageObj.put("fuzzyChangesModel", fuzzyChangesModel);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        setClearTextEnable(newModel);
        //发送消息
        CtripEventCenter.getInstance().sendMessage(tagName, messageObj);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7249, new Class[]{View.class}).isSupported) {
            return;
        }
        // Ignores both buttons until a model exists.
        int id = v.getId();
        if (model == null) {
            return;
        }
        if (id == R.id.tv_clear) {
            clearData();
        } else if (id == R.id.tv_ensure_bottom) {
            Bundle b = new Bundle();
            // The model is serialized at click time, so it includes all edits and clears made so
            // far.
            b.putString("fuzzyModel", JsonUtil.toJson(model));
            Router.sendResult("baseview", "CompositeCalendarActivity", b);
            Activity act = getActivity();
            // Finishing is skipped if the activity is already gone or going away.
            if (act != null && !act.isDestroyed() && !act.isFinishing()) {
                act.finish();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7245, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        layoutFuzzyCalendar = inflater.inflate(R.layout.fragment_calendar_fuzzy, container, false);
        tvClear = layoutFuzzyCalendar.findViewById(R.id.tv_clear);
        mLineTopV = layoutFuzzyCalendar.findViewById(R.id.v_line_top);
        llContent = (LinearLayout) layoutFuzzyCalendar.findViewById(R.id.ll_content);
        tvTipListBottom = (TextView) layoutFuzzyCalendar.findViewById(R.id.tv_tip_list_bottom);
        tvEnsureBottom = layoutFuzzyCalendar.findViewById(R.id.tv_ensure_bottom);
        // Alpha 8 out of 255 leaves the tip background nearly transparent.
        tvTipListBottom.getBackground().setAlpha(8);
        tvClear.setOnClickListener(this);
        tvEnsureBottom.setOnClickListener(this);

        // Registered on every view creation and removed in onDestroyView, which keeps one
        // subscription per live view.
        CtripEventCenter.getInstance().register(eventId, eventName, new CtripEventCenter.OnInvokeResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void invokeResponseCallback(final String tag, final JSONObject messageObj) {
                if (PatchProxy.proxy(new Object[]{tag, messageObj}, this, changeQuickRedirect, false, 7254, new Class[]{String.class, JSONObject.class}).isSupported) {
                    return;
                }
                // The update runs on the executor returned by Execs.main() rather than on the
                // thread that delivered the message, so the view changes happen there.
                Execs.main().execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7255, new Class[0]).isSupported) {
                            return;
                        }
                        try {
                            // Expects the replacement model under "fuzzyModel"; a missing key or a
                            // bad parse is caught and the current views stay as they are.
                            Object s = messageObj.get("fuzzyModel");
                            FuzzyCalendarModel resultModel = JsonUtil.fromJson(s.toString(), FuzzyCalendarModel.class, true);
                            updateData(resultModel);
                        } catch (Throwable e) {
                        }
                    }
                });
            }
        });
        try {
            // If the arguments are missing or hold another type, the exception is caught, leaving
            // model null and supportFuzzyOnly false, so no sections are built.
            model = (FuzzyCalendarModel) getArguments().get("BUNDLE_FUZZY_FRAGMENT");
            supportFuzzyOnly = getArguments().getBoolean("BUNDLE_SUPPORT_FUZZY_ONLY");
        } catch (Throwable t) {
        }
        if (model != null) {
            setData(model);
        }
        return layoutFuzzyCalendar;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7251, new Class[0]).isSupported) {
            return;
        }
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a destroyed view no longer receives
        // model updates.
        CtripEventCenter.getInstance().unregister(eventId, eventName);
    }

    /**
     * The callback is only invoked while supportFuzzyOnly is true.
     */
    public void setOnFuzzyClearChangedCallBack(CompositeCalendarActivity.OnFuzzyClearChangedCallBack onFuzzyClearChangedCallBack) {
        this.onFuzzyClearChangedCallBack = onFuzzyClearChangedCallBack;
    }

    /**
     * Implemented here for each section view, which reports its index and the replacement section
     * after a user edit.
     */
    public interface ItemChangedListener {
        void onDataChanged(int position, FuzzyCalendarModel.FuzzyCalendarSectionModel sectionModel);
    }
}
