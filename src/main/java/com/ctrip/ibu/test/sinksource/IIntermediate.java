package com.ctrip.ibu.test.sinksource;

/*
* 中间节点
* 其为对事件处理的中间过渡，即为一种状态
* */
public interface IIntermediate {
}
