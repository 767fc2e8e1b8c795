/*
 * Turns marked-up print text into a list of PrintContent items, one item at most per input line.
 * format first converts literal backslash-n pairs into CR LF and splits on LF, so most lines keep
 * a trailing CR. It then classifies each line with getLineType and parses it in a matching branch
 * into a Line, QrCode, Logo, Cut, LineSpace, LabelSize or EmptyLine. The getLineFont,
 * getLineSpace, getLogo and getLabelSize helpers turn dash-separated numbers into objects and fall
 * back to defaults when a number does not parse. The class holds no state, and every member is
 * static.
 */
package com.pelvatix.mendianbao.common.printer.model.hllfont;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.common.printer.converter.content.Cut;
import com.pelvatix.mendianbao.common.printer.converter.content.EmptyLine;
import com.pelvatix.mendianbao.common.printer.converter.content.LabelSize;
import com.pelvatix.mendianbao.common.printer.converter.content.Line;
import com.pelvatix.mendianbao.common.printer.converter.content.LineSpace;
import com.pelvatix.mendianbao.common.printer.converter.content.Logo;
import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;
import com.pelvatix.mendianbao.common.printer.converter.content.QrCode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HllFontUtil {

    private final static String LOG_TAG = HllFontUtil.class.getSimpleName();

    /**
     * Markers recognised at the start of a line or inside a font-tagged line; the QR prefixes
     * overlap, since "<QRCode" is also the start of "<QRCodeURL".
     */
    private final static String HLL_FONT_START = "<HLLFONT-";
    private final static String HLL_FONT_END = ">";
    private final static String HLL_CUT = "<HLLFONT-PAPERCUT>";
    private final static String HLL_QR_CODE = "<QR-CODE>";
    private final static String HLL_QR_CODE_OTHER = "<QRCodeURL";
    private final static String HLL_QR_CODE_OTHER_1 = "<QRCode";
    private final static String HLL_QR_CODE_100 = "<QRCodeURL-100-";
    private final static String HLL_NEW_LINE = "\n";
    private final static String SAAS_LINE_SPACE = "<LineSpacing-";
    private final static String SAAS_CHECKOUT_LOGO = "<Logo-";
    private final static String CLOUD_LABEL_SIZE = "<LABELSIZE-";

    /**
     * Spacing that getLineSpace uses when its text is not an integer.
     */
    private final static int DEFAULT_LINESPACE = 8;

    private HllFontUtil() {
    }


    /**
     * Walks the split lines in order and appends at most one item per line; a font-tagged line
     * whose text holds an unrecognised tag adds nothing.
     */
    public static List<PrintContent> format(String text) {
        // The two-character text backslash-n becomes CR LF, so after the split on LF such lines
        // end in CR; getLineType and the trims below account for that CR.
        text = text.replace("\\n", "\r\n");
        List<String> lines = Arrays.asList(text.split(HLL_NEW_LINE));

        List<PrintContent> contents = new ArrayList<>(lines.size());
        for (int j = 0; j < lines.size(); j++) {
            String str = lines.get(j);

            switch (getLineType(str)) {
                case TYPE_CONTENT:
                    // text
                    try {
                        // Strips the "<HLLFONT-" prefix; for example "<HLLFONT-2-2-0>Total"
                        // becomes "2-2-0>Total".
                        String line = str.substring(HLL_FONT_START.length());
                        int startIndex = -1;
                        startIndex = line.indexOf(HLL_FONT_END);
                        // With no closing '>', the raw line is printed with the default font; each
                        // break here leaves the whole switch case.
                        if (line.length() <= startIndex || startIndex == -1) {
                            contents.add(new Line(str, Line.Font.forDefault()));
                            break;
                        }
                        String fontFormat = line.substring(0, startIndex);
                        // "2-2-0" splits into width 2, height 2 and gap 0 for getLineFont.
                        String[] fontStrings = fontFormat.split("-");
                        final Line.Font font = getLineFont(fontStrings);

                        // The printable text after the first '>'.
                        line = line.substring(startIndex + 1);
                        // Any '<' left means an embedded tag; only a logo and the two QR forms
                        // produce output, and anything else is dropped.
                        if (line.contains("<")) {

                            if (line.contains(SAAS_CHECKOUT_LOGO)) {
                                // The logo scale lies between the last '-' and the last '>' of the
                                // whole line; for "<HLLFONT-1-1-0><Logo-2>" it is "2", so getLogo
                                // builds a 2x2 logo.
                                String logoSpace = str.substring(str.lastIndexOf("-") + 1,
                                        str.lastIndexOf(HLL_FONT_END));
                                contents.add(getLogo(font.getWidth(), font.getHeight(), logoSpace));
                                break;
                            }


                            if (line.contains(HLL_QR_CODE_OTHER)) {
                                String replace = line.replaceFirst(HLL_QR_CODE_OTHER, "").trim();
                                if (replace.endsWith(HLL_FONT_END)) {
                                    replace = replace.substring(0, replace.length() - 1);
                                }
                                int index = replace.indexOf("http");
                                if (index != -1) {
                                    String url = replace.substring(index);
                                    if (!TextUtils.isEmpty(url)) {
                                        contents.add(new QrCode(url));
                                    }
                                }
                                // When no "http" is found, no item is added.
                                break;
                            }

                            // Handles the shorter "<QRCode" marker the same way; it is reached
                            // only when the URL form did not match.
                            if (line.contains(HLL_QR_CODE_OTHER_1)) {
                                String replace = line.replaceFirst(HLL_QR_CODE_OTHER_1, "").trim();
                                if (replace.endsWith(HLL_FONT_END)) {
                                    replace = replace.substring(0, replace.length() - 1);
                                }
                                int index = replace.indexOf("http");
                                if (index != -1) {
                                    String url = replace.substring(index);
                                    if (!TextUtils.isEmpty(url)) {
                                        contents.add(new QrCode(url));
                                    }
                                }
                                break;
                            }

                            break;
                        }

                        // A font tag followed only by whitespace, including a lone CR, becomes the
                        // shared EmptyLine.
                        if (TextUtils.isEmpty(line.trim())) {
                            contents.add(EmptyLine.getInstance());
                            break;
                        }

                        contents.add(new Line(line, font));
                    } catch (Exception e) {
                        // Any runtime failure in this branch, such as a bad substring bound, falls
                        // back to printing the raw line with the default font.
                        contents.add(new Line(str, Line.Font.forDefault()));
                    }

                    break;

                case TYPE_QR_CODE:
                    // QR-CODE
                    String url = str.replace(HLL_QR_CODE, "");
                    contents.add(new QrCode(url));
                    break;

                case TYPE_QRCODE_URL:
                    String replace = str.replaceFirst(HLL_QR_CODE_OTHER, "").trim();
                    if (replace.endsWith(HLL_FONT_END)) {
                        replace = replace.substring(0, replace.length() - 1);
                    }
                    if (!TextUtils.isEmpty(replace)) {
                        String[] spilt = replace.split("-");
                        if (spilt.length >= 2 && !TextUtils.isEmpty(spilt[1])) {
                            contents.add(new QrCode(spilt[1]));
                        }
                    }
                    break;

                case TYPE_CUT:
                    // cut
                    contents.add(Cut.getInstance());
                    break;

                case TYPE_LINE_SPACE:
                    // The value lies between the marker and the first '>', as in
                    // "<LineSpacing-12>" giving "12"; without a '>' the substring throws, and
                    // since no try surrounds this branch the exception leaves format.
                    String spaceStr = str.substring(SAAS_LINE_SPACE.length(), str.indexOf(HLL_FONT_END));
                    LineSpace lineSpace = getLineSpace(spaceStr);
                    contents.add(lineSpace);
                    break;

                case TYPE_LABEL_SIZE:
                    // "<LABELSIZE-40-30>" yields "40-30", then width 40 and height 30 through
                    // getLabelSize; a missing '>' throws here as well.
                    String labelStr = str.substring(CLOUD_LABEL_SIZE.length());
                    String labelSizeStr = labelStr.substring(0, labelStr.indexOf(HLL_FONT_END));
                    LabelSize labelSize = getLabelSize(labelSizeStr.split("-"));
                    contents.add(labelSize);
                    break;

                case TYPE_UNKNOWN:
                default:
                    // Blank lines, including a lone CR, become EmptyLine; other untagged text
                    // prints with the default font.
                    if (TextUtils.isEmpty(str.trim())) {
                        contents.add(EmptyLine.getInstance());
                        break;
                    }
                    contents.add(new Line(str, Line.Font.forDefault()));
                    break;
            }
        }

        return contents;
    }

    /**
     * The order of checks matters: the paper-cut marker also starts with "<HLLFONT-", so it must
     * be tested before the font prefix, or a cut would be parsed as text.
     */
    @LineType
    public static int getLineType(String line) {

        // The CR variant matches lines produced by the CR LF conversion in format.
        if (line.equals(HLL_CUT) || line.equals(HLL_CUT + "\r")) {
            return TYPE_CUT;
        }

        if (line.startsWith(HLL_FONT_START)) {
            return TYPE_CONTENT;
        }

        if (line.startsWith(HLL_QR_CODE)) {
            return TYPE_QR_CODE;
        }

        if (line.startsWith(SAAS_LINE_SPACE)) {
            return TYPE_LINE_SPACE;
        }

        if (line.startsWith(CLOUD_LABEL_SIZE)) {
            return TYPE_LABEL_SIZE;
        }

        // Only the "<QRCodeURL" form is recognised at line start; a line beginning with the bare
        // "<QRCode" falls through as unknown text.
        if (line.startsWith(HLL_QR_CODE_OTHER)) {
            return TYPE_QRCODE_URL;
        }

        return TYPE_UNKNOWN;
    }

    /**
     * Needs at least three pieces (width, height and gap); fewer gives the default font. A bad
     * piece stops parsing but keeps earlier values: ["2","x","0"] gives width 2, height 1 and gap
     * 1.
     */
    public static Line.Font getLineFont(String[] spilt) {
        if (spilt.length > 2) {

            int width = 1;
            int height = 1;
            int fontGap = 1;
            try {
                width = Integer.parseInt(spilt[0]);
                height = Integer.parseInt(spilt[1]);
                fontGap = Integer.parseInt(spilt[2]);
            } catch (NumberFormatException e) {
                Log.e(LOG_TAG, "getLineFont():", e);
            }

            return Line.Font.forFont(width, height, fontGap);
        }
        return Line.Font.forDefault();
    }

    /**
     * Returns a LineSpace built from the parsed integer, or DEFAULT_LINESPACE (8) when the text is
     * not an integer.
     */
    public static LineSpace getLineSpace(String line) {
        try {

            int space = Integer.parseInt(line);
            return new LineSpace(space);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return new LineSpace(DEFAULT_LINESPACE);
    }

    /**
     * The logo size is the font size times the scale: a 2x2 font with "3" gives a 6x6 logo, and an
     * unparsable scale counts as 1.
     */
    public static Logo getLogo(int originalWidth, int originalHeight, String logoSpace) {
        int space;
        try {
            space = Integer.parseInt(logoSpace);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            space = 1;
        }
        int width = originalWidth * space;
        int height = originalHeight * space;
        return new Logo(width, height);
    }

    /**
     * Needs at least two pieces; fewer gives LabelSize.forDefault(). A bad piece keeps the
     * fallback of 40 by 30 for itself and for any later piece, while earlier pieces keep their
     * parsed values.
     */
    public static LabelSize getLabelSize(String[] spilt) {
        if (spilt.length > 1) {

            int width = 40;
            int height = 30;
            try {
                width = Integer.parseInt(spilt[0]);
                height = Integer.parseInt(spilt[1]);
            } catch (NumberFormatException e) {
                Log.e(LOG_TAG, "getLabelSize():", e);
            }

            return LabelSize.forLabelSize(width, height);
        }
        return LabelSize.forDefault();
    }

    /**
     * Marker annotation kept only in source, used on getLineType's return value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LineType {
    }

    /**
     * Codes returned by getLineType and switched on in format; -1 means plain or unrecognised
     * text.
     */
    private static final int TYPE_UNKNOWN = -1;
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_QR_CODE = 1;
    private static final int TYPE_CUT = 2;
    private static final int TYPE_LINE_SPACE = 3;
    private static final int TYPE_LABEL_SIZE = 4;
    private static final int TYPE_QRCODE_URL = 5;

}
