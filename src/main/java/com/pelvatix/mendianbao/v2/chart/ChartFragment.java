/*
 * Hosts a WebView that loads the report page, sending the shop's groupID as a request header and
 * as a query parameter, together with the access token and the selected printer's paper size.
 * onViewCreated calls init. init builds the loading dialog, enables JavaScript, turns caching off,
 * registers the print bridge and installs a WebViewClient, then calls loadPage, which shows the
 * dialog and starts the load. The client hides the dialog when the page finishes or when a load or
 * HTTP error arrives. For each URL that shouldSkip does not match, the client refetches the
 * resource with OkHttp so that the groupID header goes with it. Page script prints by calling the
 * bridge, which passes the string to the shared PrintManager.
 */
package com.pelvatix.mendianbao.v2.chart;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.misc.Config;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows the report page in a WebView. Every resource except the page shell and order URLs is
 * refetched with the shop's groupID header, and page script reaches the printer through the
 * "pelvatix" object.
 */
public class ChartFragment extends Fragment {
    private static final String LOG_TAG = ChartFragment.class.getSimpleName();
    /**
     * ButterKnife binds this in onCreateView, and mUnbinder.unbind() in onDestroyView sets it back
     * to null, so nothing may touch it after the view is destroyed.
     */
    @BindView(R.id.wv_chart)
    WebView mWvChart;

    /**
     * Comes from ButterKnife.bind. onDestroyView calls unbind once, and a second unbind throws
     * IllegalStateException.
     */
    private Unbinder mUnbinder;
    /**
     * Created only in init, which runs from onViewCreated. onDestroyView dismisses it and relies
     * on init having run first.
     */
    private LoadingDialog mLoading;

    public static ChartFragment newInstance() {
        return new ChartFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_chart_v2, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run after onCreateView has bound mWvChart. Any earlier and the field would
        // still be null.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        // dismiss rather than hide, because the next init builds a new dialog anyway.
        mLoading.dismiss();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        // A back press or a tap outside cancels the dialog, so the user can clear it while the
        // page is still loading.
        mLoading = new LoadingDialog.Builder(getContext())
                .setCancelOnBack(true)
                .setCancelOnTouchOutside(true)
                .create();
        // The same map supplies the main-frame header in loadPage and the header added to every
        // refetched resource in getNewResponse. The groupID is read from the shop info as it
        // stands when init runs.
        Map<String, String> header = new HashMap<>();
        header.put("groupID", App.getMdbConfig().getShopInfo().getGroupId());
        // 1. 支持 js 交互
        mWvChart.getSettings().setJavaScriptEnabled(true);
        // With LOAD_NO_CACHE the WebView does not reuse stored responses between loads.
        mWvChart.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page script calls pelvatix.print(...) to reach JsToJava.print.
        mWvChart.addJavascriptInterface(new JsToJava(), "pelvatix");
        mWvChart.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWvChart.setWebChromeClient(new WebChromeClient());
        mWvChart.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // show()/hide() 要在主线程执行
                mLoading.hide();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload reports failures for sub-resources as well as the main page, so a
                // single failed request hides the dialog.
                mLoading.hide();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Called for any response with an error status, including sub-resources, so it too
                // can hide the dialog before the page finishes.
                mLoading.hide();
            }

            // The URL-only overload is used on older API levels. Both overloads apply the same
            // shouldSkip rule, so every API level refetches the same URLs.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (!shouldSkip(url)) {
                    // If getNewResponse returns null, the WebView loads the URL itself, and that
                    // request carries no groupID header.
                    return getNewResponse(url);
                }
                return super.shouldInterceptRequest(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Runs on a WebView background thread rather than the main thread, which is why
                // getNewResponse can block on a synchronous OkHttp call.
                String url = request.getUrl().toString();
                if (!shouldSkip(url)) {
                    return getNewResponse(url);
                }
                return super.shouldInterceptRequest(view, request);
            }

            // Reloads the resource itself so that the groupID header is sent along
            private WebResourceResponse getNewResponse(String url) {
                try {
                    OkHttpClient client = new OkHttpClient();

                    // url.trim() removes surrounding spaces before OkHttp parses the URL. A
                    // malformed URL throws IllegalArgumentException, which the catch turns into a
                    // null return.
                    final Request request = new Request.Builder()
                            .url(url.trim())
                            .addHeader("groupID", header.get("groupID"))
                            .build();

                    // execute() blocks until the response headers arrive. The body stays open and
                    // streams to the WebView through byteStream().
                    final Response response = client.newCall(request).execute();

                    // The MIME type argument is null. The encoding argument takes the response's
                    // content-encoding header, or "utf-8" when that header is absent.
                    return new WebResourceResponse(
                            null
                            , response.header("content-encoding", "utf-8")
                            , response.body().byteStream()
                    );

                } catch (Exception e) {
                }
                // Reached after any exception, such as a network failure, and the WebView then
                // falls back to loading the URL on its own.
                return null;
            }

            private boolean shouldSkip(String url) {
                // Substring match. Example: a URL containing /static/index.html or /saas/order/ is
                // left to the WebView, while a script or API call on any other path is refetched.
                // A query string containing either path also counts as a match.
                return url.contains("/static/index.html") || url.contains("/saas/order/");
            }
        });
        // Called after the client is installed, so the very first request already passes through
        // shouldInterceptRequest.
        loadPage(header);
    }

    private void loadPage(Map<String, String> header) {
        // ENV_DOHKO selects the test host; any other value selects production.
        String pageEnv = MdbConfig.onWebServer(Config.getInstance().getEnv() == Config.ENV_DOHKO ? "https://test.api.store.example/static/index.html#/report" : "https://api.store.example/static/index.html#/report");
        // Produces base?accessToken=…&groupID=…&paperSize=…, where paperSize is the page size of
        // the front printer currently selected in PrintManager.
        String pageUrl = pageEnv + "?accessToken=" + App.getMdbConfig().getAccessToken()
                + "&groupID=" + header.get("groupID")
                + "&paperSize=" + PrintManager.getInstance().getSelectedFrontPrinterPageSize();
        // Shown before loadUrl, and hidden again only by the WebViewClient callbacks in init.
        mLoading.show();
        // This header map applies to the main-frame request only. Sub-resources get groupID
        // through getNewResponse.
        mWvChart.loadUrl(pageUrl, header);
    }

    private class JsToJava {
        @JavascriptInterface
        public void print(String data) {
            // Runs on the WebView's JavaScript bridge thread, not the main thread, and passes the
            // page's string to PrintManager unchanged.
            PrintManager.getInstance().print(data);
        }
    }
}
