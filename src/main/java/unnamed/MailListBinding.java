/*
 * Holds the views of the fg_mail_list layout. inflate builds the layout without attaching it, adds
 * it to parent only when asked, then passes it to bind. bind finds the tab layout and the view
 * pager by ID and throws with the resource name of the first ID it cannot find. The root must be a
 * LinearLayout, because bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.sydatra.ttcc.R;
import com.flyco.tablayout.SlidingScaleTabLayout;

public final class MailListBinding {
  public final LinearLayout rootView;

  public final SlidingScaleTabLayout tabLayout;

  public final ViewPager viewPager;

  public MailListBinding(LinearLayout rootView,
      SlidingScaleTabLayout tabLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static MailListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding by hand keeps root as the inflated layout rather than the
    // parent; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fg_mail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MailListBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out while id still holds the ID that was not found, so one error
    // path can name it.
    missingId: {
      id = R.id.tab_layout;
      SlidingScaleTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = io.rong.callkit.R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new MailListBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
