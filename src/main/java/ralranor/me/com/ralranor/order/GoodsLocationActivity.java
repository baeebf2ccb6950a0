/*
 * Shows the shipment tracking list for an order. It reads the tracking entries, order number and
 * goods cover URL from the launching intent, and prepends a header entry built from the two
 * strings. The combined list goes to a GoodsLocationAdapter shown in a vertical RecyclerView.
 */
package ralranor.me.com.ralranor.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.LocationBean;

public class GoodsLocationActivity extends BaseActivity {

  /**
   * Intent extra keys. A caller puts the entries under LOCATION_LIST as a parcelable ArrayList and
   * the two strings under the other keys.
   */
  public static final String LOCATION_LIST = "location_list";
  public static final String GOODS_COVER_URL = "cover";
  public static final String ORDER_NUMBER = "order_num";

  @BindView(R.id.goodsLocation_recyclerView)
  RecyclerView mRecyclerView;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_goods_location);
    ButterKnife.bind(this);
    setToolbarTitle("物流信息");

    ArrayList<LocationBean> locationList = getIntent().getParcelableArrayListExtra(LOCATION_LIST);
    String orderNum = getIntent().getStringExtra(ORDER_NUMBER);
    String goodsCover = getIntent().getStringExtra(GOODS_COVER_URL);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(layoutManager);
    GoodsLocationAdapter adapter = new GoodsLocationAdapter();
    // The header entry reuses LocationBean: the order number goes into its context field and the
    // cover URL into coverUrl, which is where the adapter's header row reads them.
    LocationBean locationBean = new LocationBean();
    locationBean.setContext(orderNum);
    locationBean.setCoverUrl(goodsCover);
    // Index 0 matters because the adapter renders position 0 as the header. The list taken from
    // the intent is changed in place.
    locationList.add(0, locationBean);
    adapter.setData(locationList);
    mRecyclerView.setAdapter(adapter);

  }
}
