package serial.codec

import descriptors.SerialDescriptor
import modules.SerializersModule
import serialization.SerializationStrategy

/**
 * Writes one value. Structured values go through beginStructure or beginCollection, which are
 * finished with endStructure.
 */
public interface Encoder {
    /**
     * The [SerializersModule] associated with this encoder.
     */
    public val serializersModule: SerializersModule

    /** Encodes a byte value. */
    public fun encodeByte(value: Byte)

    /** Encodes a short value. */
    public fun encodeShort(value: Short)

    public fun encodeChar(value: Char)

    public fun encodeInt(value: Int)

    public fun encodeLong(value: Long)

    /** Encodes a float value. */
    public fun encodeFloat(value: Float)

    /** Encodes a double value. */
    public fun encodeDouble(value: Double)

    /** Encodes a boolean value. */
    public fun encodeBoolean(value: Boolean)

    /**
     * Encodes a string value.
     */
    public fun encodeString(value: String)

    /**
     * Encodes the [index] of an enum entry of the given [enumDescriptor].
     */
    public fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)

    /**
     * Encodes a `null` value.
     */
    public fun encodeNull()

    /**
     * Marks that the value encoded next is not `null`.
     */
    public fun encodeNotNullMark() {}

    /**
     * Encodes [value] with the given [serializer].
     */
    public fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T): Unit =
        serializer.serialize(this, value)


    /**
     * Begins encoding of a collection of [collectionSize] elements; by default the same as [beginStructure].
     */
    public fun beginCollection(
        descriptor: SerialDescriptor,
        collectionSize: Int,
    ): CompositeEncoder = beginStructure(descriptor)

    /**
     * Returns an encoder for an inline value with the given [descriptor].
     */
    public fun encodeInline(descriptor: SerialDescriptor): Encoder

    /**
     * Encodes a nullable [value]: directly when the serializer's descriptor is nullable,
     * otherwise with [encodeNull] or [encodeNotNullMark] followed by the value.
     */
    public fun <T> encodeNullableSerializableValue(
        serializer: SerializationStrategy<T>,
        value: T?,
    ) {
        // A nullable descriptor means the serializer writes null itself, so value is passed on
        // unchanged. The cast is unchecked and value may still be null.
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer, value as T)
        } else {
            // A non-nullable serializer is never given null. A null value is written as encodeNull
            // alone.
            if (value == null) encodeNull()
            else {
                // The mark must come before the value, matching decodeNotNullMark on the reading
                // side. By default the mark writes nothing.
                encodeNotNullMark()
                encodeSerializableValue(serializer, value)
            }
        }
    }

    /**
     * Begins structured encoding of the given [descriptor].
     */
    public fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder
}
