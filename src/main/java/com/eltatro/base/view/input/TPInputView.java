/*
 * Builds a row of single-digit slots that is filled from a popup number keypad, with an error line
 * beneath it. Callers chain the setters and then call build, which fills the shared list with
 * maxCount empty strings, creates the adapter from the current settings and opens the keypad. Each
 * key goes through applyKeyInput, which writes or clears one slot at inputIndex and refreshes the
 * adapter; the adapter holds the same list object as inputList. updateInput and setErrorMessage
 * let the caller mark the entry as wrong after reading getInputData.
 */
package com.eltatro.base.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import com.eltatro.base.view.input.OnInputListener;
import com.eltatro.base.view.input.OnKeyBoardListener;
import com.eltatro.base.view.input.TPNumberKeyboardDialog;

import java.util.ArrayList;
import java.util.List;

import app.util2.DisplayUtil2;
import app.util2.StringUtils;

public class TPInputView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Slot contents shared with the adapter; each entry is one digit as a string, or "" for an
     * empty slot.
     */
    private final List<String> inputList = new ArrayList<>();
    /**
     * Index of the next slot to fill, from 0 to maxCount; slots before it are filled and slots
     * from it on are empty.
     */
    private int inputIndex = 0;
    /*Tools*/
    private TPInputAdapter adapter;
    private Context context;
    /*Control*/
    private int maxCount = 6;
    private int horizontalSpace = 0;
    private boolean hideNumber = false;
    private boolean fillWidth = false;
    /*UI*/
    private TPI18nTextView errorView;
    private RecyclerView recyclerView;
    private View contentView;
    /**
     * Replaced by a new builder on every showKeypadDialog call. The slot click handler reads it,
     * so it is only set once build has run.
     */
    private TPNumberKeyboardDialog.Builder keyboardDialog;
    private String errorMessage;

    public TPInputView(Context context) {
        this(context, null);
    }

    public TPInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(7205);
        initView(context);
        AppMethodBeat.o(7205);
    }

    private void initView(Context context) {
        AppMethodBeat.i(7206);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 26412,
                new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(7206);
            return;
        }
        this.context = context;
        // Default side spacing of 16dp in pixels, used by the adapter's fill-width sizing unless
        // setHorizontalSpace overrides it before build.
        horizontalSpace = DisplayUtil2.dipToPx(context, 16);
        contentView = LinearLayout.inflate(context, R.layout.layout_input_view, this);
        errorView = contentView.findViewById(R.id.tv_error);
        recyclerView = contentView.findViewById(R.id.recyclerView_input);
        AppMethodBeat.o(7206);
    }

    private List<String> resetInputs() {
        AppMethodBeat.i(7209);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26415, new Class[0]);
        if (result.isSupported) {
            List<String> list = (List<String>) result.result;
            AppMethodBeat.o(7209);
            return list;
        }
        // Clears any earlier entry and refills the list with maxCount empty strings; for example,
        // maxCount 4 gives ["", "", "", ""] with inputIndex 0.
        inputIndex = 0;
        inputList.clear();
        for (int i = 0; i < maxCount; i++) {
            inputList.add("");
        }
        List<String> list = inputList;
        AppMethodBeat.o(7209);
        return list;
    }

    private void initAdapter() {
        AppMethodBeat.i(7208);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26414, new Class[0]).isSupported) {
            AppMethodBeat.o(7208);
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets inputList itself, so slot edits in applyKeyInput are seen by the
        // adapter; the flags copied below are the values at build time.
        adapter = new TPInputAdapter(R.layout.item_input_view, inputList);
        adapter.setCount(maxCount);
        adapter.setHorizontalSpace(horizontalSpace);
        adapter.setHideNumber(hideNumber);
        adapter.setFillWidth(fillWidth);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter qAdapter, View view, int position) {
                AppMethodBeat.i(7203);
                if (PatchProxy.proxy(new Object[]{qAdapter, view, new Integer(position)}, this,
                        changeQuickRedirect, false, 26425, new Class[]{BaseQuickAdapter.class, View.class, int.class})
                        .isSupported) {
                    AppMethodBeat.o(7203);
                    return;
                }
                // Tapping any slot reopens the keypad only when it is not already showing. The
                // tapped position is ignored because input always goes to inputIndex.
                if (!keyboardDialog.getDialog().isShowing()) {
                    showKeypadDialog();
                }
                AppMethodBeat.o(7203);
            }
        });
        AppMethodBeat.o(7208);
    }

    /**
     * Handles one keypad key: -1 deletes the last filled slot, and any other number is written as
     * text into the next empty slot. Each key first clears the error message; the adapter's error
     * flag is reset only when a slot actually changes.
     */
    private void applyKeyInput(int number) {
        AppMethodBeat.i(7211);
        if (PatchProxy.proxy(new Object[]{new Integer(number)}, this, changeQuickRedirect, false, 26417,
                new Class[]{int.class}).isSupported) {
            AppMethodBeat.o(7211);
            return;
        }
        setErrorMessage("");
        if (number != -1) {
            // All slots are filled (for example, maxCount 6 and inputIndex 6), so further digits
            // are dropped.
            if (inputIndex >= maxCount) {
                AppMethodBeat.o(7211);
                return;
            }
            // Replaces the empty placeholder in place so the list keeps exactly maxCount entries.
            inputList.remove(inputIndex);
            inputList.add(inputIndex, number + "");
            adapter.setIsErrorState(false);
            adapter.replaceData(inputList);
            inputIndex++;
        } else {
            // Nothing is filled yet, so delete has no effect.
            if (inputIndex == 0) {
                AppMethodBeat.o(7211);
                return;
            }
            // Steps back first so the last filled slot is cleared; for example, with 3 digits
            // entered, inputIndex goes from 3 to 2 and slot 2 becomes "".
            inputIndex--;
            inputList.remove(inputIndex);
            inputList.add(inputIndex, "");
            adapter.setIsErrorState(false);
            adapter.replaceData(inputList);
        }
        AppMethodBeat.o(7211);
    }

    private void showKeypadDialog() {
        AppMethodBeat.i(7210);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26416, new Class[0]).isSupported) {
            AppMethodBeat.o(7210);
            return;
        }
        // A fresh keypad dialog is created and shown each time, and its key callback forwards to
        // applyKeyInput.
        keyboardDialog = new TPNumberKeyboardDialog.Builder(context);
        keyboardDialog.setKeyListener(new OnKeyBoardListener() {
            @Override
            public void onKey(int number) {
                AppMethodBeat.i(7204);
                if (PatchProxy.proxy(new Object[]{new Integer(number)}, this, changeQuickRedirect, false, 26426,
                        new Class[]{int.class}).isSupported) {
                    AppMethodBeat.o(7204);
                    return;
                }
                // Lets inputIndex equal to maxCount through so a delete key still works on a full
                // row; a digit in that case is rejected inside applyKeyInput.
                if (inputIndex <= maxCount) {
                    applyKeyInput(number);
                }
                AppMethodBeat.o(7204);
            }
        }).build().show();
        AppMethodBeat.o(7210);
    }

    // ================================  Public   ======================================

    public TPInputView build() {
        AppMethodBeat.i(7207);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26413, new Class[0]);
        if (result.isSupported) {
            TPInputView tPInputView = (TPInputView) result.result;
            AppMethodBeat.o(7207);
            return tPInputView;
        }
        // resetInputs must run before initAdapter so the adapter starts with maxCount empty slots;
        // showKeyboard also sets keyboardDialog, which the slot click handler reads.
        this.resetInputs();
        this.initAdapter();
        showKeyboard();
        AppMethodBeat.o(7207);
        return this;
    }

    /**
     * Getter
     */
    //获取输入数据
    public String getInputData() {
        AppMethodBeat.i(7216);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26422, new Class[0]);
        if (result.isSupported) {
            String string = (String) result.result;
            AppMethodBeat.o(7216);
            return string;
        }
        // Concatenates the filled slots in order, skipping empty ones; for example, ["1", "2", "",
        // ""] gives "12", and an all-empty row gives "".
        String s = "";
        if (!StringUtils.isListEmpty(inputList)) {
            for (int z = 0; z < inputList.size(); z++) {
                String data = inputList.get(z);
                if (!StringUtils.isEmpty(data)) {
                    s += data;
                }
            }
        }
        AppMethodBeat.o(7216);
        return s;
    }

    //获取填写的不为null的项
    public List<String> getNoNullItemList(List<String> list) {
        AppMethodBeat.i(7215);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26421,
                new Class[]{List.class});
        if (result.isSupported) {
            List<String> list2 = (List<String>) result.result;
            AppMethodBeat.o(7215);
            return list2;
        }
        // Returns a new list holding the non-empty entries of the given list in their original
        // order; an empty input gives an empty list.
        List<String> newList = new ArrayList<>();
        if (StringUtils.isListEmpty(list)) {
            AppMethodBeat.o(7215);
            return newList;
        }
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            if (!StringUtils.isEmpty(item)) {
                newList.add(item);
            }
        }
        AppMethodBeat.o(7215);
        return newList;
    }

    /**
     * Setter
     */
    public TPInputView setCount(int count) {
        // Only stores the value; call it before build, which sizes the list and the adapter from
        // it.
        this.maxCount = count;
        return this;
    }

    public TPInputView setErrorMessage(String errorMessage) {
        AppMethodBeat.i(7212);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errorMessage}, this, changeQuickRedirect, false, 26418,
                new Class[]{String.class});
        if (result.isSupported) {
            TPInputView tPInputView = (TPInputView) result.result;
            AppMethodBeat.o(7212);
            return tPInputView;
        }
        // A non-empty message is shown under the slots and an empty one hides the error line;
        // applyKeyInput calls this with "" on every key.
        this.errorMessage = errorMessage;
        if (errorView != null) {
            if (!StringUtils.isEmpty(errorMessage)) {
                errorView.setVisibility(VISIBLE);
                errorView.setText(errorMessage);
            } else {
                errorView.setVisibility(GONE);
                errorView.setText("");
            }
        }
        AppMethodBeat.o(7212);
        return this;
    }

    public TPInputView setFillWidth(boolean fillWidth) {
        // This setter and the next two only store values that initAdapter copies into the adapter,
        // so they take effect only if called before build.
        this.fillWidth = fillWidth;
        return this;
    }

    public TPInputView setHideNumber(boolean hideNumber) {
        this.hideNumber = hideNumber;
        return this;
    }

    public TPInputView setHorizontalSpace(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
        return this;
    }

    public TPInputView setOnInputListener(OnInputListener listener) {
        return this;
    }

    /**
     * Opens a new keypad dialog on each call, whether or not one is already open.
     */
    public TPInputView showKeyboard() {
        AppMethodBeat.i(7213);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26419, new Class[0]);
        if (result.isSupported) {
            TPInputView tPInputView = (TPInputView) result.result;
            AppMethodBeat.o(7213);
            return tPInputView;
        }
        this.showKeypadDialog();
        AppMethodBeat.o(7213);
        return this;
    }

    public TPInputView updateInput(boolean isError) {
        AppMethodBeat.i(7214);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 26420, new Class[]{boolean.class});
        if (result.isSupported) {
            TPInputView tPInputView = (TPInputView) result.result;
            AppMethodBeat.o(7214);
            return tPInputView;
        }
        // Applies the error flag to all slots and redraws them; this does nothing before build,
        // while the adapter is still null, and the next digit or delete clears the flag again.
        if (adapter != null && !StringUtils.isListEmpty(inputList)) {
            adapter.setIsErrorState(isError);
            adapter.replaceData(inputList);
        }
        AppMethodBeat.o(7214);
        return this;
    }

}
