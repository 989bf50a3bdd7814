package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * The user that the template cache interface CommonCache names; nothing reads its fields.
 */
public class User implements Serializable {
}
