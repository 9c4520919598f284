package com.ctrip.ibu.storage.support;

/**
 * 加密实现。是实际加密机制与加密规则之间的的衔接类。无论使用哪一种加密机制，
 * 都需要一种加密方式将某种使用该机制的加密规则与加密内部结果联系起来，
 * 本接口就提供这样一个统一的加解密方案。
 */
public interface IEncrypt {

    /**
     * 加密方法，将明文加密。
     *
     * @param src 明文。
     * @return 密文。
     */
    String encrypt(String src);

    /**
     * 解密方法，将密文解密。
     *
     * @param src 密文。
     * @return 明文。
     */
    String decrypt(String src);

}
