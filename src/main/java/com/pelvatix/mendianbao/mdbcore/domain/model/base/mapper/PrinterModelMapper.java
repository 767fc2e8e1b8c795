/*
 * Converts printer records to PrinterModel and back, without a base mapper class. The reply
 * overload reads data.records and hands them to the list overload, which maps each record with the
 * single-record transform. toRecord is the reverse, used when a model must be written back as a
 * record.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PrinterModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.GetPrinterLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord;

import java.util.ArrayList;
import java.util.List;

public class PrinterModelMapper {

    private PrinterModelMapper() {
    }

    public static List<PrinterModel> transform(GetPrinterLstResponse response) {
        // A null reply or null data yields an empty, mutable list, never null.
        if (response == null || response.getData() == null) {
            return new ArrayList<>();
        }
        return transform(response.getData().getRecords());
    }

    /**
     * A null list gives an empty list, and null entries are skipped, so three records with one
     * null give two models.
     */
    public static List<PrinterModel> transform(List<PrinterRecord> records) {
        List<PrinterModel> models = new ArrayList<>();
        if (records != null) {
            for (PrinterRecord record : records) {
                if (record != null) {
                    models.add(transform(record));
                }
            }
        }
        return models;
    }

    /**
     * No null check here; the list overload filters nulls before calling this.
     */
    public static PrinterModel transform(PrinterRecord record) {
        PrinterModel model = new PrinterModel();
        model.setPrinterKey(record.getPrinterKey());
        model.setPrinterName(record.getPrinterName());
        model.setPrinterPort(record.getPrinterPort());
        model.setPrinterPortType(record.getPrinterPortType());
        model.setPrinterBrand(record.getPrinterBrand());
        // Paper size is text in the record and an int in the model, converted by
        // MapperUtil.mapInt.
        model.setPrinterPaperSize(MapperUtil.mapInt(record.getPrinterPaperSize()));
        model.setPrinterRemark(record.getPrinterRemark());
        // The record's usbPortName becomes the model's usbSerialNumber; toRecord maps it back the
        // same way.
        model.setUsbSerialNumber(record.getUsbPortName());
        return model;
    }

    /**
     * No null check; a null model throws a NullPointerException at the first getter.
     */
    public static PrinterRecord toRecord(PrinterModel model) {
        PrinterRecord record = new PrinterRecord();
        record.setPrinterKey(model.getPrinterKey());
        record.setPrinterName(model.getPrinterName());
        record.setPrinterPort(model.getPrinterPort());
        record.setPrinterPortType(model.getPrinterPortType());
        record.setPrinterBrand(model.getPrinterBrand());
        // The int goes back as text, e.g. 80 becomes "80"; a size never set stays 0 and is written
        // as "0".
        record.setPrinterPaperSize(String.valueOf(model.getPrinterPaperSize()));
        record.setPrinterRemark(model.getPrinterRemark());
        record.setUsbPortName(model.getUsbSerialNumber());
        return record;
    }
}
