package unnamed

import java.lang.reflect.Modifier

/**
 * A unit of work for [TaskExecutor]. Tasks hand the executor a clone of themselves, so each run
 * keeps the arguments it was given.
 */
interface Task : Runnable, Cloneable {
    /**
     * A shallow copy of this task: every field of the copy holds what this task's field holds. (The
     * compiler routes a task's `super.clone()` through this interface, where Object.clone can't be
     * reached, so the copy is made field by field.)
     */
    public override fun clone(): Any = TaskCopies.copy(this)
}

/** Shallow copies of tasks: a new instance without running a constructor, then each field copied. */
internal object TaskCopies {
    private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    private val allocate = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)

    fun copy(source: Any): Any = allocate.invoke(unsafe, source.javaClass).also { copy ->
        generateSequence<Class<*>>(source.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filterNot { Modifier.isStatic(it.modifiers) }
            .forEach { it.isAccessible = true; it.set(copy, it.get(source)) }
    }
}
