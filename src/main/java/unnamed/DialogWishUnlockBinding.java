/*
 * View binding for the dialog_wish_unlock layout, with an image, price, content text and cancel
 * and confirm text views. inflate builds the layout and bind looks up each required child by id,
 * failing with a NullPointerException that names the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.sydatra.ttcc.R;

public final class DialogWishUnlockBinding {
  private final LinearLayout rootView;

  public final ImageFilterView ivGift;

  public final TextView tvCancel;

  public final TextView tvContent;

  public final TextView tvOk;

  public final TextView tvPrice;

  public DialogWishUnlockBinding(LinearLayout rootView, ImageFilterView ivGift,
      TextView tvCancel, TextView tvContent, TextView tvOk,
      TextView tvPrice) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvPrice = tvPrice;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogWishUnlockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWishUnlockBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view manually; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wish_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWishUnlockBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of the labeled block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.iv_gift;
      ImageFilterView ivGift = (ImageFilterView) rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      // These three ids come from another package's R class, not the app's own.
      id = io.rong.callkit.R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = io.rong.callkit.R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = io.rong.callkit.R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogWishUnlockBinding((LinearLayout) rootView, ivGift, tvCancel, tvContent,
          tvOk, tvPrice);
    }
    // getResourceName gives the full package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
