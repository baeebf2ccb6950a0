/*
 * Drives the after-sales screens end to end under Robolectric against the local server, whose
 * in-memory tables in server.state the tests seed and then inspect. Each test logs in the seed
 * user and reaches the services screen through the main tab and the user centre. It then moves on
 * by taking the next started intent and launching it, and hands results back with receiveResult,
 * so activities never start on their own. Page 0 of the services screen lists goods that can still
 * get a request, and page 1 lists the request history. The request and pickAddress helpers write
 * rows that the screens load, so they run before the screen that reads them.
 */
package ralranor.me.com.ralranor.shouhou;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.StandInTest;
import ralranor.me.com.ralranor.address.ReceiveAddressListActivity;
import ralranor.me.com.ralranor.main.MainActivity;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** After-sales from the user centre: eligible goods, apply with photos, history, detail, cancel and ship back. */
public class AfterSalesTest extends StandInTest {

    @Test
    public void applyForReturnWithPhotoAndAddressRemovesTheGoodsFromTheList() throws Exception {
        ServiceListActivity services = openServices();
        RecyclerView goods = list(services, 0);
        // waitForRows counts the load-more footer, so four goods means the adapter holds five
        // items.
        waitForRows(goods, 4);
        assertEquals("移动电源", text(row(goods, 0), R.id.item_service_goods_title));
        assertEquals("20240601000011", text(row(goods, 0), R.id.item_service_order_sn));
        // The apply button starts the apply screen without waiting for a result here; applyIntent
        // is kept so the result can be handed back at the end.
        row(goods, 0).findViewById(R.id.item_service_apply_service_btn).performClick();
        Intent applyIntent = shadowOf(services).getNextStartedActivity();
        ApplyServiceActivity apply = launch(applyIntent);
        assertEquals("x 1", text(apply.getWindow().getDecorView(), R.id.shouhouGoods_num));

        // Read access is granted before the photo button is pressed, so the album path runs with
        // the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(apply, R.id.apply_service_photo1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Position 1 of the chooser dialog must lead to an ACTION_PICK request; the wait covers
        // that request being started after the click returns.
        waitUntil(() -> Intent.ACTION_PICK.equals(shadowOf(apply).peekNextStartedActivityForResult().intent.getAction()));
        ShadowActivity.IntentForResult album = shadowOf(apply).getNextStartedActivityForResult();
        // Answering the album pick with a content URI makes the screen start a crop request, whose
        // EXTRA_OUTPUT names the file the cropped photo should go to.
        shadowOf(apply).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(apply).getNextStartedActivityForResult();
        Uri photo = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Four bytes are written to that file; the stored image length checked further down must
        // match these four.
        Files.write(new File(photo.getPath()).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        shadowOf(apply).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The second photo slot only appears once the first photo has been taken in.
        waitUntil(() -> apply.findViewById(R.id.apply_service_photo2_layout).getVisibility() == View.VISIBLE);

        pickAddress(apply);
        type(apply, R.id.apply_service_reason, "无法充电");
        type(apply, R.id.apply_service_goods_num, "1");
        click(apply, R.id.apply_service_bottom_commit);
        // Submission is asynchronous, so the test waits for the screen to finish before reading
        // the toast and the server row.
        waitUntil(apply::isFinishing);
        assertEquals("申请已提交，请等待商家审核", ShadowToast.getTextOfLatestToast());
        // The request is found by rec_id, which ties it to the goods row applied for, here 12.
        JsonObject back = server.state.find("after_sales", "rec_id", "12");
        assertEquals("1", State.str(back, "back_type"));
        // back_step 1 is the step that the history test shows as waiting for review.
        assertEquals(1, back.get("back_step").getAsInt());
        assertEquals("无法充电", State.str(back, "back_reason"));
        assertEquals("小米粒", State.str(back, "consignee"));
        // imgs holds a key into server.state.files; a length of 4 proves the cropped file's bytes
        // were uploaded unchanged.
        assertEquals(4, server.state.files.get(State.str(back, "imgs")).length);

        // Handing the apply result to the services screen makes it reload the list, and one row
        // fewer shows the applied goods is no longer eligible.
        shadowOf(services).receiveResult(applyIntent, shadowOf(apply).getResultCode(), null);
        waitForRows(goods, 3);
        assertEquals("手工牛轧糖", text(row(goods, 0), R.id.item_service_goods_title));
    }

    @Test
    public void applyChecksAddressReasonAndCountInReturnAndExchangeMode() throws Exception {
        ServiceListActivity services = openServices();
        RecyclerView goods = list(services, 0);
        waitForRows(goods, 4);
        row(goods, 1).findViewById(R.id.item_service_apply_service_btn).performClick();
        ApplyServiceActivity apply = launch(shadowOf(services).getNextStartedActivity());
        // With no address chosen, only the select entry shows and the chosen-address layout stays
        // hidden.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.apply_service_address_select).getVisibility());
        assertEquals(View.GONE, apply.findViewById(R.id.apply_service_address_select_click_layout).getVisibility());
        // Commit checks the address first, so with nothing filled in only the address toast
        // appears.
        click(apply, R.id.apply_service_bottom_commit);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        pickAddress(apply);
        // The change control switches the mode; the row stored at the end has back_type 2, where
        // the first test stored 1.
        click(apply, R.id.apply_service_change);
        assertEquals(View.VISIBLE, apply.findViewById(R.id.apply_service_address_select_click_layout).getVisibility());
        click(apply, R.id.apply_service_bottom_commit);
        // The checks run in order address, reason, count, and each commit reports only the first
        // one that fails.
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.apply_service_reason, "换个尺码");
        click(apply, R.id.apply_service_bottom_commit);
        assertEquals("请输入提交商品个数", ShadowToast.getTextOfLatestToast());
        // A count of 3 passes the local check but the server refuses it; the refusal shows as a
        // snackbar, not a toast, and no row is stored.
        type(apply, R.id.apply_service_goods_num, "3");
        click(apply, R.id.apply_service_bottom_commit);
        waitUntil(() -> snackbarText(apply) != null);
        assertEquals("申请数量有误", snackbarText(apply));
        assertNull(server.state.find("after_sales", "rec_id", "7"));

        type(apply, R.id.apply_service_goods_num, "1");
        click(apply, R.id.apply_service_bottom_commit);
        waitUntil(apply::isFinishing);
        assertEquals("2", State.str(server.state.find("after_sales", "rec_id", "7"), "back_type"));
    }

