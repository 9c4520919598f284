/*
 * Keeps one flag per user in key-value storage under a prefix plus the user id. Saving writes the
 * current config version code, and checking counts any non-empty stored value as a record.
 */
package app.login.flow

import app.util2.DeviceInfoUtil2
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.storage.CTKVStorage

object MemberUpdateRecorder {
    
    private const val STORAGE_MODULE = "sp_business_storage"
    private const val KEY_PREFIX = "AccountMemberUpdateDialogRecorder_"
    
    /**
     * Check if member update record exists
     * 检查会员更新记录是否存在
     */
    fun hasMemberUpdateRecord(userId: String): Boolean {
        val key = KEY_PREFIX + userId
        val existingValue = CTKVStorage.getInstance().getString(STORAGE_MODULE, key, "")
        // A missing key yields the empty default and so returns false.
        return !existingValue.isNullOrEmpty()
    }
    
    /**
     * Save member update record
     * 保存会员更新记录
     */
    fun saveMemberUpdateRecord(userId: String) {
        val versionCode = DeviceInfoUtil2.getConfigVersionCode(FoundationContextHolder.getContext())
        val key = KEY_PREFIX + userId
        // The stored version code is never compared on read; only its presence matters.
        CTKVStorage.getInstance().setString(STORAGE_MODULE, key, versionCode.toString())
    }
}
