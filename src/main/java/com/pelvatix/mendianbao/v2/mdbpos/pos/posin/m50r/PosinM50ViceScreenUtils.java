/*
 * Drives a secondary display through a binder service looked up by name: each request becomes a
 * string-keyed map, Gson turns it into JSON, and the service's send or execute call receives it.
 * init opens the display app and pushes the whole layout that iniView builds from the flat
 * key/value tables. It then saves drawable resources as PNG files under /mnt/sdcard and uploads
 * them, and upload or download callbacks point image views at the transferred file. The other
 * static helpers add, set or clear single named views, and each one creates a fresh
 * SecondaryDisplay and only prints any failure. PrintUtils is separate text layout code that
 * counts wide characters as two columns and pads or wraps cells into fixed-width lines prefixed
 * with a font tag.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.posin.m50r;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.v2.mdbpos.R;
import com.posin.secondarydisplay.client.ISecondaryDisplay;
import com.posin.secondarydisplay.client.ISecondaryDisplayCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@Deprecated
public class PosinM50ViceScreenUtils {
    private static final String             LOG_TAG = "PosinM50ViceScreenUtils";
    /**
     * Each row is one command written as flat key/value pairs, with the key at an even index and
     * its value next, and addCommand turns each row into a map. The rows clear "main" and then
     * create the top bar, the middle container and its left and right columns, so every parent
     * exists before a later row or table names it. The right column is 400 wide, which the row
     * built by addFoodView fills exactly.
     */
    private static final String[][]         CMD_ADD_AREA =
    {
            // 0
            { "action", "clear", "name", "main"},
            // 1
            { "action", "add", "parent", "main", "name", "top", "type", "linear_layout",
                    "orientation", "horizontal", "width", "match_parent", "height", "60",
                    "gravity", "center" },
            // 2
            { "action", "add", "parent", "main", "name", "middle", "type", "linear_layout",
                    "orientation", "horizontal", "width", "match_parent", "height", "match_parent" },
            // 3
            { "action", "add", "parent", "middle", "name", "left", "type", "linear_layout",
                    "orientation", "vertical", "gravity", "center", "background", "-1",
                    "width", "match_parent", "height", "match_parent", "weight", "1.0" },
            // 4
            { "action", "add", "parent", "middle", "name", "right", "type", "linear_layout",
                    "gravity", "center_horizontal", "orientation", "vertical", "width",
                    "400", "height", "match_parent",
                    "padding_left", "3", "padding_top", "3", "padding_right", "3" }
    };
    /**
     * Fills the top bar with a 60 by 60 image read from /mnt/sdcard/icon.png, the same path init
     * saves and uploads the logo to, and with a text view that starts empty.
     */
    private static final String[][]         CMD_ADD_BANNER_1 =
    {
            { "action", "add", "parent", "top", "name", "top_image", "type", "image", "source",
                    "/mnt/sdcard/icon.png", "width", "60", "height", "60" },
            { "action", "add", "parent", "top", "name", "top_text", "type", "text",
                    "text", "", "size", "30"},
    };
    /**
     * Empties the right column, then adds two monospace text views under it, each starting with a
     * single space as its text.
     */
    private static final String[][]         CMD_ADD_ORDER_1 =
    {
            // 0
            { "action", "clear", "name", "right" },
            // 1
            { "action", "add", "parent", "right", "name", "right_text1", "type",
                    "text", "text", " ", "size", "30", "background", "0xFFFFFF", "type_face",
                    "monospace", "font_style", String.valueOf(2), "color", "0xE5000000"},
            // 2
            { "action", "add", "parent", "right", "name", "right_text2", "type",
                    "text", "text", " ", "size", "18", "type_face", "monospace", "padding_left", "1",
                    "width", "match_parent", "height", "wrap_content", "margin", "5dp"}
    };
    /**
     * Empties the left column and adds one full-size image view whose source starts empty. The
     * upload and download callbacks later clear "left" again and add "left_image" with a real
     * file.
     */
    private static final String[][]         CMD_ADD_IMAGE_1 =
    {
                // 0
                { "action", "clear", "name", "left" },
                { "action", "add", "parent", "left", "name", "left_iamge", "type", "image", "width", "match_parent", "height", "match_parent",
                        "source", ""}
    };

    // 打开副屏应用
    public static void openPosinLauncher(){
        // Sends a shell command through the execute overload with the no-op callback, so the
        // display service starts com.posin.secondarydisplay/.MainActivity. init calls this before
        // it pushes any layout.
        Map<String, String> map = new HashMap<>();
        map.put("action", "shell");
        map.put("command", "am start -n com.posin.secondarydisplay/.MainActivity");

        // Every helper here builds its own SecondaryDisplay, so each call looks the service up
        // again. A failed lookup or remote call is caught and printed, and the caller is never
        // told.
        try {
            new SecondaryDisplay().execute(map);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    // 副屏关机
    public static void shutdown(){
        // Uses the "power" action with "poweroff". Like the launcher command, it goes through
        // execute rather than send.
        Map<String, String> map = new HashMap<>();
        map.put("action", "power");
        map.put("command", "poweroff");

        try {
            new SecondaryDisplay().execute(map);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    // 设置副屏界面布局属性
    public static void setViewProperty(String name,String property,String value){
        // Builds a "set" command for the view called name. Because property is put after "action"
        // and "name", passing either of those as property replaces that key.
        Map<String,String> map = new HashMap<>();
        map.put("action","set");
        map.put("name",name);
        map.put(property,value);
        try {
            new SecondaryDisplay().send(map);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    public static void setViewProperty(String name,String property,String value,String size,String color){
        // Same as the three-argument form plus size and color. These are put last, so if property
        // is "size" or "color" the separate argument wins.
        Map<String,String> map = new HashMap<>();
        map.put("action","set");
        map.put("name",name);
        map.put(property,value);
        map.put("size",size);
        map.put("color",color);
        try {
            new SecondaryDisplay().send(map);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    //给副屏布局底部加text文字
    public static void addBottomText(String text){
        // Adds a view named "bottom_text" under a parent named "bottom". No type key is sent with
        // it.
        Map<String,String> map = new HashMap<>();
        map.put("action","add");
        map.put("name","bottom_text");
        map.put("parent","bottom");
        map.put("text",text);
        try {
            new SecondaryDisplay().send(map);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void addView(String viewName,String parentName,String viewType,String property,String value){
        // Generic add with one extra attribute. The upload and download callbacks use it to put
        // "left_image" back under "left" after clearing that column.
        Map<String,String> map = new HashMap<>();
        map.put("action","add");
        map.put("name",viewName);
        map.put("parent",parentName);
        map.put("type",viewType);
        map.put(property,value);
        try {
            new SecondaryDisplay().send(map);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    //给left布局的text加文字 第一条数据
    public static void addLeftTextTop(String text){
        // Adds a centred, size-30 text view with a fixed colour under the left column. It always
        // uses the name left_text_top, so repeated calls send the same view name.
        Map<String,String> map = new HashMap<>();
        map.put("action","add");
        map.put("name","left_text_top");
        map.put("parent","left");
        map.put("type","text");
        map.put("size","30");
        map.put("color","0xFFFF0000");
        map.put("gravity","center");
        map.put("width","match_parent");
        map.put("height","wrap_content");
        map.put("text",text);
        try {
            new SecondaryDisplay().send(map);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    //给left布局的text加文字
    public static void addLeftText(String text){
        // Same as addLeftTextTop but size 20, with no colour and the name left_text.
        Map<String,String> map = new HashMap<>();
        map.put("action","add");
        map.put("name","left_text");
        map.put("parent","left");
        map.put("type","text");
        map.put("size","20");
        map.put("gravity","center");
        map.put("width","match_parent");
        map.put("height","wrap_content");
        map.put("text",text);
        try {
            new SecondaryDisplay().send(map);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Like the five-argument addView, but size and color are put after property, so they override
     * it if property names one of them.
     */
    public static void addView(String viewName,String parentName,String viewType,String property,String value,String size,String color){
        Map<String,String> map = new HashMap<>();
        map.put("action","add");
        map.put("name",viewName);
        map.put("parent",parentName);
        map.put("type",viewType);
        map.put(property,value);
        map.put("size",size);
        map.put("color",color);
        try {
            new SecondaryDisplay().send(map);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Sends the "clear" action on one named view, the same action the layout tables use on "main",
     * "right" and "left" before rebuilding them. uploadFile and downloadFile call it before
     * re-adding "left_image".
     */
    public static void clearView(String parentName){
        Map<String,String> map = new HashMap<>();
        map.put("action","clear");
        map.put("name",parentName);
        try {
            new SecondaryDisplay().send(map);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    // 初始化副屏界面及图片
    public static void init(Context context){
        // 1.打开副屏应用
        openPosinLauncher();
        // 2.设置副屏界面布局
        try {
            // Sends the entire layout as one JSON array in a single call, so the areas exist
            // before later per-view commands name them as parents.
            new SecondaryDisplay().send(iniView());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // 3.上传品牌logo
        BitmapUtils.saveBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logo),"icon");
        uploadFile("/mnt/sdcard/icon.png");
        // 微信、支付宝图标
        BitmapUtils.saveBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_step_wechat),"weixin");
        uploadFile("/mnt/sdcard/weixin.png");
        // The two payment icons are saved and uploaded the same way. uploadFile's callback has no
        // case for their paths, so only the transfer happens and no view changes.
        BitmapUtils.saveBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_step_alipay),"zhifubao");
        uploadFile("/mnt/sdcard/zhifubao.png");
    }

    /**
     * Expands the four tables in a fixed order: the areas first, then the banner, order and image
     * widgets that name those areas as parents. A new list is built on each call.
     */
    public static List<Map<String, String>> iniView(){
        LinkedList<Map<String, String>> cmds = new LinkedList<Map<String, String>>();

        addCommand(cmds, CMD_ADD_AREA);
        addCommand(cmds, CMD_ADD_BANNER_1);
        addCommand(cmds, CMD_ADD_ORDER_1);
        addCommand(cmds, CMD_ADD_IMAGE_1);

        return cmds;
    }

    //给右边布局的text加文字
    public static void addFoodView(String index,String foodName,String foodPrice,String food){
        // Each food row is a horizontal container named "lin"+index under the right column,
        // holding three text children 200, 100 and 100 wide that together match its 400 width.
        // index must be unique per row, since all four view names derive from it. For index "3"
        // the views are lin3, foodName3, foodPrice3 and text3.
        Map<String,String> mapLin = new HashMap<>();
        mapLin.put("action","add");
        mapLin.put("name","lin"+index);
        mapLin.put("parent","right");
        mapLin.put("type","linear_layout");
        mapLin.put("width","400");
        mapLin.put("height","wrap_content");
        mapLin.put("orientation","horizontal");

        try {
            // The container is sent first because the three text commands name it as their parent.
            // Each send is separate, so a failure leaves the earlier views in place and the later
            // ones are still attempted.
            new SecondaryDisplay().send(mapLin);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        Map<String,String> mapFoodName = new HashMap<>();
        mapFoodName.put("action","add");
        mapFoodName.put("name","foodName"+index);
        mapFoodName.put("parent","lin"+index);
        mapFoodName.put("type","text");
        mapFoodName.put("text",foodName);
        mapFoodName.put("width","200");
        mapFoodName.put("height","wrap_content");
        mapFoodName.put("size","18");
        try {
            new SecondaryDisplay().send(mapFoodName);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        Map<String,String> mapFoodPrice = new HashMap<>();
        mapFoodPrice.put("action","add");
        mapFoodPrice.put("name","foodPrice"+index);
        mapFoodPrice.put("parent","lin"+index);
        mapFoodPrice.put("type","text");
        mapFoodPrice.put("text",foodPrice);
        mapFoodPrice.put("width","100");
        mapFoodPrice.put("height","wrap_content");
        mapFoodPrice.put("size","18");
        try {
            new SecondaryDisplay().send(mapFoodPrice);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        Map<String,String> mapFood = new HashMap<>();
        mapFood.put("action","add");
        mapFood.put("name","text"+index);
        mapFood.put("parent","lin"+index);
        mapFood.put("type","text");
        mapFood.put("text",food);
        mapFood.put("width","100");
        mapFood.put("height","wrap_content");
        mapFood.put("size","18");
        try {
            new SecondaryDisplay().send(mapFood);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }



    /**
     * Turns each row into a map by taking its cells in pairs, the key at an even index and the
     * value at the next one. A row must have even length, or col + 1 runs past its end. If a key
     * repeats within a row, the later value replaces the earlier one. Example:
     * {"action","clear","name","main"} becomes {action=clear, name=main}.
     */
    private static void addCommand(List<Map<String, String>> cmds, String[][] array) {
        for (String[] cmdsContent : array) {
            Map<String, String> cmd = new HashMap<String, String>();
            for (int col = 0; col < cmdsContent.length; col += 2) {
                cmd.put(cmdsContent[col], cmdsContent[col + 1]);
            }
            cmds.add(cmd);
        }
    }

    public static class BitmapUtils{
        /**
         * Writes the bitmap as a PNG to /mnt/sdcard/<name>.png, replacing any existing file. Every
         * exception, including one from a null bitmap, is swallowed, so the caller cannot tell
         * whether the file was written.
         */
        public static void saveBitmap(Bitmap bitmap, String name) {
            try {
                // 首先保存图片
                File file = new File("/mnt/sdcard/" + name + ".png");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    fos.write(baos.toByteArray());
                } finally {
                    // Closing in finally releases the file handle even when the write throws.
                    fos.close();
                }
            } catch (Exception e) {
            }
        }

        /**
         * Encodes at JPEG quality 100 into memory and returns the bytes. Closing a
         * ByteArrayOutputStream has no effect; the catch exists only because close declares
         * IOException.
         */
        public static byte[] bitmapToJpegBytes(Bitmap bitmap){
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] jpegData = stream.toByteArray();
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return jpegData;
        }
    }

    /**
     * Measures width with length(), where a character matching CHINESE counts 2 and any other
     * counts 1. Every line it builds carries the "<HLLFONT-1-1-0>" prefix.
     * CHINESE_CHARACTER_LENGTH also serves as the 2-column gap kept after each cell.
     */
    public static class PrintUtils {
        /**
         * 中文正则
         */
        public static String CHINESE            = "[Α-￥]";
        /**
         * 中文字符的长度
         */
        public static  int CHINESE_CHARACTER_LENGTH  = 2;
        public static final String EMPTY = "";

        /**
         * Maps the ideographic space U+3000 (12288) to an ordinary space. It moves each full-width
         * form U+FF01 to U+FF5E (65281 to 65374) down by 65248 to ASCII 33 to 126, so '１' (65297)
         * becomes '1' (49). Other characters are unchanged.
         */
        public static String ToDBC(String text) {
            char[] c = text.toCharArray();
            for (int i = 0; i < c.length; i++) {
                if (c[i] == 12288) {
                    c[i] = (char) 32;
                    continue;
                }
                if (c[i] > 65280 && c[i] < 65375)
                    c[i] = (char) (c[i] - 65248);
            }
            return new String(c);
        }

        /**
         * 一行排版
         */
        public static String oneLineAlignLeft(List<String[]> texts, int length) {
            // For each row, any cell wider than length - 2 is split into pieces no wider than
            // that, so every piece plus its 2-column gap fits in length. This lets lineLayout
            // place at least one piece on every line, and lineLayout then appends the pieces as
            // lines into the shared result.
            StringBuilder result = new StringBuilder();
            for (String[] text : texts) {
                LinkedList<String> textLines = new LinkedList<String>();
                for (int i = 0; i < text.length; i++) {
                    if (length(text[i]) > length - CHINESE_CHARACTER_LENGTH) {
                        cut(text[i], textLines, length - CHINESE_CHARACTER_LENGTH);
                    } else {
                        textLines.add(text[i]);
                    }
                }
                lineLayout(textLines.toArray(new String[textLines.size()]), length, result);
            }
            return result.toString();
        }

        /**
         * 切割包含中文的字符串
         */
        private static LinkedList cut(String text, LinkedList<String> textList, int length) {
            // Splits text recursively into pieces no wider than length and appends them to
            // textList in order. Example with length 4 and "abcdefghij": cut gives "abcd" and
            // "efghij", which is still wider than 4, so the next pass adds "efgh" and then "ij".
            // The list passed in is the one returned.
            String[] resultText = cut(text, length);
            textList.add(resultText[0]);
            if (length(resultText[1]) > length) {
                cut(resultText[1], textList, length);

            } else {
                textList.add(resultText[1]);
            }

            return textList;
        }

        /**
         * 排版
         *
         * @param texts  文本列表
         * @param length 总长度
         * @param result 最終結果 這個是遞推返回的數據
         */
        private static StringBuilder lineLayout(String[] texts, int length, StringBuilder result) {
            // Counts how many leading cells fit on this line, charging each its width plus a
            // 2-column gap. Example with length 10 and cells "abc", "defg", "hi": 5 fits and 11
            // does not, so one cell goes here. The recursive call then fits "defg" and "hi" at
            // running totals 6 and 10.
            int columns = 0;
            int tempLength = 0;
            for (int i = 0; i < texts.length; i++) {
                tempLength += length(texts[i]) + CHINESE_CHARACTER_LENGTH;
                if (tempLength <= length) {
                    columns++;
                } else {
                    break;
                }
            }
            //先對當前列表排版
            for (int i = 0; i < columns; i++) {
                if (i == 0) {
                    result.append("<HLLFONT-1-1-0>" + texts[i] + spaces(CHINESE_CHARACTER_LENGTH));
                } else {
                    result.append("<HLLFONT-1-1-0>" + texts[i] + spaces(CHINESE_CHARACTER_LENGTH));
                }
            }
            result.append("\n");
            //剩餘的部分遞推處理
            if (columns > 0 && columns < texts.length) {
                String[] textRemain = new String[texts.length - columns];
                int textRemainIndex = 0;
                for (int i = columns; i < texts.length; i++) {
                    textRemain[textRemainIndex] = texts[i];
                    textRemainIndex++;
                }
                lineLayout(textRemain, length, result);
            }
            return result;
        }

        /**
         * 多列對齊(每列左對齊)
         *
         * @param texts 文本列表
         * @param length 總長度
         * @param sumSpace 總間隔
         */
        public static String multiColumnsAlignLeft(List<String[]> texts, int length, int sumSpace) {
            // Indents the first cell of every row by sumSpace spaces, at most 84 (see spaces),
            // before measuring, so the indent counts toward the first column's width. The caller's
            // arrays are changed in place.
            for (String[] text : texts) {
                text[0] = spaces(sumSpace) + text[0];
            }
            LinkedList<Integer> textColumnsLength = getColumnMaxWidthList(texts);
            LinkedList<Integer> columnsWidth = calculateColumnWidth(textColumnsLength, length);
            StringBuilder result = new StringBuilder();

            typeSetting(columnsWidth, texts, result);
            return result.toString();
        }

        /**
         * 多列對齊(每列左對齊)
         */
        public static String multiColumnsAlignLeft(List<String[]> texts, int length) {
            // Measures each column's widest cell, fits the column widths to length, then lays out
            // every row with typeSetting into one string.
            LinkedList<Integer> textColumnsLength = getColumnMaxWidthList(texts);
            LinkedList<Integer> columnsWidth = calculateColumnWidth(textColumnsLength, length);
            StringBuilder result = new StringBuilder();

            typeSetting(columnsWidth, texts, result);
            return result.toString();
        }

        /**
         * 获得最大列宽列表
         */
        private static LinkedList<Integer> getColumnMaxWidthList(List<String[]> texts) {
            // The column count comes from the first row, so texts must hold at least one row and
            // every row at least that many cells. Each entry ends as the largest length() in its
            // column across all rows, and a null list gives an empty result.
            LinkedList<Integer> columnList = new LinkedList<Integer>();
            if (texts != null) {
                int columns = (texts.get(0)).length;
                for (int i = 0; i < columns; i++) {
                    columnList.add(0);
                    for (String[] text : texts) {
                        int length = length(text[i]);
                        if (columnList.get(i) < length) {
                            columnList.set(i, length);
                        }
                    }
                }
            }

            return columnList;
        }

        private static void typeSetting(LinkedList<Integer> columnsWidth, List<String[]> texts, StringBuilder result) {
            for (String[] text : texts) {
                lineTypeSetting(columnsWidth, text, result);
            }
        }

        /**
         * 按設計的格式，一行一行排
         */
        private static StringBuilder lineTypeSetting(LinkedList<Integer> columnsWidth, String[] texts, StringBuilder result) {
            // Writes one tagged output line for the row. A cell that fits its column with a
            // 2-column gap is padded to the column width. A longer cell is cut to width - 2, its
            // first part written and the rest kept in remainText for the next line, which the
            // method writes by calling itself. Cells that fitted leave null in remainText, which
            // isNotBlank treats as blank, so those columns become spaces. Example: widths 12 and 8
            // with row "chocolate cake", "8" give "chocolate " and "8", then "cake" and 8 spaces.
            boolean remain = false;
            String[] remainText = new String[texts.length];
            result.append("<HLLFONT-1-1-0>");
            for (int i = 0; i < texts.length; i++) {
                if (isNotBlank(texts[i])) {
                    if (columnsWidth.get(i) >= length(texts[i]) + CHINESE_CHARACTER_LENGTH) {
                        result.append(fillUpLeft(columnsWidth.get(i), texts[i]));
                    } else {
                        String[] textCut = cut(texts[i], columnsWidth.get(i) - CHINESE_CHARACTER_LENGTH);
                        result.append(fillUpLeft(columnsWidth.get(i), textCut[0]));
                        remainText[i] = textCut[1];
                        remain = true;
                    }
                } else {
                    result.append(fillUpLeft(columnsWidth.get(i), ""));
                }
            }
            result.append("\n");
            if (remain) {
                return lineTypeSetting(columnsWidth, remainText, result);
            } else {
                return result;
            }

        }

        /**
         * 向左填充(以列的最大宽度向左对齐)
         */
        private static String fillUpLeft(int length, String text) {
            // Appends spaces after text until its measured width reaches length; text already that
            // wide or wider is returned as is. Example: length 8 and "12.00" gives "12.00" plus 3
            // spaces.
            int textLength = length(text);
            if (length > textLength) {
                return text + spaces(length - textLength);
            } else {
                return text;
            }
        }

        /**
         * 会调整width的长度，当调整后超出一行打印的长度时
         */
        private static LinkedList<Integer> calculateColumnWidth(LinkedList<Integer> columnsLength, int width) {
            // First reserves a 2-column gap per column and shrinks over-long columns through
            // assignColumnWidthWhenTooLong. It then spreads what is left of width evenly, adding
            // the remainder to the last column. Example with widths 14 and 6 and width 20: 16
            // columns are available, 14 drops to 12 and then 10, and the sum of 16 leaves 4, so
            // the widths end as 12 and 8.
            int length_sum = 0;
            int columns = columnsLength.size();
            LinkedList<Integer> columnsWidth = assignColumnWidthWhenTooLong(width - CHINESE_CHARACTER_LENGTH * columns, columnsLength);
            for (Integer columnWidth : columnsWidth) {
                length_sum += columnWidth;
            }
            int spaces = width - length_sum;
            if (spaces > 0) {
                int extraPerColumn = spaces / columns;
                for (int i = 0; i < columns; i++) {
                    columnsWidth.set(i, columnsWidth.get(i) + extraPerColumn);
                }
                int tailColumn = spaces % columns;
                columnsWidth.set(columns - 1, columnsWidth.get(columns - 1) + tailColumn);
            }
            return columnsWidth;
        }

        private static LinkedList<Integer> assignColumnWidthWhenTooLong(int width, LinkedList<Integer> columnsLength) {
            // Finds the widest column, the first one on a tie, and sums all widths. While the sum
            // exceeds width it takes 2 off the widest and tries again, so narrower columns keep
            // their full width as long as possible. The list is changed in place and returned.
            int length_sum = 0;
            int i_max = 0;
            for (int i = 0; i < columnsLength.size(); i++) {
                if (columnsLength.get(i_max) < columnsLength.get(i)) {
                    i_max = i;
                }
                length_sum += columnsLength.get(i);
            }
            if (length_sum > width) {
                columnsLength.set(i_max, columnsLength.get(i_max) - CHINESE_CHARACTER_LENGTH);
                return assignColumnWidthWhenTooLong(width, columnsLength);
            } else {
                return columnsLength;
            }
        }

        /**
         * @param strLeft  左边字符串
         * @param strRight 右边字符串
         * @param width    宽度
         */
        public static String twoColumnAlignRight(String strLeft, String strRight, int width) {
            // maxWidth is half of width, minus one when width is even, so 32 gives 15 and 33 gives
            // 16. Each side is split into lines of up to width, and fillUpString left-pads only
            // the last line of each side to maxWidth.
            int maxWidth = width / 2 + (width % 2 == 0 ? -1 : 0);
            int length_of_left = length(strLeft);
            List<String> listLeft = spliteString(strLeft, width);
            List<String> listRight = spliteString(strRight, width);
            fillUpString(maxWidth, listLeft);
            fillUpString(maxWidth, listRight);
            StringBuffer result = new StringBuffer();
            // Every left line is written after the font tag, then every right line with a newline
            // after it. With one line per side the result is the tag, the padded left, the padded
            // right and a newline. Example: width 32 with "Total" and "12.00" gives 10 spaces
            // before each word.
            for (String leftStr : listLeft) {
                result.append("<HLLFONT-1-1-0>");
                result.append(leftStr);
            }
            for (String rightStrings : listRight) {
                result.append(rightStrings);
                result.append('\n');
            }

            return result.toString();
        }

        /**
         * 字符串长度
         */
        public static int length(String text) {
            // Adds up display width one character at a time: a character matching CHINESE counts 2
            // and any other counts 1, so "ab中" measures 4. A null text throws.
            int textLength = 0;
            for (int i = 0; i < text.length(); i++) {
                if (String.valueOf(text.substring(i, i + 1)).matches(CHINESE)) {
                    textLength += 2;
                } else {
                    textLength += 1;
                }
            }
            return textLength;
        }

        /**
         * 多行字符串
         *
         * @param text   字符串
         * @param length 总长度
         * @return 字符串列表
         */
        public static List<String> spliteString(String text, int length) {
            // Keeps cutting the remainder until it is empty and returns the pieces in order. The
            // list always has at least one entry, so fillUpString can read its last element. Each
            // cut has to take at least one character for the loop to end, so length must be at
            // least 2 when text holds wide characters and at least 1 otherwise.
            List<String> strings = new ArrayList<String>();
            String[] tempTexts = cut(text, length);
            strings.add(tempTexts[0]);
            String remainder = tempTexts[1];
            while (!isEmpty(remainder)) {
                tempTexts = cut(remainder, length);
                remainder = tempTexts[1];
                strings.add(tempTexts[0]);
            }
            return strings;
        }

        /**
         * 遍历分割成定长的字符串,包含中文判断
         *
         * @param length 分割的字符宽度
         */
        public static String[] cut(String input, int length) {
            // num counts the characters taken while the running width l stays within length; the
            // first character that would exceed it stops the scan. Example with length 3 and
            // "ab中文": a and b bring l to 2, and 中 would make it 4, so the result is "ab" and "中文".
            // An empty input yields two empty strings.
            int l = 0;
            int num = 0;
            for (int i = 0; i < input.length(); i++) {
                if (String.valueOf(input.substring(i, i + 1)).matches(CHINESE)) {
                    l += 2;
                    if (l <= length) {
                        num++;
                        continue;
                    }
                    break;
                } else {
                    l += 1;
                    if (l <= length) {
                        num++;
                        continue;
                    }
                    break;
                }
            }
            return new String[]{
                    substring(input, 0, num),
                    substring(input, num, input.length())
            };
        }

        //     按长度填充
        public static void fillUpString(int length, List<String> strings) {
            // Left-pads only the last string of the list with spaces up to length, so the list
            // must not be empty. A string already that wide is left as is.
            String string = strings.get(strings.size() - 1);
            int length_of_string = length(string);
            if (length_of_string < length) {
                string = spaces(length - length_of_string) + string;
                strings.set(strings.size() - 1, string);
            }
        }

        private static String SPACE84 = "                                                                                    ";

        public static String spaces(int n) {
            // Takes the first n characters of the 84-space SPACE84, so any n above 84 still yields
            // only 84 spaces.
            return substring(SPACE84, 0, n);
        }

        public static boolean isEmpty(String str) {
            return str == null || str.length() == 0;
        }

        /**
         * String blank
         */
        public static boolean isNotBlank(String str) {
            return !isBlank(str);
        }

        /**
         * String blank
         */
        public static boolean isBlank(String str) {
            // Null, empty and all-whitespace strings all count as blank. lineTypeSetting relies on
            // null counting as blank for cells that have no leftover text.
            int strLen;
            if (str == null || (strLen = str.length()) == 0) {
                return true;
            }
            for (int i = 0; i < strLen; i++) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Negative indexes count from the end and end is clamped to the length; a start past end
         * yields EMPTY. Examples: substring("abcdef", -2, 6) gives "ef", substring("abc", 1, 10)
         * gives "bc", and substring("abc", 2, 1) gives "".
         */
        public static String substring(String str, int start, int end) {
            if (str == null) {
                return null;
            }
            if (end < 0) {
                end += str.length();
            }
            if (start < 0) {
                start += str.length();
            }
            if (end > str.length()) {
                end = str.length();
            }
            if (start > end) {
                return EMPTY;
            }
            if (start < 0) {
                start = 0;
            }
            if (end < 0) {
                end = 0;
            }
            return str.substring(start, end);
        }
    }

    public static class Json
    {
        /**
         * One Gson instance serves all calls. Maps become JSON objects and lists of maps become
         * arrays of objects, which is the string form that the send and execute calls pass to the
         * service.
         */
        private static Gson mGson = new Gson();

        public static String mapToString(Map<String, String> map) {
            return mGson.toJson(map);
        }

        public static String listToString(List<Map<String, String>> lst) {
            return mGson.toJson(lst);
        }
    }


    public static class SecondaryDisplay
    {
        public static final String   SVR_NAME = "minipos.secondarydisplay";
        private static final String  TAG      = "SecondaryDisplayDemo";
        private ISecondaryDisplay mDsp = null;

        /**
         * Looks up the binder through android.os.ServiceManager.getService by reflection and wraps
         * it with the AIDL Stub.asInterface. If the service is not registered an IOException is
         * thrown, so no instance exists without a non-null mDsp. Reflection errors also propagate,
         * which is why every caller catches Throwable.
         */
        public SecondaryDisplay() throws Throwable {
            Class<?> smCls = Class.forName("android.os.ServiceManager");
            Method getServiceMtd = smCls.getDeclaredMethod("getService", String.class);
            Object service = getServiceMtd.invoke(null, SVR_NAME);

            if (service == null) {
                throw new IOException("failed to connect to ViceDisplayManager service.");
            }
            mDsp = ISecondaryDisplay.Stub.asInterface((IBinder) service);
            if (mDsp == null) {
                throw new IOException("failed to connect to ViceDisplayManager service.");
            }
        }
        // 发送副屏应用界面布局命令
        public void send(List<Map<String, String>> cmd) throws RemoteException {
            // The list form sends several commands as one JSON array, as init does with the whole
            // layout.
            String jsonCmd = Json.listToString(cmd);
            mDsp.send(jsonCmd);
        }
        // 发送副屏应用动态命令
        public void send(Map<String, String> cmd) throws RemoteException {
            String jsonCmd = Json.mapToString(cmd);
            mDsp.send(jsonCmd);
        }

        // 向副屏发送执行命令(自定义执行动作回调)
        public void execute(Map<String, String> cmd, ISecondaryDisplayCallback cb) throws RemoteException {
            // cb is the ISecondaryDisplayCallback handed to the service along with the command.
            // uploadFile and downloadFile use this form to react to the result in onFinish.
            String jsonCmd = Json.mapToString(cmd);
            mDsp.execute(jsonCmd, cb);
        }

        // 向副屏发送执行命令
        public void execute(Map<String, String> cmd) throws RemoteException {
            // Same as the two-argument execute, but with a callback whose three methods do
            // nothing; used for the shell and power commands.
            String jsonCmd = Json.mapToString(cmd);
            mDsp.execute(jsonCmd, new ISecondaryDisplayCallback.Stub() {

                @Override
                public void onStart() throws RemoteException {
                }

                @Override
                public void onProcess(String type) throws RemoteException {
                }

                @Override
                public void onFinish(String res) throws RemoteException {
                }
            });
        }
    }

    /**
     * Asks the display to copy a local file to the same path on its side. Only onFinish acts: a
     * result containing "exception" falls back to icon.png for icon.png, shopIcon.png and
     * leftPicture.png. Any other result points top_image or left_image at the uploaded file. Other
     * paths, such as the payment icons from init, change no view.
     */
    public static void uploadFile(String path){
        Map<String,String> map = new HashMap<>();
        map.put("action","upload");
        map.put("local_file",path);
        map.put("remote_file",path);
        try {
            new SecondaryDisplay().execute(map, new ISecondaryDisplayCallback.Stub() {
                @Override
                public void onStart() throws RemoteException {

                }

                @Override
                public void onProcess(String res) throws RemoteException {
                    if(res == null){
                        return;
                    }
                    if(res.contains("exception")){
                        return;
                    }
                }

                @Override
                public void onFinish(String res) throws RemoteException {
                    // 上传失败时退回默认图标
                    if(res != null && res.contains("exception")){
                        if(path.equals("/mnt/sdcard/icon.png")){
                            setViewProperty("top_image","source","/mnt/sdcard/icon.png");
                        }else if(path.equals("/mnt/sdcard/shopIcon.png")){
                            setViewProperty("top_image","source","/mnt/sdcard/icon.png");
                        }else if(path.equals("/mnt/sdcard/leftPicture.png")){
                            // Clearing "left" before the add leaves only one image view in that
                            // column, since addView reuses the name left_image each time.
                            clearView("left");
                            addView("left_image","left","image","source","/mnt/sdcard/icon.png");
                        }
                        return;
                    }
                    // qrcode.png is handled only here, on success, so a failed qrcode upload
                    // changes no view.
                    if(path.equals("/mnt/sdcard/icon.png")){
                        setViewProperty("top_image","source","/mnt/sdcard/icon.png");
                    }else if(path.equals("/mnt/sdcard/shopIcon.png")){
                        setViewProperty("top_image","source","/mnt/sdcard/shopIcon.png");
                    }else if(path.equals("/mnt/sdcard/leftPicture.png")){
                        clearView("left");
                        addView("left_image","left","image","source","/mnt/sdcard/leftPicture.png");
                    }else if(path.equals("/mnt/sdcard/qrcode.png")) {
                        clearView("left");
                        addView("left_image","left","image","source","/mnt/sdcard/qrcode.png");
                    }
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Asks the display to fetch url itself and store it at path on its side, with no local file
     * involved. When onFinish gets null or a result without "exception", shopIcon.png goes to
     * top_image and leftPicture.png replaces the left column image. A failure, or any other path,
     * leaves the views unchanged.
     */
    public static void downloadFile(String url,String path){
        Map<String,String> map = new HashMap<>();
        map.put("action","download_from_network");
        map.put("url",url);
        map.put("save_to",path);
        try {
            new SecondaryDisplay().execute(map, new ISecondaryDisplayCallback.Stub() {
                @Override
                public void onStart() throws RemoteException {

                }

                @Override
                public void onProcess(String res) throws RemoteException {
                    if(res == null){
                        return;
                    }
                    if(res.contains("exception")){
                        return;
                    }
                }

                @Override
                public void onFinish(String res) throws RemoteException {
                    if(res == null || !res.contains("exception")){
                        if(path.equals("/mnt/sdcard/shopIcon.png")){
                            setViewProperty("top_image","source","/mnt/sdcard/shopIcon.png");
                        }else if(path.equals("/mnt/sdcard/leftPicture.png")){
                            clearView("left");
                            addView("left_image","left","image","source","/mnt/sdcard/leftPicture.png");
                        }
                    }
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    // 清除M50副屏广告图片
    public static void cleanM50Picture(){
        // 删除副屏应用广告图片
        File shopIconFile = new File("mnt/sdcard/shopIcon.png");
        File leftPictureFile = new File("mnt/sdcard/leftPicture.png");
        // Each file is deleted only if it exists on this device's file system. The result of
        // delete is not checked, and nothing is sent to the display.
        if (shopIconFile.exists()){
            shopIconFile.delete();
        }
        if (leftPictureFile.exists()){
            leftPictureFile.delete();
        }
    }
}
