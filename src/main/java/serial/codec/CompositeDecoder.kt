package serial.codec

import descriptors.SerialDescriptor
import modules.SerializersModule
import serialization.DeserializationStrategy

/**
 * Decodes the elements of a structured value (a class, a map or a list) described by a [SerialDescriptor].
 * A structure is finished with [endStructure].
 */
public interface CompositeDecoder {

    /**
     * Returns the index of the next element of [descriptor] to decode; the default returns `-1`.
     */
    public fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        // This default never yields a valid element index. It returns -1 on every call, even for a
        // structure with elements. A decoder that reads elements through this method has to
        // override it.
        return -1
    }

    /**
     * Returns the number of elements in the collection being decoded.
     */
    public fun decodeCollectionSize(descriptor: SerialDescriptor): Int

    /**
     * Returns `true` if the elements should be decoded in order, without calling [decodeElementIndex].
     */
    public fun decodeSequentially(): Boolean = false

    /**
     * Each element reader takes the element's position within descriptor. That is the index
     * returned by decodeElementIndex, or the next position when decoding sequentially.
     */
    public fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean

    public fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte

    public fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short

    public fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char

    public fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int

    public fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long

    public fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float

    public fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double

    /**
     * Like the other element readers, this reads only the element at index. Finishing the
     * structure is left to endStructure.
     */
    public fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String

    /**
     * Decodes and returns the element of the given [descriptor] at the specified [index] with [deserializer].
     *
     * @param previousValue value previously decoded for this element, if any.
     */
    public fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T? = null,
    ): T

    /**
     * Decodes and returns the element of the given [descriptor] at the specified [index] as a nullable value.
     *
     * @param previousValue value previously decoded for this element, if any.
     */
    public fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?,
    ): T?

    /**
     * Returns a [Decoder] for the inline element of the given [descriptor] at the specified [index].
     */
    public fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder

    /**
     * The [SerializersModule] associated with this decoder.
     */
    public val serializersModule: SerializersModule

    /**
     * Finishes decoding of the [descriptor].
     */
    public fun endStructure(descriptor: SerialDescriptor)
}
