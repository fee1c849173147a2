package unnamed;

/**
 * Utility class to format the result string.
 */
public final class ResultFormatter {

  public static String cachedResult;

  /**
   * Gets the result string that represents operation cancel.
   *
   * @return the result string.
   */
  public static String getCanceledMessage() {
    ResultStatus status = ResultStatus.fromCode(ResultStatus.CANCELED.code);
    return formatResult(status.code, status.memo, "");
  }

  /**
   * Formats the msg as the following pattern.
   *
   * <pre>
   * resultStatus={resultCode};memo={memo};result={result}
   * </pre>
   *
   * @return new result string
   */
  public static String formatResult(
      int resultStatus,
      String memo,
      String result) {
    // Example: formatResult(1, "m", "r") gives "resultStatus={1};memo={m};result={r}". A null memo
    // or result appears as the text null.
    return "resultStatus={" + resultStatus + "};"
        + "memo={" + memo + "};"
        + "result={" + result + "}";
  }
}
