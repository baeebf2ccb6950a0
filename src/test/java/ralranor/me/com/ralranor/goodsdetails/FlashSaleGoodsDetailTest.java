/*
 * Checks the flash-sale goods detail opened by act_id or by an app link. A running sale shows its
 * price and countdown. Once the user is logged in, its buy button starts the flash-sale checkout
 * with the goods id and an empty spec. An ended sale shows the end tag and disables buying. A link
 * from another host closes the screen with a toast.
 */
package ralranor.me.com.ralranor.goodsdetails;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.gouwuche.FlashSalePrepareOrderActivity;
import ralranor.me.com.ralranor.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Flash-sale goods detail as the flash-sale list or a link opens it: countdown, ended state, buy. */
public class FlashSaleGoodsDetailTest extends GoodsStandInTest {

    /**
     * Waits until the goods name is filled, which marks the detail data as loaded.
     */
    private FlashSaleGoodsDetailActivity open(Intent intent) throws Exception {
        FlashSaleGoodsDetailActivity detail = launch(intent);
        waitUntil(() -> !text(detail.findViewById(R.id.goodDetail_goodsName)).isEmpty());
        return detail;
    }

    @Test
    public void runningSaleCountsDownAndBuysAtTheCheckout() throws Exception {
        FlashSaleGoodsDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), FlashSaleGoodsDetailActivity.class)
                .putExtra("act_id", "1"));
        assertEquals("牛轧糖限时抢", text(detail.findViewById(R.id.goodDetail_goodsName)));
        assertEquals("￥29.90", text(detail.findViewById(R.id.goodsDetail_pintuan_top_price)));
        // The countdown layout is visible only while the sale is running. The ended test checks
        // the opposite.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.goodDetail_pintuan_top_timecountdown_layout).getVisibility());
        View buy = detail.findViewById(R.id.navigationGoodsDetailBottom_flashsale);
        assertTrue(buy.isEnabled());

        click(buy);
        // While logged out, buying starts login. The same button is tapped again after login.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        loginSeedUser();
        click(buy);
        Intent checkout = shadowOf(detail).getNextStartedActivity();
        assertEquals(FlashSalePrepareOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("10", checkout.getStringExtra("goods_id"));
        assertEquals("", checkout.getStringExtra("spec"));
    }

    @Test
    public void endedSaleShowsTheEndTagAndCannotBeBought() throws Exception {
        // An end_in of -60 puts the sale's end a minute in the past.
        server.state.find("flash_sales", "act_id", "1").addProperty("end_in", -60);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/flashsale/1"));
        // The manifest maps the flash-sale link to this detail. The test then sets the class
        // explicitly to launch it.
        assertEquals(FlashSaleGoodsDetailActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        FlashSaleGoodsDetailActivity detail = open(link.setClass(RuntimeEnvironment.getApplication(), FlashSaleGoodsDetailActivity.class));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.goodDetail_pintuan_top_timecountdown_jieshutag).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.goodDetail_pintuan_top_timecountdown_layout).getVisibility());
        assertFalse(detail.findViewById(R.id.navigationGoodsDetailBottom_flashsale).isEnabled());

        // The same path on another host makes the screen finish at once and show a toast saying
        // the goods do not exist.
        FlashSaleGoodsDetailActivity foreign = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.other.example/flashsale/1"))
                .setClass(RuntimeEnvironment.getApplication(), FlashSaleGoodsDetailActivity.class));
        assertTrue(foreign.isFinishing());
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }
}
