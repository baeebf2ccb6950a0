/*
 * Renders the home screen list from mData, where each entry carries a type code and a payload.
 * onCreateViewHolder inflates the layout and builds the holder for that code, and onBindViewHolder
 * casts the payload and fills that holder. Codes this class does not handle go to BaseCardAdapter
 * for creation, and super.onBindViewHolder runs first for every position. Image sizes come from
 * shared width and height fields that are recomputed before each holder is created. Every click,
 * from the banner, buttons, shop rows, brand tiles and title images, goes to the one
 * OnHomeClickListener passed to the constructor.
 */
package ralranor.me.com.ralranor.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.apdater.BaseCardAdapter;
import ralranor.me.com.ralranor.bean.BrandBean;
import ralranor.me.com.ralranor.bean.HomeBannerInfo;
import ralranor.me.com.ralranor.bean.ShopInfo;
import ralranor.me.com.ralranor.main.AdapterTypeItem;
import ralranor.me.com.ralranor.main.BaseViewHolder;
import ralranor.me.com.ralranor.main.MainApp;
import ralranor.me.com.ralranor.util.BaseUtil;
import ralranor.me.com.ralranor.util.ImageLoadUtil;
import ralranor.me.com.ralranor.view.PinPaiDiantangLayout;

public class HomeAdapter extends BaseCardAdapter {


    private static final int BASE_TYPE = 0;
    /**
     * Each code is compared with AdapterTypeItem.getType(). The layout and holder a code gets in
     * onCreateViewHolder must match the payload cast for the same code in onBindViewHolder.
     */
    public static final int BANNER_TYPE = 1;//广告tipe
    public static final int FOUR_BUTTON_TYPE = 2; //四个按钮type
    public static final int DAILY_TYPE = 3;//每日必抢零点
    public static final int NEW_GOODS_TYPE = 4;//新品上市
    public static final int HOT_GOODS_TYPE = 5;//热门推荐
    public static final int HOT_SHOP_TITLE_TYPE = 6;//热销门店
    public static final int HOT_FEMALE_TYPE = 7;//女生最爱
    public static final int HOT_MAN_TYPE = 8;//男生最爱
    public static final int HOT_LIFE_TYPE = 9;//生来就有
    public static final int HOT_SHOP_TYPE = 10;//热销店铺
    public static final int PINPAIDIANTANG_TITLE_TYPE = 11;//品牌店堂title
    public static final int PINPAIDIANTANG_TYPE = 12;//品牌店堂 content


    /**
     * This is the same object passed to the base adapter, kept here as OnHomeClickListener so
     * holders can reach the home-specific callbacks. It is never null-checked, so a null listener
     * fails on the first click.
     */
    private HomeAdapter.OnHomeClickListener mOnHomeClickListener;
    private int BANNER_HEIGHT;

    /**
     * Width-to-height ratio of the title images, used as itemHeight = itemWidth / mRate. Call
     * setRate before the first holder is created: at the default 0 the float division gives
     * Infinity and the int cast gives Integer.MAX_VALUE.
     */
    private float mRate;

    public void setRate(float rate) {
        mRate = rate;
    }

    /**
     * Recomputed before each holder is created and on every attach. Title holders read these in
     * their constructors, so each holder keeps the size current when it was created.
     */
    private int itemWidth;
    private int itemHeight;

