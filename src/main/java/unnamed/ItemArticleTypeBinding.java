/*
 * Holds the views of one list item layout. inflate builds the layout and optionally attaches it.
 * bind then looks up the required title TextView and wraps it with the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.R;

/**
 * View binding for the article type dialog item.
 */
public final class ItemArticleTypeBinding {

  public final LinearLayout rootView;

  public final TextView titleText;

  public ItemArticleTypeBinding(
      LinearLayout rootView,
      TextView titleText
  ) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemArticleTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so root is always the item
    // view, not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.sydatra.ttcc.R.layout.dialog_item_article_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemArticleTypeBinding bind(View rootView) {
    TextView titleText = (TextView) rootView.findViewById(R.id.tv_title);
    // Fails at once with the missing id's resource name instead of returning a binding whose title
    // is null.
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout.
    return new ItemArticleTypeBinding((LinearLayout) rootView, titleText);
  }
}
