package com.pelvatix.mendianbao.common.printer.converter.esc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.converter.content.Cut;
import com.pelvatix.mendianbao.common.printer.converter.content.EmptyLine;
import com.pelvatix.mendianbao.common.printer.converter.content.Line;
import com.pelvatix.mendianbao.common.printer.converter.content.LineSpace;
import com.pelvatix.mendianbao.common.printer.converter.content.Logo;
import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;
import com.pelvatix.mendianbao.common.printer.converter.content.QrCode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * ESC/POS receipt printer commands. The first buffer resets the printer (ESC @) and selects
 * Chinese characters (FS &amp;); then one buffer per item: a text line in GBK with its font scale
 * (GS !) and character gap (ESC SP), a blank line, line spacing (ESC 3), a QR code (GS ( k), the
 * shop logo as a raster image (GS v 0) and a feed and cut (ESC d, GS V). Label sizes are ignored.
 */
public class EscConverter implements CommandConverter {

    static final Charset GBK = Charset.forName("GBK");
    static final Charset UTF8 = Charset.forName("UTF-8");

    /** Dots of one full-width character cell; logo sizes count in cells. */
    private static final int CELL_DOTS = 24;
    /** Widest raster line of an 80 mm printer. */
    private static final int MAX_LOGO_DOTS = 576;
    private static final String LOGO_FILE = "branchLogo.png";

    @Override
    public List<byte[]> format(List<PrintContent> contents) {
        List<byte[]> result = new ArrayList<>();
        result.add(new byte[]{0x1B, 0x40, 0x1C, 0x26});
        for (PrintContent content : contents) {
            byte[] bytes = format(content);
            if (bytes != null && bytes.length > 0) {
                result.add(bytes);
            }
        }
        return result;
    }

    private byte[] format(PrintContent content) {
        if (content instanceof Line) {
            return line((Line) content);
        } else if (content instanceof EmptyLine) {
            return new byte[]{0x0A};
        } else if (content instanceof Cut) {
            return new byte[]{0x1B, 0x64, 0x04, 0x1D, 0x56, 0x01};
        } else if (content instanceof LineSpace) {
            return new byte[]{0x1B, 0x33, (byte) clamp(((LineSpace) content).getSpace(), 0, 255)};
        } else if (content instanceof QrCode) {
            return qrCode(((QrCode) content).getContent());
        } else if (content instanceof Logo) {
            return logo((Logo) content);
        }
        return null;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private byte[] line(Line line) {
        Line.Font font = line.getFont();
        int width = clamp(font.getWidth(), 1, 8) - 1;
        int height = clamp(font.getHeight(), 1, 8) - 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1B);
        out.write(0x20);
        out.write(clamp(font.getGap(), 0, 255));
        out.write(0x1D);
        out.write(0x21);
        out.write((width << 4) | height);
        String text = line.getText() == null ? "" : line.getText();
        byte[] bytes = text.getBytes(GBK);
        out.write(bytes, 0, bytes.length);
        out.write(0x0A);
        // back to the normal font for what follows
        out.write(0x1D);
        out.write(0x21);
        out.write(0x00);
        out.write(0x1B);
        out.write(0x20);
        out.write(0x00);
        return out.toByteArray();
    }

    private byte[] qrCode(String content) {
        byte[] data = (content == null ? "" : content).getBytes(UTF8);
        int storeLength = data.length + 3;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // centre
        out.write(new byte[]{0x1B, 0x61, 0x01}, 0, 3);
        // model 2
        out.write(new byte[]{0x1D, 0x28, 0x6B, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00}, 0, 9);
        // module size 6 dots
        out.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, 0x06}, 0, 8);
        // error correction M
        out.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, 0x31}, 0, 8);
        // store the data
        out.write(new byte[]{0x1D, 0x28, 0x6B, (byte) (storeLength & 0xFF), (byte) ((storeLength >> 8) & 0xFF),
                0x31, 0x50, 0x30}, 0, 8);
        out.write(data, 0, data.length);
        // print it
        out.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30}, 0, 8);
        out.write(0x0A);
        out.write(new byte[]{0x1B, 0x61, 0x00}, 0, 3);
        return out.toByteArray();
    }

    /**
     * The shop logo file at the root of external storage, scaled to the logo's size; nothing when
     * there is no logo file.
     */
    private byte[] logo(Logo logo) {
        File file = new File(Environment.getExternalStorageDirectory(), LOGO_FILE);
        if (!file.exists()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        int width = clamp(logo.getWidth() * CELL_DOTS, 8, MAX_LOGO_DOTS);
        int height = clamp(logo.getHeight() * CELL_DOTS, 1, MAX_LOGO_DOTS);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x1B, 0x61, 0x01}, 0, 3);
        byte[] raster = raster(scaled);
        out.write(raster, 0, raster.length);
        out.write(0x0A);
        out.write(new byte[]{0x1B, 0x61, 0x00}, 0, 3);
        return out.toByteArray();
    }

    /**
     * GS v 0 raster image: a dot is black where the pixel is opaque and darker than mid grey.
     */
    static byte[] raster(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x1D, 0x76, 0x30, 0x00,
                (byte) (bytesPerRow & 0xFF), (byte) ((bytesPerRow >> 8) & 0xFF),
                (byte) (height & 0xFF), (byte) ((height >> 8) & 0xFF)}, 0, 8);
        for (int y = 0; y < height; y++) {
            for (int b = 0; b < bytesPerRow; b++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = b * 8 + bit;
                    if (x < width) {
                        int pixel = bitmap.getPixel(x, y);
                        int grey = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                        if (Color.alpha(pixel) > 127 && grey < 128) {
                            value |= 0x80 >> bit;
                        }
                    }
                }
                out.write(value);
            }
        }
        return out.toByteArray();
    }
}
