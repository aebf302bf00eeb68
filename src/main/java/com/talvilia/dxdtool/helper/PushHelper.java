package com.talvilia.dxdtool.helper;

/**
 * push工具类
 */
public class PushHelper {
}
