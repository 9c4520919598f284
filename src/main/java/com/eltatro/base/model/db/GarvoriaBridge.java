package com.eltatro.base.model.db;

import com.eltatro.base.component.db.greendao.entity.PalGarvoriaModel;

import java.io.Serializable;
import java.util.List;

public class GarvoriaBridge implements  Serializable  {
    /**
     * Change sets for PalGarvoriaModel rows, one DBUpgradeBridge per entry.
     */
    public List<DBUpgradeBridge<PalGarvoriaModel>> data;
}
