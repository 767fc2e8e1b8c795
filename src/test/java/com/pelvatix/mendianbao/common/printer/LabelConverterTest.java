/*
 * Checks the label commands LabelConverter writes, decoded from GBK so whole labels compare as
 * strings. Each label comes out as one array: SIZE, GAP, DIRECTION and CLS, then one TEXT or
 * QRCODE row per printable content, then PRINT 1,1, every command ended by CR LF. A cut closes the
 * current label, size and spacing carry into later labels, and a label with no rows is not
 * emitted.
 */
package com.pelvatix.mendianbao.common.printer;

import com.pelvatix.mendianbao.common.printer.converter.content.Cut;
import com.pelvatix.mendianbao.common.printer.converter.content.EmptyLine;
import com.pelvatix.mendianbao.common.printer.converter.content.LabelSize;
import com.pelvatix.mendianbao.common.printer.converter.content.Line;
import com.pelvatix.mendianbao.common.printer.converter.content.LineSpace;
import com.pelvatix.mendianbao.common.printer.converter.content.Logo;
import com.pelvatix.mendianbao.common.printer.converter.content.QrCode;
import com.pelvatix.mendianbao.common.printer.converter.esc.LabelConverter;
import com.pelvatix.mendianbao.common.printer.model.hllfont.HllFontUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LabelConverterTest {

    private static final Charset GBK = Charset.forName("GBK");

    private static List<String> labels(List<byte[]> bytes) {
        String[] texts = new String[bytes.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = new String(bytes.get(i), GBK);
        }
        return Arrays.asList(texts);
    }

    @Test
    public void oneLabelWithDefaultSizeRowsAndPrint() {
        List<String> labels = labels(new LabelConverter().format(Arrays.asList(
                new Line("奶茶", Line.Font.forFont(2, 2, 0)),
                EmptyLine.getInstance(),
                new Line("少冰", Line.Font.forDefault()))));
        // Without LabelSize the size is 40 by 30 mm. The y values fit a step of 24 dots per height
        // unit plus the line spacing, here 0: 8, then 8 + 2 × 24 = 56 after the double-height row,
        // plus 24 for the empty line, gives 80.
        assertEquals(Collections.singletonList("SIZE 40 mm,30 mm\r\nGAP 2 mm,0 mm\r\nDIRECTION 1\r\nCLS\r\n"
                + "TEXT 8,8,\"TSS24.BF2\",0,2,2,\"奶茶\"\r\n"
                + "TEXT 8,80,\"TSS24.BF2\",0,1,1,\"少冰\"\r\n"
                + "PRINT 1,1\r\n"), labels);
    }

    @Test
    public void cutEndsALabelAndSizeAndSpacingApplyToWhatFollows() {
        List<String> labels = labels(new LabelConverter().format(Arrays.asList(
                LabelSize.forLabelSize(60, 40),
                new LineSpace(6),
                new Line("A", Line.Font.forDefault()),
                new Line("B", Line.Font.forDefault()),
                Cut.getInstance(),
                new Logo(2, 2),
                new QrCode("http://x/1"),
                Cut.getInstance(),
                Cut.getInstance())));
        // The second trailing cut closes a label with no rows, which adds nothing, and the logo
        // writes no command, so only two labels remain.
        assertEquals(2, labels.size());
        // With spacing 6, B sits at 8 + 24 + 6 = 38.
        assertEquals("SIZE 60 mm,40 mm\r\nGAP 2 mm,0 mm\r\nDIRECTION 1\r\nCLS\r\n"
                + "TEXT 8,8,\"TSS24.BF2\",0,1,1,\"A\"\r\n"
                + "TEXT 8,38,\"TSS24.BF2\",0,1,1,\"B\"\r\n"
                + "PRINT 1,1\r\n", labels.get(0));
        // The 60 by 40 size set before the first cut still applies to this label.
        assertEquals("SIZE 60 mm,40 mm\r\nGAP 2 mm,0 mm\r\nDIRECTION 1\r\nCLS\r\n"
                + "QRCODE 8,8,M,4,A,0,\"http://x/1\"\r\n"
                + "PRINT 1,1\r\n", labels.get(1));
    }

    @Test
    public void quotesAreEscapedAndCarriageReturnsDropped() {
        List<String> labels = labels(new LabelConverter().format(
                HllFontUtil.format("<LABELSIZE-50-30>\\n<HLLFONT-1-1-0>say \"hi\"")));
        assertEquals(1, labels.size());
        // Each double quote in the text is written as \["] inside the TEXT string.
        assertEquals("SIZE 50 mm,30 mm\r\nGAP 2 mm,0 mm\r\nDIRECTION 1\r\nCLS\r\n"
                + "TEXT 8,8,\"TSS24.BF2\",0,1,1,\"say \\[\"]hi\\[\"]\"\r\n"
                + "PRINT 1,1\r\n", labels.get(0));
    }

    @Test
    public void nothingToPrintGivesNoLabel() {
        assertEquals(0, new LabelConverter().format(Arrays.asList(LabelSize.forDefault(), Cut.getInstance())).size());
    }
}
