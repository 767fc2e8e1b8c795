package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

public class BaseDataVersionInfoMapper {
}
