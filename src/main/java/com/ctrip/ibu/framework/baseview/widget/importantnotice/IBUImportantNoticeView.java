/*
 * Builds a vertical notice panel with one text row per notice, from either a list of notices or a
 * single notice model. Each row is a title, a body and a trailing "detail" link joined into one
 * spannable string; the title is colored and the link is colored and clickable. The single model
 * is first filled from XML attributes at construction. After that, every public setter changes
 * state and calls the same rebuild, which removes all rows and creates them again. The background
 * type chooses between an orange drawable and a white color.
 */
package com.ctrip.ibu.framework.baseview.widget.importantnotice;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.ListUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eltatro.train.R;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IBUImportantNoticeView extends LinearLayout {

    public static final String BGTYPE_WHITE = "white";
    public static final String BGTYPE_ORANGE = "orange";

    @Retention(RetentionPolicy.SOURCE)
    public @interface BGType {

    }

    private int padding;
    private AttributeSet attrs;
    /**
     * A non-empty list takes priority over the single model in the rebuild.
     */
    private List<ImportantNoticeModel> list = new ArrayList<>();
    private String type = BGTYPE_WHITE;
    @NonNull
    private ImportantNoticeModel importantNoticeModel = new ImportantNoticeModel();

    public IBUImportantNoticeView(Context context) {
        this(context, null);
    }

    public IBUImportantNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IBUImportantNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        init(context);
    }

    @Nullable
    private SpannableString getSpannableString(@NonNull ImportantNoticeModel importantNoticeModel) {
        String title = importantNoticeModel.title;
        String content = importantNoticeModel.content;
        String detailTitle = importantNoticeModel.detailTitle;
        ImportantNoticeClickListener listener = importantNoticeModel.detailClickListener;
        title = TextUtils.isEmpty(title) ? "" : title;
        content = TextUtils.isEmpty(content) ? "" : content;
        detailTitle = TextUtils.isEmpty(detailTitle) ? "" : detailTitle;
        String titleSpace = !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) ? " " : "";
        String contentSpace = !TextUtils.isEmpty(detailTitle) && !TextUtils.isEmpty(content) ? " " : "";
        String detailSpace = !TextUtils.isEmpty(title) && !TextUtils.isEmpty(detailTitle) && TextUtils.isEmpty(titleSpace)
                && TextUtils.isEmpty(contentSpace) ? " " : "";
        String allContent = title + titleSpace + content + contentSpace + detailSpace + detailTitle;
        if (TextUtils.isEmpty(allContent)) {
            return null;
        }
        SpannableString spannableString = new SpannableString(allContent);
        if (!TextUtils.isEmpty(title)) {
            int titleColor = ContextCompat.getColor(getContext(), R.color.color_orange);
            IBUClickableSpan clickableSpan = new IBUClickableSpan(getContext(), title, titleColor);
            // The title span gets no listener, so tapping it does nothing; it only sets the color.
            spannableString.setSpan(clickableSpan, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(detailTitle)) {
            int detailColor = ContextCompat.getColor(getContext(), R.color.color_branding_blue);
            IBUClickableSpan clickableSpan = new IBUClickableSpan(getContext(), detailTitle, detailColor);
            clickableSpan.setOnClickColorTextListener(listener);
            // Because allContent always ends with detailTitle, its last occurrence is that suffix,
            // even if the same words also appear in the title or content.
            spannableString.setSpan(clickableSpan, allContent.lastIndexOf(detailTitle), allContent.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @NotNull
    private TextView getTextView() {
        I18nTextView i18nTextView = new I18nTextView(getContext());
        i18nTextView.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        TextViewCompat.setTextAppearance(i18nTextView, R.style.TextAppearance_Trip_Body_13sp);
        i18nTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
        // Without LinkMovementMethod, the TextView would not pass taps to the clickable spans.
        i18nTextView.setMovementMethod(LinkMovementMethod.getInstance());
        return i18nTextView;
    }

    /**
     * At this point the list is still empty, so setData renders the model read from XML, or hides
     * the view if every attribute is absent.
     */
    private void init(Context context) {
        Long timeCost = SystemClock.elapsedRealtime();
        padding = DimenUtil.dp2px(getContext(), 12.0F);
        setOrientation(LinearLayout.VERTICAL);

        // attribute indices: 0 background type, 1 content, 2 detail title, 3 title
        TypedArray ta = context.obtainStyledAttributes(attrs, com.ctrip.ibu.tripuikit.R.styleable.IBUImportantNoticeView);
        String title = ta.getString(3);
        String content = ta.getString(1);
        String detailTitle = ta.getString(2);
        int bgType = ta.getInt(0, 0);
        ta.recycle();
        // Only 0 maps to white; any other attribute value gives orange.
        type = bgType == 0 ? BGTYPE_WHITE : BGTYPE_ORANGE;
        importantNoticeModel = new ImportantNoticeModel(title, content, detailTitle, null);
        setData();
        setContentDescription(context.getString(R.string.important_notice));

        traceTimeCost(SystemClock.elapsedRealtime() - timeCost);
    }

    private void notifyDataChanged() {
        setData();
    }

    /**
     * Visibility is reset first so that a view hidden by an earlier empty model shows again once
     * it has data.
     */
    private void setData() {
        removeAllViews();
        setVisibility(VISIBLE);
        if (ListUtil.hasItems(list)) {
            for (int i = 0; i < list.size(); i++) {
                TextView textView = getTextView();
                // A list item whose parts are all empty still adds a row, just with null text.
                textView.setText(getSpannableString((list.get(i))));
                if (i == 0) {
                    // Only the first row gets top padding; the rows after it rely on the bottom
                    // padding of the row above, so the gaps are not doubled.
                    textView.setPaddingRelative(padding, padding, padding, padding);
                } else {
                    textView.setPaddingRelative(padding, 0, padding, padding);
                }
                textView.setContentDescription(getContext().getString(R.string.content_desc));
                addView(textView);
            }
        } else {
            SpannableString spannableString = getSpannableString(importantNoticeModel);
            if (!TextUtils.isEmpty(spannableString)) {
                TextView textView = getTextView();
                textView.setPaddingRelative(padding, padding, padding, padding);
                textView.setText(spannableString);
                textView.setContentDescription(getContext().getString(R.string.content_desc));
                addView(textView);
            } else {
                setVisibility(GONE);
                // Returning early leaves the background as it was, because the view is hidden
                // anyway.
                return;
            }
        }
        // The type string is matched against "orange" ignoring case; any other value, including
        // null, gives the white background.
        setBackground(ContextCompat.getDrawable(getContext(),
                BGTYPE_ORANGE.equalsIgnoreCase(type) ? R.drawable.ibu_tripuikit_importance_notice_light_orange
                        : R.color.color_content_white));
    }

    /**
     * Reports how long init took, in milliseconds of elapsed realtime, under a fixed tracing key.
     */
    private void traceTimeCost(long timeCost) {
        Map<String, Object> map = new HashMap<>();
        map.put("cost", timeCost);
        map.put("type", "importantNotice");
        UbtUtil.trace("ibu.component.time.cost", map);
    }

    @NonNull
    public ImportantNoticeModel getImportantNoticeModel() {
        return importantNoticeModel;
    }

    public void setData(@NonNull ImportantNoticeModel importantNoticeModel) {
        this.importantNoticeModel = importantNoticeModel;
        notifyDataChanged();
    }

    /**
     * Returns the live list; changes made to it appear only after a later setter call triggers a
     * rebuild.
     */
    public List<ImportantNoticeModel> getList() {
        return list;
    }

    public void setListData(List<ImportantNoticeModel> list) {
        this.list = list;
        notifyDataChanged();
    }

    /**
     * Each of these single-field setters changes the shared model in place and rebuilds every row.
     */
    public void setDetailTitle(String detailTitle) {
        importantNoticeModel.detailTitle = detailTitle;
        notifyDataChanged();
    }

    public void setTitle(String title) {
        importantNoticeModel.title = title;
        notifyDataChanged();
    }

    public void setContent(String content) {
        importantNoticeModel.content = content;
        notifyDataChanged();
    }

    public void setDetailClickListener(ImportantNoticeClickListener listener) {
        importantNoticeModel.detailClickListener = listener;
        notifyDataChanged();
    }

    public void setType(String type) {
        this.type = type;
        notifyDataChanged();
    }

    /**
     * Extends the span's listener type so that a model's listener can be handed directly to the
     * detail span.
     */
    public interface ImportantNoticeClickListener extends IBUClickableSpan.ClickColorTextListener {
    }

    /**
     * Only the three text fields carry Gson mapping annotations; the click listener is set in
     * code.
     */
    public static class ImportantNoticeModel implements Serializable {

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("content")
        @Expose
        private String content;

        @SerializedName("detailTitle")
        @Expose
        private String detailTitle;

        private ImportantNoticeClickListener detailClickListener;

        public ImportantNoticeModel() {
        }

        public ImportantNoticeModel(String title, String content, String detailTitle, ImportantNoticeClickListener detailClickListener) {
            this.title = title;
            this.content = content;
            this.detailTitle = detailTitle;
            this.detailClickListener = detailClickListener;
        }
    }
}
