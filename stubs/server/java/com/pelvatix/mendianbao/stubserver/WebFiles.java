/*
 * Stands in for the hosts the app loads images, web pages and files from: the image hosts (dish
 * photos, e-book covers, the shop's logo), the reports page, the shop centre's settings page and
 * the offline app's download. The app asks here when the system property mdb.web.server
 * (MdbConfig.WEB_SERVER_PROPERTY) names the stand-in.
 */
package com.pelvatix.mendianbao.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Images: a plain placeholder (one colour for dish photos, one for covers, one for logos) for each
 * picture path the shop's data holds, at the size the app asks for. Pages: the reports page and
 * the settings page show the parameters they were given and the shop's figures from the state.
 * The offline app's download: a plain file.
 */
final class WebFiles {
    static final String REPORT_PAGE = "static/index.html";
    static final String SETTINGS_PAGE = "saasEmpToDianpuLogin.ajax";
    static final String OFFLINE_APP = "offline/offline.apk";

    /** A dish photo's path as the app sizes it: "=WxH)" before the extension. */
    private static final Pattern SIZED = Pattern.compile("(.*)=(\\d+)x(\\d+)\\)(\\.[^/]*)");
    /** The size asked of the other image host, in the query: image/resize,w_W,h_H. */
    private static final Pattern RESIZE = Pattern.compile("resize,w_(\\d+),h_(\\d+)");
    private static final int DEFAULT_SIZE = 200;
    private static final int MAX_SIZE = 2000;

    private final ServerState mState;

    WebFiles(ServerState state) {
        mState = state;
    }

    /** The page or image at the call's path; null when the path is neither (a REST route then). */
    MockResponse serve(Call call) throws IOException {
        if (REPORT_PAGE.equals(call.path())) {
            return page(reportPage(call));
        }
        if (SETTINGS_PAGE.equals(call.path())) {
            return page(settingsPage(call));
        }
        if (OFFLINE_APP.equals(call.path())) {
            return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                    .setBody("offline app package\n");
        }
        return image(call);
    }

    // ---- images ----------------------------------------------------------------------------------

    private MockResponse image(Call call) throws IOException {
        String path = call.path();
        int width = DEFAULT_SIZE;
        int height = DEFAULT_SIZE;
        Matcher sized = SIZED.matcher(path);
        Matcher resize = RESIZE.matcher(call.field("x-oss-process", ""));
        if (sized.matches()) {
            path = sized.group(1) + sized.group(4);
            width = Integer.parseInt(sized.group(2));
            height = Integer.parseInt(sized.group(3));
        } else if (resize.find()) {
            width = Integer.parseInt(resize.group(1));
            height = Integer.parseInt(resize.group(2));
        }
        Color colour = colourOf(path);
        if (colour == null) {
            return null;
        }
        BufferedImage image = new BufferedImage(Math.max(1, Math.min(width, MAX_SIZE)),
                Math.max(1, Math.min(height, MAX_SIZE)), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
    }

    /** The placeholder's colour by what the path is in the shop's data; null when it is not there. */
    private Color colourOf(String path) {
        if (path.isEmpty()) {
            return null;
        }
        for (JsonElement e : mState.records("foods")) {
            JsonObject food = e.getAsJsonObject();
            if (path.equals(str(food, "imgePath")) || path.equals(str(food, "material_2DUrl"))) {
                return new Color(0xE0, 0x8A, 0x2E); // dish photo: orange
            }
        }
        if (ServerState.find(mState.records("ebooks"), "coverUrl", path) != null) {
            return new Color(0x2E, 0x7D, 0xC8); // e-book cover: blue
        }
        if (path.equals(str(mState.file("shop").getAsJsonObject("record"), "imagePath"))) {
            return new Color(0x3A, 0xA0, 0x5A); // shop logo: green
        }
        return null;
    }

    // ---- pages -----------------------------------------------------------------------------------

    private static MockResponse page(String html) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }

