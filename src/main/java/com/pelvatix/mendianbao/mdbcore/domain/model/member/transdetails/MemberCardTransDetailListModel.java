/*
 * Holds a list of member card transaction records, with Lombok generating the setter, getter and
 * toString.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.transdetails;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class MemberCardTransDetailListModel implements Serializable {
    @Getter
    protected List<MemberCardTransDetailModel> mRecords;
}
