/*
 * Drives a clear-text end icon on a TextInputLayout: the icon fades and scales in while the
 * attached EditText is focused and holds text, fades out otherwise, and clicking it empties the
 * text. initialize sets the icon, registers the attach and icon-changed listeners and builds the
 * animators, which must exist before animateEndIcon runs. Once an EditText is attached, its focus
 * listener and text watcher call animateEndIcon. When the end icon later changes away from mode 2,
 * those two are removed again. While suffix text is set, text edits are ignored and onFocusChanged
 * shows the icon on focus alone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.textfield.TextInputLayout;

public class ClearTextEndIconDelegate extends EndIconDelegate {

  public AnimatorSet fadeInAnimatorSet;
  public ValueAnimator fadeOutAnimator;

  /**
   * Sets the starting visibility from the current focus and text without animating, then hooks the
   * shared focus listener and text watcher onto the new EditText.
   */
  public final TextInputLayout.OnEditTextAttachedListener editTextAttachedListener =
      new TextInputLayout.OnEditTextAttachedListener() {
        @Override
        public void onEditTextAttached(@NonNull TextInputLayout textInputLayout) {
          EditText editText = textInputLayout.getEditText();
          boolean isFocused = editText.hasFocus();
          textInputLayout.setEndIconVisible(isFocused && hasText(editText.getText()));

          textInputLayout.setEndIconCheckable(false);

          editText.setOnFocusChangeListener(focusChangeListener);
          // Removing before adding keeps the watcher registered once even if the same EditText is
          // attached again; otherwise each edit would run animateEndIcon twice.
          editText.removeTextChangedListener(textWatcher);
          editText.addTextChangedListener(textWatcher);
        }
      };

  public final TextInputLayout.OnEndIconChangedListener endIconChangedListener =
      new TextInputLayout.OnEndIconChangedListener() {
        @Override
        public void onEndIconChanged(@NonNull TextInputLayout textInputLayout, int previousIcon) {
          EditText editText = textInputLayout.getEditText();
          // 2 is the clear-text end icon mode
          if (editText != null && previousIcon == 2) {
            // Posting defers the watcher's removal until the EditText's queue runs it, after this
            // callback returns, while the focus listener is cleared right away.
            editText.post(
                new Runnable() {
                  @Override
                  public void run() {
                    editText.removeTextChangedListener(textWatcher);
                  }
                });
            // Clears the focus listener only if it is still this delegate's, so a listener that
            // other code set later is left in place.
            if (editText.getOnFocusChangeListener() == focusChangeListener) {
              editText.setOnFocusChangeListener(null);
            }
          }
        }
      };

  public final View.OnFocusChangeListener focusChangeListener =
      new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
          // The cast holds because this listener is only installed on the attached EditText.
          boolean hasText = !TextUtils.isEmpty(((EditText) view).getText());
          animateEndIcon(hasText && hasFocus);
        }
      };

  public final TextWatcher textWatcher =
      new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          // Do nothing.
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Do nothing.
        }

        @Override
        public void afterTextChanged(Editable editable) {
          if (textInputLayout.getSuffixText() != null) {
            // Only operate as an end icon if there isn't a suffix set.
            return;
          }
          animateEndIcon(hasText(editable));
        }
      };

  public ClearTextEndIconDelegate(TextInputLayout textInputLayout) {
    super(textInputLayout);
  }

  @Override
  public void initialize() {
    textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(context,
      R.drawable.mtrl_ic_cancel));
    textInputLayout.setEndIconContentDescription(
        textInputLayout.getResources().getText(R.string.clear_text_end_icon_content_description));

    textInputLayout.setEndIconOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Editable text = textInputLayout.getEditText().getText();
            if (text != null) {
              text.clear();
            }
            textInputLayout.refreshEndIconDrawableState();
          }
        });

    textInputLayout.addOnEditTextAttachedListener(editTextAttachedListener);
    textInputLayout.addOnEndIconChangedListener(endIconChangedListener);
    setupAnimators();
  }

  @Override
  public void onFocusChanged(boolean hasFocus) {
    if (textInputLayout.getSuffixText() == null) {
      // Focus changes are only handled here while a suffix is set.
      return;
    }
    animateEndIcon(hasFocus);
  }

  public final void animateEndIcon(boolean show) {
    // When isEndIconVisible() already equals the requested state, the animator is started and then
    // ended at once. Its listeners still apply the final visibility, but nothing moves on screen.
    boolean shouldSkipAnimation = textInputLayout.isEndIconVisible() == show;
    // A show request while fade-in is already running does nothing, so the running animation is
    // not restarted; a hide request always restarts fade-out. Fade-out is cancelled first because,
    // if it was running, cancelling fires its end listener and hides the icon, so fade-in has to
    // start afterwards to leave it visible.
    if (show && !fadeInAnimatorSet.isRunning()) {
      fadeOutAnimator.cancel();
      fadeInAnimatorSet.start();
      if (shouldSkipAnimation) {
        // Immediately end the animator so it sets the end state immediately.
        fadeInAnimatorSet.end();
      }
    } else if (!show) {
      fadeInAnimatorSet.cancel();
      fadeOutAnimator.start();
      if (shouldSkipAnimation) {
        // Immediately end the animator so it sets the end state immediately.
        fadeOutAnimator.end();
      }
    }
  }

  /**
   * Fade-in plays scale 0.8 to 1 over 150 ms with alpha 0 to 1 over 100 ms, so the set lasts 150
   * ms; fade-out only moves alpha 1 to 0 over 100 ms and leaves scale at 1. Visibility is set true
   * at fade-in start and false only at fade-out end, so the icon stays visible through both
   * animations.
   */
  public final void setupAnimators() {
    ValueAnimator scaleAnimator = createScaleAnimator();
    ValueAnimator alphaAnimator = createAlphaAnimator(0f, 1f);

    fadeInAnimatorSet = new AnimatorSet();
    fadeInAnimatorSet.playTogether(scaleAnimator, alphaAnimator);
    fadeInAnimatorSet.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animator) {
            textInputLayout.setEndIconVisible(true);
          }
        });

    fadeOutAnimator = createAlphaAnimator(1f, 0f);
    fadeOutAnimator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animator) {
            textInputLayout.setEndIconVisible(false);
          }
        });
  }

  public final ValueAnimator createScaleAnimator() {
    ValueAnimator animator = ValueAnimator.ofFloat(0.8f, 1f);
    animator.setInterpolator(MotionInterpolators.scaleInterpolator);
    animator.setDuration(150L);
    animator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            float scale = (float) animation.getAnimatedValue();
            endIconView.setScaleX(scale);
            endIconView.setScaleY(scale);
          }
        });
    return animator;
  }

  /**
   * The varargs go straight to ValueAnimator.ofFloat, so (0f, 1f) fades in and (1f, 0f) fades out;
   * each frame writes the current value to the icon's alpha.
   */
  public final ValueAnimator createAlphaAnimator(float... values) {
    ValueAnimator animator = ValueAnimator.ofFloat(values);
    animator.setInterpolator(MotionInterpolators.fadeInterpolator);
    animator.setDuration(100L);
    animator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            float alpha = (float) animation.getAnimatedValue();
            endIconView.setAlpha(alpha);
          }
        });
    return animator;
  }

  /**
   * Callers pass the EditText's Editable; a null argument throws NullPointerException.
   */
  public static boolean hasText(Editable editable) {
    return editable.length() > 0;
  }
}
