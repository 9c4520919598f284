package com.ctrip.ibu.test.sinksource;

/*
* Source点，即起点
* */
public interface ISource {
}
