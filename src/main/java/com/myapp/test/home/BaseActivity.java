/*
 * Gives activities a common startup. The subclass supplies a layout id, then the toolbar and its
 * three text views are looked up, and finally initView and initData run in that order.
 */
package com.myapp.test.home;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.plugin.R;

public abstract class BaseActivity extends AppCompatActivity {

    public SparseArray<View> mViews = new SparseArray<>();

    public Toolbar mToolbar;

    public TextView mTxTitle;

    public TextView mTxLeftMenu;

    public TextView mTxRightMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first so the toolbar lookups below can find their views.
        setContentView(initLayout());
        mToolbar = findViewById(R.id.toolbar);
        mTxTitle = findViewById(R.id.tvTitle);
        mTxLeftMenu = findViewById(R.id.tvLeftMenu);
        mTxRightMenu = findViewById(R.id.tvRightMenu);
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract int initLayout();

    // Looks up a view by id, caching the result
    public <T extends View> T getView(int id){

        View view = mViews.get(id);

        // A missing id is cached as null too, so later calls look it up again until the view
        // exists.
        if(null ==view){

            view = findViewById(id);

            mViews.put(id,view);

        }
        return (T) view;
    }
}
