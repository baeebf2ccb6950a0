/*
 * A city in the address picker with its id, name and districts. The city name is the label the
 * picker shows for the item.
 */
package ralranor.me.com.ralranor.address;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class CityBean implements IPickerViewData {

    private int CityID;
    private String CityName;
    private List<DistrictsBean> districts;

    public int getCityID() {
        return CityID;
    }

    public String getCityName() {
        return CityName;
    }

    public List<DistrictsBean> getDistricts() {
        return districts;
    }

    @Override
    public String getPickerViewText() {
        return CityName;
    }
}
