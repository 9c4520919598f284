package app.validation

import java.io.File

/**
 * 文件校验接口
 * 用于验证文件是否符合要求
 */
interface FileValidator {
    /**
     * 验证文件是否符合要求
     * @param file 待验证的文件
     * @return 是否符合要求
     */
    fun accept(file: File): Boolean
}
