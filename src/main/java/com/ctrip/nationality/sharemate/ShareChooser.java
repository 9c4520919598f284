/*
 * Builds the share picker, either as a bottom sheet or as a plain view for embedding, with two
 * horizontal rows of share targets. setActivity must be called first, since it stores the context
 * and inflater and starts the timer. setMessages then splits the messages into installed app
 * targets and system targets, while setSource and setListener add the trace source and the
 * callbacks. show() inflates the layout into a CtBottomSheetDialog, and createView() returns the
 * same layout with no dialog; both wire the views through bindViews and then populateLists.
 */
package com.ctrip.nationality.sharemate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.Initializer;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.ctrip.nationality.sharemate.config.ShareMessage;
import com.ctrip.nationality.sharemate.widget.CtBottomSheetDialog;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.accessibility2.AccessibleViewUtilsKt;

public class ShareChooser {
    private RecyclerView topRecycler;
    private RecyclerView bottomRecycler;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ShareMessage> appMessages;
    private ArrayList<ShareMessage> systemMessages;
    private IconFontView cancelButton;
    private View topRecyclerCtr;
    private View bottomRecyclerCtr;
    private String source;
    @Nullable
    private ChooserListener listener;
    /**
     * Set in setActivity and read in show() to trace how long the picker took to appear.
     */
    private long startTime;
    private boolean visible = true;

    private void setupRecycler(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        LinearLayoutManager llm = new LinearLayoutManager(recyclerView.getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each call replaces both lists, so calling setMessages twice keeps only the second set. A
     * null or empty input is reported through IbuExceptionHelper.boom and leaves both lists empty.
     * Messages whose platform is not installed are dropped, and the rest keep their order.
     */
    private void classifyMessages(List<ShareMessage> messages) {
        appMessages = new ArrayList<>();
        systemMessages = new ArrayList<>();
        if (ListUtil.isNullOrEmpty(messages)) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, ShareChooser.class.getName())
                    .addErrorMsg("share messages cannot be null").get());
            return;
        }
        for (ShareMessage message : messages) {
            if (!message.getPlatform().isInstalled()) {
                continue;
            }
            if (PlatformUtil.isSystemPlatform(message.getPlatform())) {
                systemMessages.add(message);
            } else {
                appMessages.add(message);
            }
        }
    }


    /**
     * dialog is null when building for createView(), which changes how cancel and choice are
     * handled.
     */
    private void bindViews(@NonNull View view, @Nullable final CtBottomSheetDialog dialog) {
        cancelButton = view.findViewById(R.id.cancel);
        cancelButton.setContentDescription(TripKitI18NUtil.getString("key.common.notification.action.notinterested"));
        // Accessibility services announce this view as a button.
        cancelButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(
                    @NonNull View host, @NonNull AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName("android.widget.Button");
            }
        });
        AccessibleViewUtilsKt.setMaxFontSizeMultiplier((I18nTextView)view.findViewById(R.id.title),1.3F,false);
        // With a dialog, cancel() fires the OnCancelListener set in show(), which calls
        // onChooseCancel. Without a dialog the listener is called directly, so the listener hears
        // about a cancel once in both cases.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.cancel();
                } else if (listener != null) {
                    listener.onChooseCancel();
                }
            }
        });
        topRecyclerCtr = view.findViewById(R.id.top_recycler_divider);
        topRecycler = view.findViewById(R.id.top_recycler);
        bottomRecyclerCtr = view.findViewById(R.id.bottom_recycler_divider);
        bottomRecycler = view.findViewById(R.id.bottom_recycler);
    }

    /**
     * An empty list hides its row together with the divider above it; for example, a picker with
     * only system targets shows only the bottom row.
     */
    private void populateLists(@Nullable final CtBottomSheetDialog dialog) {
        if (ListUtil.isNullOrEmpty(appMessages)) {
            topRecyclerCtr.setVisibility(View.GONE);
            topRecycler.setVisibility(View.GONE);
        } else {
            final ShareHorizontalListAdapter adapter = new ShareHorizontalListAdapter(appMessages, source);
            adapter.setCallback(new ShareHorizontalListAdapter.ShareCallback() {
                @Override
                public void callback(int position) {
                    // The listener is told first, then the dialog is dismissed. dismiss() does not
                    // fire the cancel listener, so a choice is not also reported as a cancel.
                    if (listener != null) {
                        ShareMessage message = adapter.getList().get(position);
                        listener.onMessageChosen(message);
                    }

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            setupRecycler(topRecycler, adapter);
        }

        if (ListUtil.isNullOrEmpty(systemMessages)) {
            bottomRecyclerCtr.setVisibility(View.GONE);
            bottomRecycler.setVisibility(View.GONE);
        } else {
            final ShareHorizontalListAdapter adapter = new ShareHorizontalListAdapter(systemMessages, source);
            adapter.setCallback(new ShareHorizontalListAdapter.ShareCallback() {
                @Override
                public void callback(int position) {
                    if (listener != null) {
                        ShareMessage message = adapter.getList().get(position);
                        listener.onMessageChosen(message);
                    }

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            setupRecycler(bottomRecycler, adapter);
        }
    }

    /**
     * A finishing activity gets no dialog, since showing a window for it can fail. The time-cost
     * trace in show() still runs.
     */
    private void showDialog(CtBottomSheetDialog dialog) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            } else {
                dialog.show();
            }
        } else {
            dialog.show();
        }
    }

    /**
     * Must be the first call, because show() and createView() use the inflater and context set
     * here, and startTime begins the time-cost measurement.
     */
    @Initializer
    public ShareChooser setActivity(Activity activity) {
        startTime = SystemClock.elapsedRealtime();
        this.context = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return this;
    }

    public ShareChooser setMessages(ArrayList<ShareMessage> messages) {
        classifyMessages(messages);
        return this;
    }

    /**
     * Inflates the layout with no parent and no dialog. The cancel button then calls the listener
     * directly, and choosing a target dismisses nothing.
     */
    public View createView() {
        View view = inflater.inflate(R.layout.activity_share_chooser_new, null);
        bindViews(view, null);
        populateLists(null);
        return view;
    }

    public ShareChooser setListener(ChooserListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareChooser setSource(String spm) {
        source = spm;
        return this;
    }

    public void show() {
        // Back press and outside touch both cancel the sheet, which reaches onChooseCancel through
        // the cancel listener below.
        final CtBottomSheetDialog dialog = new CtBottomSheetDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.activity_share_chooser_new, null);
        dialog.setContentView(view);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onChooseCancel();
                }
            }
        });

        bindViews(view, dialog);
        populateLists(dialog);
        showDialog(dialog);


        // Milliseconds on the elapsed-realtime clock since setActivity: setActivity at 1000 and
        // this line at 1180 trace a cost of 180. The trace is sent even when showDialog skipped
        // the dialog.
        long costTime = SystemClock.elapsedRealtime() - startTime;
        Map<String, Object> map = new HashMap<>();
        map.put("cost", costTime);
        map.put("type", "share");
        map.put("source", source);
        UbtUtil.trace("ibu.component.time.cost", map);

    }



    /**
     * Picker callbacks: onChooseCancel for the cancel button, back press or outside touch, and
     * onMessageChosen with the tapped message.
     */
    public interface ChooserListener {
        void onChooseCancel();
        void onMessageChosen(ShareMessage shareMessage);
    }
}
