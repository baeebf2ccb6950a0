/*
 * Holds the logo, title and state icon views of an order item's header. Field binding fills them
 * from the item view passed to the constructor.
 */
package ralranor.me.com.ralranor.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.main.BaseViewHolder;

public class BaseOrderTitleViewHolder extends BaseViewHolder {

    @BindView(R.id.orderItem_logo)
    public ImageView logo;
    @BindView(R.id.orderItem_title)
    public TextView title;
    @BindView(R.id.orderItem_stateIcon)
    public ImageView stateIcon;

    public BaseOrderTitleViewHolder(View itemView) {
        super(itemView);
    }
}
