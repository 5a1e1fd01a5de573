/*
 * Opt-in marker: any use of an annotated declaration is a compile error unless the caller opts in,
 * and the marker is kept in the binary.
 */
package app.util

import kotlin.RequiresOptIn.Level
import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.*

@MustBeDocumented
@RequiresOptIn(level = Level.ERROR)
@Retention(value = BINARY)
@Target(
    CLASS, ANNOTATION_CLASS, PROPERTY, FIELD, LOCAL_VARIABLE, VALUE_PARAMETER, CONSTRUCTOR, FUNCTION, PROPERTY_GETTER,
    PROPERTY_SETTER, TYPEALIAS
)
@SinceKotlin("1.4")
annotation class ExperimentalApi
