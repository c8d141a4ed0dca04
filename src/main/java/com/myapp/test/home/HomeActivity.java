/*
 * Supplies the home screen's layout and shows the app name as its title; loads no data.
 */
package com.myapp.test.home;

import com.plugin.R;

public class HomeActivity extends BaseActivity {

    @Override
    public void initView() {
        mTxTitle.setText(R.string.app_name);
    }

    @Override
    public void initData() {
    }

    @Override
    public int initLayout() {
        return R.layout.activity_home;
    }
}
