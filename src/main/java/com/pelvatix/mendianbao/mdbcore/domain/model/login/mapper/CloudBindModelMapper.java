package com.pelvatix.mendianbao.mdbcore.domain.model.login.mapper;

public class CloudBindModelMapper {
}