    @Test
    public void historyOpensTheDetailWhereAWaitingRequestIsCancelled() throws Exception {
        // The request is seeded before the services screen opens, so the history page loads it.
        JsonObject back = request(1);
        ServiceListActivity services = openServices();
        RecyclerView history = openHistory(services);
        // back_type 1 is shown as a return, and step 1 as waiting for review.
        assertEquals("退货", text(row(history, 0), R.id.item_apply_history_state));
        assertEquals("待审核", text(row(history, 0), R.id.item_apply_history_goods_back_step_name));
        row(history, 0).performClick();
        Intent detailIntent = shadowOf(services).getNextStartedActivity();
        ShouhouDetailActivity detail = launch(detailIntent);
        View cancel = detail.findViewById(R.id.service_detail_cancel_apply_service_btn);
        // The detail loads asynchronously; the cancel button only appears once a waiting request
        // has been loaded.
        waitUntil(() -> cancel.getVisibility() == View.VISIBLE);
        assertEquals("退货信息", text(detail.getWindow().getDecorView(), R.id.service_detail_back_or_change_goods_title));
        assertEquals("￥139.00", text(detail.getWindow().getDecorView(), R.id.service_detail_back_money));
        assertFalse(detail.findViewById(R.id.service_detail_shenhe_state).isEnabled());

        cancel.performClick();
        waitUntil(detail::isFinishing);
        // This relies on the object returned by server.state.add being the row that the server
        // updates when it cancels.
        assertEquals(0, back.get("back_step").getAsInt());
        shadowOf(services).receiveResult(detailIntent, shadowOf(detail).getResultCode(), null);
        assertEquals(1, history.getAdapter().getItemCount());
    }

    @Test
    public void approvedRequestAsksForTheCourierOfTheGoodsSentBack() throws Exception {
        // Step 2 is the step at which the shop has approved the request and the detail asks for
        // the shipping information.
        JsonObject back = request(2);
        ServiceListActivity services = openServices();
        row(openHistory(services), 0).performClick();
        ShouhouDetailActivity detail = launch(shadowOf(services).getNextStartedActivity());
        // At this step the detail opens an AlertDialog by itself, so the test waits for it instead
        // of clicking anything.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("杭州市上城区解放路8号 简衣小铺售后", text(detail.getWindow().getDecorView(), R.id.shopper_address));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper after the positive button lets the courier dialog that it opens
        // become the latest dialog.
        ShadowLooper.idleMainLooper();
        Dialog courier = ShadowDialog.getLatestDialog();
        courier.findViewById(R.id.dialog_shouhou_commit_goods_kuaidi_commit).performClick();
        // An empty courier name is rejected locally before any request is sent.
        assertEquals("请填写快递名称", ShadowToast.getTextOfLatestToast());
        ((EditText) courier.findViewById(R.id.dialog_shouhou_commit_goods_kuaidi_name)).setText("顺丰");
        ((EditText) courier.findViewById(R.id.dialog_shouhou_commit_goods_kuaidi_sn)).setText("SF123456");
        // The looper is idled so the typed text is settled before commit reads the fields.
        ShadowLooper.idleMainLooper();
        courier.findViewById(R.id.dialog_shouhou_commit_goods_kuaidi_commit).performClick();
        // The dialog closes only after the server has accepted the shipping data, which the two
        // checks then read from the row.
        waitUntil(() -> !courier.isShowing());
        assertEquals("顺丰", State.str(back, "shipping_name"));
        assertEquals("SF123456", State.str(back, "invoice_no"));
    }

