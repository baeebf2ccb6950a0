/*
 * Opens the spec picker on a goods detail and checks its rules. Within one group, picking a value
 * clears the previous pick. Confirm keeps the dialog open until each group has a value. After
 * confirm, the detail shows the chosen values and loads the price for them.
 */
package ralranor.me.com.ralranor.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.goodsdetails.GoodsDetailActivity;
import ralranor.me.com.ralranor.goodsdetails.GoodsStandInTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The spec picker: one value per group, confirm only when every group has one. */
public class GoodsSpecDialogTest extends GoodsStandInTest {

    @Test
    public void oneValuePerGroupAndConfirmOnlyWhenEveryGroupIsPicked() throws Exception {
        GoodsDetailActivity detail = openGoods("1");
        Dialog dialog = openSpecDialog(detail, 2);
        ViewGroup groups = (ViewGroup) dialog.findViewById(R.id.goods_spec_container);
        assertEquals("颜色", text(groups.getChildAt(0).findViewById(R.id.item_goods_spec_title)));
        View white = label(groups.getChildAt(0), "米白"), navy = label(groups.getChildAt(0), "藏青");
        click(white);
        click(navy);
        assertFalse(white.isSelected());
        assertTrue(navy.isSelected());

        // Only the first group has a value, so confirm leaves the dialog open.
        click(dialog.findViewById(R.id.goods_spec_confirm));
        assertTrue(dialog.isShowing());
        click(label(groups.getChildAt(1), "S"));
        click(dialog.findViewById(R.id.goods_spec_confirm));
        assertFalse(dialog.isShowing());
        assertEquals("藏青,  S", text(view(detail, R.id.shoppingCart_goods_spec)));
        // The price is fetched again for the chosen spec, so the test polls for it rather than
        // reading it at once.
        waitUntil(() -> "￥139.00".equals(text(view(detail, R.id.price_cur_price))));
    }
}
