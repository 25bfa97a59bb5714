package cn.pelvirio.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Factory 监控修改注入与后处理
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PostProcessor {
}
