package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

public class OrderByKeyModelMapper {
}
