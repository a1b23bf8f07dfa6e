package com.zalravo.comm.utils

/**
 * Reads fields that a class keeps private, such as a widget's inner views.
 */
object ReflectUtils {

    /**
     * Value of the field [name] declared on [target]'s class or one of its superclasses, or null
     * when no class declares it.
     */
    @JvmStatic
    fun readField(target: Any, name: String): Any? {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            try {
                val field = type.getDeclaredField(name)
                field.isAccessible = true
                return field.get(target)
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            }
        }
        return null
    }
}
