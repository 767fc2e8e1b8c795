package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper;

public class AcceptModelMapper {
}
