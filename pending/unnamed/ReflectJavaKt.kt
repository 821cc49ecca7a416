package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Returns null both when no member is found and when it is not a Constructor, because as? never
 * throws.
 */
fun <T> x23<T>.getJavaConstructor(): Constructor<T>? = p66.b(this)?.x()?.b() as? Constructor<T>

fun <T> w33<T>.getJavaField(): Field? = p66.d(this)?.I()

/**
 * Returns the Java method behind this property's getter, or `null` if there is none.
 */
fun <T> w33<T>.getJavaGetter(): Method? = this.getter.getJavaMethod()

fun <T> x23<T>.getJavaMethod(): Method? = p66.b(this)?.x()?.b() as? Method

/**
 * Returns the Java method behind this property's setter, or `null` if there is none.
 */
fun <T> l33<T>.getJavaSetter(): Method? = this.setter.getJavaMethod()

/**
 * Falls back to h06.f when g() returns null. The cast throws for a p43 that is not r43.
 */
fun p43.getJavaType(): Type = (this as r43).g() ?: h06.f(this)
