/*
 * Shows a print-error dialog with a message and three actions (dispose, retry, configure), each of
 * which reports to an optional listener and then closes the dialog. The nested Builder collects
 * the message, listener and whether the configure button is shown, and copies them into a new
 * dialog. onCreate then inflates the layout, binds the views and applies those values once, so
 * they must be in place before the dialog is first shown.
 */
package com.pelvatix.mendianbao.v2.more.printer.manager;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.v2.R;

public class PrintErrorDialog extends Dialog {

  private static final String LOG_TAG = PrintErrorDialog.class.getSimpleName();

  @BindView(R.id.btn_dialog_header_negative)
  Button mBtnNegative;
  @BindView(R.id.btn_dialog_header_positive)
  Button mBtnPositive;
  @BindView(R.id.btn_print_error_config)
  Button mBtnConfig;
  @BindView(R.id.tv_dialog_header_title)
  TextView mTvTitle;
  @BindView(R.id.tv_print_error_message)
  TextView mTvMessage;

  /**
   * Read only by init, so changing it after the dialog was first shown has no visible effect.
   */
  private CharSequence mMessage;
  private boolean mShowConfig;
  private PrintErrorDialogListener mListener;

  /**
   * Direct construction leaves mShowConfig false and the message and listener null; Builder.create
   * sets all three.
   */
  public PrintErrorDialog(@NonNull Context context) {
    super(context, R.style.common_dialog);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_print_error);
    // Binding must follow setContentView, since views are looked up in the dialog's window, and
    // init needs the bound fields.
    ButterKnife.bind(this);

    init();
  }

  @OnClick(R.id.btn_print_error_dispose)
  void onDisposeClick() {
    if (mListener != null) {
      mListener.onClearTask();
    }
    dismiss();
  }

  @OnClick(R.id.btn_print_error_retry)
  void onRetryClick() {
    if (mListener != null) {
      mListener.onRetry();
    }
    dismiss();
  }

  @OnClick(R.id.btn_print_error_config)
  void onConfigClick() {
    if (mListener != null) {
      mListener.onConfig();
    }
    dismiss();
  }

  private void init() {
    // INVISIBLE rather than GONE hides the header buttons while keeping their space in the layout.
    mBtnNegative.setVisibility(View.INVISIBLE);
    mBtnPositive.setVisibility(View.INVISIBLE);
    mTvTitle.setText(R.string.caption_print_error);
    // A null message leaves the text view empty.
    mTvMessage.setText(mMessage);
    mBtnConfig.setVisibility(mShowConfig ? View.VISIBLE : View.GONE);
  }

  public interface PrintErrorDialogListener {

    void onClearTask();

    void onRetry();

    void onConfig();
  }

  public static class Builder {

    private Context mContext;
    /**
     * Defaults to true, unlike the dialog's own field, so built dialogs show the configure button
     * unless showConfig(false) is called.
     */
    private boolean mShowConfig = true;
    private CharSequence mMessage;
    private PrintErrorDialogListener mListener;

    public Builder(Context context) {
      mContext = context;
    }

    public Builder setMessage(int messageResId) {
      // The resource is resolved right away with getText, keeping any styling; a later setMessage
      // call replaces it.
      mMessage = mContext.getText(messageResId);
      return this;
    }

    public Builder setMessage(String message) {
      mMessage = message;
      return this;
    }

    public Builder setOnButtonClickListener(PrintErrorDialogListener listener) {
      mListener = listener;
      return this;
    }

    public Builder showConfig(boolean showConfig) {
      mShowConfig = showConfig;
      return this;
    }

    /**
     * Each call makes a new dialog from the current values, so calling it again after more setter
     * calls yields an independent dialog.
     */
    public PrintErrorDialog create() {
      PrintErrorDialog dialog = new PrintErrorDialog(mContext);
      dialog.mMessage = mMessage;
      dialog.mListener = mListener;
      dialog.mShowConfig = mShowConfig;
      return dialog;
    }

    public PrintErrorDialog show() {
      PrintErrorDialog dialog = create();
      dialog.show();
      return dialog;
    }
  }
}