    /**
     * The report: the shop's orders by state, the paid amount by pay subject (discount lines left
     * out), the received orders; the parameters the app puts after the page's "#/report?" are
     * shown by the page's script, and the print link hands the report to the app's page bridge
     * (pelvatix.print).
     */
    private String reportPage(Call call) {
        int paid = 0;
        int open = 0;
        int voided = 0;
        BigDecimal amount = BigDecimal.ZERO;
        Map<String, BigDecimal> bySubject = new TreeMap<>();
        for (JsonObject o : mState.orders.values()) {
            int status = o.has("orderStatus") ? o.get("orderStatus").getAsInt() : 0;
            if (status == PaymentsArea.ORDER_CLOSED) {
                paid++;
                amount = amount.add(PaymentsArea.paid(o));
                for (JsonElement e : o.getAsJsonArray("payLst")) {
                    if (PaymentsArea.discount(e.getAsJsonObject())) {
                        continue;
                    }
                    String name = str(e.getAsJsonObject(), "paySubjectName");
                    bySubject.merge(name == null ? "" : name,
                            PaymentsArea.decimal(str(e.getAsJsonObject(), "debitAmount")), BigDecimal::add);
                }
            } else if (status == BillsArea.ORDER_VOIDED) {
                voided++;
            } else {
                open++;
            }
        }
        StringBuilder figures = new StringBuilder()
                .append(str(mState.file("shop").getAsJsonObject("record"), "shopName")).append('\n')
                .append("Time ").append(Replies.now()).append('\n')
                .append("Paid orders ").append(paid).append('\n')
                .append("Paid amount ").append(amount.setScale(2).toPlainString()).append('\n');
        for (Map.Entry<String, BigDecimal> e : bySubject.entrySet()) {
            figures.append("  ").append(e.getKey()).append(' ').append(e.getValue().setScale(2).toPlainString()).append('\n');
        }
        figures.append("Open orders ").append(open).append('\n')
                .append("Voided orders ").append(voided).append('\n')
                .append("Received orders ").append(mState.records("recvOrders").size()).append('\n');
        String print = "<HLLFONT-2-2-0>REPORT\n" + figures + "<HLLFONT-PAPERCUT>\n";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Report</title></head><body>\n"
                + "<h1>Report</h1>\n"
                + "<p>Parameters: <span id=\"parameters\"></span>; groupID header "
                + escape(call.header("groupID")) + "</p>\n"
                + "<pre id=\"report\">" + escape(figures.toString()) + "</pre>\n"
                + "<p><a id=\"print\" href=\"#\" onclick=\"pelvatix.print(" + escape(new Gson().toJson(print))
                + "); return false;\">Print</a></p>\n"
                + "<script>var q = location.hash.split('?')[1] || location.search.substring(1);\n"
                + "document.getElementById('parameters').textContent = decodeURIComponent(q.replace(/&/g, ', '));"
                + "</script>\n</body></html>\n";
    }

    /** The shop centre's settings page for the key and page asked, with the shop's records. */
    private String settingsPage(Call call) {
        JsonObject shop = mState.file("shop").getAsJsonObject("record");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Shop settings</title></head><body>\n"
                + "<h1>Shop settings: " + escape(str(shop, "shopName")) + "</h1>\n"
                + "<p>Parameters: key " + escape(call.field("key")) + ", page " + escape(call.field("page")) + "</p>\n"
                + "<pre>Shop ID " + escape(str(shop, "shopID")) + "\n"
                + "Address " + escape(str(shop, "address")) + "\n"
                + "Tel " + escape(str(shop, "tel")) + "\n"
                + "Tables " + mState.records("tables").size() + "\n"
                + "Dishes " + mState.records("foods").size() + "\n"
                + "Employees " + mState.records("employees").size() + "\n"
                + "Devices " + mState.records("devices").size() + "\n"
                + "Printers " + mState.records("printers").size() + "\n"
                + "Pay subjects " + mState.records("paySubjects").size() + "</pre>\n"
                + "</body></html>\n";
    }

    private static String str(JsonObject o, String field) {
        return ServerState.str(o, field);
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
