/*
 * Builds the home screen as one grid list and routes its taps to other screens. onViewCreated sets
 * up a two-column grid inside the pull-to-refresh layout, then initData posts the home request.
 * The success callback rebuilds mData as a flat run of typed items: banner, button row, then each
 * section's title item followed by its entries. It also rebuilds the tab titles and attaches the
 * adapter. The span lookup reads the same mData to size each cell, and the click callbacks use
 * mYinzuoLiftShopId and mRate from the last response; the first successful load also runs a
 * one-time update check.
 */
package ralranor.me.com.ralranor.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.activity.FanLiListActivity;
import ralranor.me.com.ralranor.activity.FlashSaleListActivity;
import ralranor.me.com.ralranor.apdater.BaseCardAdapter;
import ralranor.me.com.ralranor.base.BaseFragment;
import ralranor.me.com.ralranor.bean.BrandBean;
import ralranor.me.com.ralranor.bean.GoodsListCardInfo;
import ralranor.me.com.ralranor.bean.HomeBannerInfo;
import ralranor.me.com.ralranor.bean.HomeCateBean;
import ralranor.me.com.ralranor.bean.HomeListResult;
import ralranor.me.com.ralranor.bean.ShopInfo;
import ralranor.me.com.ralranor.bean.ShopListResult;
import ralranor.me.com.ralranor.bean.UpdateAppResult;
import ralranor.me.com.ralranor.catogery.CategoryActivity;
import ralranor.me.com.ralranor.exchange.ExchangeListActivity2;
import ralranor.me.com.ralranor.goodslist.GoodsListActivity;
import ralranor.me.com.ralranor.goodslist.HomeMoreNewAndHotGoodsListActivity;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.pinpaidiantang.HomeMorePinpaiActivity;
import ralranor.me.com.ralranor.pinpaidiantang.PinpaiGoodsListActivity;
import ralranor.me.com.ralranor.pinpaidiantang.PinpaiShopListActivity;
import ralranor.me.com.ralranor.shop.OfflineShopDetailActivity;
import ralranor.me.com.ralranor.shop.OnlineShopDetailActivity;
import ralranor.me.com.ralranor.shop.ShopListActivity;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.util.NavigationUtil;
import ralranor.me.com.ralranor.view.horizontaltab.TextTabBar;
import ralranor.me.com.ralranor.view.refresh.LoadMoreRecyclerView;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class HomeFragment extends BaseFragment implements HomeAdapter.OnHomeClickListener, BaseCardAdapter.OnCardItemClickListener, MagicRefreshLayout.OnLoadingListener, TextTabBar.OnTabChangeListener {
  /**
   * Single list shared by the adapter and the span lookup; each load clears and refills this same
   * object in place instead of assigning a new list, so both keep looking at the current rows.
   */
  private List<AdapterTypeItem<?>> mData = new ArrayList<>();
  private HomeAdapter mHomeAdapter;
  private LoadMoreRecyclerView mRecyclerView;
  /**
   * Starts true and is cleared by the first requestUpdate call, so later refreshes never repeat
   * the update check.
   */
  private boolean mIsFirstLoad = true;
  /**
   * Supplier id from the most recent home response; onClickYinzuoLife treats the string "0" as not
   * yet available and shows a toast instead of opening a shop.
   */
  private String mYinzuoLiftShopId;
  /**
   * Rate from the most recent response; it is handed to the adapter and also sent as an extra when
   * opening brand goods lists and the more-brands screen.
   */
  private float mRate;
  private String pos7_cat;
  private String pos8_cat;
  private String pos9_cat;

  /**
   * Index 0 is always the fixed home title and the rest are category names in response order,
   * which is why onTabClick ignores position 0.
   */
  private List<String> mTabTitle = new ArrayList<>();
  private List<ShopListResult.ContentBean.StrListBean> mTabList;

  @BindView(R.id.main_cate_horizontalTabBar)
  TextTabBar tabBar;
  @BindView(R.id.home_refreshView)
  MagicRefreshLayout mRefreshView;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.main_home, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    setStatusDarkenColor(false);
    setToolbarVisibility(false);
    // The recycler view is owned by the refresh layout, so it is fetched from there rather than
    // bound separately.
    mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
    mRefreshView.setOnLoadingListener(this);
    // End offset is the main_top_height dimension plus 67dp converted to pixels; at a density of 2
    // that adds 134 px, so the spinner stops that far below the top.
    mRefreshView.setProgressViewEndTarget(false, getResources().getDimensionPixelSize(R.dimen.main_top_height) + BaseUtil.dip2px(getActivity(), 67.0F));
    // Two spans per row; mSpanSizeLookup decides per position whether an item fills one column or
    // both.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
    layoutManager.setSpanSizeLookup(mSpanSizeLookup);
    mRecyclerView.setLayoutManager(layoutManager);
    // The adapter gets mData now but is only attached to the recycler view after a response
    // arrives, so nothing is drawn before the first load.
    mHomeAdapter = new HomeAdapter(this);
    mHomeAdapter.setData(mData);

    initData();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Every resume moves the tab bar back to the first (home) tab.
    tabBar.setSelected(0);
  }

  private void initTabBar() {
    tabBar.setNormaTextColor(Color.parseColor("#666666"));
    tabBar.setTextSize(14.0F);
    // Called after every successful load with the rebuilt mTabTitle, so the tabs always match the
    // latest categories.
    tabBar.initTabs(mTabTitle, this);
  }

  private void initData() {
    // No request parameters; the error, start and end listeners come from the base fragment, and a
    // retry from onClickError or onRefresh reruns this same method.
    HttpUtil.getInstance().post(HttpConfig.HOME_LIST, null, new HttpUtil.OnSuccessListener() {
      @Override
      public void onSuccess(String response) {
        // The response can arrive after the view is destroyed; returning early keeps the callback
        // from touching unbound views.
        if (getView() == null) {
          return;
        }
        // Runs on every success, but mIsFirstLoad limits the actual update request to the first
        // one.
        requestUpdate();
        mRefreshView.stopLoading();
        // Old rows are dropped before parsing so a refresh replaces the page instead of appending
        // to it.
        if (!mData.isEmpty()) {
          mData.clear();
        }
        HomeListResult result = new Gson().fromJson(response, HomeListResult.class);
        mYinzuoLiftShopId = result.getContent().getSupplier_id();
        List<HomeBannerInfo> bannerList = result.getContent().getPos2();
        AdapterTypeItem<?> bannerItem = new AdapterTypeItem<>(HomeAdapter.BANNER_TYPE, bannerList);
        mData.add(bannerItem);
        // The button row needs no data; only its type matters, so an empty string is the payload.
        AdapterTypeItem<?> fourButtonItem = new AdapterTypeItem<>(HomeAdapter.FOUR_BUTTON_TYPE, "");
        mData.add(fourButtonItem);
        //首页选项卡
        List<HomeCateBean> cateList = result.getContent().getCates();
        if (!mTabTitle.isEmpty()) {
          mTabTitle.clear();
        }
        // The fixed home tab is added before the category names, keeping it at position 0.
        mTabTitle.add("首页");
        for (HomeCateBean cateBean : cateList) {
          mTabTitle.add(cateBean.getCat_name());
        }
        initTabBar();

        mRate = result.getContent().getRate();
        mHomeAdapter.setRate(mRate);
        //每日一淘
        List<GoodsListCardInfo> dailyList = result.getContent().getTodaygoods();
        // Each section below adds nothing when its list is null or empty; otherwise it adds one
        // title item carrying the section picture, then one item per entry. For example, three
        // daily goods give four rows.
        if (dailyList != null && !dailyList.isEmpty()) {
          AdapterTypeItem<?> dailyTitleItem = new AdapterTypeItem<>(HomeAdapter.DAILY_TYPE, result.getContent().getTodaygoods_pic());
          mData.add(dailyTitleItem);
          for (GoodsListCardInfo goods : dailyList) {
            AdapterTypeItem<?> cardItem = new AdapterTypeItem<>(BaseCardAdapter.DAILY_CARD_TYPE, goods);
            mData.add(cardItem);
          }
        }
        //品牌店堂
        List<BrandBean> brandList = result.getContent().getBrand();
        if (brandList != null && !brandList.isEmpty()) {
          AdapterTypeItem<?> pinpaiTitleItem = new AdapterTypeItem<>(HomeAdapter.PINPAIDIANTANG_TITLE_TYPE, result.getContent().getBrand_pic());
          mData.add(pinpaiTitleItem);
          // Unlike other sections, the brands go in as a single item holding the whole list, so
          // the adapter renders them inside one full-width cell.
          AdapterTypeItem<?> pinpaiItem = new AdapterTypeItem<>(HomeAdapter.PINPAIDIANTANG_TYPE, brandList);
          mData.add(pinpaiItem);
        }
        //精品预购
        List<GoodsListCardInfo> newList = result.getContent().getPos3();
        if (newList != null && !newList.isEmpty()) {
          AdapterTypeItem<?> newTitleItem = new AdapterTypeItem<>(HomeAdapter.NEW_GOODS_TYPE, result.getContent().getPos3_pic());
          mData.add(newTitleItem);
          for (GoodsListCardInfo goods : newList) {
            // SMALL_TYPE cards take one span each, so five goods here lay out as a full-width
            // title, then rows of 2, 2 and 1.
            AdapterTypeItem<?> cardItem = new AdapterTypeItem<>(BaseCardAdapter.SMALL_TYPE, goods);
            mData.add(cardItem);
          }
        }

        //熙攘热点
        List<GoodsListCardInfo> hotList = result.getContent().getPos4();
        if (hotList != null && !hotList.isEmpty()) {
          AdapterTypeItem<?> hotTitleItem = new AdapterTypeItem<>(HomeAdapter.HOT_GOODS_TYPE, result.getContent().getPos4_pic());
          mData.add(hotTitleItem);
          for (GoodsListCardInfo goods : hotList) {
            AdapterTypeItem<?> cardItem = new AdapterTypeItem<>(BaseCardAdapter.SMALL_TYPE, goods);
            mData.add(cardItem);
          }
        }

        //餐饮美食
        List<ShopInfo> shopList = result.getContent().getPos6();
        if (shopList != null && !shopList.isEmpty()) {
          AdapterTypeItem<?> hotShopTitleItem = new AdapterTypeItem<>(HomeAdapter.HOT_SHOP_TITLE_TYPE, result.getContent().getPos6_pic());
          mData.add(hotShopTitleItem);
          for (ShopInfo shopInfo : shopList) {
            // Shop entries use HOT_SHOP_TYPE, which the span lookup gives the full width, one shop
            // per row.
            AdapterTypeItem<?> cardItem = new AdapterTypeItem<>(HomeAdapter.HOT_SHOP_TYPE, shopInfo);
            mData.add(cardItem);
          }
        }

        //淑女圈
        List<GoodsListCardInfo> hotFemaleList = result.getContent().getPos7();
        if (hotFemaleList != null && !hotFemaleList.isEmpty()) {
          AdapterTypeItem<?> hotFemaleTitleItem = new AdapterTypeItem<>(HomeAdapter.HOT_FEMALE_TYPE, result.getContent().getPos7_pic());
          mData.add(hotFemaleTitleItem);
          for (GoodsListCardInfo goods : hotFemaleList) {
            AdapterTypeItem<?> cardItem = new AdapterTypeItem<>(BaseCardAdapter.SMALL_TYPE, goods);
            mData.add(cardItem);
          }
        }

        //型男作坊
        List<GoodsListCardInfo> hotManList = result.getContent().getPos8();
        if (hotManList != null && !hotManList.isEmpty()) {
          AdapterTypeItem<?> hotManTitleItem = new AdapterTypeItem<>(HomeAdapter.HOT_MAN_TYPE, result.getContent().getPos8_pic());
          mData.add(hotManTitleItem);
          for (GoodsListCardInfo goods : hotManList) {
            AdapterTypeItem<?> cardItem = new AdapterTypeItem<>(BaseCardAdapter.SMALL_TYPE, goods);
            mData.add(cardItem);
          }
        }

        //时尚生活
        List<GoodsListCardInfo> hotLifeList = result.getContent().getPos9();
        if (hotLifeList != null && !hotLifeList.isEmpty()) {
          AdapterTypeItem<?> hotLifeTitleItem = new AdapterTypeItem<>(HomeAdapter.HOT_LIFE_TYPE, result.getContent().getPos9_pic());
          mData.add(hotLifeTitleItem);
          for (GoodsListCardInfo goods : hotLifeList) {
            AdapterTypeItem<?> cardItem = new AdapterTypeItem<>(BaseCardAdapter.SMALL_TYPE, goods);
            mData.add(cardItem);
          }
        }

        // Setting the adapter again after each load makes the recycler view rebind from the
        // refilled mData.
        mRecyclerView.setAdapter(mHomeAdapter);

        pos7_cat = result.getContent().getPos7_cat();
        pos8_cat = result.getContent().getPos8_cat();
        pos9_cat = result.getContent().getPos9_cat();
      }
    }, mErrorListener, mStartListener, mEndListener);
  }

  /**
   * Only the first call posts anything; the flag is cleared before the request, so even a failed
   * request is not retried.
   */
  private void requestUpdate() {
    if (mIsFirstLoad) {
      mIsFirstLoad = false;
      HttpUtil.getInstance().post(HttpConfig.UPDATE_APP, null, new HttpUtil.OnSuccessListener() {
        @Override
        public void onSuccess(String response) {
          UpdateAppResult result = new Gson().fromJson(response, UpdateAppResult.class);
          String mustUpdateText = result.getContent().getMustupdate();
          // Both flags are true only for the exact string "1"; any other value, including null,
          // counts as false.
          boolean mustUpdate = "1".equals(mustUpdateText);
          String showUpdateText = result.getContent().getShowupdate();
          boolean showUpdate = "1".equals(showUpdateText);
          String serverVersionName = result.getContent().getVersion();
          String localVersionName = BaseUtil.getAppVersionName(getActivity());
          // A compare result of -1 or 0 ends here with no dialog; only other results go on to
          // build one.
          int compareResult = BaseUtil.compareVersion(serverVersionName, localVersionName);
          if (compareResult == -1 || compareResult == 0) {
            return;
          }
          String title = result.getContent().getTitle();
          String dec = result.getContent().getDesc();
          final String url = result.getContent().getUpdateurl();
          AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
              .setTitle(title)
              .setMessage(dec);
          // With showUpdate false no dialog appears at all, whatever mustUpdate says; mustUpdate
          // only chooses between the two button layouts.
          if (showUpdate) {
            if (mustUpdate) {//强制更新
              builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  startDownloadApk(url);
                }
              });
              // The forced dialog has only the update button and cannot be dismissed with back, so
              // the user can only leave by updating.
              builder.setCancelable(false);
              builder.create().setCanceledOnTouchOutside(false);
            } else {//非强制更新
              builder
                  .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      startDownloadApk(url);
                      dialog.dismiss();
                    }
                  })
                  .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      dialog.dismiss();
                    }
                  });
            }
            // The dialog is shown only inside the showUpdate branch.
            builder.show();

          }
        }
      }, null, null, null);
    }
  }

  /**
   * Opens the update URL with a view intent through a chooser; any exception while starting it is
   * caught and turned into a toast asking the user to install a download tool.
   */
  private void startDownloadApk(String url) {
    try {
      Intent intent = new Intent();
      intent.setAction("android.intent.action.VIEW");
      Uri content_url = Uri.parse(url);
      intent.setData(content_url);
      startActivity(Intent.createChooser(intent, "请选择下载方式"));
    } catch (Exception e) {
      Toast.makeText(getActivity(), "请安装下载工具", Toast.LENGTH_SHORT).show();
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    // When the fragment is shown again while its view exists, the same status bar and toolbar
    // settings as in onViewCreated are applied again.
    if (getView() != null && !hidden) {
      setStatusDarkenColor(false);
      setToolbarVisibility(false);
    }
  }

  @OnClick(R.id.main_top_search)
  void clickSearch() {
    // Assumes the host is MainActivity; a different host fails at this cast.
    MainActivity mainActivity = (MainActivity) getActivity();
    mainActivity.clickSearch();
  }

  private GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
    @Override
    public int getSpanSize(int position) {
      // Two spans means full width; unknown types fall to the default of one span.
      int spanSize = 2;
      // the last row (load-more footer) spans the full width
      if (position == mRecyclerView.getLayoutManager().getItemCount() - 1) {
        return spanSize;
      }
      // Relies on every non-footer position also being a valid index into mData.
      final AdapterTypeItem<?> item = mData.get(position);
      int type = item.getType();
      switch (type) {
        case HomeAdapter.BANNER_TYPE:
        case HomeAdapter.FOUR_BUTTON_TYPE:
        case HomeAdapter.DAILY_TYPE:
        case HomeAdapter.NEW_GOODS_TYPE:
        case HomeAdapter.HOT_GOODS_TYPE:
        case HomeAdapter.HOT_SHOP_TITLE_TYPE:
        case HomeAdapter.HOT_FEMALE_TYPE:
        case HomeAdapter.HOT_MAN_TYPE:
        case HomeAdapter.HOT_LIFE_TYPE:
        case HomeAdapter.HOT_SHOP_TYPE:
        case HomeAdapter.PINPAIDIANTANG_TITLE_TYPE:
        case HomeAdapter.PINPAIDIANTANG_TYPE:
        case BaseCardAdapter.LARGE_TYPE:
        case BaseCardAdapter.DAILY_CARD_TYPE:
          spanSize = 2;
          break;
        // Only plain goods cards share a row; all title, banner, button, shop, brand, large and
        // daily cards take the whole row.
        case BaseCardAdapter.SMALL_TYPE:
          spanSize = 1;
          break;
        default:
          spanSize = 1;
          break;
      }
      return spanSize;
    }
  };

  @Override
  public void onBannerItemClick(HomeBannerInfo bannerInfo) {
    // link_type and ad_link are passed together to NavigationUtil; a banner with an empty link is
    // logged and ignored.
    String link_type = bannerInfo.getLink_type();
    String bannerId = bannerInfo.getAd_link();
    if (TextUtils.isEmpty(bannerId)) {
      Log.e("sss", "onBannerItemClick: banner id is null");
      return;
    }
    NavigationUtil.startGoodsDetailAndShopDetail(getActivity(), link_type, bannerId);
  }

  @Override
  public void onClickOnLine() {
    // The online button is handled by MainActivity's clickNotify rather than by starting a screen
    // here.
    MainActivity mainActivity = (MainActivity) getActivity();
    mainActivity.clickNotify();
  }

  @Override
  public void onClickOffLine() {
    startActivity(new Intent(getActivity(), ShopListActivity.class));
  }

  @Override
  public void onClickFlashSale() {//快倾
    Intent intent = new Intent(getActivity(), FlashSaleListActivity.class);
    startActivity(intent);
  }

  @Override
  public void onClickPintuan() {
    // Same goods list screen as onClickZhuanxiang, but flagged with is_team instead of a category.
    Intent intent = new Intent(getActivity(), GoodsListActivity.class);
    intent.putExtra("is_team", true);
    startActivity(intent);
  }

  @Override
  public void onClickZhuanxiang() {
    Intent intent = new Intent(getActivity(), GoodsListActivity.class);
    // Opens the goods list with category id "0".
    intent.putExtra("cat_id", "0");
    startActivity(intent);
  }

  @Override
  public void onClickExchange() {
    startActivity(new Intent(getActivity(), ExchangeListActivity2.class));
  }

  @Override
  public void onClickYinzuoLife() {
    // Only the exact string "0" shows the waiting toast; any other value, null included, is passed
    // to startShopDetail.
    if ("0".equals(mYinzuoLiftShopId)) {
      Toast.makeText(getActivity(), "对接中，请耐心等待", Toast.LENGTH_SHORT).show();
    } else {
      NavigationUtil.startShopDetail(getActivity(), mYinzuoLiftShopId);
    }
  }

  @Override
  public void onClickFanxianList() {
    startActivity(new Intent(getActivity(), FanLiListActivity.class));
  }

  @Override
  public void onClickShop(ShopInfo shopInfo) {
    String supplierId = shopInfo.getSupplier_id();
    // A shop without a supplier id is ignored; otherwise isOfflineShop picks between the offline
    // and online detail screens, both given the same supplier_id extra.
    if (TextUtils.isEmpty(supplierId)) {
      return;
    }
    boolean isOffline = shopInfo.isOfflineShop();
    Class activityClass = isOffline ? OfflineShopDetailActivity.class : OnlineShopDetailActivity.class;
    Intent intent = new Intent(getActivity(), activityClass);
    intent.putExtra("supplier_id", supplierId);
    startActivity(intent);
  }

  @Override
  public void onClickPinpaiDiantangItem(BrandBean bean) {
    // Four outcomes from two flags: goods list, single goods detail, shop list or single shop
    // detail; only the goods list also receives mRate.
    if (bean.isGoods()) {
      if (bean.isList()) {
        Intent intentGoodsList = new Intent(getActivity(), PinpaiGoodsListActivity.class);
        intentGoodsList.putExtra(PinpaiGoodsListActivity.INTENT_BRAND_ID, bean.getBrand_id());
        intentGoodsList.putExtra(PinpaiGoodsListActivity.INTENT_BRAND_NAME, bean.getBrand_name());
        intentGoodsList.putExtra(PinpaiGoodsListActivity.INTENT_RATE, mRate);
        startActivity(intentGoodsList);
      } else {
        NavigationUtil.startGoodsDetail(getActivity(), bean.getLink_id());
      }
    } else {
      if (bean.isList()) {
        Intent intentShopList = new Intent(getActivity(), PinpaiShopListActivity.class);
        intentShopList.putExtra(PinpaiShopListActivity.INTENT_BRAND_ID, bean.getBrand_id());
        intentShopList.putExtra(PinpaiShopListActivity.INTENT_BRAND_NAME, bean.getBrand_name());
        startActivity(intentShopList);
      } else {
        NavigationUtil.startShopDetail(getActivity(), bean.getLink_id());
      }
    }
  }

  @Override
  public void onClickMorePinpai() {
    Intent intent = new Intent(getActivity(), HomeMorePinpaiActivity.class);
    intent.putExtra("rate", mRate);
    startActivity(intent);
  }

  @Override
  public void onClickMoreNew() {
    // The "more" buttons for new, hot, female, male and life sections share one activity and
    // differ only in the filter extra.
    Intent intent = new Intent(getActivity(), HomeMoreNewAndHotGoodsListActivity.class);
    intent.putExtra("filter", "new");
    startActivity(intent);
  }

  @Override
  public void onClickMoreHot() {
    Intent intent = new Intent(getActivity(), HomeMoreNewAndHotGoodsListActivity.class);
    intent.putExtra("filter", "hot");
    startActivity(intent);
  }

  @Override
  public void onClickMoreFemale() {
    Intent intent = new Intent(getActivity(), HomeMoreNewAndHotGoodsListActivity.class);
    intent.putExtra("filter", "girl");
    startActivity(intent);
  }

  @Override
  public void onClickMoreMan() {
    Intent intent = new Intent(getActivity(), HomeMoreNewAndHotGoodsListActivity.class);
    intent.putExtra("filter", "man");
    startActivity(intent);
  }

  @Override
  public void onClickMoreShop() {
    // More shops opens the same shop list as the offline button.
    startActivity(new Intent(getActivity(), ShopListActivity.class));
  }

  @Override
  public void onClickMoreLife() {
    Intent intent = new Intent(getActivity(), HomeMoreNewAndHotGoodsListActivity.class);
    intent.putExtra("filter", "life");
    startActivity(intent);
  }

  @Override
  public void onCardItemClick(int position, GoodsListCardInfo goodsListCardInfo) {
    // Goods cards navigate the same way as banners, but without the empty-link check.
    String link_type = goodsListCardInfo.getLink_type();
    String bannerId = goodsListCardInfo.getAd_link();
    NavigationUtil.startGoodsDetailAndShopDetail(getActivity(), link_type, bannerId);
  }

  @Override
  public void showPageLoading() {
    // The full-page loading view appears only while no rows exist, so a refresh over loaded
    // content leaves the page visible.
    if (mData.isEmpty()) {
      super.showPageLoading();
    }
  }

  @Override
  protected void onClickError() {
    super.onClickError();
    // Retrying after an error reloads the whole page through initData.
    initData();
  }

  @Override
  public void onRefresh() {
    // Pull-to-refresh reloads every section and the tab titles from scratch.
    initData();
  }

  @Override
  public void onLoadMore() {
  }

  @Override
  public void onTabChange(int position, TextView textView) {
  }

  @Override
  public void onTabScrollStateChange(int state) {

  }

  @Override
  public void onTabClick(int position, TextView textView) {
    // Position 0 is the home tab, so only category tabs open CategoryActivity, with the tab's
    // displayed text sent as cate_name.
    if (position != 0) {
      Intent intent = new Intent(getActivity(), CategoryActivity.class);
      String text = textView.getText().toString();
      intent.putExtra("cate_name", text);
      startActivity(intent);
    }
  }

}
