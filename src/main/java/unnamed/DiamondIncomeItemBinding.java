/*
 * Holds typed references to the avatar and three text views of the item_diamond_income layout, so
 * callers reach them without repeated lookups. inflate builds the view tree and hands it to bind,
 * which finds each child by ID and either returns a filled holder or throws, naming the first ID
 * it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.ttcc.R;

public final class DiamondIncomeItemBinding  {
  public final ConstraintLayout rootView;

  public final ImageFilterView ivAvatar;

  public final TextView tvDescription;

  public final TextView tvMoney;

  public final TextView tvTime;

  public DiamondIncomeItemBinding(
      ConstraintLayout rootView,
      ImageFilterView ivAvatar,
      TextView tvDescription,
      TextView tvMoney,
      TextView tvTime
  ) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDescription = tvDescription;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DiamondIncomeItemBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent
  ) {
    // Inflates with attachToParent false and adds the view afterwards, so the returned root is
    // always the inflated layout itself and not the parent; attachToParent true requires a
    // non-null parent.
    View view = inflater.inflate(R.layout.item_diamond_income, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DiamondIncomeItemBinding bind(View rootView) {
    int id;
    // Each lookup sets id before checking the result, so a break leaves id holding the missing
    // view's ID for the message built after the block.
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DiamondIncomeItemBinding((ConstraintLayout) rootView, ivAvatar, tvDescription,
          tvMoney, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
