package ralranor.me.com.ralranor.address;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class ProvinceBean implements IPickerViewData {

    private int ProID;
    private String ProName;
    private List<CityBean> cities;

    public int getProID() {
        return ProID;
    }

    public List<CityBean> getCities() {
        return cities;
    }

    /**
     * The picker shows this text as the item's label, so it is the province name.
     */
    @Override
    public String getPickerViewText() {
        return ProName;
    }
}
