/*
 * Declares an empty class with no fields or methods.
 */
package com.pelvatix.mendianbao.v2.recvorder;

public class RecvOrderConst {
}
