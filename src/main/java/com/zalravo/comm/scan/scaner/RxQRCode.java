/*
 * Builds a QR code bitmap with ZXing. The builder keeps the text, the side length and two colours;
 * into encodes the text into a bit matrix and paints every matrix bit as one pixel in the code or
 * background colour.
 */
package com.zalravo.comm.scan.scaner;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a QR code: RxQRCode.builder(text).codeSide(300).into() gives a square bitmap.
 */
public class RxQRCode {

    public static Builder builder(String content) {
        return new Builder(content);
    }

    public static class Builder {
        private final String content;
        /**
         * Side used when codeSide is never called.
         */
        private int codeSide = 800;
        private int codeColor = Color.BLACK;
        private int backgroundColor = Color.WHITE;

        Builder(String content) {
            this.content = content;
        }

        /** Width and height in pixels. */
        public Builder codeSide(int codeSide) {
            this.codeSide = codeSide;
            return this;
        }

        /**
         * The content is taken as ISO-8859-1, so callers that need UTF-8 pass its bytes re-read
         * in that charset.
         */
        public Bitmap into() throws WriterException {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");
            // A margin of one module keeps the quiet zone around the code thin.
            hints.put(EncodeHintType.MARGIN, 1);
            // QRCodeWriter scales the code to the requested size, so the matrix is at least
            // codeSide on each side.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeSide, codeSide, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major order, index y * width + x, matching setPixels with a stride of
                    // width.
                    pixels[y * width + x] = matrix.get(x, y) ? codeColor : backgroundColor;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        }
    }
}
