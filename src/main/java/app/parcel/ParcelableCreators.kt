/*
 * Reads the static CREATOR field of the reified Parcelable class by reflection, throwing when it
 * is not a Parcelable.Creator.
 */
package app.parcel

import android.os.Parcelable

inline fun <reified T : Parcelable> getCreator(): Parcelable.Creator<T> {
    val creatorField = T::class.java.getDeclaredField("CREATOR")
    val rawCreator = creatorField.get(null) as? Parcelable.Creator<*>
        ?: throw IllegalArgumentException("Could not access CREATOR field in class ${T::class.qualifiedName}")
    @Suppress("UNCHECKED_CAST")
    return rawCreator as Parcelable.Creator<T>
}
