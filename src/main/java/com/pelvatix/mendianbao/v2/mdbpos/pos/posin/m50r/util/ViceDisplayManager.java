/*
 * Wraps a remote display service looked up by name through Android's ServiceManager. One lazily
 * created instance holds the ISecondaryDisplay proxy, and callers pass command maps, such as those
 * from PosinCommand, to send or execute, which turn them into JSON first. The proxy is bound only
 * in the constructor, so getInstance must succeed before any send or execute.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.posin.m50r.util;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.gson.Gson;
import com.posin.secondarydisplay.client.ISecondaryDisplay;
import com.posin.secondarydisplay.client.ISecondaryDisplayCallback;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * POSIN后显屏 ViceManager
 */
public class ViceDisplayManager {
    private static volatile ViceDisplayManager mSViceDisplayManager;
    private static final String LOG_TAG = ViceDisplayManager.class.getSimpleName();
    private static final String TAG = "SecondaryDisplayDemo";
    private static final String SVR_NAME = "minipos.secondarydisplay";
    private ISecondaryDisplay mDsp = null;

    /**
     * Reflection reaches android.os.ServiceManager.getService, which is not public API. A null
     * binder or a null proxy throws IOException, so a constructed instance always holds a non-null
     * mDsp.
     */
    private ViceDisplayManager() throws Exception {
        Class<?> cls = Class.forName("android.os.ServiceManager");
        Method method = cls.getDeclaredMethod("getService", new Class[]{String.class});
        Object oRemoteService = method.invoke(null, new Object[]{SVR_NAME});
        if (oRemoteService == null) {
            throw new IOException("failed to connect to ViceDisplayManager service.");
        }
        mDsp = ISecondaryDisplay.Stub.asInterface((IBinder) oRemoteService);
        if (mDsp == null) {
            throw new IOException("failed to connect to ViceDisplayManager service.");
        }
    }

    /**
     * Double-checked locking on the volatile field builds a single instance; if the constructor
     * throws, the field stays null and the next call tries the lookup again.
     */
    public static ViceDisplayManager getInstance() throws Exception {
        if (mSViceDisplayManager == null) {
            synchronized (ViceDisplayManager.class) {
                if (mSViceDisplayManager == null) {
                    mSViceDisplayManager = new ViceDisplayManager();
                }
            }
        }
        return mSViceDisplayManager;
    }


    /**
     * The list becomes a JSON array of objects in list order and goes out in a single send call.
     */
    public void send(List<Map<String, String>> params) throws RemoteException {
        String json = _Json.listToString(params);
        mDsp.send(json);
    }

    /**
     * A single map becomes one JSON object rather than a one-element array.
     */
    public void send(Map<String, String> datas) throws RemoteException {
        String json = _Json.mapToString(datas);
        mDsp.send(json);
    }


    /**
     * Unlike send, this passes a callback stub: onStart and onProcess only log, and onFinish hands
     * its string to callBack only when callBack is not null, so a null callBack is allowed.
     */
    public void execute(Map<String, String> params, CallBack callBack) throws RemoteException {
        String json = _Json.mapToString(params);
        Log.v(LOG_TAG, json);
        mDsp.execute(json, new ISecondaryDisplayCallback.Stub() {
            @Override
            public void onStart() throws RemoteException {
                Log.v(LOG_TAG, "onStart");
            }

            @Override
            public void onProcess(String s) throws RemoteException {
                Log.v(LOG_TAG, "onProcess --> " + s);
            }

            @Override
            public void onFinish(String s) throws RemoteException {
                if (callBack != null) {
                    callBack.onFinish(s);
                }
                Log.v(LOG_TAG, "onFinish --> " + s);
            }
        });
    }

    public interface CallBack {
        void onFinish(String s);
    }

    /**
     * The Gson instance is created on the first conversion and reused for later ones.
     */
    private final static class _Json {
        private static Gson mGson;

        private static Gson getJson() {
            if (mGson == null) {
                mGson = new Gson();
            }
            return mGson;
        }

        private static String mapToString(Map<String, String> map) {
            return getJson().toJson(map);
        }

        private static String listToString(List<Map<String, String>> list) {
            return getJson().toJson(list);
        }
    }
}
