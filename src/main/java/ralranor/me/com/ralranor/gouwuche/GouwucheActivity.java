package ralranor.me.com.ralranor.gouwuche;

import android.os.Bundle;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;

/**
 * The cart as a screen of its own, opened after "buy now" has put the goods into the cart.
 */
public class GouwucheActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gouwuche);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.gouwuche_container, GouwucheFragment.newInstance(true))
                    .commit();
        }
    }
}
