/*
 * Holds typed references to the views of the activity_sm_zone_setting layout, including a nested
 * holder for the included in_layout. inflate builds the tree and passes it to bind. bind looks
 * each view up by ID in a fixed order and either returns a complete holder or throws, naming the
 * first ID that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.ttcc.R;

public final class SmZoneSettingBinding {
    public final ConstraintLayout rootView;

    /**
     * Stored as the holder built by InLayoutBinding.bind from the included view, not as a raw
     * View.
     */
    public final InLayoutBinding inLayout;

    public final LinearLayout llModelPhoto;

    public final LinearLayout llModelVideo;

    public final TextView tvModelPhoto;

    public final TextView tvModelPhotoDes;

    public final TextView tvModelVideo;

    public final TextView tvModelVideoDes;

    public final TextView tvRelease;

    public SmZoneSettingBinding(ConstraintLayout rootView, InLayoutBinding inLayout,
            LinearLayout llModelPhoto, LinearLayout llModelVideo, TextView tvModelPhoto,
            TextView tvModelPhotoDes, TextView tvModelVideo, TextView tvModelVideoDes,
            TextView tvRelease) {
        this.rootView = rootView;
        this.inLayout = inLayout;
        this.llModelPhoto = llModelPhoto;
        this.llModelVideo = llModelVideo;
        this.tvModelPhoto = tvModelPhoto;
        this.tvModelPhotoDes = tvModelPhotoDes;
        this.tvModelVideo = tvModelVideo;
        this.tvModelVideoDes = tvModelVideoDes;
        this.tvRelease = tvRelease;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached: a null parent and no attach, so the XML root's layout params are not
     * resolved against any parent.
     */
    public static SmZoneSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmZoneSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates without attaching and adds the view afterwards, so the return is the
        // layout root; attachToParent true requires a non-null parent, or addView fails.
        View root = inflater.inflate(R.layout.activity_sm_zone_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SmZoneSettingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.in_layout;
            View inLayout = rootView.findViewById(id);
            // Unlike the other checks, this one nests the remaining lookups inside the if. When
            // in_layout is missing, control falls out of the labeled block with id still set to
            // R.id.in_layout and reaches the throw.
            if (inLayout != null) {
                // The child holder is built before the later lookups, so any exception from
                // InLayoutBinding.bind propagates before those IDs are checked.
                InLayoutBinding binding_inLayout = InLayoutBinding.bind(inLayout);
                id = R.id.ll_model_photo;
                LinearLayout llModelPhoto = rootView.findViewById(id);
                if (llModelPhoto == null) {
                    break missingId;
                }
                id = R.id.ll_model_video;
                LinearLayout llModelVideo = rootView.findViewById(id);
                if (llModelVideo == null) {
                    break missingId;
                }
                id = R.id.tv_model_photo;
                TextView tvModelPhoto = rootView.findViewById(id);
                if (tvModelPhoto == null) {
                    break missingId;
                }
                id = R.id.tv_model_photo_des;
                TextView tvModelPhotoDes = rootView.findViewById(id);
                if (tvModelPhotoDes == null) {
                    break missingId;
                }
                id = R.id.tv_model_video;
                TextView tvModelVideo = rootView.findViewById(id);
                if (tvModelVideo == null) {
                    break missingId;
                }
                id = R.id.tv_model_video_des;
                TextView tvModelVideoDes = rootView.findViewById(id);
                if (tvModelVideoDes == null) {
                    break missingId;
                }
                id = R.id.tv_release;
                TextView tvRelease = rootView.findViewById(id);
                if (tvRelease == null) {
                    break missingId;
                }
                // The cast requires the root to be a ConstraintLayout; another root type throws
                // ClassCastException.
                return new SmZoneSettingBinding((ConstraintLayout) rootView, binding_inLayout,
                        llModelPhoto, llModelVideo, tvModelPhoto, tvModelPhotoDes, tvModelVideo,
                        tvModelVideoDes, tvRelease);
            }
        }
        // getResourceName turns the integer ID left by the failed lookup into its resource name,
        // so the exception message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
