/*
 * Gives every screen the same setup order and one reusable loading dialog. onCreate sets the
 * layout before binding, so ButterKnife can find the views. The presenter is created before the
 * three init hooks, so they can use both the views and the presenter. The Unbinder from binding is
 * released in onDestroy.
 */
package com.alrario.cattalking.Base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrario.cattalking.widget.LoadingDialog;

/**
 * Sets the layout, binds its views, keeps the presenter, then runs initView, initData and
 * initListener in that order.
 */
public abstract class BaseActivity<P> extends AppCompatActivity implements BaseView {
    protected P presenter;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        presenter = initPresenter();
        initView();
        initData();
        initListener();
    }

    public abstract int getLayoutId();

    public abstract P initPresenter();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    public void showLoading() {
        // The dialog is made on the first showLoading and reused after that, so repeated calls
        // share one instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The null check covers hideLoading being called before any showLoading.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
