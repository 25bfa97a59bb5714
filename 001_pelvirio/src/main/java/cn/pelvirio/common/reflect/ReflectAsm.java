package cn.pelvirio.common.reflect;

import com.esotericsoftware.reflectasm.MethodAccess;

/**
 * 本类基于ReflectASM实现方法调用
 *
 *  方法调用
 */
public class ReflectAsm {

    //反射技术实现
    private MethodAccess methodaccess = null;

    /**
     * 构造函数
     * @param cls
     */
    public ReflectAsm(Class<?> cls) {
        // The accessor is built once for cls, so every call on this instance can only reach
        // methods of that class.
        methodaccess = MethodAccess.get(cls);
    }

    /**
     *
     * 调用某个对象的set方法
     * @param obj 调用对象
     * @param fieldname 属性名称
     * @param fieldvalue 调用值，必须是一个值
     */
    public void invokeset(Object obj, String fieldname, Object fieldvalue) {
        // The first character is upper-cased to build the bean setter name, e.g. "name" gives
        // "setName"; an empty fieldname throws from substring.
        String methodname = "set" + fieldname.replaceFirst(fieldname.substring(0, 1),
                fieldname.substring(0, 1).toUpperCase());
        // Wrapping the value in a one-element array passes it as the single setter argument, even
        // when it is itself an array.
        methodaccess.invoke(obj, methodname, new Object[] { fieldvalue });
    }

    /**
     * 调用某个对象的get方法
     * @param obj
     * @param fieldname
     * @return
     */
    public Object invokeget(Object obj, String fieldname) {
        // Same naming rule as invokeset: "name" gives "getName", called with no arguments.
        String methodname = "get" + fieldname.replaceFirst(fieldname.substring(0, 1),
                fieldname.substring(0, 1).toUpperCase());
        return methodaccess.invoke(obj, methodname, new Object[0]);
    }

    /**
     * 调用某个对象的方法
     * @param obj
     * @param methodname
     * @return
     */
    public Object invoke(Object obj, String methodname) {
        return methodaccess.invoke(obj, methodname, new Object[0]);
    }

    /**
     * 调用某个对象的方法（多个参数）
     * @param obj
     * @param methodname
     * @param args
     * @return
     */
    public Object invoke(Object obj, String methodname, Object... args) {
        return methodaccess.invoke(obj, methodname, args);
    }

}
