package unnamed;

import android.view.textclassifier.TextClassification;

/** A text classification's action at actionIndex, or the classification itself when it is negative. */
public final class ClassificationMenuItem extends MenuItem {
    public final TextClassification classification;
    public final int actionIndex;

    public ClassificationMenuItem(TextClassification classification, int actionIndex) {
        this.classification = classification;
        this.actionIndex = actionIndex;
    }
}
