/*
 * Checks the bytes EscConverter writes for each kind of print content and for parsed receipt
 * markup. Its list begins with a header array, so the tests read each content's array from index
 * 1. Expected arrays are built with concat from ESC/POS command bytes and GBK text, and indexOf
 * finds a command whose offset is not fixed.
 */
package com.pelvatix.mendianbao.common.printer;

import com.pelvatix.mendianbao.common.printer.converter.content.Cut;
import com.pelvatix.mendianbao.common.printer.converter.content.EmptyLine;
import com.pelvatix.mendianbao.common.printer.converter.content.LabelSize;
import com.pelvatix.mendianbao.common.printer.converter.content.Line;
import com.pelvatix.mendianbao.common.printer.converter.content.LineSpace;
import com.pelvatix.mendianbao.common.printer.converter.content.Logo;
import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;
import com.pelvatix.mendianbao.common.printer.converter.content.QrCode;
import com.pelvatix.mendianbao.common.printer.converter.esc.EscConverter;
import com.pelvatix.mendianbao.common.printer.model.hllfont.HllFontUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EscConverterTest {

    private static final Charset GBK = Charset.forName("GBK");

    private static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] all = new byte[length];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, all, at, part.length);
            at += part.length;
        }
        return all;
    }

    private static List<byte[]> format(PrintContent... contents) {
        return new EscConverter().format(Arrays.asList(contents));
    }

    @Test
    public void startsWithResetAndChineseMode() {
        // With no contents only the header remains: ESC @ resets the printer and FS & selects
        // Chinese character mode.
        List<byte[]> bytes = new EscConverter().format(Collections.emptyList());
        assertEquals(1, bytes.size());
        assertArrayEquals(new byte[]{0x1B, 0x40, 0x1C, 0x26}, bytes.get(0));
    }

    @Test
    public void lineTakesItsFontScaleAndGapThenGoesBackToNormal() {
        // GS ! puts width minus one in the high nibble and height minus one in the low, so
        // forFont(2, 3, 1) gives 0x12, and ESC SP 1 sets the gap; after the LF both are set back
        // to 0.
        List<byte[]> bytes = format(new Line("合计 12.50", Line.Font.forFont(2, 3, 1)));
        assertEquals(2, bytes.size());
        assertArrayEquals(concat(new byte[]{0x1B, 0x20, 1, 0x1D, 0x21, 0x12}, "合计 12.50".getBytes(GBK),
                new byte[]{0x0A, 0x1D, 0x21, 0x00, 0x1B, 0x20, 0x00}), bytes.get(1));
    }

    @Test
    public void fontScaleIsKeptWithinOneToEight() {
        // Index 5 is the GS ! argument after ESC SP n and GS !; 0x70 shows width 12 cut to 8 and
        // height 0 raised to 1.
        byte[] line = format(new Line("x", Line.Font.forFont(12, 0, 0))).get(1);
        assertEquals(0x70, line[5]);
    }

    @Test
    public void blankLineCutAndLineSpacing() {
        // A cut feeds four lines with ESC d 4 before GS V 1; ESC 3 takes a one-byte argument, so
        // spacing 300 comes out as 255.
        assertArrayEquals(new byte[]{0x0A}, format(EmptyLine.getInstance()).get(1));
        assertArrayEquals(new byte[]{0x1B, 0x64, 0x04, 0x1D, 0x56, 0x01}, format(Cut.getInstance()).get(1));
        assertArrayEquals(new byte[]{0x1B, 0x33, 24}, format(new LineSpace(24)).get(1));
        assertArrayEquals(new byte[]{0x1B, 0x33, (byte) 255}, format(new LineSpace(300)).get(1));
    }

    @Test
    public void qrCodeStoresItsTextAndPrintsIt() {
        // The store pattern puts data length plus 3 in the low length byte and 0 in the high,
        // which matches only while that sum stays under 256; here 12 + 3 = 15.
        byte[] qr = format(new QrCode("http://a.b/c")).get(1);
        byte[] data = "http://a.b/c".getBytes(GBK);
        // store: GS ( k, length of data + 3, cn 49, fn 80, m 48, then the data
        int store = indexOf(qr, new byte[]{0x1D, 0x28, 0x6B, (byte) (data.length + 3), 0x00, 0x31, 0x50, 0x30});
        assertEquals("http://a.b/c", new String(qr, store + 8, data.length, GBK));
        // then print the stored symbol
        assertEquals(store + 8 + data.length,
                indexOf(qr, new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30}));
    }

    @Test
    public void labelSizeAndMissingLogoPrintNothing() {
        assertEquals(1, format(LabelSize.forDefault(), new Logo(6, 6)).size());
    }

    @Test
    public void markedUpReceiptComesOutInOrder() {
        // Six arrays come out: header, Table 8, spacing 30, Cola x2, the empty line from the
        // doubled newline, and the cut; the newline right after the spacing tag adds none.
        List<byte[]> bytes = new EscConverter().format(HllFontUtil.format(
                "<HLLFONT-2-2-0>Table 8\n<LineSpacing-30>\nCola x2\n\n<HLLFONT-PAPERCUT>"));
        assertEquals(6, bytes.size());
        // Text lines begin with six command bytes whatever the font, so the text starts at offset
        // 6; 7 is the GBK byte length of the ASCII text.
        assertEquals("Table 8", new String(bytes.get(1), 6, 7, GBK));
        assertArrayEquals(new byte[]{0x1B, 0x33, 30}, bytes.get(2));
        assertEquals("Cola x2", new String(bytes.get(3), 6, 7, GBK));
        assertArrayEquals(new byte[]{0x0A}, bytes.get(4));
        // ESC d 4 fills indexes 0 to 2 of the cut array, so index 4 is the V of GS V.
        assertEquals(0x56, bytes.get(5)[4]);
    }

    /**
     * Returns the first index where part occurs, or -1; the labeled continue moves on to the next
     * start at the first mismatched byte.
     */
    private static int indexOf(byte[] bytes, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= bytes.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (bytes[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
