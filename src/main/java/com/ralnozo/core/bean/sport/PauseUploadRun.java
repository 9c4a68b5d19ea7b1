/*
 * Serializable class with no fields or methods, so instances carry no state beyond their type.
 */
package com.ralnozo.core.bean.sport;

import java.io.Serializable;

public class PauseUploadRun implements Serializable {
}
