package cn.pelvirio.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  * @ClassName: Thirdapi
 *  * @Description: 调用第三方接口
 *  
*/
@Retention(RetentionPolicy.RUNTIME) // 运行时保留注解信息
@Documented
public @interface Thirdapi {
	
	/**
	 * 方法名称
	 */
	String name();
	
	/**
	 * uri
	 */
	String uri();
	
}
