/*
 * Holds one district's id and name, and getPickerViewText hands the name to a picker wheel as the
 * text shown for the entry.
 */
package ralranor.me.com.ralranor.address;

import com.bigkoo.pickerview.model.IPickerViewData;

public class DistrictsBean implements IPickerViewData {

    private int DisID;
    private String DisName;

    public int getDisID() {
        return DisID;
    }

    public void setDisID(int DisID) {
        this.DisID = DisID;
    }

    public String getDisName() {
        return DisName;
    }

    public void setDisName(String DisName) {
        this.DisName = DisName;
    }

    @Override
    public String getPickerViewText() {
        return getDisName();
    }
}
