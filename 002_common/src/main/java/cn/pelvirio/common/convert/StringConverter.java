/*
 * A Commons BeanUtils converter that trims strings: a String is trimmed, and a String[] has each
 * element trimmed in place, so the caller's array changes. Other values pass through unchanged,
 * and type.cast throws ClassCastException when the result does not fit type.
 */
package cn.pelvirio.common.convert;

import org.apache.commons.beanutils.Converter;

/**
 * 字符串及字符串数组去掉首尾空格
 *
 */
public class StringConverter implements Converter {

  @SuppressWarnings("unchecked")
public <T> T convert(Class<T> type, Object value) {
      if (value == null) {
          return null;
      }      

     if (value.getClass() == String.class) {
        return type.cast(value.toString().trim());
     }
     if (value.getClass() == String[].class) {
         String[] sary = (String[]) value;
         int arylength = sary.length;
         for (int index = 0; index < arylength; index++) {
        	 sary[index] = sary[index].trim();
         }
         return type.cast(sary);
     }
     return type.cast(value);
  }	
  
}
