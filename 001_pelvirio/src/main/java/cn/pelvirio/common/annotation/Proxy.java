package cn.pelvirio.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  * @ClassName: Proxy
 *  * @Description: 代理处理方式注解
 *  
*/
@Retention(RetentionPolicy.RUNTIME) // 运行时保留注解信息
@Documented
public @interface Proxy {
	
	/**
	 * 方法名称
	 */
	String method();
	
	/**
	 * 输出参数
	 */
	String outarg();
	
	/**
	 * 输入参数
	 */
	String inarg() default "";
	
}
