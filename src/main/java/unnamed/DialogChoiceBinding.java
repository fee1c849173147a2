package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydatra.ttcc.R;

/**
 * Holds the views of dialog_choice: a title and the photo, video and voice options.
 */
public final class DialogChoiceBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvPhoto;
    @NonNull
    public final TextView tvVideo;
    @NonNull
    public final TextView tvVoice;

    public DialogChoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvPhoto, @NonNull TextView tvVideo, @NonNull TextView tvVoice) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvPhoto = tvPhoto;
        this.tvVideo = tvVideo;
        this.tvVoice = tvVoice;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChoiceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_photo;
            TextView tvPhoto = rootView.findViewById(id);
            if (tvPhoto == null) {
                break missingId;
            }
            id = R.id.tv_video;
            TextView tvVideo = rootView.findViewById(id);
            if (tvVideo == null) {
                break missingId;
            }
            id = R.id.tv_voice;
            TextView tvVoice = rootView.findViewById(id);
            if (tvVoice == null) {
                break missingId;
            }
            return new DialogChoiceBinding((LinearLayout) rootView, tvTitle, tvPhoto, tvVideo, tvVoice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
