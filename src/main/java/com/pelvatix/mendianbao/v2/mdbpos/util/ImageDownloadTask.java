/*
 * Fetches the URL passed to execute over HTTP, with 10-second connect and read timeouts, and
 * decodes the body as a Bitmap on the background thread. On the main thread it then calls
 * onSuccess with the bitmap, or onError with the failure kept in mError.
 */
package com.pelvatix.mendianbao.v2.mdbpos.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one picture by URL in the background and hands it to the listener on the main thread.
 */
public class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

    public interface ImageDownloadListener {
        void onSuccess(Bitmap bitmap);

        void onError(Throwable e);
    }

    private static final int TIMEOUT_MS = 10000;

    private final ImageDownloadListener mListener;
    /**
     * Set in doInBackground and read in onPostExecute, which AsyncTask runs afterwards; stays null
     * whenever a bitmap was decoded.
     */
    private Throwable mError;

    public ImageDownloadTask(ImageDownloadListener listener) {
        mListener = listener;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            // Only the first URL is used; an empty argument list throws here and is caught below
            // like any other failure.
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try (InputStream in = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null rather than throwing when the body is not a picture,
                // so the error for onError is made here.
                if (bitmap == null) {
                    mError = new IOException("Not a picture: " + urls[0]);
                }
                return bitmap;
            }
        } catch (Exception e) {
            mError = e;
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (mListener == null) {
            return;
        }
        if (bitmap != null) {
            mListener.onSuccess(bitmap);
        } else {
            mListener.onError(mError);
        }
    }
}
