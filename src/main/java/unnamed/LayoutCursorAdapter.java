/*
 * Cursor adapter that creates each row view and each drop-down view by inflating a stored layout
 * resource, leaving the binding of cursor data into those views to subclasses. The constructor
 * gives both views the same layout; dropDownLayout can be reassigned afterwards to give the
 * drop-down list a different look.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.cursoradapter.widget.CursorAdapter;

/**
 * 按布局资源创建条目视图及下拉视图的游标适配器
 */
public abstract class LayoutCursorAdapter extends CursorAdapter {
    //需要显示的layout
    public int layout;
    //下拉列表的加载样式
    public int dropDownLayout;
    public LayoutInflater inflater;

    /**
     * @param context  上下文
     * @param layout   需要显示的布局
     * @param c        数据源Cursor
     * @param autoView 数据更新是否自动刷新
     */
    @Deprecated
    public LayoutCursorAdapter(Context context, int layout, Cursor c, boolean autoView) {
        super(context, c, autoView);
        this.layout = layout;
        this.dropDownLayout = layout;
        // The inflater is looked up once from the context's system service and reused for every
        // view.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 显示的view
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false so the parent's layout params are applied while the list itself
        // adds the row.
        return inflater.inflate(layout, parent, false);
    }

    /**
     * 下拉的样式view
     */
    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(dropDownLayout, parent, false);
    }
}
