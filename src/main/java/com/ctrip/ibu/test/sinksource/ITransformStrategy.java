package com.ctrip.ibu.test.sinksource;

/*
* 变化策略
* */
public interface ITransformStrategy {
}
