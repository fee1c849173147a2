/*
 * Holds typed references to an icon-and-text item layout. bind casts the root to ConstraintLayout
 * and looks up the icon and two text views by id. The first id that finds no view ends the lookup
 * through the labeled break, and that id's resource name goes into a NullPointerException message.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconTextItemBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout layout;

  public final ImageFilterView icon;

  public final TextView desc;

  public final TextView mark;

  public IconTextItemBinding(ConstraintLayout rootView,
      ConstraintLayout layout, ImageFilterView icon, TextView desc,
      TextView mark) {
    this.rootView = rootView;
    this.layout = layout;
    this.icon = icon;
    this.desc = desc;
    this.mark = mark;
  }

  public static IconTextItemBinding bind(View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the missing view.
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = io.rong.callkit.R.id.iv_icon;
      ImageFilterView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.sydatra.ttcc.R.id.tv_des;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = com.sydatra.ttcc.R.id.tv_mark;
      TextView mark = rootView.findViewById(id);
      if (mark == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layout, so both fields point to the same
      // view.
      return new IconTextItemBinding((ConstraintLayout) rootView, layout, icon, desc, mark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
