package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.javaType

/**
 * Returns null both when no member is found and when it is not a Constructor, because as? never
 * throws.
 */
fun <T> KFunction<T>.getJavaConstructor(): Constructor<T>? = javaConstructor

fun <T> KProperty<T>.getJavaField(): Field? = javaField

/**
 * Returns the Java method behind this property's getter, or `null` if there is none.
 */
fun <T> KProperty<T>.getJavaGetter(): Method? = this.getter.getJavaMethod()

fun <T> KFunction<T>.getJavaMethod(): Method? = javaMethod

/**
 * Returns the Java method behind this property's setter, or `null` if there is none.
 */
fun <T> KMutableProperty<T>.getJavaSetter(): Method? = this.setter.getJavaMethod()

/**
 * Falls back to h06.f when g() returns null. The cast throws for a p43 that is not r43.
 */
fun KType.getJavaType(): Type = javaType
