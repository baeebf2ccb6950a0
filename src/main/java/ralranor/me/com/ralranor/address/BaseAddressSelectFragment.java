/*
 * Fragment version of the province, city and district picker, used as the base of
 * AddressEditFragment. onViewCreated binds the views and then parses the region.json asset on a
 * background thread into three parallel lists. The promise resolution then builds the picker. A
 * selection stores ids and names in protected fields that subclasses read when saving, and shows
 * the names in the text view. Subclasses must call super.onViewCreated before using any bound
 * view.
 */
package ralranor.me.com.ralranor.address;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import me.tangye.utils.async.Promise;
import me.tangye.utils.async.resolver.DirectResolver;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseFragment;

public class BaseAddressSelectFragment extends BaseFragment {
    @BindView(R.id.ssq_select)
    TextView mSSQTv;

    private OptionsPickerView pvOptions;

    protected String mSelectProvinceName;
    protected String mSelectCityName;
    protected String mSelectDistrictName;

    protected String mSelectProvinceId;
    protected String mSelectCityId;
    protected String mSelectDistrictId;

    private ArrayList<ProvinceBean> mProvinceList = new ArrayList<>();
    private ArrayList<List<CityBean>> mCityList = new ArrayList<>();
    private ArrayList<List<List<DistrictsBean>>> mDistrictsList = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here also binds subclass fields, because the generated binding for the subclass
        // extends this class's binding.
        ButterKnife.bind(this, view);
        //初始化选项选择器
        Promise<Void> promise = Promise.make(new Promise.DirectFunction<Void>() {
            @Override
            public void run(final Promise.Locker<Void> locker) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<ProvinceBean> provinceBeanList = new Gson().fromJson(getStringFromFile(), new TypeToken<List<ProvinceBean>>() {
                        }.getType());
                        //预先加载数据
                        ArrayList<ProvinceBean> provinceList = new ArrayList<>();
                        ArrayList<List<CityBean>> cityList = new ArrayList<>();
                        ArrayList<List<List<DistrictsBean>>> districtsList = new ArrayList<>();
                        for (ProvinceBean provinceBean : provinceBeanList) {
                            List<List<DistrictsBean>> districtList = new ArrayList<>();
                            provinceList.add(provinceBean);
                            List<CityBean> cityBeanList = provinceBean.getCities();
                            cityList.add(cityBeanList);
                            for (CityBean cityBean : cityBeanList) {
                                districtList.add(cityBean.getDistricts());
                            }
                            districtsList.add(districtList);
                        }
                        // The three fields are swapped in together and before resolve, so
                        // initOptionPicker sees matching, fully built lists.
                        mProvinceList = provinceList;
                        mCityList = cityList;
                        mDistrictsList = districtsList;
                        locker.resolve();
                    }
                }).start();


            }
        }, new Handler().getLooper());


        promise.then(new DirectResolver<Void, Void>() {
            @Override
            public Void resolve(Void newValue) {
                initOptionPicker();
                return null;
            }

            @Override
            public Void reject(Exception exception) {
                return null;
            }
        });
    }

    @OnClick(R.id.ssq_select)
    void clickSSQSelect() {
        // Focus and the input-method service are taken from the hosting activity, since the
        // fragment itself has neither.
        if (getActivity().getCurrentFocus() != null)
            ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        if (pvOptions != null)
            pvOptions.show();
    }

    private void initOptionPicker() {
        //选项选择器，收货地址
        pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mSelectProvinceId = mProvinceList.get(options1).getProID() + "";
                mSelectCityId = mCityList.get(options1).get(option2).getCityID() + "";
                mSelectDistrictId = mDistrictsList.get(options1).get(option2).get(options3).getDisID() + "";
                mSelectProvinceName = mProvinceList.get(options1).getPickerViewText();
                mSelectCityName = mCityList.get(options1).get(option2).getCityName();
                mSelectDistrictName = mDistrictsList.get(options1).get(option2).get(options3).getPickerViewText();
                String tx = mSelectProvinceName
                        + mSelectCityName
                        + mSelectDistrictName;
                // Writes the names with no separator, the same format onViewCreated in
                // AddressEditFragment uses when pre-filling.
                mSSQTv.setText(tx);
            }
        })
                .setContentTextSize(20)
                .setSelectOptions(0, 1, 2)//默认选中项
                .isDialog(false)//是否显示为对话框样式
                .build();
        // These must be the same list objects that the listener indexes, and that holds because
        // the fields are not reassigned after loading.
        pvOptions.setPicker(mProvinceList, mCityList, mDistrictsList);//添加数据

    }

    /**
     * Reads the asset through the hosting activity and joins its lines without newlines. An
     * IOException is printed and whatever was read so far is returned.
     */
    private String getStringFromFile() {
        StringBuilder buf = new StringBuilder();
        InputStream json;
        try {
            json = getActivity().getAssets().open("region.json");
            BufferedReader in =
                    new BufferedReader(new InputStreamReader(json, "UTF-8"));
            String str;

            while ((str = in.readLine()) != null) {
                buf.append(str);
            }

            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buf.toString();
    }
}
