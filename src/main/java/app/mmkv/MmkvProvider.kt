package app.mmkv

import com.tencent.mmkv.MMKV

/**
 * Owner of MMKV-backed properties; the delegates read and write through [mmkv].
 */
interface MmkvProvider {
    fun mmkv(): MMKV = MMKV.defaultMMKV()
}
