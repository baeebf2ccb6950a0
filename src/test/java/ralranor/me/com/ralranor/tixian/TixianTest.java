/*
 * Tests the withdrawal screens using WalletTest helpers such as tap, pickRegion, list and row. One
 * test makes a full withdrawal and then checks server.state: the user's user_money, the
 * withdrawals and ledger tables, and the history list. The other test walks the bank-card form's
 * local checks one by one, then makes the server refuse an amount that the form accepted.
 * bankCardForm waits for the overview's balance before opening the form, so the form always starts
 * from a loaded balance.
 */
package ralranor.me.com.ralranor.tixian;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.address.BaseAddressSelectActivity;
import ralranor.me.com.ralranor.user.TixianHistoryActivity;
import ralranor.me.com.ralranor.user.WalletTest;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawal: the balance, the bank-card form with its checks, the stand-in's balance and the history. */
public class TixianTest extends WalletTest {

    @Test
    public void withdrawalToBankCardLowersTheBalanceAndShowsPendingInHistory() throws Exception {
        // The user row is kept so user_money can be read after the server changes it.
        JsonObject user = loginSeedUser();
        TixianActivity tixian = tap(openUserCentre(), R.id.userCenter_tixian);
        TixianToBankCardActivity card = bankCardForm(tixian);
        assertTrue(text(card.findViewById(R.id.tixianToBankCard_yue)).contains("100.00"));
        type(card.getWindow().getDecorView(), R.id.tixianToBankCard_name, "李米粒");
        // The number is typed with spaces; the bank name is derived from it, and the history shows
        // it with the spaces removed.
        type(card.getWindow().getDecorView(), R.id.tixianToBankCard_cardNum, "6222 0200 1234 5678");
        assertEquals("中国工商银行", text(card.findViewById(R.id.tixianToBankCard_bankName)));
        // Select-all fills the amount with the whole balance, so the withdrawal is 100.00 and the
        // balance drops to 0.00.
        click(card.findViewById(R.id.tixianToBankCard_selectAll));
        // The chosen province, city and district are stored ahead of the branch typed next, as
        // bank_address shows.
        pickRegion(card, BaseAddressSelectActivity.class, card.getWindow().getDecorView());
        type(card.getWindow().getDecorView(), R.id.tixianToBankCard_bank_address, "文三路支行");
        click(card.findViewById(R.id.tixianToBankCard_submit));
        waitUntil(card::isFinishing);
        assertEquals("提现申请已提交，等待打款", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", user.get("user_money").getAsString());
        List<JsonObject> rows = server.state.where("withdrawals", "user_id", "1");
        // The last of the user's rows is taken as the withdrawal just made.
        JsonObject w = rows.get(rows.size() - 1);
        assertEquals("100.00", w.get("amount").getAsString());
        assertEquals("广东省深圳市南山区文三路支行", w.get("bank_address").getAsString());
        List<JsonObject> ledger = server.state.where("ledger", "user_id", "1");
        assertEquals("-100.00", ledger.get(ledger.size() - 1).get("amount").getAsString());

        TixianHistoryActivity history = tap(tixian, R.id.navigation_toolbar_title_right_mingxi);
        RecyclerView list = list(history, R.id.tixianhistory_refreshView);
        View pending = row(list, 0);
        assertEquals("100.00", text(pending.findViewById(R.id.tixianhistory_num)));
        assertEquals("6222020012345678", text(pending.findViewById(R.id.tixianhistory_note)));
        assertEquals("提现中", text(pending.findViewById(R.id.tixianhistory_state)));
        // Row 1 is the withdrawal already in the table before this test, which is why the other
        // test finds one row there.
        assertEquals("提现成功", text(row(list, 1).findViewById(R.id.tixianhistory_state)));
    }

    @Test
    public void bankCardFormChecksEachFieldAndTheAmountAgainstTheBalance() throws Exception {
        // With the server stopped, the overview never gets a balance, and its submit button starts
        // nothing.
        server.stop();
        TixianActivity unanswered = launch(new Intent(RuntimeEnvironment.application, TixianActivity.class));
        waitForAnswers();
        click(unanswered, R.id.tixian_submit);
        assertNull(shadowOf(unanswered).getNextStartedActivity());
        // The server is restarted on the same port, and the user logs in again before the real
        // run.
        server = StandInServer.start(8765);
        JsonObject user = loginSeedUser();

        TixianActivity tixian = launch(new Intent(RuntimeEnvironment.application, TixianActivity.class));
        TixianToBankCardActivity card = bankCardForm(tixian);
        View form = card.getWindow().getDecorView();
        submitExpecting(card, "姓名不能为空");
        type(form, R.id.tixianToBankCard_name, "李米粒");
        submitExpecting(card, "卡号不能为空");
        type(form, R.id.tixianToBankCard_cardNum, "6222020012345678");
        submitExpecting(card, "提现金额不能为空");
        // A lone dot fails the format check; 100.01 exceeds the balance of 100.00; 99 is under the
        // minimum of 100; 100 passes every amount check.
        type(form, R.id.tixianToBankCard_money, ".");
        submitExpecting(card, "提现金额格式不正确");
        type(form, R.id.tixianToBankCard_money, "100.01");
        submitExpecting(card, "提现金额超过最大金额");
        type(form, R.id.tixianToBankCard_money, "99");
        submitExpecting(card, "提现金额最少可提现100元");
        type(form, R.id.tixianToBankCard_money, "100");
        submitExpecting(card, "请选择开户行省市区");
        pickRegion(card, BaseAddressSelectActivity.class, form);
        submitExpecting(card, "请选择开户行地址");
        // Failed local checks send nothing, so the table still holds only its single existing row.
        assertEquals(1, server.state.table("withdrawals").size());

        // The balance is lowered on the server after the form has read 100.00, so the local checks
        // pass and only the server refuses.
        user.addProperty("user_money", "50.00");
        type(form, R.id.tixianToBankCard_bank_address, "文三路支行");
        click(card.findViewById(R.id.tixianToBankCard_submit));
        waitUntil(() -> snackbarText(card) != null);
        assertEquals("提现金额超过余额", snackbarText(card));
        assertFalse(card.isFinishing());
        assertEquals("50.00", user.get("user_money").getAsString());
        assertEquals(1, server.state.table("withdrawals").size());
    }

    /** The overview once it shows the balance, then its withdraw button's screen. */
    private static TixianToBankCardActivity bankCardForm(TixianActivity tixian) throws Exception {
        TextView money = (TextView) tixian.findViewById(R.id.tixian_user_money);
        waitUntil(() -> money.length() > 0);
        assertEquals("￥100.00", text(money));
        return tap(tixian, R.id.tixian_submit);
    }

    /**
     * The toast is read right after the click, so each check here must fail locally without a
     * network round trip.
     */
    private static void submitExpecting(TixianToBankCardActivity card, String toast) {
        click(card.findViewById(R.id.tixianToBankCard_submit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
