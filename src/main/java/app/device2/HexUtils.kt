package app.device2

object HexUtils {

    // "3031" -> "01": each pair of hex digits is one character
    fun hexToAscii(hex: String): String {
        val sb = StringBuilder()
        var i = 0
        while (i + 1 < hex.length) {
            sb.append(hex.substring(i, i + 2).toInt(16).toChar())
            i += 2
        }
        return sb.toString()
    }

    // ":01" -> "3A3031", two uppercase hex digits per character
    fun asciiToHex(ascii: String): String {
        return ascii.map { "%02X".format(it.code and 0xFF) }.joinToString("")
    }

    fun hexToBytes(hex: String): ByteArray {
        return ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }

    fun bytesToHex(bytes: Array<Byte>): String {
        return bytes.joinToString("") { "%02X".format(it) }
    }

    // Uppercase hex, one pair per byte separated by spaces
    fun byte2HexStr(bytes: ByteArray?): String {
        return bytes?.joinToString(" ") { "%02X".format(it) } ?: ""
    }

    // Each value as one 16-bit register, 4 hex digits
    fun intArrayToHex(values: IntArray): String {
        return intArrayToHexPadded(values, -1)
    }

    // As intArrayToHex, but the value at [byteIndex] is a single byte (2 hex digits), e.g. a byte count
    fun intArrayToHexPadded(values: IntArray, byteIndex: Int): String {
        return values.mapIndexed { i, v -> if (i == byteIndex) "%02X".format(v and 0xFF) else "%04X".format(v and 0xFFFF) }
            .joinToString("")
    }

    // Modbus LRC over the high and low byte of each value
    fun intArrayChecksum(values: IntArray): String {
        return lrc(values.sumOf { (it shr 8 and 0xFF) + (it and 0xFF) })
    }

    // Modbus LRC over the bytes
    fun bytesChecksum(bytes: Array<Byte>): String {
        return lrc(bytes.sumOf { it.toInt() and 0xFF })
    }

    private fun lrc(sum: Int): String = "%02X".format(-sum and 0xFF)
}
