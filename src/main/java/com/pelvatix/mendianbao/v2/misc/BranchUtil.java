/*
 * Recognises a brand by hashing branchLogo.png at the root of external storage with MD5. The
 * lowercase hex digest is matched as a prefix of each entry in the branch_data resource array.
 * isInitBranchData reports whether a match exists, getBranchName returns the second
 * comma-separated field of the matching entry, and getLogoBitmap decodes the logo only when
 * getLogoPath finds a match. Each call reads and hashes the file again; only the array is kept. On
 * a missing file, no match or a caught exception the methods return false, "" or null.
 */
package com.pelvatix.mendianbao.v2.misc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

/**
 * 根据外部存储中品牌Logo文件的MD5匹配品牌数据
 */
public class BranchUtil {
    private static final String LOG_TAG = BranchUtil.class.getSimpleName();

    /**
     * Loaded once when the class is first used, so App.getContext() must already return a context
     * at that point.
     */
    private static final List<String> branchLogoMD5 = Arrays.asList(App.getContext().getResources().getStringArray(R.array.branch_data));
    public static final String BRANCH_LOGO_PATH = "branchLogo.png";

    public static boolean isInitBranchData() {
        try {
            String logoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + BRANCH_LOGO_PATH;
            File imgLogoFile = new File(logoPath);
            if (!imgLogoFile.exists()) {
                return false;
            }
            String branchLogoMD5 = getFileMD5(imgLogoFile);

            Log.i(LOG_TAG,"branchLogoMD5--" + branchLogoMD5);

            for (int i = 0; i < BranchUtil.branchLogoMD5.size(); i++) {
                // The digest must be a prefix of an entry; if hashing failed, the null digest
                // makes startsWith throw, and the catch turns that into false.
                if (BranchUtil.branchLogoMD5.get(i).startsWith(branchLogoMD5)) {
                    Log.i(LOG_TAG,"branchLogoListstartsWith--" + BranchUtil.branchLogoMD5.get(i));
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static String getBranchName() {
        try {
            String logoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + BRANCH_LOGO_PATH;
            File imgLogoFile = new File(logoPath);
            if (!imgLogoFile.exists()) {
                return "";
            }
            String branchLogoMD5 = getFileMD5(imgLogoFile);
            Log.d(LOG_TAG, branchLogoMD5);
            for (int i = 0; i < BranchUtil.branchLogoMD5.size(); i++) {
                if (BranchUtil.branchLogoMD5.get(i).startsWith(branchLogoMD5)) {
                    // Entries are read as "digest,name"; an entry without a comma makes split[1]
                    // throw, which also ends in "".
                    String[] split = BranchUtil.branchLogoMD5.get(i).split(",");
                    return split[1];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Bitmap getLogoBitmap() {
        String logoPath = getLogoPath();
        File logoFile = new File(logoPath);
        // getLogoPath returns "" when the logo is absent or unmatched, and a File of "" does not
        // exist, so such a logo gives null here.
        if (!logoFile.exists()) {
            return null;
        }

        FileInputStream fis;
        try {
            fis = new FileInputStream(logoFile);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first pass reads only the size, allocating no pixels, so the sample size is
            // known before the real decode.
            opts.inJustDecodeBounds = true;

            BitmapFactory.decodeStream(fis, null, opts);
            fis.close();

            // A fresh stream is opened because the first pass consumed the previous one.
            InputStream stream = new FileInputStream(logoFile);
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = getInSampleSize(opts.outHeight, opts.outWidth);

            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, opts);
            stream.close();
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Halves both sides until neither exceeds 2000 and doubles the factor per step: 4500x3000
     * becomes 2250x1500, then 1125x750, returning 4.
     */
    private static int getInSampleSize(int height, int width) {
       if (height > 2000 || width > 2000) {
            return getInSampleSize(height >> 1, width >> 1) << 1;
        }
        return 1;
    }

    private static String getLogoPath() {

        String logoPath = "";
        try {
            logoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + BRANCH_LOGO_PATH;
            File imgLogoFile = new File(logoPath);
            if (!imgLogoFile.exists()) {
                return "";
            }
            String branchLogoMD5 = getFileMD5(imgLogoFile);
            for (int i = 0; i < BranchUtil.branchLogoMD5.size(); i++) {
                if (BranchUtil.branchLogoMD5.get(i).startsWith(branchLogoMD5)) {
                    return logoPath;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String getFileMD5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        int len;
        byte[] buffer = new byte[1024];
        try {
            digest = MessageDigest.getInstance("MD5");
            FileInputStream stream = new FileInputStream(file);
            // Reads in 1024-byte blocks, so the whole file is never held in memory.
            while ((len = stream.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any read or algorithm failure gives null, which each caller turns into no match
            // through its own catch.
            return null;
        }
        return bytesToHexString(digest.digest());
    }


    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }

        for (int i = 0; i < src.length; i++) {
            // Masking maps negative bytes to 0-255, and a single hex digit is padded with 0, so
            // each byte yields exactly two lowercase characters.
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

}
