/*
 * Supplies the localized-text descriptors used by the common components. Each static method
 * returns a fresh ComponentLanguageModel that pairs a lookup key with a fallback Chinese string,
 * which ComponentLanguageManager.getLanguageText later resolves. The first four getters go through
 * the Robust PatchProxy first, so an installed patch can return a replacement model. The two
 * album-permission getters skip that step and always build the model directly. Every model comes
 * from the two-argument constructor and so carries its fixed appid.
 */
package ctrip.base.commoncomponent.language;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 在这里存放语言文案数据
 */
public class ComponentLanguageData {
    /**
     * Shared by the four patched getters: when PatchProxy reports isSupported for a getter, the
     * patch's result is returned; otherwise the getter builds its built-in model.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 视频封面(文案对应key,和默认文案)
     */
    public static ComponentLanguageModel getEditCoverData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 53369, new Class[0]);
        return proxyResult.isSupported ? (ComponentLanguageModel) proxyResult.result : new ComponentLanguageModel("key.platform.video.edit.text.cover", "封面");
    }

    /**
     * 裁剪(文案对应key,和默认文案)
     */
    public static ComponentLanguageModel getClipTextData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 53370, new Class[0]);
        return proxyResult.isSupported ? (ComponentLanguageModel) proxyResult.result : new ComponentLanguageModel("key.platform.image.edit.text.crop", "裁剪");
    }

    /**
     * 滤镜(文案对应key,和默认文案)
     */
    public static ComponentLanguageModel getFilterTextData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 53371, new Class[0]);
        return proxyResult.isSupported ? (ComponentLanguageModel) proxyResult.result : new ComponentLanguageModel("key.platform.image.edit.text.filter", "滤镜");
    }

    /**
     * 视频贴纸文字(文案对应key,和默认文案)
     */
    public static ComponentLanguageModel getStickerTextData() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 53372, new Class[0]);
        return proxyResult.isSupported ? (ComponentLanguageModel) proxyResult.result : new ComponentLanguageModel("key.platform.video.edit.text.paster", "贴纸·文字");
    }

    /**
     * 相册部分授权提示(文案对应key,和默认文案)
     */
    public static ComponentLanguageModel getMediaPermissionTip() {
        return new ComponentLanguageModel("key.platform.album.permission.limited.tip", "你已设置仅允许访问部分照片，建议允许访问所有照片");
    }

    /**
     * 去开启相册权限(文案对应key,和默认文案)
     */
    public static ComponentLanguageModel getOpenMediaPermissionTextData() {
        return new ComponentLanguageModel("key.platform.album.permission.open", "去设置");
    }
}
