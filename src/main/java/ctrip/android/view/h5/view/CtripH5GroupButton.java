/*
 * A segmented tab bar of three radio buttons, inflated from a layout and added to this layout in
 * either constructor. Checking a button, whether by touch, setDefaultTab or setSelectedButton,
 * reaches one checked-change listener. That listener reports the tab's position and tag name to
 * the registered TabItemClickListener and records the position in index. Tag names come from
 * setTagNameList, while button labels and visibility come from setTabItemArrayText. The two lists
 * are kept apart, so the tag list needs an entry for every tab that can be checked.
 */
package ctrip.android.view.h5.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

public class CtripH5GroupButton extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RadioGroup radioGroup;
    private RadioButton radioButton0;
    private RadioButton radioButton1;
    private RadioButton radioButton2;
    /**
     * Receives tab changes; may be null, in which case only index is updated.
     */
    private TabItemClickListener tabItemListener;

    public interface TabItemClickListener {
        public void onTabItemClicked(int index, String tagName);
    }

    /**
     * Position of the last checked tab, or -1 until any tab is checked.
     */
    private int index = -1;
    /**
     * Tag names indexed by tab position, replaced as a whole by setTagNameList.
     */
    private ArrayList<String> tagNameList = new ArrayList<String>();

    public CtripH5GroupButton(Context context) {
        super(context);
        initViews();
    }

    public CtripH5GroupButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51534,
                new Class[0]).isSupported) {
            return;
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup checkGroup, int checkedId) {
                if (PatchProxy.proxy(new Object[]{checkGroup, checkedId}, this,
                        changeQuickRedirect, false, 51539, new Class[]{RadioGroup.class, int.class})
                        .isSupported) {
                    return;
                }
                // Each branch reads tagNameList at its own position only when a listener is set;
                // for example, checking tab 2 with two tag names throws IndexOutOfBoundsException.
                if (checkedId == R.id.radioButton0) {
                    if (tabItemListener != null) {
                        tabItemListener.onTabItemClicked(0, tagNameList.get(0));
                    }
                    index = 0;
                } else if (checkedId == R.id.radioButton1) {
                    if (tabItemListener != null) {
                        tabItemListener.onTabItemClicked(1, tagNameList.get(1));
                    }
                    index = 1;
                } else if (checkedId == R.id.radioButton2) {
                    if (tabItemListener != null) {
                        tabItemListener.onTabItemClicked(2, tagNameList.get(2));
                    }
                    index = 2;
                }
            }
        });
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51531,
                new Class[0]).isSupported) {
            return;
        }
        // Inflates with no parent, then adds the view at wrap-content size so the bar is only as
        // large as its buttons.
        View v = View.inflate(getContext(), R.layout.common_h5_title_groupradio_layout, null);
        radioGroup = (RadioGroup) v.findViewById(R.id.radio_group_switch);
        radioButton0 = (RadioButton) v.findViewById(R.id.radioButton0);
        radioButton1 = (RadioButton) v.findViewById(R.id.radioButton1);
        radioButton2 = (RadioButton) v.findViewById(R.id.radioButton2);
        addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs after the lookups because the listener is set on radioGroup.
        initListeners();
    }

    private void setAlphaCompat(float alpha) {
        if (PatchProxy.proxy(new Object[]{alpha}, this, changeQuickRedirect, false, 51538,
                new Class[]{float.class}).isSupported) {
            return;
        }
        float alpha1 = alpha;
        float alpha2 = alpha1;
        Animation animation = new AlphaAnimation(alpha1, alpha2);
        animation.setDuration(0);
        animation.setFillAfter(true);
        startAnimation(animation);
    }

    public int getIndex() {
        return index;
    }

    public RadioButton getRadioButton(int index) {
        // Any position other than 0 or 1, including negative ones, yields the third button.
        if (index == 0) {
            return radioButton0;
        } else if (index == 1) {
            return radioButton1;
        }
        return radioButton2;
    }

    public void setAlpha(int alpha) {
        if (PatchProxy.proxy(new Object[]{alpha}, this, changeQuickRedirect, false, 51537,
                new Class[]{int.class}).isSupported) {
            return;
        }
        // Maps 0..255 onto the float range of View.setAlpha(float); for example, 128 gives about
        // 0.502 and 255 gives 1.0.
        float a = alpha / 255.00f;
        setAlpha(a);
    }

    public void setDefaultTab(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 51532,
                new Class[]{int.class}).isSupported) {
            return;
        }
        // Positions outside 0..2 are ignored; checking a button fires the checked-change listener,
        // which notifies tabItemListener and updates index.
        switch (index) {
            case 0:
                radioGroup.check(R.id.radioButton0);
                break;
            case 1:
                radioGroup.check(R.id.radioButton1);
                break;
            case 2:
                radioGroup.check(R.id.radioButton2);
                break;
        }
    }

    public void setOnTabItemSelectedListener(TabItemClickListener tabItemListener) {
        this.tabItemListener = tabItemListener;
    }

    public void setSelectedButton(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 51536,
                new Class[]{int.class}).isSupported) {
            return;
        }
        // The chosen button turns opaque white and the other two white at alpha 0x66, about 40%
        // opacity. performClick then checks the button, which reaches the checked-change listener.
        // A button already marked selected, or any other position, leaves colors and state
        // untouched.
        if (index == 0 && !radioButton0.isSelected()) {
            radioButton0.setTextColor(Color.WHITE);
            radioButton1.setTextColor(Color.argb(0x66, 0xff, 0xff, 0xff));
            radioButton2.setTextColor(Color.argb(0x66, 0xff, 0xff, 0xff));
            radioButton0.performClick();
        } else if (index == 1 && !radioButton1.isSelected()) {
            radioButton1.setTextColor(Color.WHITE);
            radioButton0.setTextColor(Color.argb(0x66, 0xff, 0xff, 0xff));
            radioButton2.setTextColor(Color.argb(0x66, 0xff, 0xff, 0xff));
            radioButton1.performClick();
        } else if (index == 2 && !radioButton2.isSelected()) {
            radioButton2.setTextColor(Color.WHITE);
            radioButton1.setTextColor(Color.argb(0x66, 0xff, 0xff, 0xff));
            radioButton0.setTextColor(Color.argb(0x66, 0xff, 0xff, 0xff));
            radioButton2.performClick();
        }
    }

    public void setTabItemArrayText(List<String> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 51535,
                new Class[]{List.class}).isSupported) {
            return;
        }
        // One to three entries label and show buttons from the first onward: one entry shows
        // button 0, two show buttons 0 and 1, and three also reach the check below for button 2.
        // An empty list, or one with more than three entries, changes nothing, and uncovered
        // buttons keep their earlier text and visibility.
        if (list.size() > 0 && list.size() <= 3) {
            radioButton0.setText(list.get(0));
            radioButton0.setVisibility(View.VISIBLE);
            if (list.size() > 1) {
                radioButton1.setText(list.get(1));
                radioButton1.setVisibility(View.VISIBLE);
            }
        }
        if (list.size() == 3) {
            radioButton2.setText(list.get(2));
            radioButton2.setVisibility(View.VISIBLE);
        }
    }

    public void setTagNameList(List<String> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 51533,
                new Class[]{List.class}).isSupported) {
            return;
        }
        // Copies the entries, so later changes to the caller's list do not reach this view.
        tagNameList.clear();
        tagNameList.addAll(list);
    }
}
