/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base;

public class ShopLanguageResponse {
}
