package com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.wheel;

/**
 * 该接口用于自定义的Object对象显示在WheelPickerView
 * WheelPickerView会调用getPickerViewText方法以获得该Object应显示的文本
 * 如果对象是String/Double会被直接转为显示文本
 *
 * @param <T> Object
 */
public interface WheelAdapter<T> {
    /**
     * Gets a particular entry from the held models
     *
     * @param index The index of the model to return
     * @return The model at index {@code index}
     */
    T getItem(int index);

    /**
     * Gets the number of models the adapter holds
     *
     * @return The number of held models
     */
    int getItemsCount();

    /**
     * Gets the index of the provided {@code item} in the adapter
     *
     * @param item The item to get the index for
     * @return The index of {@code item}
     */
    int indexOf(T item);
}
