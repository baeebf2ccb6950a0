/*
 * Exercises the receive-address screens through their views and the server's addresses table,
 * using cart and checkout helpers from the base class. Addresses are seeded with addAddress. The
 * list and edit screens are launched from the intents the previous screen started. Their result
 * intents are handed back with receiveResult, so the calling screen updates as it would in the
 * app. Assertions compare both the visible rows and the stored JSON rows, which the tests read
 * again after server calls.
 */
package ralranor.me.com.ralranor.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.gouwuche.CartStandInTest;
import ralranor.me.com.ralranor.gouwuche.PrepareOrderActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receive addresses: list and pick for checkout, add with the region picker, edit, delete, default; code 101 from checkout. */
public class AddressTest extends CartStandInTest {

    /**
     * Launches a screen with a bare intent, for tests that start it directly rather than from
     * another screen.
     */
    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        return launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Finds the address list and waits until it holds at least atLeast rows before returning it.
     */
    private static RecyclerView rows(ReceiveAddressListActivity list, int atLeast) throws Exception {
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.receiveAddress_recyclerView);
        waitForItems(rows, atLeast);
        return rows;
    }

    /** Taps the region row once region.json has loaded and picks a province, city and district by position. */
    private static void pickRegion(AddressEditActivity edit, int... positions) throws Exception {
        // Reflection reaches the private pvOptions field of the edit fragment. Polling it until it
        // is non-null tells the test that the picker can be shown.
        Field picker = BaseAddressSelectFragment.class.getDeclaredField("pvOptions");
        picker.setAccessible(true);
        Object fragment = edit.getSupportFragmentManager().findFragmentById(R.id.addressEdit_container);
        waitUntil(() -> picker.get(fragment) != null);
        click(edit.findViewById(R.id.ssq_select));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<ListView> levels = new ArrayList<>();
        // Gathers the dialog's ListViews in view-tree order; the first three are used as province,
        // city and district.
        collect(dialog.getWindow().getDecorView(), levels);
        // positions must hold at least three values. Each value is passed as both position and id
        // to its level.
        for (int i = 0; i < 3; i++) levels.get(i).performItemClick(null, positions[i], positions[i]);
        ((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first walk that adds each ListView it meets and does not look inside one it has added.
     */
    private static void collect(View view, List<ListView> into) {
        if (view instanceof ListView) into.add((ListView) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
    }

    @Test
    public void listPicksTheCheckoutAddress() throws Exception {
        loginSeedUser();
        // The first address is the default, so checkout shows it on its first row.
        addAddress("张三", true);
        addAddress("李四", false);
        addToCart("2", "201");
        PrepareOrderActivity checkout = open(PrepareOrderActivity.class);
        RecyclerView order = checkoutList(checkout);
        assertEquals("张三", text(item(order, 0).findViewById(R.id.item_prepare_address_user_name)));
        item(order, 0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(checkout).getNextStartedActivityForResult();
        // Checkout asks the list for an address with request code 100.
        assertEquals(100, pick.requestCode);

        ReceiveAddressListActivity list = launch(pick.intent);
        RecyclerView rows = rows(list, 2);
        assertEquals(Arrays.asList("张三", "李四"), texts(rows, R.id.receiveAddressItem_name));
        assertEquals("广东省广州市天河区天河路1号", text(item(rows, 1).findViewById(R.id.receiveAddressItem_address)));
        // The default address row is shown selected when the list opens.
        assertTrue(item(rows, 0).findViewById(R.id.receiveAddressItem_select).isSelected());
        item(rows, 1).performClick();
        // Tapping a row here finishes the list with RESULT_OK and a result intent.
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The result is handed back by hand so the checkout's first row switches to the chosen
        // address.
        shadowOf(checkout).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("李四", text(item(order, 0).findViewById(R.id.item_prepare_address_user_name)));
    }

    @Test
    public void addsAnAddressWithTheRegionPicker() throws Exception {
        loginSeedUser();
        ReceiveAddressListActivity list = open(ReceiveAddressListActivity.class);
        click(list.findViewById(R.id.receiveAddress_add));
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        // The add button starts the editor with isEdit false. The default of true makes a missing
        // extra fail the check.
        assertFalse(add.intent.getBooleanExtra("isEdit", true));

        AddressEditActivity edit = launch(add.intent);
        type(edit, R.id.addressEdit_name, "王五");
        type(edit, R.id.addressEdit_phone, "13700000000");
        type(edit, R.id.addressEdit_address, "长安街1号");
        // Positions 3, 0 and 2 pick a province, city and district whose names the region row then
        // shows joined together. The stored district code is checked below.
        pickRegion(edit, 3, 0, 2);
        assertEquals("北京市北京市朝阳区", text(edit.findViewById(R.id.ssq_select)));
        click(edit.findViewById(R.id.addressEdit_save));
        waitUntil(edit::isFinishing);
        assertEquals("增加地址成功", toast());
        JsonObject saved = server.state.find("addresses", "consignee", "王五");
        assertEquals("110105", saved.get("district").getAsString());
        assertEquals("朝阳区", saved.get("district_name").getAsString());
        // With no other address, the new one is stored as the default.
        assertEquals("1", saved.get("is_default").getAsString());

        // Feeding the editor's result back reloads the list, which then shows the single new row.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals(Arrays.asList("王五"), texts(rows(list, 1), R.id.receiveAddressItem_name));
    }

    @Test
    public void editsDeletesAndSetsTheDefault() throws Exception {
        loginSeedUser();
        // Three addresses with the first as default. The test reads these returned objects again
        // after server calls to see stored changes.
        JsonObject first = addAddress("张三", true), second = addAddress("李四", false), third = addAddress("王五", false);
        ReceiveAddressListActivity list = open(ReceiveAddressListActivity.class);
        RecyclerView rows = rows(list, 3);

        // Tapping the second row's select mark makes it the default. The wait covers both the
        // stored change and the redraw, and the first row loses its default.
        click(item(rows, 1).findViewById(R.id.receiveAddressItem_select));
        waitUntil(() -> "1".equals(second.get("is_default").getAsString()) && item(rows, 1).findViewById(R.id.receiveAddressItem_select).isSelected());
        assertEquals("0", first.get("is_default").getAsString());
        assertFalse(item(rows, 0).findViewById(R.id.receiveAddressItem_select).isSelected());

        click(item(rows, 0).findViewById(R.id.receiveAddressItem_edit));
        ShadowActivity.IntentForResult change = shadowOf(list).getNextStartedActivityForResult();
        AddressEditActivity edit = launch(change.intent);
        assertEquals("张三", text(edit.findViewById(R.id.addressEdit_name)));
        type(edit, R.id.addressEdit_name, "张三丰");
        click(edit.findViewById(R.id.addressEdit_save));
        waitUntil(edit::isFinishing);
        assertEquals("张三丰", first.get("consignee").getAsString());
        // Only the name was edited, so the address keeps its district.
        assertEquals("440106", first.get("district").getAsString());
        shadowOf(list).receiveResult(change.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("张三丰", text(item(rows, 0).findViewById(R.id.receiveAddressItem_name)));

        // Deleting the third row removes it from both the list and the stored table.
        click(item(rows, 2).findViewById(R.id.receiveAddressItem_delete));
        waitUntil(() -> count(rows) == 2);
        assertFalse(server.state.table("addresses").contains(third));
    }

    @Test
    public void saveChecksNameAddressThenMobile() throws Exception {
        loginSeedUser();
        AddressEditActivity edit = open(AddressEditActivity.class);
        // Save checks the fields in the order name, address, phone. Each pass fills the field just
        // reported, so the next tip appears.
        String[] tips = {"请输入收货人名字", "请输入收货人地址", "请输入收货人联系方式"};
        int[] fields = {R.id.addressEdit_name, R.id.addressEdit_address, R.id.addressEdit_phone};
        for (int i = 0; i < 3; i++) {
            click(edit.findViewById(R.id.addressEdit_save));
            assertEquals(tips[i], toast());
            type(edit, fields[i], "x");
        }
        // No save passed validation, so nothing was stored.
        assertEquals(0, server.state.table("addresses").size());
    }

    @Test
    public void checkoutWithoutAnAddressOffersTheAddressList() throws Exception {
        loginSeedUser();
        addToCart("2", "201");
        PrepareOrderActivity checkout = open(PrepareOrderActivity.class);
        // Checkout with no address shows an alert whose positive button opens the address list.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(Dialog.BUTTON_POSITIVE));
        assertEquals(ReceiveAddressListActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
    }
}
