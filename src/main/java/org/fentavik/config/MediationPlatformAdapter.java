/*
 * Converts MediationPlatform values to and from bare JSON strings for Gson, writing getValue()
 * text and reading it back through MediationPlatform.fromString, with null mapped to JSON null
 * both ways.
 */
package org.fentavik.config;

import mediation.MediationPlatform;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class MediationPlatformAdapter extends TypeAdapter<MediationPlatform> {

    @Override
    public void write(JsonWriter jsonWriter, MediationPlatform value) throws IOException {
        // Delegates to writePlatform, so direct callers of that helper and Gson produce identical
        // output.
        writePlatform(jsonWriter, value);
    }

    @Override
    public MediationPlatform read(JsonReader in) throws IOException {
        // Reads a bare JSON string; a JSON null gives null, as write emits for null.
        if (in.peek() == JsonToken.NULL) {
            // Consuming the null token advances the reader past it.
            in.nextNull();
            return null;
        }
        return MediationPlatform.fromString(in.nextString());
    }

    public void writePlatform(JsonWriter writer, MediationPlatform platform) throws IOException {
        if (platform == null) {
            writer.nullValue();
        } else {
            // A round trip depends on fromString accepting this exact text.
            writer.value(platform.getValue());
        }
    }
}
