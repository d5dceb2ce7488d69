/*
 * Supplies the common start-up and tear-down of the app's screens. onCreate registers the screen
 * with AppManager, sets the subclass layout and binds views before any subclass hook runs, so
 * bound views are ready in every hook. onDestroy removes the AppManager entry and also undoes the
 * EventBus registration when the subclass opted in through isUseEventBus. ToastCallBack lets a
 * subclass's requests show server errors as toasts.
 */
package com.ixvera.treasurydepartment.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ixvera.commoncore.utils.AppManager;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.http.BaseCallBack;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;

import butterknife.ButterKnife;

/**
 * Base of every screen: lays out getLayoutId(), binds views, fills the shared title bar, then runs
 * initView, initAdapter and initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity ctx;
    /**
     * This flag is read only by setStatusBar, which onCreate calls before initView.
     * needStatusBarDarkText therefore takes effect only if it is called before that point, for
     * example from getLayoutId, or if setStatusBar is called again afterwards.
     */
    private boolean darkStatusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        AppManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setStatusBar();
        initTitle(getActTitle());
        // rl_back and center_title are optional: a layout without them simply gets no back handler
        // and no title.
        View back = findViewById(R.id.rl_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        // isUseEventBus must return the same value at create and at destroy, because onDestroy
        // checks it again to decide whether to unregister.
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initAdapter();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void initView() {
    }

    protected void initAdapter() {
    }

    protected String getActTitle() {
        return null;
    }

    protected void initTitle(String title) {
        TextView centerTitle = findViewById(R.id.center_title);
        if (centerTitle != null && title != null) {
            centerTitle.setText(title);
        }
    }

    protected int getStatusBarColor() {
        return R.color.white;
    }

    protected boolean isUseEventBus() {
        return false;
    }

    protected void needStatusBarDarkText() {
        darkStatusText = true;
    }

    protected void setStatusBar() {
        // getStatusBarColor returns a color resource id, which is resolved here. By default the
        // bar is white, and with the light-status-bar flag off its icons stay light unless
        // needStatusBarDarkText was called in time.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, getStatusBarColor()));
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(darkStatusText);
    }

    protected void toast(String msg) {
        ToastUtils.show(this, msg);
    }

    /** A request callback that shows the server's message on an error and ignores a network failure. */
    protected abstract class ToastCallBack extends BaseCallBack<String> {
        @Override
        public void onError(int code, String msg) {
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
        }
    }
}
