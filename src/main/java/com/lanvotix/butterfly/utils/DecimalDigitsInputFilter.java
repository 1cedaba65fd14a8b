package com.lanvotix.butterfly.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Allows at most digitsBeforeZero whole digits and digitsAfterZero decimals. With (2, 3),
 * "12.345" is accepted while "123.4" and "1.2345" are refused.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern mPattern;

    public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        // Both parts may be empty, so "", "." and "5." match while the user is still typing.
        mPattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}(\\.[0-9]{0," + digitsAfterZero + "})?");
    }

    /**
     * Checks the whole text the edit would produce; a refused edit is replaced by nothing.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the full text after the edit, so pasted or deleted spans are checked the same way
        // as typed keys.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (!mPattern.matcher(result).matches()) {
            return "";
        }
        // Returning null keeps the edit exactly as typed.
        return null;
    }
}
