/*
 * Identity IEncrypt: encrypt and decrypt both hand back their argument itself, so stored text
 * stays readable and null passes straight through.
 */
package com.ctrip.ibu.storage.support;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 空加密实现，用于默认实现。
 */
public class DefaultStringEncrypt implements IEncrypt {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String encrypt(String src) {
        return src;
    }

    @Override
    public String decrypt(String src) {
        return src;
    }
}
