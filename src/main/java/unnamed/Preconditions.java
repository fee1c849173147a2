package unnamed;

/**
 * 参数合理性检查均调用 Preconditions 提供的方法。
 *
 * <p>这些方法都设计用于在参数、函数前提的约束上进行方便的错误检查。
 * 条件不满足时分别抛出 {@code IllegalArgumentException}、{@code NullPointerException}
 * 或 {@code IllegalStateException}。
 *
 * <p>错误信息支持字符串拼接：
 * <ul>
 * <li><b>字符串相加</b>: 字符串拼接正常工作：
 *   {@code checkArgument(i >= 0, "Argument was " + i + " but expected nonnegative");}
 * </ul>
 *
 */
public final class Preconditions {

  /**
   * 确保表达式的合理性。括号内表达式结果为 {@code false} 则拒绝该参数。
   *
   * @throws IllegalArgumentException 括号内表达式结果为 {@code false}
   */
  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  /**
   * 确保表达式的合理性。括号内表达式结果为 {@code false} 则拒绝该参数。
   * 
   * @param errorMessage 拒绝该参数抛出错误信息内容
   * @throws IllegalArgumentException 括号内表达式结果为 {@code false}.
   */
  public static void checkArgument(boolean expression, Object errorMessage) {
    // The message becomes text only when the check fails, and a null message becomes "null". A
    // message built by concatenation is still built on every call.
    if (!expression) {
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }

  /**
   * Ensures that an {@code int} argument is non-negative.
   *
   * @param value an {@code int} value
   * @return the non-negative value
   * @throws IllegalArgumentException if the value is negative
   */
  public static int checkNonNegative(int value) {
    // Zero passes, and only values below zero are rejected. The value is returned so the check can
    // sit inside an assignment.
    if (value < 0) {
      throw new IllegalArgumentException();
    }
    return value;
  }

  /**
   * 确保 {@code int} 参数非负.
   * 
   * @param value     值
   * @param errorMessage 异常信息内容
   * @return 非负值
   * @throws IllegalArgumentException 参数为负值
   */
  public static int checkNonNegative(int value, String errorMessage) {
    // Same rule as above. errorMessage is passed on unchanged and may be null.
    if (value < 0) {
      throw new IllegalArgumentException(errorMessage);
    }
    return value;
  }

  /**
   * 确保对象引用不是{@code null}, 如果是则抛出 {@link NullPointerException}.
   * 
   * <p>
   * 此方法提供了{@code if}内容的简洁性
   * <pre>{@code
   * if (foo == null) {
   *   throw new NullPointerException();
   * }}</pre>
   *
   * @param reference 参数引用
   * @param errorMessage 异常信息内容
   * @return 非空引用
   * @throws NullPointerException 参数为空
   */
  public static <T> T checkNotNull(T reference, Object errorMessage) {
    // String.valueOf turns a null errorMessage into the text "null", so this message is never
    // null.
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }

  /**
   * 确保对象引用不是{@code null}, 如果是则抛出 {@link NullPointerException}.
   * 
   * <p>
   * <pre>{@code
   * public Foo(Bar bar) {
   *   this.bar = Preconditions.checkNotNull(bar);
   * }}</pre>
   *
   * @param reference 参数引用
   * @return 非空引用
   * @throws NullPointerException 参数为空
   */
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /**
   * 确定{@code 对象状态}是合理的。括号内表达式结果为 {@code false} 则拒绝该参数。
   * 
   * <p>方法与 {@link #checkArgument(boolean)} 区别：
   * （方法）用于验证方法调用来检查对象状态而不是方法参数
   *
   * @throws IllegalStateException 括号内表达式结果为 {@code false}
   */
  public static void checkState(boolean expression) {
    // Passes a null message, so the IllegalStateException has no detail text.
    checkState(expression, null);
  }

  /**
   * 确定{@code 对象状态}是合理的。括号内表达式结果为 {@code false} 则拒绝该参数。
   *
   * <p>方法与 {@link #checkArgument(boolean)} 区别：
   * （方法）用于验证方法调用来检查对象状态而不是方法参数 

   * @param errorMessage 拒绝该参数抛出错误信息内容 
   * @throws IllegalStateException 括号内表达式结果为 {@code false}
   */
  public static void checkState(boolean expression, String errorMessage) {
    // Unlike checkArgument, the message is passed unchanged, so a null message stays null.
    if (!expression) {
      throw new IllegalStateException(errorMessage);
    }
  }
}
