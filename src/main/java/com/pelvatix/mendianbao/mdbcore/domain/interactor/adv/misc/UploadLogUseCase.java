/*
 * Writes the log file at subscription time via fromCallable, not when the observable is built. It
 * then builds a two-part multipart request from that file and the params and hands it to the cloud
 * repository. The requestData part is a JSON string joined by hand from the app name, the log type
 * and the device key, which is read from the config when the upload step runs. True is emitted
 * only after Precondition.checkSuccess has returned. An error from writing, uploading or the check
 * ends the stream with onError.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.misc;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends this device's log to the server (multipart saas/upload/log.ajax): the log is written to a
 * file in the app's cache folder and sent as the part "file", with the app name and log type in the
 * part "requestData". Emits true once the server took it.
 */
public class UploadLogUseCase extends MdbUseCase<Boolean, UploadLogUseCase.Params> {

    public UploadLogUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        return Observable.fromCallable(() -> writeLogFile(params))
                .flatMap(file -> mRepositoryFactory.getCloudRepository().uploadLog(
                        MultipartBody.Part.createFormData("file", file.getName(),
                                RequestBody.create(MediaType.parse("text/plain"), file)),
                        MultipartBody.Part.createFormData("requestData",
                                "{\"appName\":\"" + params.mAppName + "\",\"logType\":\"" + params.mLogType
                                        + "\",\"deviceKey\":\"" + mMdbConfig.getDeviceKey() + "\"}")))
                .map(Precondition::checkSuccess)
                .map(response -> true);
    }

    /**
     * The process's log as logcat has it (when asked for and when logcat answers); an empty file
     * otherwise.
     */
    private static File writeLogFile(Params params) throws IOException {
        // The name depends only on the app name, so each run overwrites the previous file in the
        // same folder; FileOutputStream truncates it first.
        File file = new File(params.mDir, params.mAppName + ".log");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            if (params.mWithLogcat) {
                try {
                    // -d dumps the current buffer and exits, so the read loop reaches end of
                    // stream; -v time puts a timestamp on each line.
                    Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time"});
                    try (BufferedReader reader = new BufferedReader(
                            new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            writer.write(line);
                            writer.write('\n');
                        }
                    } finally {
                        // Destroyed in finally so the child process is released even when reading
                        // throws.
                        process.destroy();
                    }
                } catch (IOException e) {
                    // Errors from starting logcat or reading its output are written into the file
                    // instead, so the upload still goes ahead with whatever was collected.
                    writer.write("logcat unavailable: " + e.getMessage() + '\n');
                }
            }
        }
        return file;
    }

    public static final class Params {
        private final File mDir;
        private final String mAppName;
        private final String mLogType;
        private final boolean mWithLogcat;

        private Params(File dir, String appName, String logType, boolean withLogcat) {
            mDir = dir;
            mAppName = appName;
            mLogType = logType;
            mWithLogcat = withLogcat;
        }

        public static Params forLog(android.content.Context context, String appName, String logType,
                                    boolean withLogcat) {
            // The Android context is used only to find its cache folder; it is a different type
            // from the core Context the use case is built with.
            return new Params(context.getCacheDir(), appName, logType, withLogcat);
        }
    }
}
