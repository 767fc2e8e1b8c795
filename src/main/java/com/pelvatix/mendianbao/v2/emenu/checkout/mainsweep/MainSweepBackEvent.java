package com.pelvatix.mendianbao.v2.emenu.checkout.mainsweep;

// 主扫返回事件
public class MainSweepBackEvent {
}
