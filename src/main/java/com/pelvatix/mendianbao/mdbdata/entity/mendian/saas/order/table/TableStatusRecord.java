package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 桌台状态记录
 */
@Setter
@ToString
public class TableStatusRecord {
    // 清台标识
    @Getter
    private String clearFlag;
    // 用户信息
    @Getter
    private String userInfo;
    // 关联的单据
    @Getter
    private String saasOrderKey;
    // 当前人数
    @Getter
    private String currPerson;
    // 子桌码编号
    @Getter
    private String childTableIndex;
    // 下单时间
    @Getter
    private String orderCreateTime;
    // 联台分组名称
    @Getter
    private String unionTableGroupName;
    // 联台组ID
    @Getter
    private String groupID;
    // 是否为临时桌
    @Getter
    private String isTemporary;
    // 桌号 桌台编码
    @Getter
    private String tableCode;
    // 是否包房桌台
    @Getter
    private String isRoom;
    // 容纳人数
    @Getter
    private String defaultPerson;
    // 桌台状态
    @Getter
    private int tableStatus;
    // 桌台名称
    @Getter
    private String tableName;
    // 唯一标识
    @Getter
    private String itemID;
    // 创建人
    @Getter
    private String createBy;
    // 区域关键字
    @Getter
    private String areaKey;
    // 锁定者
    @Getter
    private String lockedBy;
    // 区域名称
    @Getter
    private String areaName;
    // 预点编号
    @Getter
    private String bookOrderNo;
    // 单据金额
    @Getter
    private String orderTotalAmount;
    // 首字母排索引
    @Getter
    private String sortIndexX;
    // 是否是自助点单
    @Getter
    private String isSelfOrder;
    // 门店号
    @Getter
    private String shopID;
    // 菜品售价
    @Getter
    private int foodSalePrice;
    // 桌台多语言名称
    @Getter
    private List<String> tableNameMutiLangs;
    // 区域名称多语言
    @Getter
    private List<String> areaNameMutiLangs;
    // 已点菜品分类码集合
    @Getter
    private List<String> foodCategoryCodeLst;
}
