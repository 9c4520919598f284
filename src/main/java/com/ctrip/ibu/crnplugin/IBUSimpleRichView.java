/*
 * Provides a React Native view manager whose view is a LinearLayout holding one EditText, with its
 * cursor and soft keyboard suppressed, for showing styled text with a custom selection menu. The
 * textFragments prop builds a SpannableStringBuilder through createSpannable and sets it on the
 * EditText. Later it estimates a height, resizes the root and reports that height as an onHeight
 * event. The selectMenus prop fills the shared selectMenuItems map, and registerSelectionListener
 * installs an action-mode callback that turns that map into menu entries and sends the picked
 * entry and selected text back as a topSelection event. The pressString prop selects a substring
 * and, a second later, opens the menu by simulating a long press. Most methods first ask
 * PatchProxy whether to return its result instead of running their body.
 */
package com.ctrip.ibu.crnplugin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.ibu.utility.ViewUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registered under REACT_CLASS; one manager instance serves every view it creates, so the instance
 * fields here are shared by all of those views.
 */
public class IBUSimpleRichView extends SimpleViewManager {

    private static final String REACT_CLASS = "IBUSimpleRichView";
    /**
     * Handed to every PatchProxy.proxy call below; when the proxy reports isSupported, the method
     * returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps each menu title to its type id, filled by setMenuItems. LinkedHashMap keeps insertion
     * order, which fixes the order of entries in the selection menu; a repeated title keeps its
     * first position but takes the newest type.
     */
    Map<String, Integer> selectMenuItems = new LinkedHashMap<>();

    /**
     * Reads one text fragment map, appends its text with size and color spans to stringBuilder,
     * and returns the fragment's line spacing (5 unless given). The top-level String key "text"
     * supplies the text; any top-level Map value is scanned for "color" (string) and
     * "fontSize"/"lineSpacing" (numbers), so the nested key's own name is not checked. Example:
     * {text:"Hi", style:{color:"#FF0000", fontSize:14}} on an empty builder spans 0..2 at 14dip
     * red and returns 5.
     */
    private int createSpannable(SpannableStringBuilder stringBuilder, ReadableMap map, ReadableMapKeySetIterator iterator) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{stringBuilder, map, iterator}, this, changeQuickRedirect,
                false, 373,
                new Class[]{SpannableStringBuilder.class, ReadableMap.class, ReadableMapKeySetIterator.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Defaults used when the fragment omits a field: black text, size 20dip, spacing 5.
        String text = "";
        String color = "#000000";
        int textSize = 20;
        int lineSpacing = 5;
        String outKey, outStringValue, innerKey, innerStringValue;
        //处理无序Map
        while (iterator.hasNextKey()) {
            outKey = iterator.nextKey();
            ReadableType type = map.getType(outKey);
            // Values are only collected inside the loop and applied after it, so the order in
            // which keys arrive does not matter; keys of any type other than String or Map are
            // ignored.
            switch (type) {
                case String://处理单个字符串
                    outStringValue = map.getString(outKey);
                    LogUtil.e("textFragments", "outKey:" + outKey + " outStringValue:" + outStringValue);
                    if (!TextUtils.isEmpty(outKey) && outKey.equals("text")) {
                        text = outStringValue;
                    }
                    break;
                case Map:// 处理子Map
                    ReadableMap innerMap = map.getMap(outKey);
                    if (innerMap == null) break;
                    ReadableMapKeySetIterator innerIterator = innerMap.keySetIterator();
                    while (innerIterator.hasNextKey()) {//遍历解析当前的子Map
                        innerKey = innerIterator.nextKey();
                        ReadableType innerType = innerMap.getType(innerKey);
                        //解析字符串
                        if (innerType == ReadableType.String) {
                            innerStringValue = innerMap.getString(innerKey);
                            if (!TextUtils.isEmpty(innerKey) && innerKey.equals("color")) {
                                color = innerStringValue;
                            }
                            LogUtil.e("textFragments", "innerKey:" + innerKey + " innerStringValue:" + innerStringValue);
                        }
                        if (innerType == ReadableType.Number) {
                            int innerIntValue = innerMap.getInt(innerKey);
                            if (!TextUtils.isEmpty(innerKey) && innerKey.equals("fontSize")) {
                                textSize = innerIntValue;
                            }
                            if (!TextUtils.isEmpty(innerKey) && innerKey.equals("lineSpacing")) {
                                lineSpacing = innerIntValue;
                            }
                            LogUtil.e("textFragments", "innerKey:" + innerKey + " innerIntValue:" + innerIntValue);
                        }
                    }
                    break;
            }
        }
        // A fragment with no text appends nothing, but its lineSpacing is still returned to the
        // caller.
        if (!TextUtils.isEmpty(text)) {
            int start = stringBuilder.length();
            stringBuilder.append(text);
            int end = start + text.length();
            //设置字号
            AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(textSize, true);
            stringBuilder.setSpan(textSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置颜色
            ForegroundColorSpan textColorSpan = new ForegroundColorSpan(Color.parseColor(color));
            stringBuilder.setSpan(textColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return lineSpacing;

    }

    private static StaticLayout getStaticLayout(TextView textView, int width) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textView, width}, null, changeQuickRedirect, true,
                382, new Class[]{TextView.class, int.class});
        if (result.isSupported) {
            return (StaticLayout) result.result;
        }
        return new StaticLayout(textView.getText(),
                0,
                textView.getText().length(),
                textView.getPaint(),
                width,
                Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(),
                textView.getLineSpacingExtra(),
                textView.getIncludeFontPadding(),
                textView.getEllipsize(),
                width
        );
    }

