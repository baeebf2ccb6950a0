/*
 * Covers the points-exchange screens against the test server: the hub opened by the home points
 * button with its exchange and cash fragments, the exchange goods detail, and an app link into
 * that detail. Each step reads the intent its click started and checks the target class and extras
 * such as goods_id and spec. Before one launch, the test changes a stored goods row to give that
 * goods an exchange price.
 */
package ralranor.me.com.ralranor.exchange;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.goodsdetails.ExchangeGoodsDetailActivity;
import ralranor.me.com.ralranor.goodsdetails.GoodsDetailActivity;
import ralranor.me.com.ralranor.goodsdetails.GoodsStandInTest;
import ralranor.me.com.ralranor.gouwuche.ExchangePrepareOrderActivity;
import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.login.LoginActivity;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The points hub from the home points button, its two lists, and the exchange goods detail. */
public class ExchangeTest extends GoodsStandInTest {

    @Test
    public void homePointsButtonOpensTheHubWithExchangeAndCashGoods() throws Exception {
        // Marking the app registered lets the main screen load its home list without the splash.
        AppConfigUtil.getsInstance().setRegisterApp("test-client");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = rows(main, R.id.home_refreshView);
        // Waits until the home list has more than three items, then lays it out so the row holding
        // the points button exists as a child view.
        waitUntil(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 3);
        layout(home);
        click(home.findViewById(R.id.homeListItemFourBtn_jifenExchange));
        Intent hubIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExchangeListActivity2.class.getName(), hubIntent.getComponent().getClassName());

        ExchangeListActivity2 hub = launch(hubIntent);
        RecyclerView exchange = list(hub, IntegrationExchangeListFragment.class);
        // 2 + 1 counts two exchange goods and one more adapter item.
        waitUntil(() -> exchange.getAdapter() != null && exchange.getAdapter().getItemCount() == 2 + 1);
        layout(exchange);
        assertEquals("陶瓷马克杯", text(exchange.getChildAt(0).findViewById(R.id.item_exchange_name)));
        assertEquals("500积分", text(exchange.getChildAt(0).findViewById(R.id.item_exchange_count)));
        // The exchange button opens the exchange detail. Tapping a cash row below opens the normal
        // goods detail. Both use goods id 4.
        click(exchange.getChildAt(0).findViewById(R.id.item_exchange_to_exchange));
        Intent detail = shadowOf(hub).getNextStartedActivity();
        assertEquals(ExchangeGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("goods_id"));

        RecyclerView cash = list(hub, IntegrationArriveListFragment.class);
        waitUntil(() -> cash.getAdapter() != null && cash.getAdapter().getItemCount() == 1 + 1);
        layout(cash);
        click(cash.getChildAt(0));
        Intent goods = shadowOf(hub).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("4", goods.getStringExtra("goods_id"));
    }

    @Test
    public void exchangeGoodsShowsPointsAndGoesToTheExchangeCheckout() throws Exception {
        ExchangeGoodsDetailActivity detail = open("4");
        assertEquals("500积分", text(detail.findViewById(R.id.goodsDetail_price_offline_price)));
        assertEquals(View.GONE, detail.findViewById(R.id.goodDetail_offline).getVisibility());
        View exchange = detail.findViewById(R.id.navigationGoodsDetailBottom_exchange);
        click(exchange);
        // While logged out, tapping exchange starts login.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        loginSeedUser();
        // Liking the goods stores a favourite. The wait for that row also shows the login took
        // effect before exchange is tapped again.
        click(detail.findViewById(R.id.navigation_goodsdetail_like));
        waitUntil(() -> server.state.where("favourites", "id", "4").size() == 1);
        click(exchange);
        Intent checkout = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExchangePrepareOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("4", checkout.getStringExtra("goods_id"));
        // Goods without specs pass an empty spec string.
        assertEquals("", checkout.getStringExtra("spec"));
    }

    @Test
    public void exchangeOfGoodsWithSpecsNeedsTheSpecAndLinksOpenIt() throws Exception {
        // An exchange price of 300 on goods 2 makes it exchangeable. It has spec groups, so
        // exchanging it needs a spec.
        server.state.find("goods", "goods_id", "2").addProperty("exchange_integral", "300");
        loginSeedUser();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/exchange/2"));
        // The manifest maps this link to the exchange detail. The test then sets the class
        // explicitly to launch it.
        assertEquals(ExchangeGoodsDetailActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ExchangeGoodsDetailActivity detail = launch(link.setClass(RuntimeEnvironment.getApplication(), ExchangeGoodsDetailActivity.class));
        waitUntil(() -> "300积分".equals(text(detail.findViewById(R.id.goodsDetail_price_offline_price))));
        click(detail.findViewById(R.id.navigationGoodsDetailBottom_exchange));
        // Without a spec, exchange shows a toast and starts nothing.
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // After XL is picked and pending server answers arrive, the points price is unchanged and
        // the spec passed on is id 202.
        pickSpec(detail, "XL");
        waitForAnswers();
        assertEquals("300积分", text(detail.findViewById(R.id.goodsDetail_price_offline_price)));
        click(detail.findViewById(R.id.navigationGoodsDetailBottom_exchange));
        assertEquals("202", shadowOf(detail).getNextStartedActivity().getStringExtra("spec"));
    }

    private ExchangeGoodsDetailActivity open(String goodsId) throws Exception {
        ExchangeGoodsDetailActivity detail = launch(new Intent(RuntimeEnvironment.getApplication(), ExchangeGoodsDetailActivity.class)
                .putExtra("goods_id", goodsId));
        // The goods name being filled marks the detail as loaded.
        waitUntil(() -> !text(detail.findViewById(R.id.goodDetail_goodsName)).isEmpty());
        return detail;
    }

    /**
     * Finds the hub's fragment of the given type and returns the list inside its refresh layout.
     * It fails the test if no such fragment is attached.
     */
    private static RecyclerView list(ExchangeListActivity2 hub, Class<? extends Fragment> type) {
        for (Fragment f : hub.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return ((MagicRefreshLayout) f.getView().findViewById(R.id.integration_exchange_refreshView)).getLoadMoreRecyclerView();
        throw new AssertionError("no " + type.getSimpleName());
    }
}
