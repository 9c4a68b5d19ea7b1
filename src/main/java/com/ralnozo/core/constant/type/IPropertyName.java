/*
 * Property-name strings for alpha, scale, translation and rotation, matching the View property
 * names that property animators look up by string.
 */
package com.ralnozo.core.constant.type;

public interface IPropertyName {

    String ALPHA = "alpha";

    String SCALEX = "scaleX";

    String SCALEY = "scaleY";

    String TRANSLATIONX = "translationX";

    String TRANSLATIONY = "translationY";

    String ROTATION = "rotation";

    String ROTATIONX = "rotationX";

    String ROTATIONY = "rotationY";

}
