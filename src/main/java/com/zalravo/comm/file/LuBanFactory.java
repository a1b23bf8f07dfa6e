/*
 * Shrinks an image file into a JPEG at a destination, aiming at a target size in kilobytes.
 * compress checks the source, evaluate reads the pixel size from the header and the EXIF rotation,
 * and computeSize turns the dimensions into a decode sample factor. output decodes with that
 * factor, rotates if needed and encodes JPEG, searching lower qualities when the result exceeds
 * the target. All methods are static, and a Factors object carries the measurements from evaluate
 * to output.
 */
package com.zalravo.comm.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LuBanFactory {

    LuBanFactory() {
    }

    /**
     * Measurements passed from evaluate to output: the sample factor, the EXIF rotation in
     * degrees, the target size in KB, and the shorter and longer sides rounded up to even.
     */
    static class Factors {
        public int inSampleSize;
        public int angle;
        public long minSize;
        public int width;
        public int height;
    }

    /**
     * Odd dimensions are rounded up by one before sorting, so 3001x4000 gives width 3002 and
     * height 4000, whatever the orientation.
     */
    private static Factors evaluate(File imageFile) {
        if (!imageFile.exists()) {
            throw new IllegalArgumentException("exception on checkFileExists");
        }
        String path = imageFile.getAbsolutePath();

        Factors f = new Factors();

        f.angle = getBitmapAngle(path);
        int[] size = getBitmapSize(path);

        int width = (size[0] % 2 == 1 ? size[0] + 1 : size[0]);
        int height = (size[1] % 2 == 1 ? size[1] + 1 : size[1]);

        int shortSide = Math.min(width, height);
        int longSide = Math.max(width, height);

        f.width = shortSide;
        f.height = longSide;
        f.inSampleSize = computeSize(shortSide, longSide);

        return f;
    }

    /**
     * Picks the sample factor from the ratio short/long and the long side. A 4000x3000 photo has
     * ratio 0.75 and long side 4000, which is in the 1664..4990 band, so it gives 2. For ratios in
     * (0.5, 0.5625] the long side is integer-divided by 1280, with 1 used when that is zero.
     * Narrower images use ceil(short/1280), so 4000x1000 gives 1.
     */
    private static int computeSize(int srcWidth, int srcHeight) {
        srcWidth = (srcWidth % 2 == 1 ? srcWidth + 1 : srcWidth);
        srcHeight = (srcHeight % 2 == 1 ? srcHeight + 1 : srcHeight);

        float factor;
        int longSide = Math.max(srcWidth, srcHeight);
        int shortSide = Math.min(srcWidth, srcHeight);

        float scale = ((float) shortSide / longSide);
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                factor = 1.0f;
            } else if (longSide >= 1664 && longSide < 4990) {
                factor = 2.0f;
            } else if (longSide > 4990 && longSide < 10240) {
                factor = 4.0f;
            } else {
                factor = longSide / 1280 == 0 ? 1.0f * 1.0f : longSide / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            factor = longSide / 1280 == 0 ? 1.0f * 1.0f : longSide / 1280;
        } else {
            factor = (float) Math.ceil(longSide / (1280.0 / scale));
        }
        return (int) factor;
    }

    /**
     * inJustDecodeBounds reads only the header, so no pixels are allocated, and the size comes
     * back in outWidth and outHeight.
     */
    private static int[] getBitmapSize(String file) {
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(file, options);
        size[0] = options.outWidth;
        size[1] = options.outHeight;
        return size;
    }

    /**
     * Only the 90, 180 and 270 orientation tags give a nonzero angle; any other value, a missing
     * tag or an IOException yields 0.
     */
    private static int getBitmapAngle(String file) {
        int angle = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(file);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }
        } catch (IOException e) {

        }
        return angle;
    }

    /**
     * size is the target in KB. A null or missing source throws, a null destination or a failed
     * write returns null, and success returns dstFile.
     */
    public static File compress(File srcFile, File dstFile, long size) {
        if (srcFile == null || !srcFile.exists()) {
            throw new IllegalArgumentException("exception on checkFileExists");
        }
        boolean ret = false;
        if (dstFile != null) {
            Factors f = evaluate(srcFile);
            f.minSize = size;
            ret = output(srcFile, dstFile, f);
        }
        return (ret ? dstFile : null);
    }

    /**
     * Returns true only once the bytes are in dstFile. A failed decode or any exception returns
     * false, and the finally block recycles the bitmap and closes the streams on every path.
     */
    private static boolean output(File srcFile, File dstFile, Factors f) {
        Bitmap srcBitmap = null;
        Bitmap dstBitmap = null;
        FileOutputStream outputStream = null;
        ByteArrayOutputStream baos = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = f.inSampleSize;

            srcBitmap = BitmapFactory.decodeFile(srcFile.getAbsolutePath(), options);

            if (f.angle != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(f.angle);
                int sw = srcBitmap.getWidth();
                int sh = srcBitmap.getHeight();
                dstBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, sw, sh, matrix, true);
                srcBitmap.recycle();
            } else {
                // Here dstBitmap is the decoded bitmap itself, so recycling it later frees that
                // one.
                dstBitmap = srcBitmap;
            }
            if (dstBitmap != null) {
                baos = new ByteArrayOutputStream();
                int quality = 100;
                dstBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                // Counts whole kilobytes by truncation: 204,799 bytes counts as 199.
                int len = baos.toByteArray().length / 1024;
                if (len > f.minSize) {
                    // binary search for a quality whose size (KB) falls within [minSize - 5, minSize + 10]
                    long[] range = new long[2];
                    range[0] = f.minSize - 5;
                    range[1] = f.minSize + 10;
                    int min = 0;
                    int max = 0;
                    // Bisection on quality: a size over the band lowers max, a size under it
                    // raises min, and the next try is the midpoint. With minSize 200 the band is
                    // 195..210; 400 KB at quality 100 sets max to 100 and tries 50, and 180 KB
                    // there sets min to 50 and tries 75. It stops when a size lands in the band or
                    // the midpoint stops moving strictly between min and max.
                    while (true) {
                        if (len < range[0]) {
                            min = quality;
                        } else if (len > range[1]) {
                            max = quality;
                        } else {
                            break;
                        }
                        quality = (max - min) / 2 + min;
                        baos.reset();
                        dstBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                        len = baos.toByteArray().length / 1024;
                        if (quality <= min || quality >= max) {
                            break;
                        }
                    }
                }
                // Writes the last encoding held in baos, which is the quality 100 one when that
                // was not over the target.
                outputStream = new FileOutputStream(dstFile);
                outputStream.write(baos.toByteArray());
                outputStream.flush();
                if (dstBitmap != null && !dstBitmap.isRecycled()) {
                    dstBitmap.recycle();
                }
                dstBitmap = null;
                try {
                    outputStream.close();
                    outputStream = null;
                } catch (Exception e) {

                }
                try {
                    baos.close();
                    baos = null;
                } catch (Exception e) {

                }
                return true;
            }
            if (dstBitmap != null && !dstBitmap.isRecycled()) {
                dstBitmap.recycle();
            }
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            if (dstBitmap != null && !dstBitmap.isRecycled()) {
                dstBitmap.recycle();
            }
            if (null != outputStream) {
                try {
                    outputStream.close();
                    outputStream = null;
                } catch (Exception e) {

                }
            }
            if (null != baos) {
                try {
                    baos.close();
                    baos = null;
                } catch (Exception e) {

                }
            }
        }
    }
}
