/*
 * Mutable width and height pair that compressImage fills with target output sizes; toString prints
 * both values.
 */
package com.quavalia.bulter.system.callback;

/**
 * 图片尺寸
 *
 */
final class ImageSize
{
    ImageSize()
    {
    }

    int width;

    int height;

    @Override
    public final String toString()
    {
        return "Size [width=" + width + ", height=" + height + "]";
    }
}
