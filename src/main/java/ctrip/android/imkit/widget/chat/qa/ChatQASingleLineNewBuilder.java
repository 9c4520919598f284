/*
 * Lays out each question as its own full-width row: an inflated text line with a forward arrow,
 * padded 7dp above and below. Rows are stacked vertically, with thin coloured dividers only
 * between neighbouring rows. Tapping a row goes to the base class click handling.
 */
package ctrip.android.imkit.widget.chat.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eltatro.train.R;

import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imlib.sdk.implus.ai.AIQModel;
import ctrip.android.imlib.sdk.utils.APPUtil;
import ctrip.android.kit.widget.IMTextView;

import accessibility.AccessibilityHelper;

/**
 * 单行显示
 */

public class ChatQASingleLineNewBuilder extends ChatAbstractQaStyleBuilder {

    private LinearLayout.LayoutParams itemDividerParams;
    private LinearLayout.LayoutParams itemParams;

    public ChatQASingleLineNewBuilder() {
        // Dividers are 1dp tall. Passing these params to addView replaces the params set inside
        // createItemDivider.
        itemDividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(1));
        itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    private View createItem(Context context) {
        // The row is inflated without a parent; its layout params come from addView in addItem.
        View view = LayoutInflater.from(context).inflate(R.layout.imkit_chat_item_faq_b_item, null);
        IMKitFontView moreArrowImg = view.findViewById(R.id.item_arrow);
        moreArrowImg.setCode(IconFontUtil.icon_forward);
        return view;
    }

    private View createItemDivider(Context context) {
        View divider = new View(context);
        divider.setBackgroundResource(dividerBgRes);
        divider.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return divider;
    }

    @Override
    public void addItem(Context context, AIQModel model, int index) {

        View item = createItem(context);
        item.setPadding(0, DensityUtils.dp2px(7), 0, DensityUtils.dp2px(7));
        // The row is added before its divider, so each divider sits below the row it follows.
        contentLayout.addView(item, itemParams);
        // No divider follows the last row. For three questions, dividers come after indexes 0 and
        // 1 only. This relies on qaList being the same list fillItems is iterating.
        if (index < qaList.size() - 1) {
            contentLayout.addView(createItemDivider(context), itemDividerParams);
        }
        IMTextView textView = item.findViewById(R.id.item_text);
        if (model != null) {
            if (model.isFakeFAQ) {
                textView.setTextColor(ResourceUtil.getColor(context, R.color.imkit_new_main_text));
            }
            // The tag is what onClick reads; a null model leaves the row untagged, so its clicks
            // are ignored.
            item.setTag(model);
            // This check runs after the fake-FAQ colour is applied, so an already clicked question
            // is always greyed.
            if (model.qClicked) {
                textView.setTextColor(ResourceUtil.getColor(context, R.color.imkit_999999));
            }
            textView.setText(model.questionStr);
        }
        if (APPUtil.isIBUAPP()) {
            // In the IBU app build, question text may wrap to two lines.
            textView.setMaxLines(2);
        }
        item.setOnClickListener(this);
        // The accessibility label is the text actually displayed in the row.
        AccessibilityHelper.setAccessibleButton(item, textView.getText().toString());
    }

    @Override
    public void initParentView(ChatQaView contentLayout) {
        // Clearing first keeps rows from an earlier page from stacking under the new ones.
        contentLayout.removeAllViews();
        contentLayout.setOrientation(LinearLayout.VERTICAL);
    }
}
