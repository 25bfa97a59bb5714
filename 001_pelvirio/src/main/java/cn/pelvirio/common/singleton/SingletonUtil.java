/*
 * Creates one SingletonUtil lazily on the first getInstance call and returns that same object on
 * every later call.
 */
package cn.pelvirio.common.singleton;

/**
 * 单一实例模式实现
 */
public class SingletonUtil {

    private static SingletonUtil singleton = null;

    private SingletonUtil() {
    }

    public static SingletonUtil getInstance() {
        if (singleton == null) {
            singleton = new SingletonUtil();
        }
        return singleton;
    }
}
