package com.lanvotix.butterfly.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns a bitmap into an ESC/POS raster image (GS v 0) for the receipt printers.
 */
public class Utilsprinter {

    /**
     * Returns GS v 0 m xL xH yL yH followed by the image rows, one bit per pixel, most significant
     * bit first, each row padded to whole bytes. A pixel darker than mid-grey prints as a dot;
     * transparent pixels stay blank.
     */
    public static byte[] decodeBitmap(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // Rounds up, so a partial last byte still holds the row's end. Example: width 385 gives 49
        // bytes.
        int bytesPerRow = (width + 7) / 8;

        // Java zero-fills the array, so any bit never set prints blank.
        byte[] command = new byte[8 + bytesPerRow * height];
        command[0] = 0x1d;
        command[1] = 0x76;
        command[2] = 0x30;
        command[3] = 0x00;
        // xL and xH give the bytes per row, low byte first. Example: 49 gives 49, 0.
        command[4] = (byte) (bytesPerRow % 256);
        command[5] = (byte) (bytesPerRow / 256);
        // yL and yH give the row count, low byte first. Example: 300 gives 44, 1.
        command[6] = (byte) (height % 256);
        command[7] = (byte) (height / 256);

        int index = 8;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bmp.getPixel(x, y);
                // The weights 299, 587 and 114 over 1000 sum to 1, so grey stays within 0 to 255.
                int grey = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) > 127 && grey < 128) {
                    // Bit 7 is the leftmost pixel of each group of eight.
                    command[index + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
            index += bytesPerRow;
        }
        return command;
    }
}
