/*
 * Displays AddressInfo entries as RecyclerView rows and reports user actions through
 * OnReceiveAddressListener. The adapter reads whatever list setData gave it, so the owner must
 * call setData before the rows are shown and must send notify calls itself after changing that
 * list. Tapping a row passes its AddressInfo, while the delete, edit and select controls pass the
 * row's current layout position.
 */
package ralranor.me.com.ralranor.address;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.AddressInfo;

public class ReceiveAddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AddressInfo> mData;
    private OnReceiveAddressListener mOnReceiveAddressListener;

    public ReceiveAddressListAdapter(OnReceiveAddressListener listener) {
        mOnReceiveAddressListener = listener;
    }

    public void setData(List<AddressInfo> mData) {
        // Only the reference is stored, so getItemCount and onBindViewHolder see every later
        // change the caller makes to the list.
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.receive_address_item, parent, false);
        return new AddressViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates AddressViewHolder, so this cast holds for every
        // row.
        AddressViewHolder addressHolder = (AddressViewHolder) holder;
        final AddressInfo addressInfo = mData.get(position);
        // The icon's selected state mirrors isDefault, which the activity flips after a successful
        // set-default call.
        addressHolder.select.setSelected(addressInfo.isDefault());
        addressHolder.name.setText(addressInfo.getConsignee());
        // The parts are joined with no separator: province "A", city "B", district "C" and address
        // "D" give "ABCD".
        String address = addressInfo.getProvince_name() + addressInfo.getCity_name() + addressInfo.getDistrict_name() + addressInfo.getAddress();
        addressHolder.address.setText(address);
        addressHolder.phone.setText(addressInfo.getMobile());

        // A fresh listener on every bind captures this row's AddressInfo, so a recycled view
        // reports the entry it was last bound to.
        addressHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnReceiveAddressListener.onItemClick(addressInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public interface OnReceiveAddressListener {
        void onUpdateDefaultAddress(int position);

        void onDeleteAddress(int position);

        void onEditAddress(int position);

        void onItemClick(AddressInfo info);
    }


    class AddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.receiveAddressItem_select)
        ImageView select;
        @BindView(R.id.receiveAddressItem_name)
        TextView name;
        @BindView(R.id.receiveAddressItem_phone)
        TextView phone;
        @BindView(R.id.receiveAddressItem_address)
        TextView address;
        @BindView(R.id.receiveAddressItem_setDefault)
        TextView mSelectDefault;
        @BindView(R.id.receiveAddressItem_edit)
        TextView editBtn;
        @BindView(R.id.receiveAddressItem_delete)
        TextView deleteBtn;

        AddressViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick({R.id.receiveAddressItem_delete, R.id.receiveAddressItem_edit, R.id.receiveAddressItem_select})
        public void OnClick(View v) {
            // -1 means the holder has no valid layout position at the moment, and the click is
            // dropped.
            int clickPosition = getLayoutPosition();
            if (-1 != clickPosition) {
                // Each of the three ids maps to its own listener method; any other id does
                // nothing.
                switch (v.getId()) {
                    case R.id.receiveAddressItem_delete:
                        mOnReceiveAddressListener.onDeleteAddress(clickPosition);
                        break;
                    case R.id.receiveAddressItem_edit:
                        mOnReceiveAddressListener.onEditAddress(clickPosition);
                        break;
                    case R.id.receiveAddressItem_select:
                        mOnReceiveAddressListener.onUpdateDefaultAddress(clickPosition);
                        break;
                }
            }
        }

    }
}
