package com.pelvatix.mendianbao.common.printer.converter.esc;

import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.converter.content.Cut;
import com.pelvatix.mendianbao.common.printer.converter.content.EmptyLine;
import com.pelvatix.mendianbao.common.printer.converter.content.LabelSize;
import com.pelvatix.mendianbao.common.printer.converter.content.Line;
import com.pelvatix.mendianbao.common.printer.converter.content.LineSpace;
import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;
import com.pelvatix.mendianbao.common.printer.converter.content.QrCode;

import java.util.ArrayList;
import java.util.List;

/**
 * TSPL label printer commands (203 dpi, 8 dots a millimetre), one buffer per label. A label opens
 * with SIZE (the last LabelSize seen, 40 x 30 mm by default), GAP and CLS; each text line is a
 * TEXT at the next row with the line's font scale, a blank line skips a row, line spacing adds dots
 * between rows, a QR code is a QRCODE; a Cut prints the label (PRINT 1,1) and the next item opens a
 * new one. Text is GBK; logos are left out.
 */
public class LabelConverter implements CommandConverter {

    private static final int MARGIN = 8;
    private static final int ROW_DOTS = 24;
    private static final int QR_CELL = 4;

    @Override
    public List<byte[]> format(List<PrintContent> contents) {
        List<byte[]> labels = new ArrayList<>();
        int width = LabelSize.DEFAULT_WIDTH;
        int height = LabelSize.DEFAULT_HEIGHT;
        int lineSpace = 0;
        int y = MARGIN;
        StringBuilder label = null;

        for (PrintContent content : contents) {
            if (content instanceof LabelSize) {
                width = ((LabelSize) content).getWidth();
                height = ((LabelSize) content).getHeight();
                continue;
            }
            if (content instanceof LineSpace) {
                lineSpace = ((LineSpace) content).getSpace();
                continue;
            }
            if (content instanceof Cut) {
                if (label != null) {
                    labels.add(end(label));
                    label = null;
                }
                continue;
            }
            if (!(content instanceof Line || content instanceof EmptyLine || content instanceof QrCode)) {
                continue;
            }
            if (label == null) {
                label = begin(width, height);
                y = MARGIN;
            }
            if (content instanceof Line) {
                Line line = (Line) content;
                int xScale = Math.max(1, Math.min(10, line.getFont().getWidth()));
                int yScale = Math.max(1, Math.min(10, line.getFont().getHeight()));
                label.append("TEXT ").append(MARGIN).append(',').append(y).append(",\"TSS24.BF2\",0,")
                        .append(xScale).append(',').append(yScale).append(",\"")
                        .append(escape(line.getText())).append("\"\r\n");
                y += ROW_DOTS * yScale + lineSpace;
            } else if (content instanceof EmptyLine) {
                y += ROW_DOTS + lineSpace;
            } else {
                String data = ((QrCode) content).getContent();
                label.append("QRCODE ").append(MARGIN).append(',').append(y).append(",M,").append(QR_CELL)
                        .append(",A,0,\"").append(escape(data)).append("\"\r\n");
                // a version 3 code is 29 modules wide
                y += QR_CELL * 29 + lineSpace;
            }
        }
        if (label != null) {
            labels.add(end(label));
        }
        return labels;
    }

    private static StringBuilder begin(int width, int height) {
        StringBuilder label = new StringBuilder();
        label.append("SIZE ").append(width).append(" mm,").append(height).append(" mm\r\n");
        label.append("GAP 2 mm,0 mm\r\n");
        label.append("DIRECTION 1\r\n");
        label.append("CLS\r\n");
        return label;
    }

    private static byte[] end(StringBuilder label) {
        label.append("PRINT 1,1\r\n");
        return label.toString().getBytes(EscConverter.GBK);
    }

    /**
     * A double quote inside a TSPL string is written \["].
     */
    static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\r", "").replace("\"", "\\[\"]");
    }
}
