/*
 * Callback with one method that passes a single boolean to its implementer.
 */
package com.lanvotix.butterfly.utils;

public interface DialoagDismiss {
    void isDismiss(boolean value);
}
