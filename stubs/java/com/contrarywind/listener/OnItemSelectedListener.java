// Stand-in for PickerView's wheel (com.contrarywind, not served here): told the index a scroll settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
