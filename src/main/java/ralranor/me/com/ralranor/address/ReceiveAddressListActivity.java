/*
 * Shows the user's saved delivery addresses, loads them from the server on creation, and returns a
 * tapped address to the caller as an activity result. One list, mData, is shared with the adapter,
 * and mDefaultPosition tracks the index of the default entry. The set-default and delete callbacks
 * change both of these only after the server request succeeds. Adding and editing both open
 * AddressEditActivity with REQUEST_CODE: an edit replaces its entry in place, while an add reloads
 * the whole list.
 */
package ralranor.me.com.ralranor.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.bean.AddressInfo;
import ralranor.me.com.ralranor.bean.AddressListResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;

public class ReceiveAddressListActivity extends BaseActivity implements ReceiveAddressListAdapter.OnReceiveAddressListener {
    /**
     * Add and edit share this code, so onActivityResult tells them apart by the returned "isEdit"
     * extra.
     */
    public final static int REQUEST_CODE = 1;

    private ReceiveAddressListAdapter mAdapter;
    private List<AddressInfo> mData = new ArrayList<>();
    /**
     * Index into mData of the entry marked default; it is 0 until findDefaultPosition finds a
     * flagged entry.
     */
    private int mDefaultPosition;
    public static final String CLICK_ADDRESSINFO = "click_address";

    @BindView(R.id.receiveAddress_recyclerView)
    RecyclerView mRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_address_list);
        ButterKnife.bind(this);
        setToolbarTitle("收货地址");
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ReceiveAddressListAdapter(this);
        // The adapter keeps this same list object, so later changes to mData appear after a notify
        // call without calling setData again.
        mAdapter.setData(mData);
        requestAddressList();
    }

    private void requestAddressList() {
        HttpUtil.getInstance().post(HttpConfig.ADDRESS_LIST, null, new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        AddressListResult result = new Gson().fromJson(response, AddressListResult.class);
                        List<AddressInfo> list = result.getContent().getList();
                        // A null or empty result leaves mData and the adapter as they were.
                        if (null != list && !list.isEmpty()) {
                            if (!mData.isEmpty()) {
                                mData.clear();
                            }
                            mData.addAll(list);
                            // The adapter is attached only after a non-empty result, and it is set
                            // again on every reload.
                            mRecyclerView.setAdapter(mAdapter);
                            findDefaultPosition();
                        }
                    }
                }, mErrorListener,
                mStartListener, mEndListener);
    }

    /**
     * 找到默认选中地址位置
     */
    private void findDefaultPosition() {
        // Stops at the first entry flagged default, so the lowest flagged index wins; with none
        // flagged, mDefaultPosition keeps its previous value.
        for (int i = 0; i < mData.size(); i++) {
            AddressInfo info = mData.get(i);
            if (info.isDefault()) {
                mDefaultPosition = i;
                break;
            }
        }
    }

    @OnClick(R.id.receiveAddress_add)
    void clickAddNewAddress() {
        Intent intent = new Intent(this, AddressEditActivity.class);
        intent.putExtra("isEdit", false);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onUpdateDefaultAddress(final int position) {
        Map<String, String> param = new HashMap<>();
        param.put("address_id", mData.get(position).getAddress_id());
        HttpUtil.getInstance().post(HttpConfig.ADDRESS_SET_DEFAULT, param, new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        // The old flag is cleared before the new one is set, so picking the
                        // current default leaves it default. Example: default at 2, user picks 0;
                        // entry 2 becomes false, entry 0 becomes true, and mDefaultPosition
                        // becomes 0.
                        mData.get(mDefaultPosition).setDefault(false);
                        mData.get(position).setDefault(true);
                        mAdapter.notifyDataSetChanged();
                        mDefaultPosition = position;
                    }
                }, mOptionErrorListener,
                mOptionStartListener, mOptionEndListener);
    }

    @Override
    public void onDeleteAddress(final int position) {
        final AddressInfo item = mData.get(position);
        Map<String, String> param = new HashMap<>();
        param.put("address_id", item.getAddress_id());
        HttpUtil.getInstance().post(HttpConfig.ADDRESS_DELETE, param, new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        // The entry is removed locally only after the server accepts the deletion,
                        // wherever it stands by then.
                        int index = mData.indexOf(item);
                        // indexOf matches with equals; -1 means the entry has already left mData,
                        // for example after a reload, and nothing is removed.
                        if (index < 0) {
                            return;
                        }
                        mData.remove(index);
                        mAdapter.notifyItemRemoved(index);
                        // Keeps mDefaultPosition on the same entry when an earlier row is removed:
                        // with the default at 3, deleting index 1 moves it to 2. The > 0 test
                        // keeps it from going below 0.
                        if (index <= mDefaultPosition && mDefaultPosition > 0) {
                            mDefaultPosition--;
                        }
                    }
                }, mOptionErrorListener,
                mOptionStartListener, mOptionEndListener);
    }

    @Override
    public void onEditAddress(int position) {
        AddressInfo info = mData.get(position);
        Intent intent = new Intent(this, AddressEditActivity.class);
        // The position goes to the edit screen and comes back so that onActivityResult knows which
        // entry to replace.
        intent.putExtra("position", position);
        intent.putExtra("isEdit", true);
        intent.putExtra("addressInfo", info);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onItemClick(AddressInfo info) {
        Intent backData = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(CLICK_ADDRESSINFO, info);
        backData.putExtras(bundle);
        setResult(RESULT_OK, backData);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && RESULT_OK == resultCode) {
            boolean isEdit = data.getBooleanExtra("isEdit", false);
            AddressInfo info = data.getParcelableExtra("addressInfo");
            if (isEdit) {
                int position = data.getIntExtra("position", -1);
                if (position != -1) {
                    // Removing and reinserting at one index swaps in the edited entry while every
                    // other entry keeps its index, so mDefaultPosition stays valid.
                    mData.remove(position);
                    mData.add(position, info);
                    mAdapter.notifyItemChanged(position);
                }
            } else {
                // A new address has no known position, so the whole list is fetched again.
                requestAddressList();
            }
        }
    }

    @Override
    protected void onClickError() {
        super.onClickError();
        // After the superclass has handled the error click, the list request is sent again.
        requestAddressList();
    }
}
