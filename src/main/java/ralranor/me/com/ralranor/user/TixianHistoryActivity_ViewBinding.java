/*
 * Finds TixianHistoryActivity's refresh layout by the id tixianhistory_refreshView, stores it in
 * mRefreshView, and sets that field back to null on unbind.
 */
package ralranor.me.com.ralranor.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.view.refresh.MagicRefreshLayout;

public class TixianHistoryActivity_ViewBinding implements Unbinder {
	private TixianHistoryActivity target;

	@UiThread
	public TixianHistoryActivity_ViewBinding(TixianHistoryActivity target) {
		// The window's decor view is the root for the lookup, so setContentView must have run
		// first.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TixianHistoryActivity_ViewBinding(TixianHistoryActivity target, View source) {
		this.target = target;

		// This fails if no view has that id or the view is not a MagicRefreshLayout; the quoted
		// field name appears in the error.
		target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.tixianhistory_refreshView, "field 'mRefreshView'", MagicRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TixianHistoryActivity target = this.target;
		// unbind may run only once; a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRefreshView = null;
	}
}
