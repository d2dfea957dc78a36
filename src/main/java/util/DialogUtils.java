/*
 * Reads a whole asset into a string, as UTF-8, 4 KB at a time.
 */
package util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Asset reading for LocaleContextWrapper's string patches.
 */
public class DialogUtils {

    /** The text of the asset file, or null when the app ships no such asset. */
    public static String readFile(Context context, String fileName) {
        // try-with-resources closes the stream on every path. An IOException from open or from
        // read gives null rather than partial text.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded only at the end, so multibyte characters split across chunks
            // stay intact.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return null;
        }
    }
}
