package cn.pelvirio.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 权限拦截
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Permission {

    /**
     * 权限key
     *
     */
    String permission();

}
