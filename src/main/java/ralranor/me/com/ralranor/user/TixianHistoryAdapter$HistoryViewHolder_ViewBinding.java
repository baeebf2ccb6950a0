/*
 * Links the four TextViews of one withdrawal row to HistoryViewHolder's fields and clears them on
 * unbind. The fields are package-private so this class can assign them.
 */
package ralranor.me.com.ralranor.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class TixianHistoryAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
	private TixianHistoryAdapter.HistoryViewHolder target;

	@UiThread
	public TixianHistoryAdapter$HistoryViewHolder_ViewBinding(TixianHistoryAdapter.HistoryViewHolder target, View source) {
		this.target = target;

		// source is the row's view. Each lookup fails if the id is missing or the view is not a
		// TextView.
		target.noteView = Utils.findRequiredViewAsType(source, R.id.tixianhistory_note, "field 'noteView'", TextView.class);
		target.numView = Utils.findRequiredViewAsType(source, R.id.tixianhistory_num, "field 'numView'", TextView.class);
		target.dateView = Utils.findRequiredViewAsType(source, R.id.tixianhistory_date, "field 'dateView'", TextView.class);
		target.tixianingStateView = Utils.findRequiredViewAsType(source, R.id.tixianhistory_state, "field 'tixianingStateView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TixianHistoryAdapter.HistoryViewHolder target = this.target;
		// A second unbind throws, because target is set to null on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.noteView = null;
		target.numView = null;
		target.dateView = null;
		target.tixianingStateView = null;
	}
}
