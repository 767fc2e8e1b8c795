/*
 * Builds a cold observable: each subscription runs one blocking HTTP GET through a shared OkHttp
 * client. It copies the body to the target path in 8 KB chunks and emits a percentage only when it
 * changes. Anything thrown inside the create block reaches the subscriber as onError, including
 * the HTTP check and file write errors. Disposing stops the copy at the next chunk.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.misc;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file, emitting the progress in percent (0..100) as it goes; completes
 * when the whole file is written. A failed answer or a broken transfer ends with an error.
 */
public class DownloadFileUseCase extends UseCase<Integer, DownloadFileUseCase.Params> {

    /**
     * One client for all instances, so every download shares its connection pool.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    public DownloadFileUseCase(ThreadExecutor threadExecutor, ExecutionThread executionThread) {
        super(threadExecutor, executionThread);
    }

    @Override
    public Observable<Integer> buildUseCaseObservable(Params params) {
        return Observable.create(emitter -> {
            Request request = new Request.Builder().url(params.mUrl).build();
            // Try-with-resources closes the response, and with it the body, on every exit path,
            // including the early return on dispose.
            try (Response response = sClient.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("Download failed: HTTP " + response.code());
                }
                File file = new File(params.mPath);
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                long total = body.contentLength();
                long done = 0;
                // Starting at -1 makes sure the first computed value is emitted, even when it is
                // 0.
                int lastProgress = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (emitter.isDisposed()) {
                            // Returns without onComplete; the stream try blocks still close both
                            // files on the way out.
                            return;
                        }
                        out.write(buffer, 0, read);
                        done += read;
                        // The long multiply before the divide keeps the whole percent, for example
                        // 8192 of 20000 bytes gives 819200 / 20000 = 40. An unknown length
                        // (contentLength below 1) keeps it at 0.
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            emitter.onNext(progress);
                        }
                    }
                }
                // Gives a final 100 when the length was unknown or fewer bytes arrived than
                // announced, since the loop then never reached it.
                if (lastProgress != 100) {
                    emitter.onNext(100);
                }
                emitter.onComplete();
            }
        });
    }

    public static final class Params {
        private final String mUrl;
        private final String mPath;

        private Params(String url, String path) {
            mUrl = url;
            mPath = path;
        }

        public static Params forFile(String url, String path) {
            return new Params(url, path);
        }
    }
}
