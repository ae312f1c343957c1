// Stand-in for the Gigya (SAP CDC) Android SDK: the container that hands out the SDK's shared objects.
package com.gigya.android.sdk

/** One instance per type, registered by the stand-in's Gigya class. */
class GigyaContainer internal constructor() {
    private val instances = HashMap<Class<*>, Any>()

    @Synchronized
    internal fun <V : Any> bind(type: Class<V>, instance: V) {
        instances[type] = instance
    }

    @Synchronized
    fun <V> get(type: Class<V>): V {
        val instance = instances[type] ?: throw IllegalArgumentException("Nothing bound for ${type.name}")
        return type.cast(instance)
    }
}
