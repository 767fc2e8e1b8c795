/*
 * Keeps point-of-sale scale settings (enabled flag, port, brand, kg-or-jin unit) in SpUtil storage
 * and routes connect, read, tare, zero and disconnect calls to one of three brand drivers. The
 * single instance is built on the first getInstance call. Its constructor seeds a brand if none is
 * stored, creates all three drivers, and auto-connects the stored brand when the scale is enabled.
 * Every brand check reads storage again, so a brand written later sends later calls to that driver
 * without rebuilding anything.
 */
package com.pelvatix.mendianbao.v2.more.scale;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.SpUtil;
import com.pelvatix.mendianbao.v2.mdbpos.scale.OnScaleConnectListener;
import com.pelvatix.mendianbao.v2.mdbpos.scale.ReadScaleObserver;
import com.pelvatix.mendianbao.v2.mdbpos.scale.aclas.AclasOs2xScale;
import com.pelvatix.mendianbao.v2.mdbpos.scale.dahua.DahuaScale;
import com.pelvatix.mendianbao.v2.mdbpos.scale.sunmiS2.SunmiS2Scale;
import com.pelvatix.mendianbao.v2.mdbpos.util.DeviceInfoUtil;

public class ScaleManager {

  private static final String LOG_TAG = ScaleManager.class.getSimpleName();

  private static final String KEY_SCALE_ENABLED  = "com.pelvatix.mendianbao.v2.more.scale.key_scale_enabled";

  private static final String KEY_SCALE_COM = "com.pelvatix.mendianbao.v2.more.scale.key_scale_com";

  /**
   * Values stored under KEY_SCALE_BRAND; the isXxxScale checks compare the stored string with
   * these exactly.
   */
  public static final String DAHUA_SCALE_BRAND = "com.pelvatix.mendianbao.v2.more.scale.dahua_brand";
  public static final String ACLAS_SCALE_BRAND = "com.pelvatix.mendianbao.v2.more.scale.aslas_brand";
  public static final String SUNMI_SCALE_BRAND = "com.pelvatix.mendianbao.v2.more.scale.sunmi_brand";
  public static final String KEY_SCALE_BRAND = "com.pelvatix.mendianbao.v2.more.scale.key_scale_brand";

  public static final String KEY_SCALE_UNIT_IS_KG = "com.pelvatix.mendianbao.v2.more.scale.unit"; //true:公斤   false : 斤

  /**
   * Assigned once in the constructor and never set to null in this class.
   */
  private DahuaScale mDahuaScale;
  private AclasOs2xScale mAclasOs2xScale;
  private SunmiS2Scale mSunmiS2Scale;

  /**
   * The Holder class is initialised on the first call, and the JVM's class-initialisation
   * guarantee means the constructor runs once, even across threads.
   */
  public static ScaleManager getInstance() {
    return Holder.INSTANCE;
  }

  private ScaleManager() {
    Log.v(LOG_TAG, "ScaleManager(): " + SpUtil.getBoolean(KEY_SCALE_ENABLED, false) + ", " + SpUtil
        .getString(KEY_SCALE_COM, ""));

    // pick a default brand when none has been chosen yet
    if(TextUtils.isEmpty(SpUtil.getString(KEY_SCALE_BRAND, ""))){
      // Because a brand is seeded only when none is stored, this runs until a brand exists. A
      // matching model also turns the scale on; any other model gets Aclas with the enabled flag
      // left unchanged.
      if (DeviceInfoUtil.getModel().equals("sumni_s2")) {
        SpUtil.putBoolean(KEY_SCALE_ENABLED, true);
        SpUtil.putString(KEY_SCALE_BRAND, SUNMI_SCALE_BRAND);
      } else {
        SpUtil.putString(KEY_SCALE_BRAND, ACLAS_SCALE_BRAND);
      }
    }

    mDahuaScale = new DahuaScale();
    mAclasOs2xScale = new AclasOs2xScale();
    mSunmiS2Scale = new SunmiS2Scale();

    // auto connect if enabled
    if (isEnabled()) {
      // Dahua and Aclas need a stored port; Sunmi auto-connects whether or not a port is stored.
      String com = SpUtil.getString(KEY_SCALE_COM, "");
      // Worked cases: Sunmi with port "COM1" fails this test and reaches the Sunmi connect below.
      // Dahua with an empty port also goes below, but matches nothing there, so it does not
      // connect.
      if (!TextUtils.isEmpty(com) && !isSunmiS2Scale()) {
        if (isDahuaScale()) {
          mDahuaScale.connect(com, new OnScaleConnectListener() {
            @Override public void onSuccess() {
              // Startup connection results are only shown as toasts; nothing here retries a
              // failure.
              Toast.makeText(App.getContext(), R.string.msg_more_scale_setup_success, Toast.LENGTH_SHORT).show();//提示用户
            }

            @Override public void onError(Throwable e) {
              Toast.makeText(App.getContext(), R.string.msg_more_scale_setup_failed, Toast.LENGTH_SHORT).show();
            }
          });
        } else if (isAclasScale()) {
          mAclasOs2xScale.connect(com, new OnScaleConnectListener() {
            @Override public void onSuccess() {
              Toast.makeText(App.getContext(), R.string.msg_more_scale_setup_success, Toast.LENGTH_SHORT).show();
            }

            @Override public void onError(Throwable e) {
              Toast.makeText(App.getContext(), R.string.msg_more_scale_setup_failed, Toast.LENGTH_SHORT).show();
            }
          });
        }
      } else {
        if (isSunmiS2Scale()) {
          mSunmiS2Scale.connect(App.getContext(), new OnScaleConnectListener() {
            @Override public void onSuccess() {
              Toast.makeText(App.getContext(), R.string.msg_more_scale_setup_success, Toast.LENGTH_SHORT).show();//提示用户
            }

            @Override public void onError(Throwable e) {
              Toast.makeText(App.getContext(), R.string.msg_more_scale_setup_failed, Toast.LENGTH_SHORT).show();
            }
          });
        }
      }
    }
  }

