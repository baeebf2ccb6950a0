/*
 * Connects KefuActivity's three annotated fields to views in its layout, and routes clicks on the
 * phone and weixin rows to clickPhone and clickKefu. The constructor looks up each id under the
 * given root and fails if an id is missing or has the wrong type. It keeps the two clickable views
 * so that unbind can detach their listeners. unbind clears the activity's fields and listeners,
 * and works only once per binding.
 */
package ralranor.me.com.ralranor.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class KefuActivity_ViewBinding implements Unbinder {
    private KefuActivity target;

    private View phoneView;
    private View weixinView;

    @UiThread
    public KefuActivity_ViewBinding(KefuActivity target) {
        // Searches from the window decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KefuActivity_ViewBinding(KefuActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception message when the id is not found.
        view = Utils.findRequiredView(source, R.id.kefu_phone, "field 'mKefuPhoneView' and method 'clickPhone'");
        target.mKefuPhoneView = Utils.castView(view, R.id.kefu_phone, "field 'mKefuPhoneView'", TextView.class);
        phoneView = view;
        // The debouncing listener filters rapid repeated taps, so one burst of taps leads to a
        // single clickPhone call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.kefu_weixin, "field 'mKefuWXView' and method 'clickKefu'");
        target.mKefuWXView = Utils.castView(view, R.id.kefu_weixin, "field 'mKefuWXView'", TextView.class);
        weixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickKefu();
            }
        });
        target.mKefuWXImg = Utils.findRequiredViewAsType(source, R.id.kefu_img, "field 'mKefuWXImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KefuActivity target = this.target;
        // A cleared target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mKefuPhoneView = null;
        target.mKefuWXView = null;
        target.mKefuWXImg = null;

        // Removing the listeners stops the views from holding the anonymous classes that refer to
        // the activity.
        phoneView.setOnClickListener(null);
        phoneView = null;
        weixinView.setOnClickListener(null);
        weixinView = null;
    }
}
