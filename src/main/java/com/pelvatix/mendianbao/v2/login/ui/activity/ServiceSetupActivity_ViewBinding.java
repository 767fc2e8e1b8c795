/*
 * Looks up ServiceSetupActivity's radio group, three radio buttons, logo image and version text
 * from a root view and assigns them to the activity's fields. unbind sets those fields back to
 * null. No listeners are attached here, because the activity sets the radio group's listener
 * itself.
 */
package com.pelvatix.mendianbao.v2.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class ServiceSetupActivity_ViewBinding implements Unbinder {
    private ServiceSetupActivity target;

    @UiThread
    public ServiceSetupActivity_ViewBinding(ServiceSetupActivity target) {
        // The window's decor view serves as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceSetupActivity_ViewBinding(ServiceSetupActivity target, View source) {
        this.target = target;

        // Each lookup requires a view with this id and of the given type; the text names the field
        // for the error raised otherwise.
        target.mRgServiceSelect = Utils.findRequiredViewAsType(source, R.id.rg_service_select, "field 'mRgServiceSelect'", RadioGroup.class);
        target.mRbCloud = Utils.findRequiredViewAsType(source, R.id.rb_service_setup_cloud, "field 'mRbCloud'", RadioButton.class);
        target.mRbSaas = Utils.findRequiredViewAsType(source, R.id.rb_service_setup_saas, "field 'mRbSaas'", RadioButton.class);
        target.mRbHpos = Utils.findRequiredViewAsType(source, R.id.rb_service_setup_hpos, "field 'mRbHpos'", RadioButton.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvSoftwareVersion = Utils.findRequiredViewAsType(source, R.id.tv_software_version, "field 'tvSoftwareVersion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceSetupActivity target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRgServiceSelect = null;
        target.mRbCloud = null;
        target.mRbSaas = null;
        target.mRbHpos = null;
        target.ivLogo = null;
        target.tvSoftwareVersion = null;
    }
}
