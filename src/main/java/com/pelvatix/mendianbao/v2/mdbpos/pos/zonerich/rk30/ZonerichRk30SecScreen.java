/*
 * Drives the RK30 customer display through the PrnDspA1088 SDK on serial port /dev/ttyS2 at 2400
 * baud. init() must run first, since it creates the SDK object that every render call uses. Each
 * value shown goes through sendMessage(), which opens, clears, writes to and closes the display on
 * every call, so no connection stays open between renders. Only numbers are displayed: the unpaid
 * amount for an order, or "0" when clearing or for shop info. QR codes and messages show nothing.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.zonerich.rk30;

import a1088sdk.PrnDspA1088;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenOrderModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenQrCodeModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenShopInfoModel;
import com.pelvatix.mendianbao.v2.mdbpos.util.ValueUtil;

public class ZonerichRk30SecScreen implements SecScreenV2 {


    private static final String LOG_TAG = ZonerichRk30SecScreen.class.getSimpleName();

    private Context mContext;

    /**
     * 中科客显SDK的变量声明
     */
    private PrnDspA1088 mPrnDspA1088 = null;
    /**
     * Holds the status of the last DSP_Open or DSP_Clear call; negative values are treated as
     * errors.
     */
    private int nRet = 0;


    public void init(Context context) {
        Log.i(LOG_TAG, "init()");
        mContext = context;
        mPrnDspA1088 = new PrnDspA1088(mContext);
    }

    @Override
    public void renderOrder(SecScreenOrderModel model) {
        Log.i(LOG_TAG, "renderOrder()");
        // ValueUtil.formatPrice turns the unpaid amount into the text sent to the display.
        sendMessage(ValueUtil.formatPrice(model.getUnPaidAmount()));
    }

    @Override
    public void clear() {
        Log.i(LOG_TAG, "clear()");
        // Clearing writes "0" rather than leaving the display blank.
        sendMessage("0");
    }

    @Override
    public void renderShopInfo(SecScreenShopInfoModel model) {
        Log.i(LOG_TAG, "renderShopInfo()");
        sendMessage("0");
    }


    @Override
    public void renderQrCode(SecScreenQrCodeModel model) {

    }

    @Override
    public void renderMessage(String message) {
        Log.i(LOG_TAG, "renderMessage()");
    }

    @Override
    public void onDestroy() {

    }

    /**
     * function:向客显内发送显示数据
     *
     * @param str 需要显示的数字字符
     */
    private void sendMessage(String str) {
        nRet = mPrnDspA1088.DSP_Open("/dev/ttyS2", 2400, 0);
        if (nRet < 0) {
            // Returning here skips the clear, write and close, since the display was never opened.
            DisplayError(nRet);
            return;
        }
        // A negative result here shows the error dialog but does not stop the write and close
        // below.
        nRet = mPrnDspA1088.DSP_Clear();
        if (nRet < 0) {
            DisplayError(nRet);
        }
        mPrnDspA1088.DSP_DisplayString(str);
        mPrnDspA1088.DSP_Close();//关闭客显
    }

    /**
     * function:显示异常状态信息
     *
     * @param nRet 传递上来的错误代码参数
     */
    private void DisplayError(int nRet) {
        String strRet;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Information");
        // Codes -2, -3 and -4 share one message. Any code not listed, including other positive
        // ones, falls through to "Unknown".
        switch (nRet) {
            case -1:
                strRet = "USB Error or printer is busy?";
                break;
            case -2:
            case -3:  //无法找到打印机等外设
            case -4:
                strRet = "the port is not existed";
                break;

            case -5:
                strRet = "Send Data error";
                break;
            case -6:
                strRet = "Invalidate param";
                break;
            case -7:
                strRet = "Invalidate Permission";
                break;
            case -8:
                strRet = "Can not open the file";
                break;
            case -9:
                strRet = "Data format is wrong";
                break;
            case -10:
                strRet = "Read data failed";
                break;
            case -11:
                strRet = "Contex is null";
                break;
            case -12:
                strRet = "The port is closed";
                break;
            case 1:
                strRet = "Cover is open";
                break;
            case 16:
                strRet = "no paper";
                break;
            case 17:
                strRet = "printer is error";
                break;

            default:
                strRet = "Unknown";
                break;
        }
        // The click handler is empty, so pressing the button only closes the dialog.
        builder.setPositiveButton("Enter", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setMessage(strRet);
        builder.show();
    }


}
