package com.ctrip.ibu.test.sinksource;

/*
* Sink点，即结束点
* */
public interface ISink {
}
