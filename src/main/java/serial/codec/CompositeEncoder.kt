package serial.codec

import descriptors.SerialDescriptor
import serialization.SerializationStrategy

/**
 * Encodes the elements of a structured value (a class, a map or a list) described by a [SerialDescriptor].
 * A structure is finished with [endStructure].
 */
public interface CompositeEncoder {

    /**
     * Answers true for every index, so no element is skipped unless an encoder overrides this.
     */
    public fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean = true

    /**
     * Each element writer takes the element's position within descriptor. The value is written for
     * that index only.
     */
    public fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)

    public fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte)

    public fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short)

    public fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char)

    public fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int)

    public fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

    public fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)

    public fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double)

    public fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)

    public fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T,
    )

    /**
     * value may be null even though serializer is for the non-null type, so the implementation
     * handles null itself.
     */
    public fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?,
    )

    /**
     * Returns an [Encoder] for the inline element of the given [descriptor] at the specified [index].
     */
    public fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder

    /**
     * Finishes encoding of the [descriptor].
     */
    public fun endStructure(descriptor: SerialDescriptor)
}
