/*
 * Binds the fragment_pic_five layout to typed fields for its root ConstraintLayout, two EditTexts
 * and an ImageFilterView. inflate builds the view tree and passes it to bind, which looks up each
 * child by id. bind throws on the first child it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.ttcc.R;

public final class FragmentPicFiveBinding {
  public final ConstraintLayout rootView;

  public final EditText etDes;

  public final EditText etPractice;

  public final ImageFilterView ivTitle;

  public FragmentPicFiveBinding(ConstraintLayout rootView, EditText etDes,
      EditText etPractice, ImageFilterView ivTitle) {
    this.rootView = rootView;
    this.etDes = etDes;
    this.etPractice = etPractice;
    this.ivTitle = ivTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPicFiveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_pic_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPicFiveBinding bind(View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id. That lets one throw below cover all three lookups.
    missingId: {
      id = R.id.et_des;
      EditText etDes = (EditText) rootView.findViewById(id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.et_practice;
      EditText etPractice = (EditText) rootView.findViewById(id);
      if (etPractice == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageFilterView ivTitle = (ImageFilterView) rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws.
      return new FragmentPicFiveBinding((ConstraintLayout) rootView, etDes, etPractice, ivTitle);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
