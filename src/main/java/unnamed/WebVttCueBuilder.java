/*
 * Holds one WebVTT style rule: selector parts (id, tag, classes, voice) plus style properties, and
 * scores how closely the selector matches a cue element. Tri-state ints use -1 for unset, 0 for
 * false and 1 for true. The colors carry separate set flags, and their getters throw while a color
 * is unset. Style setters return this for chaining, while selector setters return nothing. The
 * constructor runs reset, which clears the selector and most styles.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public final class WebVttCueBuilder {
   
    public String targetId;
    public String targetTag;
    public List<String> targetClasses;
    public String targetVoice;

    public boolean fontColorSet;
    public boolean backgroundColorSet;
    public int fontColor;
    public int backgroundColor;
    public String fontFamily;
    public float fontSize;
    public int linethroughState;
    public int underlineState;
    public int boldState;
    public int italicState;
    public Layout.Alignment textAlignment;
    public int position;

    public WebVttCueBuilder() {
        reset();
    }

    /**
     * An empty criterion, or a score already at -1, passes the score through unchanged. Otherwise
     * an exact match adds the increment and a mismatch yields -1, which then sticks through later
     * calls. Example: score 2, criterion "v", value "v", increment 4 gives 6. A null value never
     * equals a non-empty criterion, so it gives -1.
     */
    public static int computeMatchScore(int currentScore, String targetSelectorCriteria,
            String actualAttributeValue, int scoreIncrement) {
        if (!targetSelectorCriteria.isEmpty() && currentScore != -1) {
            if (targetSelectorCriteria.equals(actualAttributeValue)) {
                return currentScore + scoreIncrement;
            } else {
                return -1;
            }
        } else {
            return currentScore;
        }
    }

    public boolean hasBackgroundColor() {
        return backgroundColorSet;
    }

    /**
     * Callers check hasBackgroundColor first, since an unset color throws instead of returning a
     * default.
     */
    public int getBackgroundColor() {
        if (backgroundColorSet) {
            return backgroundColor;
        } else {
            throw new IllegalStateException("Background color not defined.");
        }
    }

    public int getFontColor() {
        if (fontColorSet) {
            return fontColor;
        } else {
            throw new IllegalStateException("Font color not defined");
        }
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public float getFontSize() {
        return fontSize;
    }

    public int matchScore(String id, String tag, String[] classes, String voice) {
        // A rule with no selector parts matches only an element with an empty or null tag, scoring
        // 1.
        if (targetId.isEmpty() && targetTag.isEmpty() && targetClasses.isEmpty() && targetVoice.isEmpty()) {
            return TextUtils.isEmpty(tag) ? 1 : 0;
        }
        int score = 0;
        // The id weight is 2^30, far above tag (2) and voice (4), so a matching id dominates the
        // score.
        score = computeMatchScore(score, targetId, id, 1073741824);
        score = computeMatchScore(score, targetTag, tag, 2);
        score = computeMatchScore(score, targetVoice, voice, 4);
        // A mismatch on any set part rejects the rule entirely.
        if (score == -1) {
            return 0;
        }
        // Every target class must appear among the element's classes, and each adds 4. An empty
        // target list is always contained and adds 0. Example: target id "a" with class [x],
        // against id "a" and classes [x, y], scores 1073741824 + 4.
        if (Arrays.asList(classes).containsAll(targetClasses)) {
            score += targetClasses.size() * 4;
        } else {
            return 0;
        }

        return score;
    }

    public int getPosition() {
        return position;
    }

    // -1 when neither bold nor italic has been set.
    public int getStyleFlags() {
        if (boldState == -1 && italicState == -1) {
            return -1;
        }
        // When only one is set, the unset one (-1) counts as off, so bold 1 with italic -1 gives
        // Typeface.BOLD.
        return (boldState == 1 ? Typeface.BOLD : Typeface.NORMAL)
                | (italicState == 1 ? Typeface.ITALIC : Typeface.NORMAL);
    }

    public Layout.Alignment getTextAlignment() {
        return textAlignment;
    }

    public boolean hasFontColor() {
        return fontColorSet;
    }

    public boolean isLinethrough() {
        return linethroughState == 1;
    }

    public boolean isUnderline() {
        return underlineState == 1;
    }

    public WebVttCueBuilder setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        backgroundColorSet = true;
        return this;
    }

    @EnsuresNonNull({
      "targetId",
      "targetTag",
      "targetClasses",
      "targetVoice"
    })
    public void reset() {
        targetId = "";
        targetTag = "";
        // Empty selector values mean no constraint in matchScore and keep these fields non-null,
        // as EnsuresNonNull declares.
        targetClasses = Collections.emptyList();
        targetVoice = "";
        fontFamily = null;
        fontColorSet = false;
        backgroundColorSet = false;
        linethroughState = -1;
        underlineState = -1;
        boldState = -1;
        italicState = -1;
        position = -1;
        textAlignment = null;
    }

    public WebVttCueBuilder setBold(boolean bold) {
        this.boldState = bold ? 1 : 0;
        return this;
    }

    public WebVttCueBuilder setFontColor(int fontColor) {
        this.fontColor = fontColor;
        fontColorSet = true;
        return this;
    }

    public WebVttCueBuilder setItalic(boolean italic) {
        this.italicState = italic ? 1 : 0;
        return this;
    }

    
    public WebVttCueBuilder setFontFamily(String fontFamily) {
        this.fontFamily = ArrayUtil.normalize(fontFamily);
        return this;
    }

    public void setTargetClasses(String[] targetClasses) {
        // Arrays.asList is backed by the given array, so later writes to that array show up in
        // matching.
        this.targetClasses = Arrays.asList(targetClasses);
    }

    public void setTargetTag(String targetTag) {
        this.targetTag = targetTag;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetVoice(String targetVoice) {
        this.targetVoice = targetVoice;
    }

    public WebVttCueBuilder setUnderline(boolean underline) {
        this.underlineState = underline ? 1 : 0;
        return this;
    }
}
