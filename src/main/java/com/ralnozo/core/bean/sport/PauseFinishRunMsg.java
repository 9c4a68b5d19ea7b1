/*
 * Empty Serializable class with no fields, so an instance holds no data beyond its type.
 */
package com.ralnozo.core.bean.sport;

import java.io.Serializable;

public class PauseFinishRunMsg implements Serializable {
}
