/*
 * Base screen that applies DPI and locale adjustments to the base context and binds annotated
 * views once content is set. It forwards resume, pause and destroy to the subclass's presenter
 * when the subclass implements HasPresenter. It implements BaseView's message and error calls with
 * MessageDialogs, and manages one lazily created loading dialog that is dismissed on destroy. It
 * also offers keyboard hiding and a runtime language switch.
 */
package com.pelvatix.mendianbao.v2.base.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.CallSuper;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.mendianbao.v2.base.presenter.Presenter;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.misc.DpiUtil;
import com.pelvatix.mendianbao.v2.misc.LocalLanguageUtil;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    private Unbinder unbinder;
    private LoadingDialog mLoadingDialog;
    /**
     * No-op presenter used when the activity has none, so the lifecycle callbacks can call through
     * without null checks.
     */
    private static Presenter sDummyPresenter = new Presenter() {

        @Override
        public void destroy() {

        }

        @Override
        public void pause() {

        }

        @Override
        public void resume() {

        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // The DPI-adjusted context is wrapped again by the locale helper before reaching super; a
        // null base is passed on unchanged.
        if (newBase != null) {
            super.attachBaseContext(LocalLanguageUtil.setLocal(DpiUtil.adjustDpiAuto(newBase)));
        } else {
            super.attachBaseContext(newBase);
        }
    }



    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Binding here runs after setContentView, once the views exist; the Unbinder kept is the
        // one released on destroy.
        unbinder = ButterKnife.bind(this);
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        getOptionalPresenter().resume();
    }

    @CallSuper
    @Override
    protected void onPause() {
        super.onPause();
        getOptionalPresenter().pause();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy so it does not outlive the
        // window; an exception from dismiss is ignored so teardown still runs.
        if (mLoadingDialog != null) {
            try {
                mLoadingDialog.dismiss();
            } catch (Exception e) {

            }
        }
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // The presenter is destroyed last, after the views are unbound.
        getOptionalPresenter().destroy();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showMessage(int caption, int message) {
        new MessageDialog.Builder(this)
                .setTitle(caption)
                .setMessage(message)
                .show();
    }

    @Override
    public void showMessage(String caption, String message) {
        new MessageDialog.Builder(this)
                .setTitle(caption)
                .setMessage(message)
                .show();
    }

    @Override
    public void showMessage(int caption, String message) {
        new MessageDialog.Builder(this)
                .setTitle(caption)
                .setMessage(message)
                .show();
    }

    /**
     * Errors use the same MessageDialog as ordinary messages.
     */
    @Override
    public void showError(int captionId, int messageId) {
        showMessage(captionId, messageId);
    }

    @Override
    public void showError(String caption, String message) {
        showMessage(caption, message);
    }

    @Override
    public void showError(int caption, String message) {
        showMessage(caption, message);
    }

    /**
     * Exceptions from show are swallowed, so a call when the window can no longer host a dialog
     * does nothing.
     */
    @Override
    public void showLoading() {
        checkLoadingDialog();
        try {
            mLoadingDialog.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void hideLoading() {
        checkLoadingDialog();
        try {
            mLoadingDialog.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Sets the text before showing; checkLoadingDialog creates the dialog on first use.
     */
    public void showLoading(String message) {
        checkLoadingDialog();
        mLoadingDialog.setMessage(message);
        try {
            mLoadingDialog.show();
        } catch (Exception e) {

        }
    }

    public void showLoading(int messageId) {
        checkLoadingDialog();
        mLoadingDialog.setMessage(messageId);
        try {
            mLoadingDialog.show();
        } catch (Exception e) {

        }
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view a new unattached View is used, so getWindowToken is never called
        // on null.
        imm.hideSoftInputFromWindow((getCurrentFocus() == null ? new View(this) : getCurrentFocus()).getWindowToken(), 0);
    }

    private void checkLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
    }

    /**
     * Returns getPresenter() when the activity implements HasPresenter and the result is non-null,
     * otherwise the dummy. getPresenter() is called twice here, so it must return the same object
     * each time.
     */
    private Presenter getOptionalPresenter() {
        Presenter presenter = sDummyPresenter;
        if (this instanceof HasPresenter) {
            HasPresenter hasPresenter = (HasPresenter) this;
            if (hasPresenter.getPresenter() != null) {
                presenter = hasPresenter.getPresenter();
            }
        }
        return presenter;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findById(int id) {
        return ButterKnife.findById(this, id);
    }

    /**
     * Maps a language code to a Locale, writes it into the resources configuration and saves the
     * choice. "zh" and any unknown code fall back to Simplified Chinese, and "be" maps to a
     * Russian locale. language must not be null, since a switch on a null String throws. Before
     * API 17 the locale field is set directly instead of calling setLocale.
     */
    protected void switchLanguage(String language) {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Locale locale;
        switch (language) {
            case "zh-cn":
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case "zh-tw":
                locale = Locale.TRADITIONAL_CHINESE;
                break;
            case "en":
                locale = Locale.ENGLISH;
                break;
            case "be":
                locale = new Locale("ru");
                break;
            case "zh":
            default:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, displayMetrics);
        LocalLanguageUtil.saveSelectLanguage(this, locale);
    }
}
