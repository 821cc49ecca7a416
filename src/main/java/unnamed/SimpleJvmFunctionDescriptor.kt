package unnamed

/**
 * A simple function as the JVM sees it.
 */
interface SimpleJvmFunctionDescriptor : SimpleFunctionDescriptor
