package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

public class MemberVerifyCodeMapper {
}
