/*
 * Progress event that carries the number of food images to cache and the 1-based number of the
 * image just requested. Lombok supplies the constructor and the getters and setters without the m
 * prefix.
 */
package com.pelvatix.mendianbao.v2.cache;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@ToString
@AllArgsConstructor
@Setter
@Getter
@Accessors(prefix = "m")
public class CacheFoodImageEvent {

    private int mTotal;

    // 当前正在缓存的图片序号
    private int mCurrentNumber;
}
