package app.parcel

/**
 * 来源注解
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
annotation class ParcelSourceMarker
