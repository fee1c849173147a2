package unnamed;

/**
 * Declaration order fixes each ordinal, China being 0.
 */
@Deprecated
public enum Region {
    // 地区

    China(),    // 中国｜国内
    Global(),   // 全球
    Europe(),   // 欧洲
    Russia(),   // 俄罗斯
    India       // 印度

}
