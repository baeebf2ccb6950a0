package ralranor.me.com.ralranor.goodslist;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import ralranor.me.com.ralranor.BrowseTest;
import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.goodsdetails.GoodsDetailActivity;
import standin.StartApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods list as the home 专享 and 拼团 buttons open it: paging, sort tabs, toolbar search, card prices. */
public class GoodsListActivityTest extends BrowseTest {

    @Test
    public void theCollectionPagesToItsEndAndOpensAGoods() throws Exception {
        // The first page holds six goods; loading more brings the count up to every on-sale goods
        // in the server state.
        GoodsListActivity goods = openFromHome(R.id.homeListItemFourBtn_zhuanXiang);
        RecyclerView list = list(goods, R.id.goodsList_refreshView);
        waitForItems(list, 6);
        assertEquals(6, count(list));
        loadMore(list);
        assertEquals(StartApi.onSale(server.state).size(), count(list));
        // Once every goods is loaded, the footer row at index count is no longer clickable.
        assertFalse(item(list, count(list)).findViewById(R.id.footerview_root_loadmore).isClickable());

        // The card at position 8, which only exists after load more, opens goods 10.
        item(list, 8).performClick();
        assertOpened(goods, GoodsDetailActivity.class, "goods_id", "10");
    }

    @Test
    public void sortTabsAndTheToolbarSearchReloadTheList() throws Exception {
        GoodsListActivity goods = openFromHome(R.id.homeListItemFourBtn_zhuanXiang);
        RecyclerView list = list(goods, R.id.goodsList_refreshView);
        waitForItems(list, 6);
        // Each tap on the price tab reloads the list. The second tap on the same tab gives a
        // different first page from the first tap, and the sales tab gives a third order.
        tap(goods, R.id.goodsList_jiage);
        waitForTexts(list, R.id.goodsItem_name, Arrays.asList("招牌牛肉面", "陶瓷马克杯", "手工牛轧糖", "纯棉短袖T恤", "香薰蜡烛", "坚果礼盒"));
        tap(goods, R.id.goodsList_jiage);
        waitForTexts(list, R.id.goodsItem_name, Arrays.asList("蓝牙耳机", "棉麻连衣裙", "移动电源", "坚果礼盒", "香薰蜡烛", "纯棉短袖T恤"));
        tap(goods, R.id.goodsList_xiaoliang);
        waitForTexts(list, R.id.goodsItem_name, Arrays.asList("香薰蜡烛", "棉麻连衣裙", "陶瓷马克杯", "蓝牙耳机", "移动电源", "手工牛轧糖"));

        EditText search = (EditText) goods.findViewById(R.id.navigation_toolbar_search);
        // The editor action is handled with the search box focused; a whitespace-only query shows
        // the empty-keyword toast and the list is not reloaded.
        shadowOf(goods).setCurrentFocus(search);
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        search.setText("牛");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "牛" matches exactly two goods names, so the reloaded list holds those two and nothing
        // more.
        waitForTexts(list, R.id.goodsItem_name, Arrays.asList("手工牛轧糖", "招牌牛肉面"));
        assertEquals(2, count(list));
        search.setText("潜水艇");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No row ever appears for a query with no match, so the test waits for the answers rather
        // than for items, then expects an empty list.
        waitForAnswers();
        assertEquals(0, count(list));
    }

    @Test
    public void cardsShowTheTeamPointsOrPlainPrice() throws Exception {
        // A team card shows the team size and the team price, and hides the old price.
        GoodsListActivity team = openFromHome(R.id.homeListItemFourBtn_pintuan);
        RecyclerView list = list(team, R.id.goodsList_refreshView);
        waitForTexts(list, R.id.goodsItem_name, Arrays.asList("蓝牙耳机", "移动电源"));
        View card = item(list, 0);
        assertEquals("3人团", text(card, R.id.goodsItem_teamNum));
        assertEquals("￥159.00", text(card, R.id.price_cur_price));
        assertEquals(View.GONE, card.findViewById(R.id.price_old_price).getVisibility());

        list = list(openFromHome(R.id.homeListItemFourBtn_zhuanXiang), R.id.goodsList_refreshView);
        waitForItems(list, 6);
        // Card 3 is a points goods: the points amount, the plus sign view and the cash price all
        // show together.
        card = item(list, 3);
        assertEquals("100积分", text(card, R.id.price_jifen));
        assertEquals(View.VISIBLE, card.findViewById(R.id.price_jiahao).getVisibility());
        assertEquals("￥29.00", text(card, R.id.price_cur_price));
        card = item(list, 0);
        // Card 0 shows its old price with the strike-through paint flag set, above the current
        // price and the stock line.
        assertEquals("￥199.00", text(card, R.id.price_old_price));
        assertTrue((((TextView) card.findViewById(R.id.price_old_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("￥129.00", text(card, R.id.price_cur_price));
        assertEquals("库存50件", text(card, R.id.goodsItem_kucun));
    }

    private static GoodsListActivity openFromHome(int button) throws Exception {
        return launch(fromHome(button, GoodsListActivity.class));
    }

    /**
     * Idling the main looper after the click runs the work the tab posts, before the caller starts
     * waiting on the list.
     */
    private static void tap(GoodsListActivity goods, int tab) {
        goods.findViewById(tab).performClick();
        ShadowLooper.idleMainLooper();
    }
}
