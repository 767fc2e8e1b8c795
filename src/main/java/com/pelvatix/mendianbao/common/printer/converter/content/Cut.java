package com.pelvatix.mendianbao.common.printer.converter.content;

/**
 * Paper cut; on a label printer it ends the label.
 */
public class Cut implements PrintContent {

    private static final Cut INSTANCE = new Cut();

    private Cut() {
    }

    public static Cut getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "Cut";
    }
}
