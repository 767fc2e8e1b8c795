package com.pelvatix.mendianbao.v2.mdbpos.util;

import android.os.Environment;

import java.io.File;

/**
 * The brand logo the customer display shows instead of the bundled one: the file branchLogo.png at
 * the root of external storage.
 */
public class BranchUtil {

    private static final String BRANCH_LOGO_PATH = "branchLogo.png";

    private BranchUtil() {
    }

    public static boolean isInitBranchData() {
        return getLogoFile().isFile();
    }

    public static File getLogoFile() {
        return new File(Environment.getExternalStorageDirectory(), BRANCH_LOGO_PATH);
    }
}
