/*
 * Drives the comment screen that a to-comment order row opens. One test picks a photo from the
 * gallery, crops it and sends the comment, then finds it on the server and in the goods' comment
 * list. The other test sends with missing text, then missing stars, then tries to comment the same
 * goods line twice. openComment and recId both refer to the second goods line of order 5, so the
 * screen opened and the server row checked are the same one.
 */
package ralranor.me.com.ralranor.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.goodsdetails.CommentXingListActivity;
import ralranor.me.com.ralranor.order.online.OnlineOrderActivity;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Commenting a received order's goods from the to-comment tab: stars, text, a photo uploaded, then the goods' comment list. */
public class CommentTest extends OrderTestBase {

    /** The comment screen of the second goods line of order 5, as its 评价 button opens it. */
    private CommentXingActivity openComment() throws Exception {
        OnlineOrderActivity orders = fromUserCentre(0, R.id.userCenter_online_comment);
        RecyclerView list = list(orders, R.id.onlineOrder_viewpager);
        // Order 5 has two goods lines, so its group has two type-10 rows. Row 8 is the second of
        // them, which matches recId's index 1.
        waitForRows(list, 4, 5, 10, 6, 4, 5, 10, 5, 10, 6);
        row(list, 8).findViewById(R.id.onlineOrderCommentGoodsBtn_comment).performClick();
        return launch(shadowOf(orders).getNextStartedActivity());
    }

    /** The next intent started for a result (plain starts are queued there too, with code -1). */
    private static Intent startedForResult(Activity activity) throws Exception {
        // A one-element array lets the lambda keep the intent it polled. Entries with a negative
        // request code are read and dropped until one started for a result shows up.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null && started[0].requestCode >= 0);
        return started[0].intent;
    }

    private String recId() {
        return order("5").getAsJsonArray("goods").get(1).getAsJsonObject().get("rec_id").getAsString();
    }

    @Test
    public void commentWithStarsAndAPhotoShowsInTheGoodsCommentList() throws Exception {
        // Storage read is granted before the photo flow; the second test adds no photo and skips
        // this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        CommentXingActivity comment = openComment();
        assertEquals("简衣小铺", text(comment, R.id.comment_xing_shop_name));
        assertEquals(recId(), comment.getIntent().getStringExtra("rec_id"));

        click(comment.findViewById(R.id.apply_service_photo1));
        ListView ways = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Dialog item 1 is the choice that leads to the ACTION_PICK intent asserted next.
        ways.performItemClick(ways.getAdapter().getView(1, null, ways), 1, 1);
        Intent pick = startedForResult(comment);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Handing back a gallery URI makes the screen start a crop, whose EXTRA_OUTPUT names the
        // file to fill.
        shadowOf(comment).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = startedForResult(comment);
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] photo = {1, 2, 3};
        // The bytes written into the crop output are the ones later compared with the uploaded
        // file.
        Files.write(new File(cropped.getPath()).toPath(), photo);
        shadowOf(comment).receiveResult(crop, Activity.RESULT_OK, null);
        // The second photo slot becomes visible once the cropped photo is taken in.
        waitUntil(() -> comment.findViewById(R.id.apply_service_photo2_layout).getVisibility() == View.VISIBLE);

        click(comment.findViewById(R.id.comment_xing_four));
        ((EditText) comment.findViewById(R.id.comment_content)).setText("面料柔软，尺码合适");
        click(comment.findViewById(R.id.comment_send));
        waitUntil(comment::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.state.find("comments", "rec_id", recId());
        assertEquals(4, saved.get("comment_rank").getAsInt());
        // The saved comment's imgs value is a key into the server's files, and it holds exactly
        // the three bytes written above.
        assertArrayEquals(photo, server.state.files.get(saved.get("imgs").getAsString()));
        assertEquals("1", order("5").getAsJsonArray("goods").get(1).getAsJsonObject().get("comment_state").getAsString());

        // The goods' comment list is opened directly for goods_id 2, and the new text shows in row
        // 1.
        CommentXingListActivity comments = launch(new Intent(comment, CommentXingListActivity.class).putExtra("goods_id", "2"));
        RecyclerView list = ((MagicRefreshLayout) comments.findViewById(R.id.comment_xing_refreshView)).getLoadMoreRecyclerView();
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("面料柔软，尺码合适", text(row(list, 1), R.id.commentXingHeaderItem_content));
    }

    @Test
    public void commentNeedsTextAndStarsAndIsTakenOncePerGoods() throws Exception {
        CommentXingActivity comment = openComment();
        // Nothing is filled yet, so the text check fires first.
        click(comment.findViewById(R.id.comment_send));
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.comment_content)).setText("  好  ");
        click(comment.findViewById(R.id.comment_send));
        assertEquals("请选择评价等级", ShadowToast.getTextOfLatestToast());
        // Neither rejected send adds a row, so the seeded two remain.
        assertEquals(2, server.state.table("comments").size());

        click(comment.findViewById(R.id.comment_xing_five));
        click(comment.findViewById(R.id.comment_send));
        waitUntil(comment::isFinishing);
        // The stored content is "好" without the spaces, so it is trimmed before sending.
        assertEquals("好", server.state.find("comments", "rec_id", recId()).get("content").getAsString());

        // The same intent is relaunched to comment the same rec_id a second time.
        CommentXingActivity again = launch(comment.getIntent());
        ((EditText) again.findViewById(R.id.comment_content)).setText("再评一次");
        click(again.findViewById(R.id.comment_xing_one));
        click(again.findViewById(R.id.comment_send));
        waitUntil(() -> again.findViewById(R.id.snackbar_text) != null);
        assertEquals("该商品已评价", text(again, R.id.snackbar_text));
        assertFalse(again.isFinishing());
        // The refused second try adds nothing, so the table holds only the seeded two plus this
        // test's one.
        assertEquals(3, server.state.table("comments").size());
    }
}
