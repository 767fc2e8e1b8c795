package com.pelvatix.mendianbao.mdbcore.domain.model.login;

public class CloudBindModel {
}
