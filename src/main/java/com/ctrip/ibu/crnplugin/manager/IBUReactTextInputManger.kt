/*
 * Exposes a plain EditText to React Native as "IBUTextInput", with JS setting its text through
 * value and its hint through placeholder.
 */
package com.ctrip.ibu.crnplugin.manager

import android.widget.EditText
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

/**
 * The IBU text input component: a native edit text whose "value" and "placeholder" come from JS.
 */
class IBUReactTextInputManger : SimpleViewManager<EditText>() {
    override fun getName(): String {
        return "IBUTextInput"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): EditText {
        return EditText(reactContext)
    }

    @ReactProp(name = "value")
    fun setValue(view: EditText, value: String?) {
        // Writes only when the text differs, null counting as empty, so echoing back the current
        // text keeps the caret where it is; after a write the caret goes to the end.
        if (view.text.toString() != (value ?: "")) {
            view.setText(value)
            view.setSelection(view.text.length)
        }
    }

    @ReactProp(name = "placeholder")
    fun setPlaceholder(view: EditText, placeholder: String?) {
        view.hint = placeholder
    }
}