    /** The after-sales screen as the user centre's entry opens it, for the logged-in seed user. */
    private ServiceListActivity openServices() throws Exception {
        // Logging in first means MainActivity starts with the session already in place.
        loginSeedUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_user);
        click(main, R.id.userCenter_service);
        return launch(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Index 1 of the indicator container switches to the history page, fragment 1, and the helper
     * waits until one history row is shown.
     */
    private static RecyclerView openHistory(ServiceListActivity services) throws Exception {
        ((ViewGroup) services.findViewById(R.id.serviceList_indicator_container)).getChildAt(1).performClick();
        RecyclerView history = list(services, 1);
        waitForRows(history, 1);
        return history;
    }

    /** A request of the seed user on the first goods of a received order, at the step the shop has taken it to. */
    private JsonObject request(int step) {
        // The row is built field by field with the same keys that the apply flow stores, so
        // history and detail read it like a real request.
        JsonObject back = new JsonObject();
        for (String[] kv : new String[][]{{"user_id", "1"}, {"order_id", "5"}, {"rec_id", "5"}, {"supplier_id", "1"}, {"back_type", "1"},
                {"back_reason", "尺码不合适"}, {"postscript", ""}, {"imgs", ""}, {"province_name", "北京市"}, {"city_name", "北京市"},
                {"district_name", "朝阳区"}, {"address", "建国路88号"}, {"consignee", "小米粒"}, {"mobile", "13800000000"},
                {"shipping_name", ""}, {"invoice_no", ""}, {"back_shipping_name", ""}, {"back_shipping_sn", ""}})
            back.addProperty(kv[0], kv[1]);
        back.addProperty("back_step", step);
        back.addProperty("back_goods_number", 1);
        back.addProperty("add_time", State.now());
        // server.state.add assigns the back_id key and returns the row, which callers keep so they
        // can see later changes made by the server.
        return server.state.add("after_sales", "back_id", back);
    }

    /** Picks the user's address from the address list that the apply screen opens. */
    private void pickAddress(ApplyServiceActivity apply) throws Exception {
        // The address is marked as default and added before the list opens, so it is row 0 of the
        // list.
        JsonObject address = new JsonObject();
        for (String[] kv : new String[][]{{"user_id", "1"}, {"consignee", "小米粒"}, {"mobile", "13800000000"}, {"address", "建国路88号"},
                {"province_name", "广东省"}, {"city_name", "广州市"}, {"district_name", "天河区"}, {"is_default", "1"}})
            address.addProperty(kv[0], kv[1]);
        server.state.add("addresses", "address_id", address);
        click(apply, R.id.apply_service_address_select);
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        ReceiveAddressListActivity addresses = launch(pick.intent);
        RecyclerView list = (RecyclerView) addresses.findViewById(R.id.receiveAddress_recyclerView);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The list's own result code and intent are passed back, just as the framework would
        // deliver the pick.
        shadowOf(apply).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // The apply screen joins province, city, district and street into one string with no
        // separators.
        assertEquals("广东省广州市天河区建国路88号", text(apply.getWindow().getDecorView(), R.id.apply_service_address_address));
    }

    private static RecyclerView list(ServiceListActivity services, int page) {
        // This relies on the fragment manager listing the goods page at index 0 and the history
        // page at index 1.
        View fragment = services.getSupportFragmentManager().getFragments().get(page).getView();
        return ((MagicRefreshLayout) fragment.findViewById(R.id.serviceList__refreshView)).getLoadMoreRecyclerView();
    }

    private static View row(RecyclerView list, int index) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // wait before using this.
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Waits until the list holds that many rows (and its load-more footer) and shows the first. */
    private static void waitForRows(RecyclerView list, int count) throws Exception {
        // The condition is count + 1 because of the footer; for example, waitForRows(goods, 4)
        // waits for getItemCount() == 5 and for row 0 to be bound.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count + 1 && list.findViewHolderForAdapterPosition(0) != null);
    }
}
