/*
 * One dictionary entry, with key, value and sort index all kept as strings.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.reportdictionary;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ReportDictionaryRecord {
    private String sortIndex;
    private String value;
    private String key;
}
