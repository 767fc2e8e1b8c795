/*
 * Binds a CheckAuthorDialog's title and login fields with Butter Knife helpers, and routes its
 * cancel and confirm buttons to the dialog's onCancelClick and onConfirmClick methods. The
 * constructor fills the dialog's fields and keeps the two clicked views. unbind later clears both,
 * so it can run only once per binding.
 */
package com.pelvatix.mendianbao.v2.base.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class CheckAuthorDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields are filled. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private CheckAuthorDialog target;

    /**
     * Kept only so that unbind can detach the click listeners from the cancel and confirm buttons.
     */
    private View view7f0800dc;
    private View view7f080059;

    @UiThread
    public CheckAuthorDialog_ViewBinding(CheckAuthorDialog target){
        // Uses the window's decor view as the lookup root, so the dialog's content view must
        // already be set.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public CheckAuthorDialog_ViewBinding(final CheckAuthorDialog target,View source){
        this.target=target;

        View view;
        // Each lookup throws if the id is absent or the view has another type, and the field or
        // method description appears in the message.
        target.mTvTitle= Utils.findRequiredViewAsType(source,R.id.tv_dialog_header_title,"field 'mTvTitle'",TextView.class);
         target.mEtUserName=Utils.findRequiredViewAsType(source,R.id.et_login_user_name,"field 'mEtUserName'",EditText.class);
        target.mEtPassword=Utils.findRequiredViewAsType(source,R.id.et_login_user_password,"field 'mEtPassword'",EditText.class);

        view=Utils.findRequiredView(source,R.id.btn_login_cancel,"method 'onCancelClick'");
        view7f0800dc=view;
        // The debouncing listener drops a repeated click that arrives before it re-enables, so a
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.onCancelClick();
            }
        });

        view=Utils.findRequiredView(source,R.id.btn_login_confirm,"method 'onConfirmClick'");
        view7f080059=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.onConfirmClick();
            }
        });
    }



    @CallSuper
    @Override
    public void unbind(){
        CheckAuthorDialog target=this.target;
        // A second call fails here instead of clearing the fields again.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");
        this.target=null;

        target.mTvTitle=null;
        target.mEtUserName=null;
        target.mEtPassword=null;
        view7f0800dc.setOnClickListener(null);
        view7f0800dc=null;
        view7f080059.setOnClickListener(null);
        view7f080059=null;
    }



}
