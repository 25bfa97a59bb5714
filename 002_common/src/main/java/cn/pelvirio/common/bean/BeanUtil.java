/*
 * Gives static code access to Spring beans through one ApplicationContext held in a static field.
 * Spring fills it through setApplicationContext when this class is registered as a bean, or code
 * calls setContext directly. Every lookup reads that same field, so a later call replaces the
 * context for all callers.
 */
package cn.pelvirio.common.bean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 获得不同bean
 *
 */
public class BeanUtil implements ApplicationContextAware {
    private static final Logger logger = LoggerFactory.getLogger(BeanUtil.class);

    private static ApplicationContext context = null;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext)
            throws BeansException {
        context = applicationContext;
    }

    public static void setContext(ApplicationContext context) {
        BeanUtil.context = context;
    }

    /**
     * 获取bean
     *
     * @param beanname 对象名称
     * @return 得到的对象
     */
    public static <T> T getBean(String beanname) {
        return getBean(beanname, null);
    }

    /**
     * 获取bean
     *
     * @param beanname 对象名称
     * @param objcls   对象CLASS类型
     * @return 得到的对象
     */
    public static <T> T getBean(String beanname, Class<T> objcls) {
        T t = null;
        // Any failure, including a missing bean, a type mismatch or a context not yet set, is
        // logged and turns into a null result, so callers cannot tell these causes apart.
        try {
            t = context.getBean(beanname, objcls);
        } catch (Exception e) {
            logger.error("根据{}获取bean异常", beanname, e);
        }
        return t;
    }

    /**
     * 是否有该实例
     *
     * @param objcls 对象CLASS类型
     * @return 是否存在该类型的bean
     */
    public static <T> boolean hasBeanByType(Class<T> objcls) {
        // Unlike getBean, this lookup is not wrapped in a try, so a context that was never set
        // makes it throw NullPointerException.
        String[] names = context.getBeanNamesForType(objcls);
        if (names == null) {
            return false;
        }
        if (names.length == 0) {
            return false;
        }
        return true;
    }

    /**
     * 获取上下文
     *
     * @return 返回上下文
     */
    public static ApplicationContext getContext() {
        return context;
    }
}
