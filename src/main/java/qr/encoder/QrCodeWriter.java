package qr.encoder;

import zxing.BarcodeFormat;
import zxing.EncodeHintType;
import zxing.Writer;
import zxing.WriterException;

import common.BitMatrix;

import java.util.Map;

import decoder.ErrorCorrectionLevel;
import encoder.ByteMatrix;
import encoder.Encoder;
import encoder.QRCode;

/**
 * Renders QR_CODE only, as a single-bit matrix padded by a quiet zone and scaled by a whole-number
 * module size.
 */
public final class QrCodeWriter implements Writer {

    private static BitMatrix scaleMatrix(QRCode qr, int width, int height, int quietZone) {
        ByteMatrix input = qr.getMatrix();
        if (input == null) throw new IllegalStateException();
        int qrWidth = input.getWidth();
        int qrHeight = input.getHeight();
        // The output is never smaller than the code plus a quiet zone on each side, so width or
        // height 0 yields the bare code at scale 1.
        int outputWidth = Math.max(width, qrWidth + (quietZone << 1));
        int outputHeight = Math.max(height, qrHeight + (quietZone << 1));
        // The same integer multiple is used on both axes so modules stay square; any leftover
        // pixels become padding.
        int multiple = Math.min(outputWidth / (qrWidth + (quietZone << 1)),
                outputHeight / (qrHeight + (quietZone << 1)));
        // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
        // dimensions. For example, if input is 25x25 the QR will be 33x33 including the quiet zone.
        // If the requested size is 200x160, the multiple will be 4, for a QR of 132x132. We then pad
        // the rest of the result evenly.
        int leftPadding = (outputWidth - (qrWidth * multiple)) / 2;
        int topPadding = (outputHeight - (qrHeight * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < qrHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < qrWidth; inputX++, outputX += multiple) {
                // Only cells equal to 1 are drawn, and the output starts all clear, so every other
                // cell stays light.
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

    @Override
    public BitMatrix encode(String content,
                            BarcodeFormat format,
                            int width,
                            int height,
                            Map<EncodeHintType,?> hints) throws WriterException {

        if (content.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero is allowed here; only negative sizes are rejected, since the size is raised to the
        // minimum below.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }

        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = 4;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // The hint value's toString() must match an ErrorCorrectionLevel constant name, or
                // valueOf throws IllegalArgumentException.
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // A non-numeric margin hint makes parseInt throw NumberFormatException.
                quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
        }

        QRCode code = Encoder.encode(content, errorCorrectionLevel, hints);
        return scaleMatrix(code, width, height, quietZone);
    }
}
