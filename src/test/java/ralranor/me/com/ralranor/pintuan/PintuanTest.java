/*
 * Drives the group-buy screens of one goods against the test server, whose state each test edits
 * before opening screens and reads back afterwards to check what the app stored. Goods "3" has the
 * seeded open team T1001. Goods "8" needs a spec before either bottom button goes on. Each test
 * starts on the goods detail, takes the Intent that a click started from the activity shadow, and
 * launches that Intent to reach the next screen. The order of clicks and reads matters, because
 * reading the next started activity takes it off the shadow's queue.
 */
package ralranor.me.com.ralranor.pintuan;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.goodsdetails.GoodsDetailActivity;
import ralranor.me.com.ralranor.goodsdetails.GoodsStandInTest;
import ralranor.me.com.ralranor.gouwuche.GouwucheActivity;
import ralranor.me.com.ralranor.gouwuche.PintuanPrepareOrderActivity;
import ralranor.me.com.ralranor.login.LoginActivity;
import standin.GoodsApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Group-buy goods: open teams, the team page and its join, more teams, start a team, buy alone. */
public class PintuanTest extends GoodsStandInTest {

    @Test
    public void joinATeamFromTheGoodsNeedsLoginThenGoesToItsCheckout() throws Exception {
        GoodsDetailActivity detail = openGoods("3");
        ViewGroup teams = (ViewGroup) view(detail, R.id.goodsDetail_pintuan_list);
        assertEquals("阿团", text(teams.getChildAt(0).findViewById(R.id.goodsDetailPintuanListItem_name)));
        assertEquals("还差2人成团", text(teams.getChildAt(0).findViewById(R.id.goodsDetailPintuanListItem_more_user)));
        assertEquals("￥199.00", text(view(detail, R.id.goodsDetail_pintuan_bottom_one_person_price)));
        assertEquals("￥159.00", text(view(detail, R.id.goodsDetail_pintuan_bottom_more_person_price)));
        assertEquals("3人团", text(view(detail, R.id.goodsDetail_pintuan_bottom_more_person_buy_person_num)));

        View join = teams.getChildAt(0).findViewById(R.id.piantuanListItem_cantuan);
        // The first click is made while logged out, so it must lead to login and not to the team.
        // The same view is clicked again after loginSeedUser.
        click(join);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        loginSeedUser();
        click(join);
        Intent teamIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals("T1001", teamIntent.getStringExtra("team_sign"));

        PintuanDetailActivity team = launch(teamIntent);
        View header = header(team);
        assertEquals("￥159.00", text(header.findViewById(R.id.price_cur_price)));
        // The saving is the price alone less the team price: 199.00 − 159.00 = 40.00.
        assertEquals("拼团省 ￥40.00", text(header.findViewById(R.id.piantuanDetailHeaderItem_saveMoney)));
        // A team of 3 with 1 member already in leaves 3 − 1 = 2 places, the same count the goods
        // page row showed above.
        assertEquals("仅剩2个名额", text(header.findViewById(R.id.piantuanDetailHeaderItem_minge)));
        assertEquals("3人团·已团1件", text(header.findViewById(R.id.piantuanDetailHeaderItem_tuan_count)));
        click(header.findViewById(R.id.pintuanDetailHeader_commit));
        Intent checkout = shadowOf(team).getNextStartedActivity();
        assertEquals(PintuanPrepareOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("3", checkout.getStringExtra("goods_id"));
        // Goods 3 is bought without a spec, so the checkout gets an empty spec string, while
        // team_sign carries the team being joined.
        assertEquals("", checkout.getStringExtra("spec"));
        assertEquals("T1001", checkout.getStringExtra("team_sign"));
    }

    @Test
    public void moreTeamsPagesTheOpenTeamsAndJoinsOne() throws Exception {
        // Leaves T1001 as the only team of goods 3, so every count below comes from this test
        // alone.
        for (JsonObject t : server.state.where("teams", "goods_id", "3"))
            if (!"T1001".equals(t.get("team_sign").getAsString())) server.state.table("teams").remove(t);
        JsonObject goods = server.state.find("goods", "goods_id", "3");
        // Eleven more open teams make 12 in all, more than the first page of the list holds.
        for (int i = 0; i < 11; i++) GoodsApi.startTeam(server.state, goods, "1", "", "", "");
        // A thirteenth team is started already ended (end_time 0), so it must show up in neither
        // list.
        GoodsApi.startTeam(server.state, goods, "1", "", "", "").addProperty("end_time", 0);
        GoodsDetailActivity detail = openGoods("3");
        // The goods page previews only two open teams and leaves the rest to the more-teams
        // screen.
        assertEquals(2, ((ViewGroup) view(detail, R.id.goodsDetail_pintuan_list)).getChildCount());
        click(view(detail, R.id.goodsDetail_pintuan_list_more));
        Intent more = shadowOf(detail).getNextStartedActivity();
        assertEquals("3", more.getStringExtra("goods_id"));

        PintuanUserListActivity list = launch(more);
        RecyclerView rows = rows(list, R.id.pintuan_user_list_refreshView);
        // The first page holds 10 teams, and the extra adapter item is the load-more footer, so 10
        // + 1 = 11.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10 + 1);
        list.onLoadMore();
        // One load-more brings the other 2 open teams, 12 + 1 = 13 with the footer, and the ended
        // team stays out.
        waitUntil(() -> rows.getAdapter().getItemCount() == 12 + 1);
        // Lays the rows out so getChildAt(0) returns a view. Row 0 is expected to be T1001.
        layout(rows);
        click(rows.getChildAt(0).findViewById(R.id.piantuanListItem_cantuan));
        assertEquals("T1001", shadowOf(list).getNextStartedActivity().getStringExtra("team_sign"));
    }

    @Test
    public void endedTeamIsClosedOnItsPageAndLeavesTheGoods() throws Exception {
        // Ending every team of goods 3 leaves the goods page with no open team, so the whole
        // group-buy block is hidden.
        for (JsonObject t : server.state.where("teams", "goods_id", "3")) t.addProperty("end_time", 0);
        GoodsDetailActivity detail = openGoods("3");
        assertEquals(View.GONE, view(detail, R.id.goodDetail_pintuan_container).getVisibility());

        PintuanDetailActivity team = launch(new Intent(detail, PintuanDetailActivity.class).putExtra("team_sign", "T1001"));
        View header = header(team);
        assertEquals(View.VISIBLE, header.findViewById(R.id.piantuanDetailHeaderItem_end_tip_layout).getVisibility());
        assertFalse(header.findViewById(R.id.pintuanDetailHeader_commit).isEnabled());
        // Opening the ended team's page is expected to make the server store status 2 for that
        // team.
        assertEquals("2", server.state.find("teams", "team_sign", "T1001").get("status").getAsString());
    }

    @Test
    public void startATeamOrBuyAloneNeedsTheSpec() throws Exception {
        loginSeedUser();
        GoodsDetailActivity detail = openGoods("8");
        click(view(detail, R.id.goodsDetail_pintuan_bottom_more_person_buy));
        // With no spec chosen, the team button shows a toast and opens nothing. The alone button
        // shows a snackbar instead and adds nothing to the cart.
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        click(view(detail, R.id.goodsDetail_pintuan_bottom_one_person_buy));
        waitUntil(() -> "请选择商品规格".equals(snackbarText(detail)));
        assertEquals(0, server.state.table("cart").size());

        // Picking the colour sends that spec's id, 802, to the checkout. An empty team_sign starts
        // a new team instead of joining one.
        pickSpec(detail, "白色");
        click(view(detail, R.id.goodsDetail_pintuan_bottom_more_person_buy));
        Intent start = shadowOf(detail).getNextStartedActivity();
        assertEquals(PintuanPrepareOrderActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("802", start.getStringExtra("spec"));
        assertEquals("", start.getStringExtra("team_sign"));

        // Buying alone puts the goods in the cart at its single price and opens the cart.
        click(view(detail, R.id.goodsDetail_pintuan_bottom_one_person_buy));
        assertEquals(GouwucheActivity.class.getName(), waitForStarted(detail).getComponent().getClassName());
        assertEquals("99.00", server.state.find("cart", "goods_id", "8").get("goods_price").getAsString());
    }

    /**
     * Waits until the adapter holds exactly one item, the header. It then lays the list out, since
     * a RecyclerView attaches its child views only on layout and getChildAt(0) would be null
     * before that.
     */
    private static View header(PintuanDetailActivity team) throws Exception {
        RecyclerView rows = (RecyclerView) team.findViewById(R.id.pintuanDetail_recyclerView);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        layout(rows);
        return rows.getChildAt(0);
    }
}
