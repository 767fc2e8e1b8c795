/*
 * Helpers that turn JSON-derived strings into booleans, numbers and BigDecimals, substituting
 * defaults for null or empty input. They also apply Transformer callbacks to single objects and to
 * lists, skipping null inputs. Mappers call these field by field. The numeric helpers only default
 * on null or empty text and let parse exceptions through for any other bad input.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.mapper;

import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.misc.SerializableSparseArray;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>描述: Response模型映射工具</p>
 **/

public class MapperUtil {
  private static final String LOG_TAG = "MapperUtil";

  /**
   * Single-method callback so mappers can pass method references such as
   * ThirdPartyVerifyModelMapper::transform.
   */
  public interface Transformer<From, To> {
    To transform(From from);
  }

  /**
   * 把通过json转换过来的String类型的boolean值转换为boolean
   *
   * @param str 代表boolean值的字符串
   * @return 返回转换后的boolean值
   */
  public static boolean mapBoolean(String str) {
    // 把通过json转换过来的String类型的boolean值转换为boolean
    return str != null && !str.equals("") && !str.equals("0") && !str.equals("false") && !str.equals(
        "False");
  }

  /**
   * 把整数型映射为布尔类型
   */
  public static boolean mapBoolean(int integer) {
    return integer != 0;
  }

  public static String mapStringNotNull(String string) {
    return string == null ? "" : string;
  }

  /**
   * 把金额转换为BigDecimal类型
   *
   * @param str 代表金额的字符串
   * @return 返回转换后的BigDecimal
   */
  public static BigDecimal mapDecimal(String str) {
    // 把从网络获取的金额字符串转映射为BigDecimal
    if (str == null || str.isEmpty()) {
      Log.e(LOG_TAG, "mapDecimal(): current value is null");
      return BigDecimal.ZERO;
    }
    // The BigDecimal keeps the string's scale, so "12.50" has scale 2 and is not equals to the
    // result for "12.5".
    return new BigDecimal(str);
  }

  public static int mapInt(String str) {
    // 把从网络获取的具体的int字符串转换为int型
    return str == null || str.isEmpty() ? 0 : Integer.parseInt(str);
  }

  public static Long mapLong(String str) {
    // 把从网络获取的具体的long字符串转换为long型
    return str == null || str.isEmpty() ? 0L : Long.parseLong(str);
  }

  public static float mapFloat(String str) {
    return str == null || str.isEmpty() ? 0 : Float.parseFloat(str);
  }

  public static <From, To> To transform(From from, Transformer<From, To> transformer) {
    // A null input skips the transformer entirely and yields null.
    return from != null ? transformer.transform(from) : null;
  }

  public static <T> SerializableSparseArray<T> transform(List<T> orilist) {
    if (orilist == null) {
      return new SerializableSparseArray<>();
    }
    // Each element is put under its list index, so position i becomes key i. A null list gives an
    // empty array rather than null.
    SerializableSparseArray<T> ret = new SerializableSparseArray<>(orilist.size());
    for (int i = 0; i < orilist.size(); i++) {
      ret.put(i, orilist.get(i));
    }
    return ret;
  }

  public static <From, To> List<To> transformList(List<From> src,
      Transformer<From, To> transformer) {
    if (src != null) {
      List<To> dest = new ArrayList<>(src.size());
      for (From from : src) {
        dest.add(transformer.transform(from));
      }

      return dest;
    } else {
      // Unlike the single-object transform, a null list yields an empty immutable list, not null,
      // so callers cannot add to the result.
      return Collections.emptyList();
    }
  }
}
