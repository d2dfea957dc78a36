package app.reflect

import safety.Safety
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Each call first asks Safety whether this class is marked as crashing and returns null if so; any
 * other Throwable is passed to Safety.handleThrowable and also becomes null, so callers see null
 * for every failure.
 */
object ReflectUtil {
    /**
     * Utility to load the class
     * @param className The fully qualified name of class to load
     * @return The loaded class, or null if it is not found
     */
    @JvmStatic
    fun loadClass(className: String): Class<*>? {
        if (Safety.isCrashing(ReflectUtil::class.java)) return null
        try {
            var theClass: Class<*>? = null
            try {
                // Class.forName also runs the class's static initializers; an error thrown there
                // is not a ClassNotFoundException and goes to the outer handler.
                theClass = Class.forName(className)
            } catch (ex: ClassNotFoundException) {
                // a missing class yields null
            }
            return theClass
        } catch (ex: Throwable) {
            Safety.handleThrowable(ex, ReflectUtil::class.java)
            return null
        }
    }

    /**
     * Utility to find a public method
     * @param clazz The class to scan
     * @param methodName The name of the method
     * @param args The list of parameter types
     * @return The method or null if not found
     */
    @JvmStatic
    fun findMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>?): Method? {
        if (Safety.isCrashing(ReflectUtil::class.java)) return null
        try {
            var method: Method? = null
            try {
                // getMethod finds only public methods, inherited ones included; an empty args
                // array matches a method with no parameters.
                method = clazz.getMethod(methodName, *args)
            } catch (ex: NoSuchMethodException) {
                // a missing method yields null
            }
            return method
        } catch (ex: Throwable) {
            Safety.handleThrowable(ex, ReflectUtil::class.java)
            return null
        }
    }

    /**
     * Utility to invoke a method by reflection
     * @param clazz The class the instance is cast to
     * @param method The method to call
     * @param reference The instance object, null if static method
     * @param args The list of parameters
     * @return The output of the method or null
     */
    @JvmStatic
    fun invokeMethod(
        clazz: Class<*>,
        method: Method,
        reference: Any?,
        vararg args: Any?
    ): Any? {
        if (Safety.isCrashing(ReflectUtil::class.java)) return null
        try {
            var ref: Any? = reference
            // cast throws ClassCastException when the reference is not a clazz instance, and the
            // outer handler turns that into null.
            if (reference != null) ref = clazz.cast(reference)
            try {
                // An exception thrown by the invoked method arrives wrapped in
                // InvocationTargetException and is dropped without reaching Safety, so a null
                // result cannot be told apart from a method that returned null or void.
                return method.invoke(ref, *args)
            } catch (ex: IllegalAccessException) {
            } catch (ex: InvocationTargetException) {
            }
            return null
        } catch (ex: Throwable) {
            Safety.handleThrowable(ex, ReflectUtil::class.java)
            return null
        }
    }
}
