/*
 * Binds the two EditText inputs of a ShouhouCommitGoodsKuaidiDialog from its view tree and routes
 * taps on the submit button to commit() through a debouncing listener. unbind nulls both fields
 * and detaches the listener, and it throws if called again.
 */
package ralranor.me.com.ralranor.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class ShouhouCommitGoodsKuaidiDialog_ViewBinding implements Unbinder {
    private ShouhouCommitGoodsKuaidiDialog target;

    private View commitView;

    @UiThread
    public ShouhouCommitGoodsKuaidiDialog_ViewBinding(ShouhouCommitGoodsKuaidiDialog target) {
        // Uses the window's decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShouhouCommitGoodsKuaidiDialog_ViewBinding(final ShouhouCommitGoodsKuaidiDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view there is not an EditText.
        target.mKuaidiNameView = Utils.findRequiredViewAsType(source, R.id.dialog_shouhou_commit_goods_kuaidi_name, "field 'mKuaidiNameView'", EditText.class);
        target.mKuaidiSnView = Utils.findRequiredViewAsType(source, R.id.dialog_shouhou_commit_goods_kuaidi_sn, "field 'mKuaidiSnView'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.dialog_shouhou_commit_goods_kuaidi_commit, "method 'commit'");
        commitView = view;
        // Taps that arrive together are collapsed into one commit() call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.commit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShouhouCommitGoodsKuaidiDialog target = this.target;
        // target is cleared first, so a second unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once the fields and the listener are cleared, neither this object nor the button holds a
        // reference to the dialog.
        target.mKuaidiNameView = null;
        target.mKuaidiSnView = null;

        commitView.setOnClickListener(null);
        commitView = null;
    }
}
