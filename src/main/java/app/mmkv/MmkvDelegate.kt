package app.mmkv

import android.os.Parcelable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Parcelable kept in MMKV under the property's name; setting null removes the key.
 */
class MmkvDelegate<T : Parcelable>(private val clazz: Class<T>) : ReadWriteProperty<MmkvProvider, T?> {
    override fun getValue(thisRef: MmkvProvider, property: KProperty<*>): T? {
        return thisRef.mmkv().decodeParcelable(property.name, clazz)
    }

    override fun setValue(thisRef: MmkvProvider, property: KProperty<*>, value: T?) {
        if (value == null) {
            thisRef.mmkv().removeValueForKey(property.name)
        } else {
            thisRef.mmkv().encode(property.name, value)
        }
    }
}

/**
 * A String kept in MMKV under the property's name; setting null removes the key.
 */
fun string(): ReadWriteProperty<MmkvProvider, String?> = object : ReadWriteProperty<MmkvProvider, String?> {
    override fun getValue(thisRef: MmkvProvider, property: KProperty<*>): String? {
        return thisRef.mmkv().decodeString(property.name)
    }

    override fun setValue(thisRef: MmkvProvider, property: KProperty<*>, value: String?) {
        if (value == null) {
            thisRef.mmkv().removeValueForKey(property.name)
        } else {
            thisRef.mmkv().encode(property.name, value)
        }
    }
}
