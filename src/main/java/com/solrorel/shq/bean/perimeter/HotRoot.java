package com.solrorel.shq.bean.perimeter;

/**
 * 周边热门分类 (same shape as {@link MenulistRoot}: id、名称与所属一级分类编码)
 */
public class HotRoot extends MenulistRoot {
}
