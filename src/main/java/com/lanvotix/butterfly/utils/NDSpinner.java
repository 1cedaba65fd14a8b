/*
 * A Spinner that reports a selection even when the chosen position is already selected. The base
 * Spinner sends no callback when the selection does not change. Both setSelection overloads
 * therefore check for a repeat first and then call the listener themselves with the selected view,
 * position and item id.
 */
package com.lanvotix.butterfly.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class NDSpinner extends Spinner {

    public NDSpinner(Context context) {
        super(context);
    }

    public NDSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NDSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /* (non-Javadoc)
     * @see android.widget.AbsSpinner#setSelection(int, boolean)
     */
    @Override
    public void setSelection(int position, boolean animate) {
        // This must be computed before super.setSelection, because afterwards every position would
        // look unchanged.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this,
                    getSelectedView(),
                    position,
                    getSelectedItemId());
        }
    }


    /* (non-Javadoc)
     * @see android.widget.AbsSpinner#setSelection(int)
     */
    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this,
                    getSelectedView(),
                    position,
                    getSelectedItemId());
        }
    }
}
