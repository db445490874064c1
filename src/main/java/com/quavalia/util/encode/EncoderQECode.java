/*
 * Turns a string into a QR code bitmap with ZXing, copying the encoder's bit matrix into ARGB
 * pixels.
 */
package com.quavalia.util.encode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * 二维码生成
 */
public final class EncoderQECode {

    /**
     * Encodes text (UTF-8) as a black-on-white QR code bitmap of width x height pixels.
     */
    public static Bitmap Create2DCode(String text, int width, int height) throws UnsupportedEncodingException, WriterException {
        HashMap<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        // Set so non-ASCII text is encoded as UTF-8 bytes rather than in the encoder's default
        // charset.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // get takes column then row while pixels is row-major: with width 200, point (3,
                // 2) lands at index 2*200+3 = 403; set bits become opaque black and clear ones
                // opaque white.
                pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