  private static class Holder {
    private static final ScaleManager INSTANCE = new ScaleManager();
  }

  /**
   * Only stores the flag; it neither connects nor disconnects a scale.
   */
  public void setEnabled(boolean enabled) {
    SpUtil.putBoolean(KEY_SCALE_ENABLED, enabled);
  }

  public void setUnitKG(boolean isKg) {
    SpUtil.putBoolean(KEY_SCALE_UNIT_IS_KG, isKg);
  }

  public boolean isUnitKG() {
    return SpUtil.getBoolean(KEY_SCALE_UNIT_IS_KG, false);
  }

  /**
   * Driver unit code: 1 for kg, 0 for jin, and 0 when the unit was never set.
   */
  public int getUnit() {
    return SpUtil.getBoolean(KEY_SCALE_UNIT_IS_KG, false) ? 1 : 0;
  }

  public boolean isEnabled() {
    return SpUtil.getBoolean(KEY_SCALE_ENABLED, false);
  }

  public boolean isDahuaScale() {
    return SpUtil.getString(KEY_SCALE_BRAND, "").equals(DAHUA_SCALE_BRAND);
  }

  public boolean isAclasScale() {
    return SpUtil.getString(KEY_SCALE_BRAND, "").equals(ACLAS_SCALE_BRAND);
  }

  public boolean isSunmiS2Scale() {
    return SpUtil.getString(KEY_SCALE_BRAND, "").equals(SUNMI_SCALE_BRAND);
  }

  public String getCom() {
    return SpUtil.getString(KEY_SCALE_COM, "");
  }

  /**
   * The port is saved before connecting, so the constructor can reuse it on a later start. Sunmi
   * ignores it. If no brand matches, the port is still saved, but the listener is never called.
   */
  public void connect(String com, OnScaleConnectListener listener) {
    SpUtil.putString(KEY_SCALE_COM, com);
    if (isDahuaScale()) {
      mDahuaScale.connect(com, listener);
    } else if (isAclasScale()) {
      mAclasOs2xScale.connect(com, listener);
    } else if (isSunmiS2Scale()) {
      //SUMNI S2 支持
      mSunmiS2Scale.connect(App.getContext(), listener);
    }
  }

  /**
   * If the stored brand matches none of the three, the observer is never called.
   */
  public void getReading(ReadScaleObserver observer) {
    if (isDahuaScale()) {
      mDahuaScale.getReading(observer, getUnit());
    } else if (isAclasScale()) {
      mAclasOs2xScale.getReading(observer, getUnit());
    } else if (isSunmiS2Scale()) {
      mSunmiS2Scale.getReading(observer, getUnit());
    }
  }

  /**
   * Disconnects every driver, whatever brand is selected.
   */
  public void disconnect() {
    if (mDahuaScale != null) {
      mDahuaScale.disconnect();
    }
    if (mAclasOs2xScale != null) {
      mAclasOs2xScale.disconnect();
    }
    if (mSunmiS2Scale != null) {
      mSunmiS2Scale.disconnect();
    }
  }

  /**
   * A no-op for every brand except Sunmi.
   */
  public void peel() {
    if (isSunmiS2Scale()) {
      mSunmiS2Scale.peel(); //sumni scale 去皮
    }
  }

  /**
   * Acts only for Aclas. The toast branch needs a null driver, which the constructor's assignment
   * rules out.
   */
  public void setZero(){
    if(isAclasScale()){
      if(mAclasOs2xScale !=null) {
        mAclasOs2xScale.setZero();
      }else{
        Toast.makeText(App.getContext(), R.string.msg_more_scale_reset_failed, Toast.LENGTH_SHORT).show();
      }
    }
  }
}
