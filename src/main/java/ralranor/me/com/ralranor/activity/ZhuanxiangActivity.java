/*
 * Screen that shows the activity_zhuanxiang layout, binds its views with ButterKnife and sets the
 * toolbar title to "专享".
 */
package ralranor.me.com.ralranor.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.base.BaseActivity;

public class ZhuanxiangActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_zhuanxiang);
    ButterKnife.bind(this);
    setToolbarTitle("专享");
  }
}
