package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * Answer of /client/User/getIsNewMessage. No caller reads a field of it.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CheckLavaMsgBean extends BaseLavaBean {

}
