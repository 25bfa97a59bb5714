package cn.pelvirio.fsdp.statics.domain;

/**
 * 静态数据
 */
public class StaticdataDomain {
}
