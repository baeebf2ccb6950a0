package ralranor.me.com.ralranor.goodsdetails;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.StandInTest;
import ralranor.me.com.ralranor.util.NavigationUtil;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Opens goods detail screens as a goods card does, reads their views and picks specs. */
public abstract class GoodsStandInTest extends StandInTest {

    /** The detail of the goods opened as every goods card opens it, once its fragment is shown. */
    protected static GoodsDetailActivity openGoods(String goodsId) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationUtil.startGoodsDetail(from, goodsId);
        GoodsDetailActivity detail = launch(shadowOf(from).getNextStartedActivity());
        waitUntil(() -> fragment(detail) != null && fragment(detail).getView() != null);
        return detail;
    }

    /** A user's tap: the view's click, then the main looper runs as time passes between taps. */
    protected static Fragment fragment(GoodsDetailActivity detail) {
        return detail.getSupportFragmentManager().findFragmentById(R.id.goods_detail_container);
    }

    protected static View view(GoodsDetailActivity detail, int id) {
        return fragment(detail).getView().findViewById(id);
    }

    /** The recycler of a screen's refresh layout (its adapter adds a load-more footer row). */
    protected static RecyclerView rows(Activity screen, int refreshId) {
        return ((MagicRefreshLayout) screen.findViewById(refreshId)).getLoadMoreRecyclerView();
    }

    /** Lays the list out on a tall screen so its rows exist as child views. */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    /** Taps the spec row and returns the spec dialog once its groups have loaded. */
    protected static Dialog openSpecDialog(Activity from, int groups) throws Exception {
        click(from.findViewById(R.id.shoppingCart_goods_spec));
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitUntil(() -> ((ViewGroup) dialog.findViewById(R.id.goods_spec_container)).getChildCount() == groups);
        return dialog;
    }

    /** Picks one label per group in the spec dialog and confirms it. */
    protected static void pickSpec(Activity from, String... labels) throws Exception {
        Dialog dialog = openSpecDialog(from, labels.length);
        ViewGroup groups = (ViewGroup) dialog.findViewById(R.id.goods_spec_container);
        for (int g = 0; g < labels.length; g++) click(label(groups.getChildAt(g), labels[g]));
        click(dialog.findViewById(R.id.goods_spec_confirm));
        assertFalse(dialog.isShowing());
    }

    protected static View label(View group, String label) {
        ViewGroup labels = (ViewGroup) group.findViewById(R.id.item_goods_spec_container);
        for (int i = 0; i < labels.getChildCount(); i++)
            if (label.equals(text(labels.getChildAt(i)))) return labels.getChildAt(i);
        throw new AssertionError("no label " + label);
    }
}
