package com.ctrip.ibu.framework.baseview.widget.dropdownview;

import com.ctrip.ibu.framework.baseview.widget.dropdownview.datamanager.DropDownBusinessType;
import com.ctrip.ibu.framework.baseview.widget.dropdownview.datamanager.DropDownDataType;

import java.util.List;

/**
 * 下拉框接口
 */

public interface IDropDown {
    /**
     * 设置下拉框数据源
     *
     * @param dataSource List<String>
     */
    void setDataSource(List<String> dataSource);

    /**
     * 设置下拉框的数据类型
     *
     * @param dropDownDataType DropDownDataType
     */
    void setDataType(DropDownDataType dropDownDataType);

    /**
     * 设置业务类型
     *
     * @param businessType DropDownBusinessType
     */
    void setBusinessType(DropDownBusinessType businessType);

    /**
     * 设置是否自动保存记录
     *
     * @param autoSaveHistory boolean
     */
    void enableAutoSaveHistory(boolean autoSaveHistory);

    /**
     * 手动保存记录
     *
     * @param result String
     */
    void saveToHistory(String result);
}
