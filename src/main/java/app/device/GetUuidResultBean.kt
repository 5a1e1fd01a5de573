/*
 * Wraps a single nullable uuid string, which defaults to empty when omitted.
 */
package app.device

data class GetUuidResultBean(
        val uuid: String? =  ""
)
