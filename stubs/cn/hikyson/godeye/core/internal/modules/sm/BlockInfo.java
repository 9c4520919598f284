// Stand-in for AndroidGodEye's BlockInfo (cn.hikyson.godeye:godeye-core), which no registry here
// serves: one main-thread block, short ("ShortBlock") or long ("LongBlock").
package cn.hikyson.godeye.core.internal.modules.sm;

import java.io.Serializable;

import cn.hikyson.godeye.core.internal.modules.sm.core.LongBlockInfo;
import cn.hikyson.godeye.core.internal.modules.sm.core.ShortBlockInfo;

public class BlockInfo implements Serializable {
    public String blockType;
    public ShortBlockInfo shortBlockInfo;
    public LongBlockInfo longBlockInfo;
}
