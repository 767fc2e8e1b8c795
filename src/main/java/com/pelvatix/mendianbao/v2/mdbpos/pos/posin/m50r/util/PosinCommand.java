/*
 * Builds the command maps for a secondary display: each static method returns a new HashMap of
 * string keys and values. The "action" entry (shell, set, add, clear, upload or
 * download_from_network) says what to do, and the "name" and "parent" entries tie views into a
 * tree rooted at "main". Callers collect these maps, singly or in lists, and hand them to
 * ViceDisplayManager.send or execute, which turn them into JSON. iniView gives the base layout
 * order: clear "main", add "top" and "middle" under it, then "left" and "right" under "middle",
 * then the top text. Later add and set commands refer back to these names.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.posin.m50r.util;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * POSIN M50R后显屏控制命令拼装
 */
public class PosinCommand {
    /**
     * 整个View入口
     */
    public static final String MAIN = "main";
    /**
     * 左侧界面
     */
    public static final String LEFT = "left";
    /**
     * 右侧界面
     */
    public static final String RIGHT = "right";

    /**
     * Name prefix for the top strip; setTopText and setTopImage join it with "_text" and "_image"
     * to reach the names "top_text" and "top_image" that addTopText and addTopImage create.
     */
    public static final String TOP = "top";

    /**
     * 创建程序启动命令
     *
     * @return 启动命令
     */
    public static Map<String, String> openPosinLaunch() {
        // The whole command is a shell action whose "command" value is an Android am start line
        // naming one activity; it carries no view name.
        Map<String, String> map = new HashMap<>();
        map.put("action", "shell");
        map.put("command", "am start -n com.posin.secondarydisplay/.MainActivity");
        return map;
    }

