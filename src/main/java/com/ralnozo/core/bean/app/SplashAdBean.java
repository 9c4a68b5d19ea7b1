package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * One splash advertisement of /AchieveContent/Advertisement. No caller reads a field of it.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SplashAdBean extends BaseLavaBean {

}
