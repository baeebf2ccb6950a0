/*
 * Creates a list fragment that carries the given status code under the key "status" in its
 * arguments bundle.
 */
package ralranor.me.com.ralranor.order.online;

import android.os.Bundle;

public class OnlineCommentGoodsListFragment extends BaseOnlineListFragment {
    public static OnlineCommentGoodsListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        OnlineCommentGoodsListFragment fragment = new OnlineCommentGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