    /**
     * 创建程序关闭命令
     *
     * @return 关闭命令
     */
    public static Map<String, String> shutdownPosinLaunch() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "shell");
        // Same shell action as openPosinLaunch, but the command string is "power_off" rather than
        // an am line.
        map.put("command", "power_off");
        return map;
    }

    /**
     * 设置View的属性
     *
     * @param name  View名字
     * @param key   需要更改的属性
     * @param value 属性值
     * @return 设置命令
     */
    public static Map<String, String> setViewProperty(String name, String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "set");
        map.put("name", name);
        // The caller's key is put after "action" and "name", so a key of "action" or "name"
        // overwrites that entry; for example key "text" with value "Hi" gives {action=set,
        // name=..., text=Hi}.
        map.put(key, value);
        return map;
    }

    /**
     * Same as the three-argument setViewProperty, plus "size" and "color" written after the
     * caller's key, so a key of "size" or "color" is replaced by fontSize or color.
     */
    public static Map<String, String> setViewProperty(String name, String key, String value, String fontSize, String color) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "set");
        map.put("name", name);
        map.put(key, value);
        map.put("size", fontSize);
        map.put("color", color);
        return map;
    }

    /**
     * Adds a view with the fixed name "bottom_text" and no "type" entry; its parent "bottom" is
     * not among the views iniView adds.
     */
    public static Map<String, String> addBottomText(String text) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "add");
        map.put("name", "bottom_text");
        map.put("parent", "bottom");
        map.put("text", text);
        return map;
    }

    /**
     * 创建主View
     *
     * @param name   View名字
     * @param parent 父层名字
     * @param type   View类型
     * @param key    设置属性
     * @param value  属性值
     * @return 添加
     */
    public static Map<String, String> addView(String name, String parent, String type, String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "add");
        map.put("name", name);
        map.put("parent", parent);
        map.put("type", type);
        // The extra property goes in last, so a key of "action", "name", "parent" or "type"
        // replaces the value set above.
        map.put(key, value);
        return map;
    }

    /**
     * 左窗口顶部文本数据
     *
     * @param text 文本内容
     * @return 添加
     */
    public static Map<String, String> addLeftTextTop(String text) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "add");
        map.put("name", "left_text_top");
        map.put("parent", "left");
        map.put("type", "text");
        // Size, color, centering and full parent width are fixed and only the text varies; the
        // name is always "left_text_top", so every call targets the same name.
        map.put("size", "30");
        map.put("color", "0xFFFF0000");
        map.put("gravity", "center");
        map.put("width", "match_parent");
        map.put("height", "wrap_content");
        map.put("text", text);
        return map;
    }

    /**
     * 左窗口文本数据
     *
     * @param text 文本内容
     * @return 添加
     */
    public static Map<String, String> addLeftText(String text) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "add");
        // Same as addLeftTextTop but without a "color" entry, under the fixed name "left_text".
        map.put("name", "left_text");
        map.put("parent", "left");
        map.put("type", "text");
        map.put("size", "30");
        map.put("gravity", "center");
        map.put("width", "match_parent");
        map.put("height", "wrap_content");
        map.put("text", text);
        return map;
    }

    /**
     * 创建子View
     *
     * @param name      View名字
     * @param parent    父View名字
     * @param type      类型
     * @param key       属性
     * @param value     属性值
     * @param fontSize  字体大小
     * @param textColor 字体颜色 0xFF000000
     * @return 添加
     */
    public static Map<String, String> addView(String name, String parent, String type,
                                              String key, String value,
                                              String fontSize, String textColor) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "add");
        map.put("name", name);
        map.put("parent", parent);
        map.put("type", type);
        // The caller's key is written before size and color, so a key of "size" or "color" loses
        // to fontSize or textColor, while a key of "name", "parent" or "type" overwrites those
        // entries.
        map.put(key, value);
        map.put("size", fontSize);
        map.put("color", textColor);
        return map;
    }

    /**
     * 清除已添加的View控制
     *
     * @param name View名字
     * @return 清除操作
     */
    public static Map<String, String> clearView(String name) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "clear");
        map.put("name", name);
        return map;
    }

    /**
     * 添加控制字符控制命令
     *
     * @param par 控制字符
     */
    public static void addCommand(List<Map<String, String>> view, String[][] par) {
        // Each row of par becomes one map, read as key, value, key, value;
        // {"action","clear","name","left"} gives {action=clear, name=left}. A repeated key keeps
        // its last value, and an empty row adds an empty map. A row of odd length throws
        // ArrayIndexOutOfBoundsException at temp[i + 1], after the maps from earlier rows have
        // already been appended to view.
        for (String[] temp : par) {
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < temp.length; i += 2) {
                map.put(temp[i], temp[i + 1]);
            }
            view.add(map);
        }
    }

    /**
     * 清除VICE全部界面控制
     *
     * @return 清除操作
     */
    public static Map<String, String> clearAll() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "clear");
        // Builds the same map as clearView(MAIN); iniView puts it ahead of every add.
        map.put("name", MAIN);
        return map;
    }

    /**
     * 整个View顶部区域控制
     *
     * @return 顶部View
     */
    private static Map<String, String> addTopView() {
        // Parent "main", name "top": a horizontal strip 80 high across the full width, centered;
        // addTopImage and addTopText hang their views on it.
        Map<String, String> map = new HashMap<>();
        map.put("action", "add");
        map.put("parent", "main");
        map.put("name", "top");
        map.put("type", "linear_layout");
        map.put("orientation", "horizontal");
        map.put("width", "match_parent");
        map.put("height", "80");
        map.put("background", "0xFFDDDDDD");
        map.put("gravity", "center");
        return map;
    }

    /**
     * The name "middle" is the parent that addLeftView and addRightView refer to, so this map has
     * to come before them in a list.
     */
    private static Map<String, String> addMiddleView() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "add");
        map.put("parent", "main");
        map.put("name", "middle");
        map.put("type", "linear_layout");
        map.put("orientation", "horizontal");
        map.put("width", "match_parent");
        map.put("height", "match_parent");
        return map;
    }

    /**
     * 左侧区域控制命令拼装
     *
     * @return 左侧区域View
     */
    private static Map<String, String> addLeftView() {
        // Left pane under "middle": vertical, full width and height with weight "1.0". The left
        // text, image, ad image and QR code methods add their views under its name.
        Map<String, String> map = new HashMap<>();
        map.put("action", "add");
        map.put("parent", "middle");
        map.put("name", "left");
        map.put("type", "linear_layout");
        map.put("orientation", "vertical");
        map.put("width", "match_parent");
        map.put("height", "match_parent");
        map.put("gravity", "center");
        map.put("weight", "1.0");
        return map;
    }

    /**
     * 右侧区域控制命令拼装
     *
     * @return 右侧区域控制命令
     */
    private static Map<String, String> addRightView() {
        // Right pane under "middle": vertical, with a fixed width "400" and padding "3";
        // addRightText adds its text here.
        Map<String, String> map = new HashMap<>();
        map.put("action", "add");
        map.put("parent", "middle");
        map.put("name", "right");
        map.put("type", "linear_layout");
        map.put("orientation", "vertical");
        map.put("width", "400");
        map.put("height", "match_parent");
        map.put("background", "0xFFEEEEEE");
        map.put("gravity", "center_horizontal");
        map.put("padding", "3");
        return map;
    }

    /**
     * View初始化界面
     * 1、清除全部界面.
     * 2、创建顶部、中部及左右视图，并添加顶部文本
     *
     * @return 初始化界面
     */
    public static List<Map<String, String>> iniView() {
        // A LinkedList keeps the maps in insertion order, which is the order of the JSON array
        // that ViceDisplayManager.send builds. Each parent is added before its children: top and
        // middle before left and right, and top before its text.
        List<Map<String, String>> list = new LinkedList<>();
        list.add(PosinCommand.clearAll());
        list.add(PosinCommand.addTopView());
        list.add(PosinCommand.addMiddleView());
        list.add(PosinCommand.addLeftView());
        list.add(PosinCommand.addRightView());
        // The welcome text becomes "top_text", the view that setTopText later changes.
        list.add(PosinCommand.addTopText("欢迎光临"));
        return list;
    }

    /**
     * 顶部区域添加LOGO图片
     *
     * @param imageName 图片的地址
     * @return 添加命令
     */
    public static Map<String, String> addTopImage(String imageName) {
        // Image view "top_image" under "top", 80 by 80 to match the strip height; setTopImage
        // later replaces its "source".
        Map<String, String> map = new HashMap<>();
        map.put("action", "add");
        map.put("parent", "top");
        map.put("name", "top_image");
        map.put("type", "image");
        map.put("source", imageName);
        map.put("width", "80");
        map.put("height", "80");
        return map;
    }

    public static Map<String, String> addTopText(String text) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "add");
        map.put("parent", "top");
        map.put("name", "top_text");
        map.put("type", "text");
        map.put("text", text);
        map.put("width", "wrap_content");
        map.put("height", "wrap_content");
        map.put("size", "30");
        return map;
    }

    public static Map<String, String> setTopText(String text) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "set");
        // Resolves to "top_text", the name addTopText uses, so this is a set on that view rather
        // than an add; the size is written as 30 on every call.
        map.put("name", TOP + "_text");
        map.put("type", "text");
        map.put("text", text);
        map.put("size", "30");
        return map;
    }

    /**
     * 顶部控制区LOGO设置
     *
     * @param imageName 图片名字与地址
     * @return 设置
     */
    public static Map<String, String> setTopImage(String imageName) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "set");
        // Resolves to "top_image", the name addTopImage creates.
        map.put("name", TOP + "_image");
        map.put("type", "image");
        map.put("source", imageName);
        return map;
    }

    /**
     * 添加图片控制
     *
     * @param name      TAG
     * @param imageName 图片地址
     * @return 指令
     */
    public static Map<String, String> addLeftImage(String name, String imageName) {
        // The caller picks the name, so several images can be added under "left", and the same
        // name can later be passed to clearView or removeViewByName.
        Map<String, String> map = new HashMap<>();
        map.put("action", "add");
        map.put("parent", "left");
        map.put("name", name);
        map.put("type", "image");
        map.put("source", imageName);
        map.put("width", "wrap_content");
        map.put("height", "wrap_content");
        return map;
    }

    public static Map<String, String> addLeftImageAD(String name, String imageName) {
        // Starts from addLeftImage's new map and overwrites only width and height with
        // match_parent, leaving the other entries as they are.
        Map<String, String> map = addLeftImage(name, imageName);
        map.put("width", "match_parent");
        map.put("height", "match_parent");
        return map;
    }

    /**
     * Builds exactly the same map as clearView.
     */
    public static Map<String, String> removeViewByName(String name) {
        Map<String, String> view = new HashMap<>();
        view.put("action", "clear");
        view.put("name", name);
        return view;
    }

    /**
     * 添加二维码指令
     *
     * @param context 二维码内容
     * @return 添加图片指令
     */
    public static Map<String, String> addLeftQrCode(String context) {
        // Uses a fixed name "qrcode" and a "content" entry in place of the "source" path the other
        // image methods use.
        Map<String, String> map = new HashMap<>();
        map.put("action", "add");
        map.put("parent", "left");
        map.put("name", "qrcode");
        map.put("type", "image");
        map.put("content", context);
        map.put("error_level", "");
        map.put("width", "wrap_content");
        map.put("height", "wrap_content");
        return map;
    }

    /**
     * 清空指定图片View的显示
     *
     * @param imageName 图片View名字
     * @return 设置图片命令
     */
    public static Map<String, String> setEmptyImageView(String imageName) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "set");
        map.put("name", imageName);
        map.put("type", "image");
        map.put("source", "");
        return map;
    }

    public static Map<String, String> addRightText(String text) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "add");
        map.put("parent", "right");
        // Named "right_text" from RIGHT; it fills the right pane, left-aligned, at size 30.
        map.put("name", RIGHT + "_text");
        map.put("type", "text");
        map.put("text", text);
        map.put("width", "match_parent");
        map.put("gravity", "left");
        map.put("height", "match_parent");
        map.put("size", "30");
        return map;
    }

    /**
     * 上传文件指令
     *
     * @param filePath 上传文件地址
     */
    public static Map<String, String> uploadFile(String filePath) {
        // One path fills both local_file and remote_file, the same result as uploadFile(filePath,
        // filePath).
        Map<String, String> map = new HashMap<>();
        map.put("action", "upload");
        map.put("local_file", filePath);
        map.put("remote_file", filePath);
        return map;
    }

    /**
     * 上传文件指令
     *
     * @param local  本地文件地址
     * @param remote 上传后远程地址
     */
    public static Map<String, String> uploadFile(String local, String remote) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "upload");
        map.put("local_file", local);
        map.put("remote_file", remote);
        return map;
    }

    /**
     * Carries the url and the save_to path under action "download_from_network"; unlike the upload
     * maps it has no local_file or remote_file entries.
     */
    public static Map<String, String> downloadFile(String url, String saveTo) {
        Map<String, String> filePath = new HashMap<>();
        filePath.put("action", "download_from_network");
        filePath.put("url", url);
        filePath.put("save_to", saveTo);
        return filePath;
    }
}
