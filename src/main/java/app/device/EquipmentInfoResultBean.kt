/*
 * Holds one device's details (battery, cycle, soc, soh, status, identifiers and version) as an
 * immutable data class whose every field is nullable.
 */
package app.device

/**
 * Any omitted argument defaults to 0 or an empty string rather than null.
 */
data class EquipmentInfoResultBean(

        val batteryPercentage: Int? =  0,

        val `cycle`: Int? =  0,

        val id: Int? =  0,

        val mac: String? =  "",

        val name: String? =  "",

        val remark: String? =  "",

        val sn: String? =  "",

        val soc: Int? =  0,

        val soh: Int? =  0,

        val status: Int? =  0,

        val type: Int? =  0,

        val typeName: String? =  "",

        val uid: Int? =  0,

        val url: String? =  "",

        val uuid: String? =  "",

        val version: String? =  ""
)
