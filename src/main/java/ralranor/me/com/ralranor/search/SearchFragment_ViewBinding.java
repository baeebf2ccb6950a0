/*
 * Connects SearchFragment to its layout. The constructor looks up each required view by id,
 * assigns the fragment's fields, and attaches click listeners that call clickCategorySelect,
 * clearHistory and submitQuery. The clicked views are kept in fields so unbind can remove their
 * listeners and release every reference.
 */
package ralranor.me.com.ralranor.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import ralranor.me.com.ralranor.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View view2131231096;

  private View view2131231323;

  private View view2131231336;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field or method if the id is missing or the view
    // has another type, so the layout must hold every id used here.
    target.mSearchContentView = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContentView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.main_search_category_select, "field 'mSearchModeSelect' and method 'clickCategorySelect'");
    target.mSearchModeSelect = Utils.castView(view, R.id.main_search_category_select, "field 'mSearchModeSelect'", TextView.class);
    view2131231096 = view;
    // The debouncing listener ignores a click that comes too soon after another, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCategorySelect();
      }
    });
    target.mHotLabelContainer = Utils.findRequiredViewAsType(source, R.id.search_hot_container, "field 'mHotLabelContainer'", FlexboxLayout.class);
    target.mHistoryContainer = Utils.findRequiredViewAsType(source, R.id.search_history_container, "field 'mHistoryContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_clear_history, "method 'clearHistory'");
    view2131231323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_submitQuery, "method 'submitQuery'");
    view2131231336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitQuery();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second call to unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchContentView = null;
    target.mSearchModeSelect = null;
    target.mHotLabelContainer = null;
    target.mHistoryContainer = null;

    // Listeners are removed as well as fields cleared, so the views no longer hold the fragment
    // through the anonymous listeners.
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131231323.setOnClickListener(null);
    view2131231323 = null;
    view2131231336.setOnClickListener(null);
    view2131231336 = null;
  }
}
