/*
 * Drives two list screens opened from the home shortcut buttons against the test server and checks
 * their rows, dialogs and the intents their buttons start. Both tests follow one path: launch from
 * home, wait for row texts to appear, read row views, then tap a row button and check the started
 * activity's class and extra. The flash-sale test also edits the server's stored sale row and
 * starts a pull refresh to see a row's status change.
 */
package ralranor.me.com.ralranor.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import ralranor.me.com.ralranor.BrowseTest;
import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.goodsdetails.FlashSaleGoodsDetailActivity;
import ralranor.me.com.ralranor.goodsdetails.GoodsDetailActivity;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rebate list with its tip, and the flash-sale list with its not-started / on / ended sales, from the home buttons. */
public class FanLiAndFlashSaleListTest extends BrowseTest {

    @Test
    public void theRebateListShowsItsTipOnceAndPagesToItsEnd() throws Exception {
        // Both the rebate screen and the flash-sale screen hold their list under the refresh-view
        // id flashSaleGoodsList_refreshView, so the same lookup serves both.
        FanLiListActivity fanli = launch(fromHome(R.id.homeListItemFourBtn_fanXianLiebao, FanLiListActivity.class));
        RecyclerView list = list(fanli, R.id.flashSaleGoodsList_refreshView);
        waitForTexts(list, R.id.item_fanli_name, Arrays.asList("棉麻连衣裙", "纯棉短袖T恤", "蓝牙耳机", "坚果礼盒", "招牌牛肉面", "香薰蜡烛"));
        // The tip dialog is read right after the first page loads. Later, a shown-dialog count of
        // 1 proves that loading the next page does not show it again.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) tip.findViewById(R.id.dialog_fanli_tip_view)).getText().toString().contains("返利"));
        // The price sits in two views, the currency sign and the amount, so the test joins them
        // before comparing.
        assertEquals("￥129.00", text(item(list, 0), R.id.item_fanli_price_curr) + text(item(list, 0), R.id.item_fanli_price));
        assertEquals("返 6.00", text(item(list, 0), R.id.item_fanli_price_fan));

        // Six rows on the first page plus two more make eight. The last row, index 7, is the one
        // whose buy button opens goods id 10.
        loadMore(list);
        assertEquals(8, count(list));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        item(list, 7).findViewById(R.id.item_fanli_qianggou).performClick();
        assertOpened(fanli, GoodsDetailActivity.class, "goods_id", "10");

        // A tap between a refresh's notify and the next layout finds no row.
        View buy = item(list, 0).findViewById(R.id.item_fanli_qianggou);
        list.getAdapter().notifyDataSetChanged();
        buy.performClick();
        // A null next intent shows the stale row's click was dropped instead of opening the first
        // row's goods.
        assertNull(shadowOf(fanli).getNextStartedActivity());
    }

    @Test
    public void theFlashSaleListShowsEachSaleByItsTimeAndOpensAnOnGoingOne() throws Exception {
        FlashSaleListActivity sales = launch(fromHome(R.id.homeListItemFourBtn_flashSale, FlashSaleListActivity.class));
        RecyclerView list = list(sales, R.id.flashSaleGoodsList_refreshView);
        // Buttons are checked from index 1, so the three sales sit at rows 1 to 3 in the order
        // on-going, not started, ended.
        waitForTexts(list, R.id.flashsaleitem_to_buy, Arrays.asList("去抢购", "未开始", "已结束"));
        View on = item(list, 1);
        assertEquals("牛轧糖限时抢", text(on, R.id.flashSaleGoodsItem_name));
        assertEquals("￥29.90", text(on, R.id.price_cur_price));
        assertEquals("25%", text(on, R.id.flashSaleGoodsItem_percent));
        assertEquals("已售5件", text(on, R.id.flashSaleGoodsItem_valid_goods));
        // Not-started and ended rows keep their buy buttons disabled.
        assertFalse(item(list, 2).findViewById(R.id.flashsaleitem_to_buy).isEnabled());
        assertFalse(item(list, 3).findViewById(R.id.flashsaleitem_to_buy).isEnabled());

        item(list, 1).findViewById(R.id.flashsaleitem_to_buy).performClick();
        // Idling the main looper lets a click handler that posts its work run before the started
        // intent is read.
        ShadowLooper.idleMainLooper();
        assertOpened(sales, FlashSaleGoodsDetailActivity.class, "act_id", "1");

        // A start_in of -60 on the stored sale with act_id 2 puts its start a minute in the past,
        // so after the refresh its label becomes the buy label.
        server.state.find("flash_sales", "act_id", "2").addProperty("start_in", -60);
        ((MagicRefreshLayout) sales.findViewById(R.id.flashSaleGoodsList_refreshView)).startRefresh();
        waitForTexts(list, R.id.flashsaleitem_to_buy, Arrays.asList("去抢购", "去抢购", "已结束"));
    }
}
