/*
 * Stand-in for Android-PickerView's wheelview 4.x (com.contrarywind, not served here): told the
 * index the wheel settles on after the user turns or taps it.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
