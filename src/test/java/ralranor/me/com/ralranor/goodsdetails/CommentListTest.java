/*
 * Checks the goods comment list. Opened from the detail's comment header with the goods rank, it
 * shows a rank header row above the comments and loads more pages on demand. A second test seeds
 * comments into the server's comments table to check page size and the empty state.
 */
package ralranor.me.com.ralranor.goodsdetails;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ralranor.me.com.ralranor.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The goods comment list: reached from the detail's comment header, with the rank header and paging. */
public class CommentListTest extends GoodsStandInTest {

    @Test
    public void detailCommentHeaderOpensTheListWithItsRank() throws Exception {
        GoodsDetailActivity detail = openGoods("1");
        click(view(detail, R.id.goodsDetail_commentXingLayout));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentXingListActivity.class.getName(), intent.getComponent().getClassName());
        // The rank arrives as a float extra and is compared with zero tolerance.
        assertEquals(4.0f, intent.getFloatExtra("rank", 0), 0);

        CommentXingListActivity list = launch(intent);
        RecyclerView rows = rows(list, R.id.comment_xing_refreshView);
        // The count is three comments plus the rank header row.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3 + 1);
        layout(rows);
        assertEquals("4.0", text(rows.getChildAt(0).findViewById(R.id.commentxingHeader_rank)));
        assertEquals("尺码偏小", text(rows.getChildAt(1).findViewById(R.id.commentXingHeaderItem_content)));
        assertEquals("颜色:藏青 尺码:S", text(rows.getChildAt(1).findViewById(R.id.commentXing_goods_attr)));
    }

    @Test
    public void listPagesTenAtATimeAndShowsEmptyWithoutComments() throws Exception {
        // Adds twelve comments for goods 2 with distinct add_time values.
        for (int i = 0; i < 12; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("goods_id", "2");
            c.addProperty("user_id", "1");
            c.addProperty("content", "好评" + i);
            c.addProperty("comment_rank", 4);
            c.addProperty("add_time", 1700000000 + i);
            server.state.add("comments", "comment_id", c);
        }
        CommentXingListActivity list = launch(new Intent(RuntimeEnvironment.getApplication(), CommentXingListActivity.class)
                .putExtra("goods_id", "2").putExtra("rank", 4.0f));
        RecyclerView rows = rows(list, R.id.comment_xing_refreshView);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 11 + 1);
        list.onLoadMore();
        // One more page grows the count by two, the two of twelve left after a ten-comment page,
        // and the list then stops offering more.
        waitUntil(() -> rows.getAdapter().getItemCount() == 13 + 1);
        assertEquals(false, list.canContentLoadMore());

        CommentXingListActivity none = launch(new Intent(RuntimeEnvironment.getApplication(), CommentXingListActivity.class)
                .putExtra("goods_id", "3").putExtra("rank", 5.0f));
        // Goods 3 has no comments, so the page's empty layout becomes visible.
        waitUntil(() -> none.findViewById(R.id.page_empty_layout).getVisibility() == View.VISIBLE);
    }
}
