/*
 * Holds one Application in a static field so code anywhere can get a Context once init has run.
 * getAppContext calls checkInitialized first and throws when that has not happened. getShapeById
 * passes a resource id straight to LabelStyle.create.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

/**
 * 一个工具类
 * 初始后可从任意处获取全局上下文
 */

public class AppContextHolder3 {

  @SuppressLint("StaticFieldLeak")
  public static Application app;

  /**
   * @return 返回全局唯一的application
   */
  public static Context getAppContext() {
    checkInitialized();
    return app;
  }

  /**
   * 初始化, 在自定义的Application中调用
   */
  public static void init(Application application) {
    AppContextHolder3.app = application;
  }

  /**
   * Throws ExceptionInInitializerError while app is null, which means before init or after
   * init(null).
   */
  public static void checkInitialized() {
    if (app == null) {
      throw new ExceptionInInitializerError("请先在全局Application中调用 DevShapeUtils.init() 初始化！");
    }
  }

  public static LabelStyle getShapeById(int resId) {
    return LabelStyle.create(resId);
  }
}
