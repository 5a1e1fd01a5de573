package app.device2

object ByteConverter {

    // Big-endian, low 16 bits
    fun toTwoBytes(value: Int): ByteArray = byteArrayOf((value shr 8).toByte(), value.toByte())

    // Big-endian
    fun toFourBytes(value: Int): ByteArray =
        byteArrayOf((value shr 24).toByte(), (value shr 16).toByte(), (value shr 8).toByte(), value.toByte())

    // High byte of a 16-bit register, signed: a port's watts, negative when it is an input
    fun firstByte(value: Int): Byte = (value shr 8).toByte()

    // Low byte of a 16-bit register, signed
    fun secondByte(value: Int): Byte = value.toByte()

    fun firstChannel(value: Int): Int = firstByte(value).toInt()

    fun secondChannel(value: Int): Int = secondByte(value).toInt()

    fun byteToHex(bytes: ByteArray?): String = bytes?.joinToString("") { "%02X".format(it) } ?: ""
}
