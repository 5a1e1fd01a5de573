/*
 * Groups device name, type, mac, sn, uuid, uid, remark and data into one immutable value.
 */
package app.device

/**
 * eqType defaults to 1 and uid defaults to null, while the string fields default to empty.
 */
data class UserBindingRequestBean(
        val data: String? =  "",

        val eqName: String? =  "",

        val eqType: Int? =  1,

        val mac: String? =  "",

        val remark: String? =  "",

        val sn: String? =  "",

        val uid: Int? =  null,

        val uuid: String? =  ""
)
