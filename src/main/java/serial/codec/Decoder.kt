package serial.codec

import descriptors.SerialDescriptor
import modules.SerializersModule
import serialization.DeserializationStrategy

/**
 * Reads one value. Structured values go through beginStructure, and the CompositeDecoder it
 * returns is finished with endStructure.
 */
public interface Decoder {
    /**
     * The [SerializersModule] associated with this decoder.
     */
    public val serializersModule: SerializersModule

    /** Decodes a byte value. */
    public fun decodeByte(): Byte

    /** Decodes a short value. */
    public fun decodeShort(): Short

    /** Decodes a char value. */
    public fun decodeChar(): Char

    /** Decodes an int value. */
    public fun decodeInt(): Int

    /** Decodes a long value. */
    public fun decodeLong(): Long

    /** Decodes a float value. */
    public fun decodeFloat(): Float

    /** Decodes a double value. */
    public fun decodeDouble(): Double

    /** Decodes a boolean value. */
    public fun decodeBoolean(): Boolean

    /** Decodes a string value. */
    public fun decodeString(): String

    /**
     * Decodes the index of an enum entry of the given [enumDescriptor].
     */
    public fun decodeEnum(enumDescriptor: SerialDescriptor): Int

    /**
     * Decodes a `null` value.
     */
    public fun decodeNull(): Nothing?

    /**
     * Returns `true` if a non-null value follows.
     */
    public fun decodeNotNullMark(): Boolean

    /**
     * Decodes and returns a value with the given [deserializer].
     */
    public fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T =
        deserializer.deserialize(this)

    /**
     * Returns a decoder for an inline value with the given [descriptor].
     */
    public fun decodeInline(descriptor: SerialDescriptor): Decoder

    /**
     * Begins structured decoding of the given [descriptor].
     */
    public fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder
}
