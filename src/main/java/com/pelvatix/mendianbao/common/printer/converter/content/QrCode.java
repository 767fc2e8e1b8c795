package com.pelvatix.mendianbao.common.printer.converter.content;

import lombok.Getter;
import lombok.ToString;

/**
 * A QR code holding the given text (usually a URL).
 */
@Getter
@ToString
public class QrCode implements PrintContent {

    private final String mContent;

    public QrCode(String content) {
        mContent = content;
    }
}
