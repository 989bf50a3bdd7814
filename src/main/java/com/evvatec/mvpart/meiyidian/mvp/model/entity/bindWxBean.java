/*
 * Declares an empty serializable type whose instances carry no data. Its name starts with a
 * lowercase letter.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class bindWxBean implements Serializable {
}
