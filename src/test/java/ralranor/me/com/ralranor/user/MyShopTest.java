/*
 * Covers the merchant application from the user centre: the person form, the company form and its
 * ordered checks, and what the shop entry opens after an application. After a person application
 * the test changes is_supplier on the user row to show how the entry reacts to a refusal. Each
 * form is submitted through its fragment's view, and the row stored in supplier_applies is then
 * read back by user_id.
 */
package ralranor.me.com.ralranor.user;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.address.BaseAddressSelectFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant application: the person and company forms, and the user centre's shop entry by the application's state. */
public class MyShopTest extends WalletTest {

    @Test
    public void personApplicationLeavesTheShopEntryOnItsReviewState() throws Exception {
        JsonObject user = loginSeedUser();
        MyShopActivity form = tap(openUserCentre(), R.id.userCenter_register_shop);
        // The person form is the fragment first placed in the container.
        Fragment person = form.getSupportFragmentManager().findFragmentById(R.id.myshop_container);
        View v = person.getView();
        type(v, R.id.myshopPerson_shopName, "米粒小店");
        // pickRegion fills the region on the fragment; the district stored below is the code of
        // the district it picks.
        pickRegion(person, BaseAddressSelectFragment.class, v);
        type(v, R.id.myshopPerson_address, "文三路1号");
        type(v, R.id.myshopPerson_userName, "李米粒");
        type(v, R.id.myshopPerson_userMoblie, "13800000000");
        type(v, R.id.myshopPerson_userEmail, "mili@example.com");
        click(v.findViewById(R.id.myshopPerson_submit));
        // A successful submit starts the checking screen and finishes the form.
        MyShopCheckingActivity checking = launch(waitForStarted(form));
        assertTrue(form.isFinishing());
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        JsonObject apply = server.state.find("supplier_applies", "user_id", "1");
        assertEquals("1", apply.get("type").getAsString());
        assertEquals("440305", apply.get("district").getAsString());
        // Applying does not change is_supplier; the application is kept only in supplier_applies.
        assertEquals(0, user.get("is_supplier").getAsInt());
        assertEquals("申请审核中", text(checking.findViewById(R.id.myshopChecking_state)));

        MyShopCheckingActivity pending = tap(openUserCentre(), R.id.userCenter_register_shop);
        // While an application is on file and is_supplier is 0, the entry opens the checking
        // screen without the CHECKING_STATE extra.
        assertFalse(pending.getIntent().hasExtra(MyShopCheckingActivity.CHECKING_STATE));
        // An is_supplier of -1 makes the entry show the refusal, with the 24-hour tip hidden.
        user.addProperty("is_supplier", -1);
        MyShopCheckingActivity refused = tap(openUserCentre(), R.id.userCenter_register_shop);
        assertEquals("申请失败", text(refused.findViewById(R.id.myshopChecking_state)));
        assertEquals(View.GONE, refused.findViewById(R.id.myshopChecking_tip_24hour).getVisibility());
        // After a refusal, submit opens the application form again and closes the checking screen.
        click(refused.findViewById(R.id.myshopChecking_submit));
        assertEquals(MyShopActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
        assertTrue(refused.isFinishing());
    }

    @Test
    public void companyFormChecksEachFieldInOrderThenApplies() throws Exception {
        loginSeedUser();
        MyShopActivity form = tap(openUserCentre(), R.id.userCenter_register_shop);
        click(form.findViewById(R.id.myshop_merchant_control));
        // The merchant control switches to the company form, which is fragment 1.
        MerchantFragment merchant = (MerchantFragment) form.getSupportFragmentManager().getFragments().get(1);
        View v = merchant.getView();
        // Each submit reports only the first empty field, in the order the following steps fill
        // them.
        submitExpecting(v, "入驻商店名字不能为空");
        type(v, R.id.myshopMerchant_supplier_name, "米粒小店");
        submitExpecting(v, "公司名称不能为空");
        type(v, R.id.myshopMerchant_company_name, "米粒商贸有限公司");
        submitExpecting(v, "公司类型不能为空");
        click(v.findViewById(R.id.myshopMerchant_type));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // The company type chooser offers two entries, and entry 1 is written into the type field.
        assertEquals(2, types.getListView().getCount());
        types.getListView().performItemClick(null, 1, 1);
        assertEquals("有限责任公司", text(v.findViewById(R.id.myshopMerchant_type)));
        submitExpecting(v, "省市区不能为空");
        pickRegion(merchant, BaseAddressSelectFragment.class, v);
        submitExpecting(v, "具体地址不能为空");
        type(v, R.id.myshopMerchant_supplier_address, "文三路1号");
        submitExpecting(v, "注册人名字不能为空");
        type(v, R.id.myshopMerchant_name, "李米粒");
        submitExpecting(v, "注册人联系电话不能为空");
        type(v, R.id.myshopMerchant_mobile, "13800000000");
        submitExpecting(v, "注册人邮箱不能为空");
        // Nothing is stored until every field passes.
        assertEquals(0, server.state.table("supplier_applies").size());
        type(v, R.id.myshopMerchant_email, "mili@example.com");
        click(v.findViewById(R.id.myshopMerchant_submit));
        assertEquals(MyShopCheckingActivity.class.getName(), waitForStarted(form).getComponent().getClassName());
        JsonObject apply = server.state.find("supplier_applies", "user_id", "1");
        assertEquals("2", apply.get("type").getAsString());
        assertEquals("有限责任公司", apply.get("company_type").getAsString());
        assertEquals("米粒商贸有限公司", apply.get("company_name").getAsString());
    }

    /**
     * This clicks the company form's submit button, so it is only used with the merchant
     * fragment's view.
     */
    private static void submitExpecting(View form, String toast) {
        click(form.findViewById(R.id.myshopMerchant_submit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
