package com.lanvotix.butterfly.printer;

/**
 * ESC/POS commands sent to the receipt printer.
 */
public class PrinterCommands {

    /** ESC a 2: right justification. */
    public static final byte[] ESC_ALIGN_RIGHT = new byte[]{0x1b, 'a', 0x02};
}
