/*
 * Orders SubCenters by sub-center code, ignoring case, so "ab2" sorts before "AB3".
 */
package com.lanvotix.butterfly;

import com.lanvotix.butterfly.database.entities.SubCenters;

import java.util.Comparator;

class SubcenterCodeComparator implements Comparator<SubCenters> {
    final SOSoptn_3Activity activity;
    SubcenterCodeComparator(SOSoptn_3Activity activity) {
        this.activity=activity;
    }
    @Override
    public int compare(SubCenters o1, SubCenters o2) {
        return o1.getSubcentercode().compareToIgnoreCase(o2.getSubcentercode());
    }

}
