/*
 * Binds a shop list row's title, icon, detail button and offline logo to the holder's fields.
 * Clicks on the detail button and on the whole row layout both go to startShopDetail. The two
 * clickable views are kept in fields so that unbind can remove their listeners. unbind can run
 * only once, because it clears target.
 */
package ralranor.me.com.ralranor.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class ShopListAdapter$LineShopViewHolder_ViewBinding implements Unbinder {

	private ShopListAdapter.LineShopViewHolder target;

	private View view2131231397;

	private View view2131231393;

	@UiThread
	public ShopListAdapter$LineShopViewHolder_ViewBinding(final ShopListAdapter.LineShopViewHolder target, View source) {
		this.target = target;

		View view;
		target.titleTv = Utils.findRequiredViewAsType(source, R.id.shopListItem_title, "field 'titleTv'", TextView.class);
		target.icon = Utils.findRequiredViewAsType(source, R.id.shopListItem_icon, "field 'icon'", ImageView
				.class);
		// The detail button is looked up once as a plain View so it can both fill
		// startShopDetailBtn and receive the click listener.
		view = Utils.findRequiredView(source, R.id.shopListItem_to_shopDetail, "field 'startShopDetailBtn' and method 'startShopDetail'");
		target.startShopDetailBtn = Utils.castView(view, R.id.shopListItem_to_shopDetail, "field 'startShopDetailBtn'", TextView.class);
		view2131231397 = view;
		// The debouncing listener filters out quick repeat taps before startShopDetail is called.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.startShopDetail();
			}
		});
		target.offlineLogo = Utils.findRequiredViewAsType(source, R.id.shopListItem_online_or_offline_logo, "field 'offlineLogo'", ImageView.class);
		// The row layout has no field; it is looked up only to attach the same click handler.
		view = Utils.findRequiredView(source, R.id.shopListItem_layout, "method 'startShopDetail'");
		view2131231393 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.startShopDetail();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ShopListAdapter.LineShopViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleTv = null;
		target.icon = null;
		target.startShopDetailBtn = null;
		target.offlineLogo = null;

		// Listeners are removed before the view references are dropped, so these views stop
		// calling into the holder.
		view2131231397.setOnClickListener(null);
		view2131231397 = null;
		view2131231393.setOnClickListener(null);
		view2131231393 = null;
	}
}
