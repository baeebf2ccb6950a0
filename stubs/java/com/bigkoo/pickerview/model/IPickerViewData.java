/* Stand-in for the com.bigkoo.pickerview library (not served): an option that gives its own label. */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
