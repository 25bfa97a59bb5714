package cn.pelvirio.fsdp.login.domain;

/**
 * 用户权限视图
 */
public class UserRightViewDomain {
}