    public HomeAdapter(OnHomeClickListener listener) {
        super(listener);
        mOnHomeClickListener = listener;
        // Height of a 16:9 box spanning the full screen width, fixed once at construction.
        // Multiplying before dividing keeps integer precision, e.g. 1080 * 9 / 16 = 607.
        BANNER_HEIGHT = MainApp.sScreenWidth * 9 / 16;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // This is the screen width minus a 10dp margin on each side, e.g. 1080 - 2 * 30 = 1020 if
        // dip2px(10) returns 30; with mRate 2.0 the height is then 510.
        itemWidth = BaseUtil.getScreenWidth(mContext) - BaseUtil.dip2px(mContext, 10) * 2;
        itemHeight = (int) (itemWidth / mRate);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Computed here, before the switch, because the title holder constructors below read
        // itemWidth and itemHeight.
        itemWidth = BaseUtil.getScreenWidth(parent.getContext()) - BaseUtil.dip2px(parent.getContext(), 10) * 2;
        itemHeight = (int) (itemWidth / mRate);
        switch (viewType) {
            case BANNER_TYPE:
                // Inflated with attachToRoot false because the RecyclerView attaches item views
                // itself.
                View view = mLayoutInflater.inflate(R.layout.home_item_banner, parent, false);
                // Replaces the inflated layout params so the banner spans the full screen width at
                // BANNER_HEIGHT.
                view.setLayoutParams(new FrameLayout.LayoutParams(MainApp.sScreenWidth, BANNER_HEIGHT));
                holder = new HomeAdapter.BannerViewHolder(view);
                break;
            case FOUR_BUTTON_TYPE:
                View item2 = mLayoutInflater.inflate(R.layout.home_item_four_btn, parent, false);
                holder = new HomeAdapter.FourButtonViewHolder(item2);
                break;
            case DAILY_TYPE:
                View item3 = mLayoutInflater.inflate(R.layout.home_item_daily, parent, false);
                holder = new HomeAdapter.DailyViewHolder(item3);
                break;
            case NEW_GOODS_TYPE:
                View item4 = mLayoutInflater.inflate(R.layout.home_item_new, parent, false);
                holder = new HomeAdapter.NewTitleViewHolder(item4);
                break;
            case HOT_GOODS_TYPE:
                View item5 = mLayoutInflater.inflate(R.layout.home_item_hot, parent, false);
                holder = new HomeAdapter.HotTitleViewHolder(item5);
                break;

            case HOT_SHOP_TITLE_TYPE:
                View item6 = mLayoutInflater.inflate(R.layout.home_item_hot_shop, parent, false);
                holder = new HomeAdapter.HotShopTitleViewHolder(item6);
                break;

            case HOT_FEMALE_TYPE:
                View item7 = mLayoutInflater.inflate(R.layout.home_item_hot_female, parent, false);
                holder = new HomeAdapter.HotFemaleTitleViewHolder(item7);
                break;

            case HOT_MAN_TYPE:
                View item8 = mLayoutInflater.inflate(R.layout.home_item_hot_man, parent, false);
                holder = new HomeAdapter.HotManTitleViewHolder(item8);
                break;

            case HOT_LIFE_TYPE:
                View item9 = mLayoutInflater.inflate(R.layout.home_item_hot_life, parent, false);
                holder = new HomeAdapter.HotLifeTitleViewHolder(item9);
                break;

            case HOT_SHOP_TYPE:
                View item10 = mLayoutInflater.inflate(R.layout.shoplist_item, parent, false);
                holder = new HomeAdapter.LineShopViewHolder(item10);
                break;
            case PINPAIDIANTANG_TITLE_TYPE:
                View item11 = mLayoutInflater.inflate(R.layout.item_home_pinpaidianpu_title, parent, false);
                holder = new HomeAdapter.PinpaidianpuTitleViewHolder(item11);
                break;
            case PINPAIDIANTANG_TYPE:
                View item12 = mLayoutInflater.inflate(R.layout.item_home_pinpaidianpu, parent, false);
                holder = new HomeAdapter.PinpaidianpuViewHolder(item12);
                break;


            default:
                // Any type not listed above, including types the base adapter defines, is created
                // by BaseCardAdapter.
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }


        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter binds first for every position, including the types handled below.
        super.onBindViewHolder(holder, position);

        // The casts below assume the holder was created for this same type code; a mismatch throws
        // ClassCastException. A type that matches no branch gets only the base binding.
        AdapterTypeItem<?> bean = mData.get(position);
        int type = bean.getType();
        if (type == BANNER_TYPE) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            final List<HomeBannerInfo> bannerList = (List<HomeBannerInfo>) bean.getData();
            // Each path handed to the loader is cast to HomeBannerInfo, matching the list given to
            // setImages, and its ad code is loaded as the image.
            viewHolder.banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    HomeBannerInfo bannerBean = (HomeBannerInfo) path;
                    ImageLoadUtil.loadGoodsCover(imageView, bannerBean.getAd_code());
                }
            });
            viewHolder.banner.setImages(bannerList);
            // Five seconds between automatic slides.
            viewHolder.banner.setDelayTime(5000);
            viewHolder.banner.start();
            viewHolder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The position indexes the captured bannerList, so the callback receives the
                    // banner object that was tapped in this binding.
                    mOnHomeClickListener.onBannerItemClick(bannerList.get(position));
                }
            });
        } else if (type == HOT_SHOP_TYPE) {
            final LineShopViewHolder viewHolder = (LineShopViewHolder) holder;
            final ShopInfo shopInfo = (ShopInfo) bean.getData();
            String title = shopInfo.getSupplier_name();
            viewHolder.titleTv.setText(title);
            ImageLoadUtil.loadShopLogo(viewHolder.icon, shopInfo.getSupplier_logo());
            // Both branches set the visibility because a recycled holder keeps whatever it had for
            // its previous shop.
            viewHolder.offlineLogo.setVisibility(shopInfo.isOfflineShop() ? View.VISIBLE : View.GONE);
            // A new listener is set on each bind and captures the current shopInfo, so a recycled
            // row never reports an earlier shop.
            viewHolder.startShopDetailBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnHomeClickListener.onClickShop(shopInfo);
                }
            });

        } else if (type == PINPAIDIANTANG_TYPE) {
            List<BrandBean> supplier_list = (List<BrandBean>) bean.getData();
            PinpaidianpuViewHolder pinpaidianpuViewHolder = (PinpaidianpuViewHolder) holder;
            // Removes the brand views left from a previous binding of this recycled holder before
            // setData adds the new list, so tiles do not pile up.
            if (pinpaidianpuViewHolder.flexboxLayout.getChildCount() != 0) {
                pinpaidianpuViewHolder.flexboxLayout.removeAllViews();
            }
            pinpaidianpuViewHolder.flexboxLayout.setData(supplier_list);
            // Set again on every bind, so each tap forwards the tapped BrandBean to
            // onClickPinpaiDiantangItem.
            pinpaidianpuViewHolder.flexboxLayout.setOnItemClickListener(new PinPaiDiantangLayout.OnPinpaiItemClickListener() {
                @Override
                public void onPinpaiItemClick(BrandBean bean) {
                    mOnHomeClickListener.onClickPinpaiDiantangItem(bean);
                }
            });

        } else if (type == DAILY_TYPE) {
            DailyViewHolder dailyViewHolder = (DailyViewHolder) holder;
            // The payload's toString() is the image source. A null payload throws
            // NullPointerException here, and the same holds in each title branch below.
            ImageLoadUtil.load(dailyViewHolder.img, bean.getData().toString());
        } else if (type == PINPAIDIANTANG_TITLE_TYPE) {
            PinpaidianpuTitleViewHolder dailyViewHolder = (PinpaidianpuTitleViewHolder) holder;
            ImageLoadUtil.load(dailyViewHolder.img, bean.getData().toString());
        } else if (type == NEW_GOODS_TYPE) {
            NewTitleViewHolder dailyViewHolder = (NewTitleViewHolder) holder;
            ImageLoadUtil.load(dailyViewHolder.img, bean.getData().toString());
        } else if (type == HOT_GOODS_TYPE) {
            HotTitleViewHolder dailyViewHolder = (HotTitleViewHolder) holder;
            ImageLoadUtil.load(dailyViewHolder.img, bean.getData().toString());
        } else if (type == HOT_SHOP_TITLE_TYPE) {
            HotShopTitleViewHolder dailyViewHolder = (HotShopTitleViewHolder) holder;
            ImageLoadUtil.load(dailyViewHolder.img, bean.getData().toString());
        } else if (type == HOT_FEMALE_TYPE) {
            HotFemaleTitleViewHolder dailyViewHolder = (HotFemaleTitleViewHolder) holder;
            ImageLoadUtil.load(dailyViewHolder.img, bean.getData().toString());
        } else if (type == HOT_MAN_TYPE) {
            HotManTitleViewHolder dailyViewHolder = (HotManTitleViewHolder) holder;
            ImageLoadUtil.load(dailyViewHolder.img, bean.getData().toString());
        } else if (type == HOT_LIFE_TYPE) {
            HotLifeTitleViewHolder dailyViewHolder = (HotLifeTitleViewHolder) holder;
            ImageLoadUtil.load(dailyViewHolder.img, bean.getData().toString());
        }

    }


    /**
     * Holds the banner carousel; its size comes from the layout params set in onCreateViewHolder,
     * not from this class.
     */
    class BannerViewHolder extends BaseViewHolder {
        @BindView(R.id.homeListItemBanner_banner)
        Banner banner;

        BannerViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Each annotated method forwards one button's tap to its own no-argument listener callback.
     * onBindViewHolder binds no data to this row.
     */
    class FourButtonViewHolder extends BaseViewHolder {
        FourButtonViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.homeListItemFourBtn_offline)
        void clickOfflineBtn() {
            mOnHomeClickListener.onClickOffLine();
        }

        @OnClick(R.id.homeListItemFourBtn_online)
        void clickOnlineBtn() {
            mOnHomeClickListener.onClickOnLine();
        }

        @OnClick(R.id.homeListItemFourBtn_flashSale)
        void clickFlashSaleBtn() {
            mOnHomeClickListener.onClickFlashSale();
        }

        @OnClick(R.id.homeListItemFourBtn_pintuan)
        void clickPintuanBtn() {
            mOnHomeClickListener.onClickPintuan();
        }

        @OnClick(R.id.homeListItemFourBtn_zhuanXiang)
        void clickZhuanxiang() {
            mOnHomeClickListener.onClickZhuanxiang();
        }

        @OnClick(R.id.homeListItemFourBtn_jifenExchange)
        void clickJifen() {
            mOnHomeClickListener.onClickExchange();
        }

        @OnClick(R.id.homeListItemFourBtn_yinzuoLife)
        void clickYunzuoLife() {
            mOnHomeClickListener.onClickYinzuoLife();
        }

        @OnClick(R.id.homeListItemFourBtn_fanXianLiebao)
        void clickFanxian() {
            mOnHomeClickListener.onClickFanxianList();
        }
    }


    /**
     * Shows one image sized once, at creation, to the adapter's item width and height.
     */
    class DailyViewHolder extends BaseViewHolder {
        @BindView(R.id.item_daily_img)
        ImageView img;

        DailyViewHolder(View itemView) {
            super(itemView);
            // img is read right after super(itemView), so the view binding has to happen inside
            // that constructor. The size is the itemWidth and itemHeight in effect when the holder
            // was built; later changes do not resize it.
            img.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
        }


    }


    /**
     * Title image: a tap anywhere on the row and a tap on the more button both lead to
     * onClickMoreNew. The size is fixed at creation, as in DailyViewHolder.
     */
    class NewTitleViewHolder extends BaseViewHolder {
        @BindView(R.id.item_daily_img)
        ImageView img;

        NewTitleViewHolder(View itemView) {
            super(itemView);
            img.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnHomeClickListener.onClickMoreNew();
                }
            });
        }

        @OnClick(R.id.item_new_title_more)
        void more() {
            mOnHomeClickListener.onClickMoreNew();
        }

    }

    /**
     * Same pattern as NewTitleViewHolder; both the row and its more button forward to
     * onClickMoreHot.
     */
    class HotTitleViewHolder extends BaseViewHolder {
        @BindView(R.id.item_daily_img)
        ImageView img;

        HotTitleViewHolder(View itemView) {
            super(itemView);
            img.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnHomeClickListener.onClickMoreHot();
                }
            });
        }

        @OnClick(R.id.item_hot_title_more)
        void more() {
            mOnHomeClickListener.onClickMoreHot();
        }

    }

    /**
     * Same pattern as NewTitleViewHolder; both the row and its more button forward to
     * onClickMoreShop.
     */
    class HotShopTitleViewHolder extends BaseViewHolder {
        @BindView(R.id.item_daily_img)
        ImageView img;


        public HotShopTitleViewHolder(View itemView) {
            super(itemView);
            img.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnHomeClickListener.onClickMoreShop();
                }
            });
        }


        @OnClick(R.id.item_hotshop_title_more)
        void more() {
            mOnHomeClickListener.onClickMoreShop();
        }

    }

    /**
     * Same pattern as NewTitleViewHolder; both the row and its more button forward to
     * onClickMorePinpai.
     */
    class PinpaidianpuTitleViewHolder extends BaseViewHolder {
        @BindView(R.id.item_daily_img)
        ImageView img;


        public PinpaidianpuTitleViewHolder(View itemView) {
            super(itemView);
            img.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnHomeClickListener.onClickMorePinpai();
                }
            });
        }


        @OnClick(R.id.item_pinpaidianpu_title_more)
        void more() {
            mOnHomeClickListener.onClickMorePinpai();
        }

    }

    /**
     * Hosts the brand tile layout, which onBindViewHolder clears and refills on every bind.
     */
    class PinpaidianpuViewHolder extends BaseViewHolder {
        @BindView(R.id.item_pinpaidianpu_container)
        PinPaiDiantangLayout flexboxLayout;

        public PinpaidianpuViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Views for one shop row, filled from a ShopInfo in onBindViewHolder; the detail button's
     * listener is replaced on each bind.
     */
    class LineShopViewHolder extends BaseViewHolder {
        @BindView(R.id.shopListItem_icon)
        ImageView icon;
        @BindView(R.id.shopListItem_title)
        TextView titleTv;
        @BindView(R.id.shopListItem_to_shopDetail)
        TextView startShopDetailBtn;
        @BindView(R.id.shopListItem_online_or_offline_logo)
        ImageView offlineLogo;

        public LineShopViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Same pattern as NewTitleViewHolder; both the row and its more button forward to
     * onClickMoreFemale.
     */
    class HotFemaleTitleViewHolder extends BaseViewHolder {
        @BindView(R.id.item_daily_img)
        ImageView img;


        public HotFemaleTitleViewHolder(View itemView) {
            super(itemView);
            img.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnHomeClickListener.onClickMoreFemale();
                }
            });

        }

        @OnClick(R.id.item_hotFemale_title_more)
        void more() {
            mOnHomeClickListener.onClickMoreFemale();
        }

    }

    /**
     * Same pattern as NewTitleViewHolder; both the row and its more button forward to
     * onClickMoreMan.
     */
    class HotManTitleViewHolder extends BaseViewHolder {
        @BindView(R.id.item_daily_img)
        ImageView img;


        public HotManTitleViewHolder(View itemView) {
            super(itemView);
            img.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnHomeClickListener.onClickMoreMan();
                }
            });
        }


        @OnClick(R.id.item_hotMan_title_more)
        void more() {
            mOnHomeClickListener.onClickMoreMan();
        }

    }

    /**
     * Same pattern as NewTitleViewHolder; both the row and its more button forward to
     * onClickMoreLife.
     */
    class HotLifeTitleViewHolder extends BaseViewHolder {
        @BindView(R.id.item_daily_img)
        ImageView img;


        public HotLifeTitleViewHolder(View itemView) {
            super(itemView);
            img.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnHomeClickListener.onClickMoreLife();
                }
            });
        }


        @OnClick(R.id.item_hotLife_title_more)
        void more() {
            mOnHomeClickListener.onClickMoreLife();
        }

    }

    /**
     * Extends the card listener, so the one object given to the constructor serves both the base
     * adapter and this class.
     */
    public interface OnHomeClickListener extends OnCardItemClickListener {

        void onClickOffLine();

        void onClickOnLine();

        void onClickFlashSale();

        void onClickPintuan();

        void onClickZhuanxiang();

        void onClickExchange();

        void onClickYinzuoLife();

        void onClickFanxianList();

        /**
         * Receives the HomeBannerInfo at the tapped banner position.
         */
        void onBannerItemClick(HomeBannerInfo banner);

        void onClickMoreNew();

        void onClickMoreHot();

        void onClickMoreShop();

        /**
         * Receives the ShopInfo bound to the row whose detail button was tapped.
         */
        void onClickShop(ShopInfo supplier_list);

        /**
         * Receives the BrandBean reported by the brand tile layout for the tapped tile.
         */
        void onClickPinpaiDiantangItem(BrandBean bean);

        void onClickMoreFemale();

        void onClickMoreMan();

        void onClickMoreLife();

        void onClickMorePinpai();
    }

}
