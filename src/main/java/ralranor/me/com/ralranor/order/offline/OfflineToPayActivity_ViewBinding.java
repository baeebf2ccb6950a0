/*
 * Connects OfflineToPayActivity's fields and click handlers to its views without reflection. The
 * constructor looks up each required id under the source view and stores the result in the
 * activity's field. On the two payment-method rows and the pay button it installs
 * DebouncingOnClickListener instances that forward to clickZhifubao, clickWeixin and pay. It also
 * keeps the clicked views so unbind can later detach their listeners and null every field it set.
 */
package ralranor.me.com.ralranor.order.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class OfflineToPayActivity_ViewBinding implements Unbinder {

    private OfflineToPayActivity target;

    private View zhifubaoWaySelectClickView;

    private View weixinWaySelectClickView;

    private View payClickView;

    @UiThread
    public OfflineToPayActivity_ViewBinding(OfflineToPayActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfflineToPayActivity_ViewBinding(final OfflineToPayActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description goes into the error raised when the id is missing or has the
        // wrong type.
        target.mShopAddressView = Utils.findRequiredViewAsType(source, R.id.offlineShop_address, "field 'mShopAddressView'", TextView.class);
        target.mBeizhuView = Utils.findRequiredViewAsType(source, R.id.offlineShop_beizhu, "field 'mBeizhuView'", EditText.class);
        target.mPayMoneyView = Utils.findRequiredViewAsType(source, R.id.offlineShop_money, "field 'mPayMoneyView'", EditText.class);
        // The same view becomes both the activity's field and a click target, and it is kept here
        // for unbind.
        view = Utils.findRequiredView(source, R.id.offlineShop_zhifubaoway_select, "field 'mZhifubaoWaySelectView' and method 'clickZhifubao'");
        target.mZhifubaoWaySelectView = view;
        zhifubaoWaySelectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickZhifubao();
            }
        });
        view = Utils.findRequiredView(source, R.id.offlineShop_weixinway_select, "field 'mWeiXinWaySelectView' and method 'clickWeixin'");
        target.mWeiXinWaySelectView = view;
        weixinWaySelectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWeixin();
            }
        });
        // The pay button gets only a listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.offlineShop_pay, "method 'pay'");
        payClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineToPayActivity target = this.target;
        // target is nulled straight after this check, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShopAddressView = null;
        target.mBeizhuView = null;
        target.mPayMoneyView = null;
        target.mZhifubaoWaySelectView = null;
        target.mWeiXinWaySelectView = null;

        // Removing the listeners drops the views' references to target held through the anonymous
        // listeners.
        zhifubaoWaySelectClickView.setOnClickListener(null);
        zhifubaoWaySelectClickView = null;
        weixinWaySelectClickView.setOnClickListener(null);
        weixinWaySelectClickView = null;
        payClickView.setOnClickListener(null);
        payClickView = null;
    }
}
