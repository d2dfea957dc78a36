/*
 * Presents one message as an InputStream that serializes it lazily. The state moves from a pending
 * message, to a ByteArrayInputStream of its bytes, to neither, after which reads return -1. The
 * first read or drain picks the path, and getMessage works only until one happens. writeMessageTo
 * sends whatever is left straight to an OutputStream, and available reports what remains.
 */
package app.proto.stream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.d2_2;
import com.google.protobuf.r2_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import transport.Drainable;
import transport.KnownLength;

final class MessageInputStream extends InputStream implements Drainable, KnownLength {
    private d2_2 message;
    private final r2_2<?> parser;
    private ByteArrayInputStream bytes;

    MessageInputStream(d2_2 message, r2_2<?> parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public int read() {
        if (message != null) {
            bytes = new ByteArrayInputStream(message.toByteArray());
            message = null;
        }
        if (bytes != null) {
            return bytes.read();
        } else {
            return -1;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // If the caller's buffer holds the whole message, it is serialized straight into it: with
        // size 10 and len 16 the call returns 10 and the next read returns -1, while len 4 buffers
        // the bytes and returns the first 4.
        if (message != null) {
            int size = message.getSerializedSize();
            // An empty message ends the stream at once instead of returning a zero-byte read.
            if (size == 0) {
                message = null;
                bytes = null;
                return -1;
            } else {
                if (len >= size) {
                    // the whole message fits, serialize it straight into the caller's buffer
                    CodedOutputStream stream = CodedOutputStream.newInstance(b, off, size);
                    message.writeTo(stream);
                    stream.flush();
                    // Throws if serialization filled fewer than size bytes of the buffer.
                    stream.checkNoSpaceLeft();

                    message = null;
                    bytes = null;
                    return size;
                } else {
                    bytes = new ByteArrayInputStream(message.toByteArray());
                    message = null;
                }
            }
        }
        if (bytes != null) {
            return bytes.read(b, off, len);
        } else {
            return -1;
        }
    }

    @Override
    public int available() {
        if (message != null) {
            return message.getSerializedSize();
        } else if (bytes != null) {
            return bytes.available();
        } else {
            return 0;
        }
    }

    d2_2 getMessage() {
        if (message == null) {
            throw new IllegalStateException("message not available");
        }
        return message;
    }

    r2_2<?> getParser() {
        return parser;
    }

    /**
     * Returns the bytes written: the serialized size for a pending message, the copied count for
     * buffered bytes, and 0 once everything is used up.
     */
    @Override
    public int writeMessageTo(OutputStream out) throws IOException {
        int written;
        if (message != null) {
            written = message.getSerializedSize();
            message.writeTo(out);
            message = null;
        } else if (bytes != null) {
            written = (int) StreamUtils.copy(bytes, out);
            bytes = null;
        } else {
            written = 0;
        }
        return written;
    }
}
