// Small replacement, written for this project, for Android-PickerView's OnItemSelectedListener
// (com.contrarywind): told the index a WheelView settles on after the user scrolls it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
