package app.parcel

/**
 * Repeatable marker for classes and properties.
 *
 * This annotation is removed from the classfile during the compilation (source retention).
 */
@Retention(AnnotationRetention.SOURCE)
@Repeatable
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class RepeatableParcelizer