    /**
     * Builds a StaticLayout that copies the TextView's text, paint, spacing, break strategy,
     * hyphenation and max lines, so its line count follows what the view would show at the given
     * width. StaticLayout.Builder needs API 23, and justification mode is copied only from API 26
     * (O).
     */
    private static StaticLayout getStaticLayout23(TextView textView, int width) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textView, width}, null, changeQuickRedirect, true,
                381, new Class[]{TextView.class, int.class});
        if (result.isSupported) {
            return (StaticLayout) result.result;
        }
        // Spacing is passed as (extra, multiplier); a getMaxLines value of -1 is turned into
        // Integer.MAX_VALUE, which leaves the line count unlimited.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(textView.getText(), 0, textView.getText().length(), textView.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL) //设置对齐方式
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR) //设置文字方向
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier()) //设置间距
                .setIncludePad(textView.getIncludeFontPadding()) //设置包括字体高度,ascent 和 descent
                .setBreakStrategy(textView.getBreakStrategy()) //设置截断策略
                .setHyphenationFrequency(textView.getHyphenationFrequency()) //设置连字符使用频率
                .setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines()); //设置最大行数
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            builder.setJustificationMode(textView.getJustificationMode());
        // Ellipsizing is applied only when the view has an ellipsize mode and no key listener.
        if (textView.getEllipsize() != null && textView.getKeyListener() == null) {
            builder.setEllipsize(textView.getEllipsize())
                    .setEllipsizedWidth(width);
        }
        return builder.build();
    }

    /**
     * Returns the number of lines the text takes at the given outer width, or getMaxLines if that
     * is smaller. Left and right compound padding is removed first so the layout width matches the
     * text area; for example, width 1000 with 24 left and 24 right lays out at 952.
     */
    public static int getTextViewLines(TextView textView, int width) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textView, width}, null, changeQuickRedirect, true,
                380, new Class[]{TextView.class, int.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        width = width - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        int lineCount = getStaticLayout23(textView, width).getLineCount();
        int row = textView.getMaxLines();
        return row > lineCount ? lineCount : row;
    }

    /**
     * Builds the native view: a full-width LinearLayout whose only child is the EditText. Every
     * prop setter below finds the EditText as child 0 and returns early if the child count is not
     * 1.
     */
    @Override
    public LinearLayout createViewInstance(ThemedReactContext reactContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false, 370,
                new Class[]{ThemedReactContext.class});
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        LinearLayout linearLayout = new LinearLayout(reactContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        EditText editText = new EditText(reactContext);
        LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(editTextLayoutParams);
        //隐藏光标
        editText.setCursorVisible(false);
        //获取焦点时不弹出软键盘
        editText.setShowSoftInputOnFocus(false);
        //android 10.0(含10.0)以上去掉点击文字下面的焦点
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.setTextCursorDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        linearLayout.addView(editText);
        //焦点变化时隐藏软键盘
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                        false, 386, new Class[]{View.class, boolean.class}).isSupported) {
                    return;
                }
                // reactContext is the context captured at creation; the keyboard is hidden on both
                // gaining and losing focus, since hasFocus is not checked.
                InputMethodManager imm = (InputMethodManager) reactContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
        return linearLayout;
    }

    /**
     * Maps native event names to JS props: receiveEvent with "topSelection" reaches
     * onTextMenuSelect and "onHeight" reaches onHeightUpdated, so these strings must match those
     * used in onSelectNativeEvent and onHeightNativeEvent.
     */
    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 379, new Class[0]);
        if (result.isSupported) {
            return (Map) result.result;
        }
        return MapBuilder.builder().put("topSelection", MapBuilder.of("registrationName", "onTextMenuSelect"))
                .put("onHeight", MapBuilder.of("registrationName", "onHeightUpdated")).build();
    }


    @Override
    public String getName() {
        return REACT_CLASS;
    }

    //高度返回
    public void onHeightNativeEvent(View view, int height) {
        if (PatchProxy.proxy(new Object[]{view, height}, this, changeQuickRedirect, false, 377,
                new Class[]{View.class, int.class}).isSupported) {
            return;
        }
        // The cast to ReactContext holds for views from createViewInstance, which are built with a
        // ThemedReactContext; the event reaches JS through the view's id.
        WritableMap event = Arguments.createMap();
        event.putInt("height", height);
        ((ReactContext) view.getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(
                view.getId(),
                "onHeight",
                event
        );
    }

    //选择文字返回
    public void onSelectNativeEvent(View view, int type, String selectString) {
        if (PatchProxy.proxy(new Object[]{view, type, selectString}, this, changeQuickRedirect, false, 378,
                new Class[]{View.class, int.class, String.class}).isSupported) {
            return;
        }
        // The payload carries the type id looked up in selectMenuItems and the selected substring,
        // sent as "topSelection" so JS receives it as onTextMenuSelect.
        WritableMap event = Arguments.createMap();
        event.putInt("type", type);
        event.putString("selectString", selectString);
        ((ReactContext) view.getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(
                view.getId(),
                "topSelection",
                event
        );
    }

    /**
     * Installs the custom selection callback on the EditText at most once. It returns without
     * change when menuItems is null or empty or a callback is already set, so the first call with
     * a non-empty map wins. The callback keeps the menuItems map itself, and rebuilds the menu
     * from it each time the action mode is prepared, so titles added to that map later still
     * appear.
     */
    public void registerSelectionListener(Map<String, Integer> menuItems, EditText editText, LinearLayout rootView) {
        if (PatchProxy.proxy(new Object[]{menuItems, editText, rootView}, this, changeQuickRedirect, false, 376,
                new Class[]{Map.class, EditText.class, LinearLayout.class}).isSupported) {
            return;
        }
        if (menuItems == null || menuItems.size() == 0) return;
        if (editText == null) return;
        if (editText.getCustomSelectionActionModeCallback() != null) return;
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning true lets the action mode start; the items are filled in by
                // onPrepareActionMode.
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{mode, menu}, this, changeQuickRedirect,
                        false, 387, new Class[]{ActionMode.class, Menu.class});
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Whatever items the menu already holds are cleared and replaced by one entry per
                // title in map order, with ids 0, 1, 2 and so on; clicks are later resolved by
                // title, not by these ids.
                menu.clear();
                int value = 0;
                for (String key : menuItems.keySet()) {
                    menu.add(Menu.NONE, value, Menu.NONE, key);
                    value++;
                }
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{mode, item}, this, changeQuickRedirect,
                        false, 388, new Class[]{ActionMode.class, MenuItem.class});
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                //获取选中的字符串
                int selStart = editText.getSelectionStart();
                int selEnd = editText.getSelectionEnd();
                // Example: with "hello world" and a selection of 6..11, selectString is "world".
                String selectString = editText.getText().toString().substring(selStart, selEnd);
                int selectType = menuItems.get(item.getTitle());
                //返回值给rn
                onSelectNativeEvent(rootView, selectType, selectString);
                //删除菜单
                mode.finish();
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });


    }

    /**
     * Handles the selectMenus prop: each non-null array element is a map whose String "title" and
     * Number "type" become one selectMenuItems entry, with type 0 when absent; elements without a
     * non-empty title are skipped. Entries are merged into the existing map before the selection
     * callback is registered. Example: [{title:"Copy",type:1},{title:"Share",type:2}] gives menu
     * entries Copy then Share.
     */
    @ReactProp(name = "selectMenus")
    public void setMenuItems(LinearLayout rootView, ReadableArray array) {
        if (PatchProxy.proxy(new Object[]{rootView, array}, this, changeQuickRedirect, false, 374,
                new Class[]{LinearLayout.class, ReadableArray.class}).isSupported) {
            return;
        }
        // Guards the cast to EditText below; the view from createViewInstance has exactly one
        // child.
        if (rootView.getChildCount() != 1) return;
        try {
            EditText editText = (EditText) rootView.getChildAt(0);
            String innerKey;
            String innerStringValue;
            for (int i = 0; i < array.size(); i++) {
                if (array.isNull(i)) continue;
                //菜单项
                ReadableMap textFragmentMap = array.getMap(i);
                ReadableMapKeySetIterator keySetIterator = textFragmentMap.keySetIterator();
                String selectTitle = "";
                int selectType = 0;
                while (keySetIterator.hasNextKey()) {
                    innerKey = keySetIterator.nextKey();
                    ReadableType type = textFragmentMap.getType(innerKey);
                    if (type == ReadableType.String) {//解析字符串
                        innerStringValue = textFragmentMap.getString(innerKey);
                        if (!TextUtils.isEmpty(innerKey) && innerKey.equals("title")) {
                            selectTitle = innerStringValue;
                        }
                        LogUtil.e("selectMenus", "innerKey:" + innerKey + " innerStringValue:" + innerStringValue);
                    }
                    if (type == ReadableType.Number) {//解析int
                        int innerIntValue = textFragmentMap.getInt(innerKey);
                        if (!TextUtils.isEmpty(innerKey) && innerKey.equals("type")) {
                            selectType = innerIntValue;
                        }
                        LogUtil.e("selectMenus", "innerKey:" + innerKey + " innerIntValue:" + innerIntValue);
                    }
                }
                if (!TextUtils.isEmpty(selectTitle)) {
                    selectMenuItems.put(selectTitle, selectType);
                }
            }
            registerSelectionListener(selectMenuItems, editText, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the pressString prop: selects the first occurrence of pressString in the current
     * text, then after 1000 ms opens the selection menu through showActionMenu.
     */
    @ReactProp(name = "pressString")
    public void setPressString(LinearLayout rootView, String pressString) {
        if (PatchProxy.proxy(new Object[]{rootView, pressString}, this, changeQuickRedirect, false, 371,
                new Class[]{LinearLayout.class, String.class}).isSupported) {
            return;
        }
        if (rootView.getChildCount() != 1) return;
        try {
            EditText editText = (EditText) rootView.getChildAt(0);
            //文本和长按字符都不为空时选中长按字符
            if (!TextUtils.isEmpty(editText.getText()) && !TextUtils.isEmpty(pressString)) {
                String str = editText.getText().toString();
                //获取需要长按的字符在完整文本内的索引
                int startIndex = str.indexOf(pressString);
                // indexOf gives -1 when pressString is absent, and Math.max turns that into 0, so
                // the selection then starts at the beginning with pressString's length. For
                // example, "hello world" with "world" selects 6..11.
                int realStartIndex = Math.max(startIndex, 0);
                int realEndIndex = realStartIndex + pressString.length();
                //选中该字符
                editText.setSelection(realStartIndex, realEndIndex);
                LogUtil.e("pressString", "realStartIndex:" + realStartIndex + " realEndIndex:" + realEndIndex + " startIndex:" + startIndex + " pressString:" + pressString + " text:" + editText.getText());
            }
            //显示功能菜单
            editText.postDelayed(() -> {
                if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 385,
                        new Class[]{LinearLayout.class}).isSupported) {
                    return;
                }
                // This delayed call is scheduled even when the text or pressString is empty, since
                // it sits outside the if.
                showActionMenu(rootView);
            }, 1000);
            //获取选中的内容
            registerSelectionListener(selectMenuItems, editText, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置文字片段
    @ReactProp(name = "textFragments")
    public void setTextFragments(LinearLayout rootView, ReadableArray array) {
        // Handles the textFragments prop by building the whole styled text with one
        // createSpannable call per non-null map, appended in array order. Only the last fragment's
        // lineSpacing is kept; it is applied as extra spacing in pixels with multiplier 1.
        if (PatchProxy.proxy(new Object[]{rootView, array}, this, changeQuickRedirect, false, 372,
                new Class[]{LinearLayout.class, ReadableArray.class}).isSupported) {
            return;
        }
        if (rootView.getChildCount() != 1) return;
        try {
            EditText editText = (EditText) rootView.getChildAt(0);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            int lineSpacing = 5;
            for (int i = 0; i < array.size(); i++) {
                if (array.isNull(i)) continue;
                //文字片段
                ReadableMap textFragmentMap = array.getMap(i);
                ReadableMapKeySetIterator keySetIterator = textFragmentMap.keySetIterator();
                lineSpacing = createSpannable(stringBuilder, textFragmentMap, keySetIterator);
            }
            editText.setText(stringBuilder);
            editText.setLineSpacing(lineSpacing, 1.0f);
            // post runs the height estimate later from the view's message queue, after setText has
            // returned and the new text is in place.
            editText.post(() -> {
                if (PatchProxy.proxy(new Object[]{editText, rootView}, this, changeQuickRedirect, false, 384,
                        new Class[]{EditText.class, LinearLayout.class}).isSupported) {
                    return;
                }
                // Lines are counted at the screen width minus 42dip; getTextSize gives the text
                // size in pixels.
                float row = getTextViewLines(editText, DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(42));
                float textSize = editText.getTextSize();
                // Height is textSize / 7.5 per line: a 45px text over 3 lines gives round(6 * 3) =
                // 18. That value becomes the root's layout height, and after ViewUtil.dp2px it is
                // the value sent in the onHeight event.
                int lineHigh = Math.round(textSize / 7.5f * row);
                LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHigh);
                rootView.setLayoutParams(textViewLayoutParams);
                float dp = ViewUtil.dp2px(editText.getContext(), lineHigh);
                //返回高度
                onHeightNativeEvent(rootView, (int) dp);
            });
            // Registers the selection callback; this does nothing if one is already set or the
            // menu map is still empty.
            registerSelectionListener(selectMenuItems, editText, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //主动显示功能菜单
    public void showActionMenu(LinearLayout rootView) {
        // Opens the selection menu without a user touch. Focus is requested, then a long click is
        // performed between a synthetic ACTION_DOWN at (0,0) and an ACTION_UP at the view's width
        // and height. On the EditText, that long click can start the text-selection action mode,
        // which uses the callback from registerSelectionListener.
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 375,
                new Class[]{LinearLayout.class}).isSupported) {
            return;
        }
        if (rootView.getChildCount() != 1) return;
        EditText editText = (EditText) rootView.getChildAt(0);
        editText.requestFocus();
        //模拟长按
        int x = editText.getWidth();
        int y = editText.getHeight();
        editText.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        editText.performLongClick();
        editText.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }
}
