/*
 * Binds the refresh layout of SearchGoodsListActivity by id and clears that field again on unbind.
 */
package ralranor.me.com.ralranor.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class SearchGoodsListActivity_ViewBinding implements Unbinder {
  private SearchGoodsListActivity target;

  @UiThread
  public SearchGoodsListActivity_ViewBinding(SearchGoodsListActivity target) {
    // When no source view is given, the lookup searches the activity's whole window from its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsListActivity_ViewBinding(SearchGoodsListActivity target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.searchGoodsList_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsListActivity target = this.target;
    // A second call throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}
