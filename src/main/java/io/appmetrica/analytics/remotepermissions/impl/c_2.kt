/*
 * Converts between a_2 and f by turning each string in a into its UTF-8 bytes and back.
 */
package io.appmetrica.analytics.remotepermissions.impl

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter

class c_2 : ProtobufConverter<a_2, f> {

    override fun fromModel(value: a_2): f {
        return f().apply {
            a = value.a
                .map { it.toByteArray() }
                .toTypedArray()
        }
    }

    /**
     * A null array gives an empty set, and repeated values collapse into one.
     */
    override fun toModel(value: f): a_2 {
        return a_2(
            value.a
                ?.map { String(it) }
                ?.toSet()
                .orEmpty()
        )
    }
}
