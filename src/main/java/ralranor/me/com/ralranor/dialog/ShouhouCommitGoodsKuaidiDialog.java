/*
 * Collects a courier name and tracking number for the return identified by mBackId and posts them
 * to the server. Both constructors run initView, which gives the window a transparent background
 * and 90% of the screen width and binds the two inputs. commit checks both inputs and sends
 * back_id, invoice_no and shipping_name. On success it shows the server's message and closes; on
 * error it shows the error text and stays open so the user can try again.
 */
package ralranor.me.com.ralranor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.bean.OptionResult;
import ralranor.me.com.ralranor.http.HttpConfig;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.util.BaseUtil;

public class ShouhouCommitGoodsKuaidiDialog extends Dialog {

    @BindView(R.id.dialog_shouhou_commit_goods_kuaidi_name)
    EditText mKuaidiNameView;

    @BindView(R.id.dialog_shouhou_commit_goods_kuaidi_sn)
    EditText mKuaidiSnView;

    /**
     * Sent as back_id. commit reads it when the button is tapped, so setBackId must be called
     * before then.
     */
    private String mBackId;

    public ShouhouCommitGoodsKuaidiDialog(Context context) {
        super(context);
        initView();
    }

    public ShouhouCommitGoodsKuaidiDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public void setBackId(String backId) {
        mBackId = backId;
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.dialog_shouhoucommitgoodskuaidi, null);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(view);

        WindowManager.LayoutParams attr = this.getWindow().getAttributes();
        // Example: a screen width of 1080 gives (int)(1080 * 0.9) = 972.
        attr.width = (int) (BaseUtil.getScreenWidth(getContext()) * 0.9);
        this.getWindow().setAttributes(attr);

        // Binding against the dialog resolves views in its window, which holds the content set
        // above.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.dialog_shouhou_commit_goods_kuaidi_commit)
    void commit() {
        // Both fields are trimmed, so input made only of spaces counts as empty and brings up the
        // toast asking for that field.
        String shippingName = mKuaidiNameView.getText().toString().trim();
        if (TextUtils.isEmpty(shippingName)) {
            Toast.makeText(getContext(), "请填写快递名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // The checks run in order: a missing name is reported first, and the number is read only
        // once a name is present.
        String invoice_no = mKuaidiSnView.getText().toString().trim();
        if (TextUtils.isEmpty(invoice_no)) {
            Toast.makeText(getContext(), "请填写快递单号", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("back_id", mBackId);
        param.put("invoice_no", invoice_no);
        param.put("shipping_name", shippingName);

        HttpUtil.getInstance().post(HttpConfig.SET_INVOICE_NO,
                param, new HttpUtil.OnSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        // The response is parsed as OptionResult only for its message, and the
                        // dialog closes whatever that message says.
                        OptionResult result = new Gson().fromJson(response, OptionResult.class);
                        Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }, new HttpUtil.OnErrorListener() {
                    @Override
                    public void onError(String msg) {
                        // The dialog stays open with the entered text, so the user can submit
                        // again.
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }, null, null);
    }
}
