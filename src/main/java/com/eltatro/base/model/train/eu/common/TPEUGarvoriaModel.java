package com.eltatro.base.model.train.eu.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * EU Rail Cared Model
 *
 */
public class TPEUGarvoriaModel extends TrainPalBaseModel {
    /**
     * Robust hot-fix hook. Keep the name and the public static modifiers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Code
     */
    private String Code;
    /**
     * Name
     */
    private String Name;
    /**
     * Count
     */
    private int Count;

    /**
     * get Code
     *
     * @return Code
     */
    public String getCode() {
        return Code;
    }

    /**
     * get Count
     *
     * @return Count
     */
    public int getCount() {
        // Defaults to 0 and accepts any int, negative included. Callers keep it in range.
        return Count;
    }

    /**
     * get Name
     *
     * @return Name
     */
    public String getName() {
        return Name;
    }

    /**
     * set Code
     */
    public void setCode(String Code) {
        this.Code = Code;
    }

    /**
     * set Count
     */
    public void setCount(int Count) {
        this.Count = Count;
    }

    /**
     * set Name
     */
    public void setName(String Name) {
        this.Name = Name;
    }
}
