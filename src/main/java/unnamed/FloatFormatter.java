/*
 * Contract for turning a float value into display text.
 */
package unnamed;

/**
 * 将浮点类型数值按照一定规则转化为String
 */
public interface FloatFormatter {
    String format(float value);
}
