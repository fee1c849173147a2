/*
 * Binds a dialog layout's root and twelve child views into final fields, so callers reach them
 * without their own lookups. inflate builds the layout and hands its root to bind. bind finds each
 * required view by id in a fixed order and stops at the first one missing, throwing with that id's
 * resource name. On success, the root cast to ConstraintLayout and every found view go into the
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.ttcc.R;

public final class ImDialogWishBinding
{
    /**
     * The view passed to bind, returned by getRoot.
     */
    public final ConstraintLayout rootView;
    public final EditText etContent;
    public final ImageFilterView ivCover;
    public final ImageFilterView ivVoice;
    public final LinearLayout llContent;
    public final LinearLayout llGift;
    public final LinearLayout llType;
    public final LinearLayout llTypeWrapper;
    public final TextView tvCount;
    public final TextView tvGift;
    public final TextView tvSend;
    public final TextView tvType;
    public final View vType;

    public ImDialogWishBinding(
            ConstraintLayout rootView,
            EditText etContent,
            ImageFilterView ivCover,
            ImageFilterView ivVoice,
            LinearLayout llContent,
            LinearLayout llGift,
            LinearLayout llType,
            LinearLayout llTypeWrapper,
            TextView tvCount,
            TextView tvGift,
            TextView tvSend,
            TextView tvType,
            View vType
    )
    {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivCover = ivCover;
        this.ivVoice = ivVoice;
        this.llContent = llContent;
        this.llGift = llGift;
        this.llType = llType;
        this.llTypeWrapper = llTypeWrapper;
        this.tvCount = tvCount;
        this.tvGift = tvGift;
        this.tvSend = tvSend;
        this.tvType = tvType;
        this.vType = vType;
    }

    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ImDialogWishBinding bind(@NonNull View view)
    {
        // Holds the id currently being looked up so the failure path after the block can name it.
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path; only a
        // complete set of views returns from inside it.
        missingId:
        {
            id = R.id.et_content;
            EditText etContent = view.findViewById(id);
            if (etContent == null)
            {
                break missingId;
            }
            id = R.id.iv_cover;
            ImageFilterView ivCover = view.findViewById(id);
            if (ivCover == null)
            {
                break missingId;
            }
            id = R.id.iv_voice;
            ImageFilterView ivVoice = view.findViewById(id);
            if (ivVoice == null)
            {
                break missingId;
            }
            // This id is resolved through another package's generated R class rather than the one
            // used for the other ids.
            id = io.rong.imkit.R.id.ll_content;
            LinearLayout llContent = view.findViewById(id);
            if (llContent == null)
            {
                break missingId;
            }
            id = R.id.ll_gift;
            LinearLayout llGift = view.findViewById(id);
            if (llGift == null)
            {
                break missingId;
            }
            id = R.id.ll_type;
            LinearLayout llType = view.findViewById(id);
            if (llType == null)
            {
                break missingId;
            }
            id = R.id.ll_type_wrapper;
            LinearLayout llTypeWrapper = view.findViewById(id);
            if (llTypeWrapper == null)
            {
                break missingId;
            }
            id = R.id.tv_count;
            TextView tvCount = view.findViewById(id);
            if (tvCount == null)
            {
                break missingId;
            }
            id = R.id.tv_gift;
            TextView tvGift = view.findViewById(id);
            if (tvGift == null)
            {
                break missingId;
            }
            id = R.id.tv_send;
            TextView tvSend = view.findViewById(id);
            if (tvSend == null)
            {
                break missingId;
            }
            id = R.id.tv_type;
            TextView tvType = view.findViewById(id);
            if (tvType == null)
            {
                break missingId;
            }
            id = R.id.v_type;
            View vType = view.findViewById(id);
            if (vType == null)
            {
                break missingId;
            }
            // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
            return new ImDialogWishBinding((ConstraintLayout) view, etContent, ivCover, ivVoice,
                    llContent, llGift, llType, llTypeWrapper, tvCount, tvGift, tvSend, tvType,
                    vType);
        }
        // Turns the id of the first missing view into its full resource name for the exception
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImDialogWishBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Inflated without a parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImDialogWishBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    )
    {
        // Always inflates with attach set to false, so root stays the inflated view; it is
        // attached manually below, and parent otherwise only supplies layout params.
        View root = inflater.inflate(R.layout.im_dialog_wish, parent, false);
        if (attachToParent)
        {
            // A non-null parent is required when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
