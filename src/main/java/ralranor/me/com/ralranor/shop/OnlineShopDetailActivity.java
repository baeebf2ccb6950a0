/*
 * Online version of the shop detail screen; it adds nothing to BaseShopDetailActivity beyond
 * calling its onCreate.
 */
package ralranor.me.com.ralranor.shop;

import android.os.Bundle;

public class OnlineShopDetailActivity extends BaseShopDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
