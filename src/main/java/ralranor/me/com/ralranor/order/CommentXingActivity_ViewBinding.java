/*
 * Wires the comment-and-rating screen's views into a CommentXingActivity. The constructor looks up
 * each required view under the source view, stores it in the activity's fields, and attaches click
 * listeners. Those listeners forward to the activity's photo, send and rating handlers. Only the
 * views that received a listener are also kept in this object's private fields, so that unbind can
 * detach them. unbind may run once: afterwards the activity's bound fields are null and a second
 * call throws.
 */
package ralranor.me.com.ralranor.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralranor.me.com.ralranor.R;

public class CommentXingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private CommentXingActivity target;

  /**
   * Each View field here holds a view that got a click listener, kept only so unbind can remove
   * that listener. The views bound without a listener are not stored.
   */
  private View view2131230772;

  private View view2131230773;

  private View view2131230776;

  private View view2131230822;

  private View view2131230826;

  private View view2131230832;

  private View view2131230831;

  private View view2131230824;

  private View view2131230823;

  @UiThread
  public CommentXingActivity_ViewBinding(CommentXingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentXingActivity_ViewBinding(final CommentXingActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field assignment and a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted text names the member in that error.
    target.mRankContainer = Utils.findRequiredViewAsType(source, R.id.comment_xing_rankContainer, "field 'mRankContainer'", ViewGroup.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mContent'", EditText.class);
    target.mShopLogoView = Utils.findRequiredViewAsType(source, R.id.comment_xing_shop_logo, "field 'mShopLogoView'", ImageView.class);
    target.mShopNameView = Utils.findRequiredViewAsType(source, R.id.comment_xing_shop_name, "field 'mShopNameView'", TextView.class);
    target.mGoodsCoverView = Utils.findRequiredViewAsType(source, R.id.comment_xing_goods_cover, "field 'mGoodsCoverView'", ImageView.class);
    // Each photo view is found once, cast to ImageView for the field, and the same instance then
    // gets the listener. The description names both the field and the handler for the error
    // message.
    view = Utils.findRequiredView(source, R.id.apply_service_photo1, "field 'mApplyServicePhoto1' and method 'selectPhoto1'");
    target.mApplyServicePhoto1 = Utils.castView(view, R.id.apply_service_photo1, "field 'mApplyServicePhoto1'", ImageView.class);
    view2131230772 = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still being
    // dispatched, so a quick double tap reaches selectPhoto1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto1();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_service_photo2, "field 'mApplyServicePhoto2' and method 'selectPhoto2'");
    target.mApplyServicePhoto2 = Utils.castView(view, R.id.apply_service_photo2, "field 'mApplyServicePhoto2'", ImageView.class);
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto2();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_service_photo3, "field 'mApplyServicePhoto3' and method 'selectPhoto3'");
    target.mApplyServicePhoto3 = Utils.castView(view, R.id.apply_service_photo3, "field 'mApplyServicePhoto3'", ImageView.class);
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto3();
      }
    });
    // These four layouts are bound as plain View, with no class check and no listener.
    target.mApplyServicePhoto2EmptyLayout = Utils.findRequiredView(source, R.id.apply_service_photo2_empty_layout, "field 'mApplyServicePhoto2EmptyLayout'");
    target.mApplyServicePhoto3EmptyLayout = Utils.findRequiredView(source, R.id.apply_service_photo3_empty_layout, "field 'mApplyServicePhoto3EmptyLayout'");
    target.mApplyServicePhoto2Layout = Utils.findRequiredView(source, R.id.apply_service_photo2_layout, "field 'mApplyServicePhoto2Layout'");
    target.mApplyServicePhoto3Layout = Utils.findRequiredView(source, R.id.apply_service_photo3_layout, "field 'mApplyServicePhoto3Layout'");
    // The send button has no field on the activity. It is looked up only to attach the listener,
    // and is kept in view2131230822 so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.comment_send, "method 'send'");
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    // All five star views share clickXing and pass it the clicked view p0, so the handler has only
    // that view to tell the stars apart.
    view = Utils.findRequiredView(source, R.id.comment_xing_one, "method 'clickXing'");
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXing(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_xing_two, "method 'clickXing'");
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXing(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_xing_three, "method 'clickXing'");
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXing(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_xing_four, "method 'clickXing'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXing(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_xing_five, "method 'clickXing'");
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXing(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentXingActivity target = this.target;
    // Reading target and then nulling it makes a second unbind throw instead of clearing the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the bound view tree.
    target.mRankContainer = null;
    target.mContent = null;
    target.mShopLogoView = null;
    target.mShopNameView = null;
    target.mGoodsCoverView = null;
    target.mApplyServicePhoto1 = null;
    target.mApplyServicePhoto2 = null;
    target.mApplyServicePhoto3 = null;
    target.mApplyServicePhoto2EmptyLayout = null;
    target.mApplyServicePhoto3EmptyLayout = null;
    target.mApplyServicePhoto2Layout = null;
    target.mApplyServicePhoto3Layout = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // listeners that capture the activity.
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
